package com.belrarex.xfzmsz.activity

import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.bean.UserVisitorBean

/**
 * Observer fired with the refreshed user info. Persists the VIP flag and
 * expiry date to local storage and closes the activity.
 */
internal class VipInfoObserver(private val activity: VipOpenActivity) : (UserVisitorBean?) -> Unit {

    override fun invoke(vipInfoState: UserVisitorBean?) {
        if (vipInfoState != null) {
            // Both values are saved before finish(); a null result writes nothing and keeps the
            // page open.
            UserMKHelper.instance.putValue(
                "APP_IS_VIP",
                vipInfoState.user_info.is_vip
            )
            UserMKHelper.instance.putValue(
                "APP_VIP_DATE",
                vipInfoState.user_info.vip_date
            )
            //关闭开通页面
            activity.finish()
        }
    }

}
