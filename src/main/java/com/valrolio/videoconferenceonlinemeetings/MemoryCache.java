package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The shared in-memory image cache, made once by the Application: an eighth of the heap, counted
 * in bytes.
 */
public final class MemoryCache extends LruCache<String, Bitmap> {
    public static MemoryCache instance;
    public static int maxSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);

    public MemoryCache() {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
