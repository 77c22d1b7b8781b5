/*
 * Sets the spatialization behavior on an AudioAttributes.Builder, passing the given constant
 * straight to the platform builder.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.media.AudioAttributes;

public abstract class AudioSpatializationHelper {
    public static void setSpatialization(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
