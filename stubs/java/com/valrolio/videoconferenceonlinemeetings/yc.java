package com.valrolio.videoconferenceonlinemeetings;

import android.os.Bundle;

/**
 * Stand-in for an obfuscated custom-tabs session: i is the callback told of its message channel.
 */
public class yc {
    public ChannelCallback i;

    public interface ChannelCallback {
        void onMessageChannelReady(Bundle extras);
    }
}
