// Stand-in for Huawei HMF tasks' OnSuccessListener (com.huawei.hmf.tasks, not served by any reachable registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
