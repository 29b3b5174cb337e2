/*
 * Shows the stored avatar as a circle and offers two ways to end the session, both of which send
 * the same cancelWxlogin request for UserManager.userId. pendingAction records which button
 * started the request, because both replies arrive through the one wxLoginCancelResult observer.
 * The observer uses it to pick the toast, then calls clearAll2 and closes the screen. The second
 * button goes through LogoutDialog first and sends the request only from the dialog's onStart
 * callback.
 */
package com.belrarex.xfzmsz.activity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityUserInformationBinding
import com.belrarex.xfzmsz.dialog.LogoutDialog
import com.belrarex.xfzmsz.dialog.LogoutDialogCallback
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.utlis.UnicodeUtil
import com.belrarex.xfzmsz.utlis.UserManager

class UserInformationActivity : BaseMvvmActivity<ActivityUserInformationBinding, MeViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The stored avatar string goes through UnicodeUtil.decodeUnicode before Glide loads it,
        // and the !! throws if the helper instance is null.
        Glide.with(this)
            .load(
                UnicodeUtil
                    .decodeUnicode(UserMKHelper.getInstance()!!.getString("avatar"))
            )
            .circleCrop()
            .into(mBinding.avatarImage)
        bindClickListeners()
    }

    // 1: 退出登录, 2: 注销账号
    var pendingAction: Int = 1
    private fun bindClickListeners() {
        mBinding.startText.setOnClickListener {
            pendingAction = 1
            viewModel.cancelWxlogin(UserManager.userId)
        }

        mBinding.endText.setOnClickListener {
            // The flag is set as soon as the dialog is shown, while the request itself waits for
            // onStart.
            pendingAction = 2

            LogoutDialog.show(this, object : LogoutDialogCallback {
                override fun onStart() {
                    viewModel.cancelWxlogin(UserManager.userId)
                }
            })
        }

    }

    override fun getViewModelClass(): Class<MeViewModel> = MeViewModel::class.java

    override fun observeViewModel() {
        viewModel.wxLoginCancelResult.observe(this) { result ->
            if (result != null) {
                when (pendingAction) {
                    1 -> {
                        Toaster.show("退出登录成功")
                    }

                    2 -> {
                        Toaster.show("注销成功")
                    }
                }

                UserMKHelper.getInstance()!!.clearAll2()
                finish()
            }
        }


    }
}
