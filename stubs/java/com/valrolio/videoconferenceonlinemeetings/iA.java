package com.valrolio.videoconferenceonlinemeetings;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in for the obfuscated name of core's font callback.
 */
public abstract class iA extends ResourcesCompat.FontCallback {
}
