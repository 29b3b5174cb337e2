/*
 * Handles the bind response. On success it shows a confirmation toast and finishes the given
 * activity; otherwise it toasts the server's message.
 */
package com.belrarex.xfzmsz.model

import android.app.Activity
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.bean.GSBaseResponse

internal class BindInviteCodeSuccess(
    private val activity: Activity, private val model: InviteViewModel
) : (GSBaseResponse<Any>) -> Unit {

    override fun invoke(bean: GSBaseResponse<Any>) {
        if (bean.isSuccess()) {
            // A successful response with null data shows nothing and leaves the activity open.
            bean.data?.run {
                Toaster.show("绑定成功")
                activity.finish()
            }
        } else {
            Toaster.show(bean.message)
        }
    }
}
