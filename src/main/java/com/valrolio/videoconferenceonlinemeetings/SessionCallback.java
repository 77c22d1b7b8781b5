/*
 * Interface that extends BaseCallback and declares nothing of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface SessionCallback extends BaseCallback {
}
