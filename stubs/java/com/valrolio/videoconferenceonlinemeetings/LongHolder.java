// Stand-in for Firebase Remote Config's settings value, renamed (Firebase is not served by a registry): the minimum
// fetch interval in seconds.
package com.valrolio.videoconferenceonlinemeetings;

public class LongHolder {
    public long value;
}
