package com.belrarex.xfzmsz.activity

import com.hjq.toast.Toaster

/**
 * Observer for the user-login result event. Closes the login dialog when login succeeds.
 */
internal class LoginResultObserver(private val activity: VipOpenActivity) : (Boolean?) -> Unit {

    override fun invoke(loginSucceeded: Boolean?) {
        if (loginSucceeded != null) {
            // A false result shows nothing and leaves the dialog open; only true closes it.
            if (loginSucceeded) {
                Toaster.show("登录成功")
                if (activity.loginDialog != null && activity.loginDialog!!.dialog!!.isShowing) {
                    activity.loginDialog?.dismiss()
                }
            }
        }
    }

}
