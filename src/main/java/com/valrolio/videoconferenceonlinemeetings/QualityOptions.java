/*
 * Holds one shared ReaderOptions built from the labels "nm", "mm" and "hd".
 */
package com.valrolio.videoconferenceonlinemeetings;

public abstract class QualityOptions {
    public static final ReaderOptions qualityLabels = ReaderOptions.of("nm", "mm", "hd");
}
