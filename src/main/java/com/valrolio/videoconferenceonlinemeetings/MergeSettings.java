package com.valrolio.videoconferenceonlinemeetings;

/**
 * How the paths before a merge are combined: mode is an enum value counted from 1 (see Ordinals).
 */
public final class MergeSettings {
    public final int mode;
    public final boolean hidden;

    public MergeSettings(int mode, boolean hidden) {
        this.mode = mode;
        this.hidden = hidden;
    }
}
