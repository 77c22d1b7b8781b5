/*
 * Huawei HMF task success listener that passes 6 and a text containing the result to
 * com.onesignal.y.a, and does nothing else.
 */
package com.valrolio.videoconferenceonlinemeetings;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class TaskSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object result) {
        com.onesignal.y.a(6, "HMS task succeeded: " + result);
    }
}
