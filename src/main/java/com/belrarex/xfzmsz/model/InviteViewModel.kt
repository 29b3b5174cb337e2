/*
 * Holds the invite screen's results in four MediatorLiveData fields, each starting as null. Each
 * public method passes safeLaunch the viewModelScope, a suspending request lambda, a success
 * handler and an error handler. The success handlers write the matching LiveData, and the error
 * handlers discard the failure. bindInviteCode writes no LiveData and instead finishes the passed
 * activity.
 */
package com.belrarex.xfzmsz.model

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.bean.FaceShareBean
import com.belrarex.xfzmsz.bean.InviteDetailBean
import com.belrarex.xfzmsz.bean.RebateDetail
import com.belrarex.xfzmsz.bean.WxInviteBean

class InviteViewModel : BaseViewModel() {

    /**
     * Each field stays null until its success handler receives non-null data, and later null
     * responses keep the old value.
     */
    val wxInviteResult = MediatorLiveData<WxInviteBean?>(null)
    val faceShareResult = MediatorLiveData<FaceShareBean?>(null)
    val inviteDetailResult = MediatorLiveData<List<InviteDetailBean>?>(null)
    val rebateDetailResult = MediatorLiveData<RebateDetail?>(null)

    // Each call joins its request, success and error parts.
    fun wxInvite() = safeLaunch(viewModelScope, { WxInviteRequest(this) }, WxInviteSuccess(this), WxInviteError)

    fun faceShare() = safeLaunch(viewModelScope, { FaceShareRequest(this) }, FaceShareSuccess(this), FaceShareError)

    fun inviteDetail() =
        safeLaunch(viewModelScope, { InviteDetailRequest(this) }, InviteDetailSuccess(this), InviteDetailError)

    /**
     * The status is sent as the body's status field, and results for any status overwrite the one
     * rebateDetailResult.
     */
    fun rebateDetail(status: Int) =
        safeLaunch(viewModelScope, { RebateDetailRequest(this, status) }, RebateDetailSuccess(this), RebateDetailError)

    fun bindInviteCode(activity: Activity, inviteCode: String) = safeLaunch(
        viewModelScope, { BindInviteCodeRequest(this, inviteCode) }, BindInviteCodeSuccess(activity, this), BindInviteCodeError
    )
}
