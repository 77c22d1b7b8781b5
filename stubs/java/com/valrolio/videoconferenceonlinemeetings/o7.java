// Stand-in for an outside library's broadcast handler (obfuscated name, not served by a registry); g(intent) is its
// reaction to the broadcast, which has no work in this app.
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Intent;

public class o7 {
    public void g(Intent intent) {
    }
}
