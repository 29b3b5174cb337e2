package com.belrarex.xfzmsz.activity

import com.belrarex.xfzmsz.bean.SignStateBean

/**
 * Records on the activity whether the returned sign state has status 1.
 */
internal class SignStateObserver(private val activity: VipOpenActivity) : (SignStateBean?) -> Unit {

    override fun invoke(signState: SignStateBean?) {
        if (signState != null) {
            // Any status other than 1 sets isVip to false; a null state leaves it unchanged.
            activity.isVip = signState.status == 1
        }
    }

}
