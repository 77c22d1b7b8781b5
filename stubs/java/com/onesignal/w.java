package com.onesignal;

import com.valrolio.videoconferenceonlinemeetings.Xu;

/**
 * Stand-in for OneSignal's obfuscated outcome events controller: b.h() gives its repository.
 */
public class w {
    public final Factory b;

    public w(Factory factory) {
        this.b = factory;
    }

    public interface Factory {
        Xu h();
    }
}
