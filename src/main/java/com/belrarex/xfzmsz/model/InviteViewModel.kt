package com.belrarex.xfzmsz.model

import androidx.lifecycle.MediatorLiveData
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.bean.FaceShareBean
import com.belrarex.xfzmsz.bean.InviteDetailBean
import com.belrarex.xfzmsz.bean.RebateDetail
import com.belrarex.xfzmsz.bean.WxInviteBean

/**
 * Each result starts as null, so observers see null until the matching success handler stores a
 * response.
 */
class InviteViewModel : BaseViewModel() {

    val wxInviteResult = MediatorLiveData<WxInviteBean?>(null)
    val faceShareResult = MediatorLiveData<FaceShareBean?>(null)
    val inviteDetailResult = MediatorLiveData<List<InviteDetailBean>?>(null)
    val rebateDetailResult = MediatorLiveData<RebateDetail?>(null)
}
