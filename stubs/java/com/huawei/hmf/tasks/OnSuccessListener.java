package com.huawei.hmf.tasks;

/**
 * Stand-in for Huawei's task success listener (Huawei Mobile Services, not served).
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
