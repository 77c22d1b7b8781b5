package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for appcompat's obfuscated menu: changeMenuMode runs the mode-change listener, if any.
 */
public class Sr {
    public Runnable modeChangeListener;

    public void changeMenuMode() {
        if (modeChangeListener != null) {
            modeChangeListener.run();
        }
    }
}
