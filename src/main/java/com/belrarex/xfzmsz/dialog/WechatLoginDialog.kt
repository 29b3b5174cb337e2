package com.belrarex.xfzmsz.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.databinding.DialogWechatLoginBinding
import com.belrarex.xfzmsz.ext.WeChatLoginHelper

/**
 * Bottom dialog asking the user to sign in with WeChat. Choosing WeChat starts the sign-in and
 * leaves the dialog open: the screen that showed it keeps the returned instance and dismisses it
 * when its login result arrives.
 */
class WechatLoginDialog : DialogFragment() {

    private var callback: WechatLoginDialogCallback? = null
    private var type = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not this fragment's layoutInflater: that one is built from onCreateDialog itself.
        val binding = DialogWechatLoginBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window!!
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        binding.ivClose.setOnClickListener {
            dismiss()
            callback?.onClose()
        }
        binding.llWxLogin.setOnClickListener {
            WeChatLoginHelper.loginWithWeChat(requireActivity(), type)
            callback?.onWechatLogin()
        }
        return dialog
    }

    companion object {
        /**
         * Shows the dialog over context, which must be a FragmentActivity. type names the screen
         * that asks: 1 the "me" page (its code comes back as "event_wx_login"), 2 the VIP pages
         * ("event_wx_login_vip").
         */
        fun show(context: Context, type: Int, callback: WechatLoginDialogCallback): WechatLoginDialog {
            val dialog = WechatLoginDialog()
            dialog.callback = callback
            dialog.type = type
            dialog.show((context as FragmentActivity).supportFragmentManager, "WechatLoginDialog")
            return dialog
        }
    }
}
