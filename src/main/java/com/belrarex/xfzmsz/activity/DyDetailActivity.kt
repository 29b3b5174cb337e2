/*
 * Shows the current auto-renew signing and lets the user cancel it through MeViewModel. initView
 * starts in the empty state and requests getSignInfo. The signInfo observer switches to the signed
 * layout only for status 1, and it keeps the bean because showCancelTip needs its sign_id. After a
 * true cancelSignResult the kept bean is cleared and the screen returns to empty, so the same
 * signing cannot be cancelled twice from here.
 */
package com.belrarex.xfzmsz.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.SignInfoBean
import com.belrarex.xfzmsz.databinding.ActivityDyDetailBinding
import com.belrarex.xfzmsz.databinding.DialogDyTipBinding
import com.belrarex.xfzmsz.model.MeViewModel

/**
 * 订阅详情: the auto-renew signing in force, with its start and VIP end dates, and its
 * cancellation.
 */
class DyDetailActivity : BaseMvvmActivity<ActivityDyDetailBinding, MeViewModel>() {

    /**
     * Null until a status-1 signing arrives, and null again after cancelling; showCancelTip does
     * nothing while it is null.
     */
    private var signInfo: SignInfoBean? = null

    override fun getViewModelClass(): Class<MeViewModel> = MeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.backImage.setOnClickListener { finish() }
        mBinding.cancelText.setOnClickListener { showCancelTip() }
        // Starts hidden until the request answers, so the cancel button is never visible without a
        // signing behind it.
        showSigned(false)
        viewModel.getSignInfo()
    }

    override fun observeViewModel() {
        viewModel.signInfo.observe(this) { info ->
            // Only a signing in force (status 1) is shown; any other leaves the empty state.
            if (info != null && info.status == 1) {
                signInfo = info
                mBinding.startDateText.text =
                    getString(R.string.activity_dy_detail_tv_start_date) + "：" + info.created_at
                mBinding.endDateText.text = getString(R.string.activity_dy_detail_tv_end_date) + "：" +
                    UserMKHelper.instance.getStringWithDefault("APP_VIP_DATE", "")
                showSigned(true)
            }
        }
        viewModel.cancelSignResult.observe(this) { result ->
            if (result == true) {
                Toaster.show("取消订阅成功")
                signInfo = null
                showSigned(false)
            }
        }
    }

    /** Shows the dates and the cancel button for a signing in force, else the empty text. */
    private fun showSigned(signed: Boolean) {
        val signedVisibility = if (signed) View.VISIBLE else View.GONE
        mBinding.startDateText.visibility = signedVisibility
        mBinding.endDateText.visibility = signedVisibility
        mBinding.cancelText.visibility = signedVisibility
        mBinding.emptyText.visibility = if (signed) View.GONE else View.VISIBLE
    }

    /** Asks before cancelling; confirming sends the cancellation of the signing shown. */
    private fun showCancelTip() {
        // Captured before the dialog opens, so confirming cancels the signing that was shown even
        // if the field changes meanwhile.
        val info = signInfo ?: return
        val tipBinding = DialogDyTipBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.BottomDialog)
        dialog.setContentView(tipBinding.root)
        tipBinding.ivClose.setOnClickListener { dialog.dismiss() }
        tipBinding.ivConfirm.setOnClickListener {
            dialog.dismiss()
            viewModel.cancelSign(info.sign_id)
        }
        dialog.show()
    }
}
