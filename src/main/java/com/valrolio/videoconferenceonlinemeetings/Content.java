package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

/**
 * A drawable part of a shape layer, told which contents come before and after it.
 */
public interface Content {
    void setContents(List contentsBefore, List contentsAfter);
}
