package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.Path;

/**
 * Content that is drawn as a path.
 */
public interface PathContent extends Content {
    Path getPath();
}
