// Stand-in for an outside library's connectivity listener (obfuscated name, not served by a registry); g() is its
// reaction to a connectivity change, which has no work in this app.
package com.valrolio.videoconferenceonlinemeetings;

public class f3 {
    public void g() {
    }
}
