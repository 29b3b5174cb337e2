// Stand-in for Huawei HMF tasks' OnFailureListener (com.huawei.hmf.tasks, not served by any reachable registry).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
