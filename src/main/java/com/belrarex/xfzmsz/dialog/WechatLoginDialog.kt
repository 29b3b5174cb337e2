/*
 * A bottom sheet that gates sign-in behind an agreement tick box. show builds the fragment, stores
 * the callback and the page type, then adds it to the activity's fragment manager. onCreateDialog
 * inflates the layout and wires every click. The WeChat and phone buttons both pass through
 * agreed, which reads checked. The type is handed unchanged to WeChatLoginHelper.loginWithWeChat.
 */
package com.belrarex.xfzmsz.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.PhoneLoginActivity
import com.belrarex.xfzmsz.activity.WebViewActivity
import com.belrarex.xfzmsz.databinding.DialogWechatLoginBinding
import com.belrarex.xfzmsz.ext.WeChatLoginHelper

/**
 * Bottom dialog asking the user to sign in with WeChat or a phone number, once the agreement is
 * ticked. Choosing WeChat starts the sign-in and leaves the dialog open: the screen that showed it
 * keeps the returned instance and dismisses it when its login result arrives. Choosing the phone
 * opens PhoneLoginActivity and closes the dialog.
 */
class WechatLoginDialog : DialogFragment() {

    /**
     * Set only through show, before the fragment is shown.
     */
    private var callback: WechatLoginDialogCallback? = null
    /**
     * Defaults to 1, the "me" page, until show overwrites it.
     */
    private var type = 1
    /**
     * Starts false for each new instance, so the user must tick the box every time the dialog is
     * shown.
     */
    private var checked = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not this fragment's layoutInflater: that one is built from onCreateDialog itself.
        val binding = DialogWechatLoginBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A tap outside closes the dialog without calling onClose or onWechatLogin.
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window!!
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        // Stretches the window across the whole screen width, anchored at its bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        binding.ivClose.setOnClickListener {
            dismiss()
            callback?.onClose()
        }
        binding.gouxuan.setOnClickListener {
            // Each tap flips the flag and swaps the icon to match, so the image always shows the
            // current state.
            checked = !checked
            binding.gouxuan.setImageResource(if (checked) R.mipmap.login_check_ok else R.drawable.shape_login_uncheck_dialog)
        }
        binding.xieyi.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", Constants.agreementUrl)
            startActivity(intent)
        }
        binding.zhengce.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", Constants.privacyUrl)
            startActivity(intent)
        }
        binding.llWxLogin.setOnClickListener {
            // Without the tick, nothing starts and only the toast appears. onWechatLogin runs
            // right after the sign-in is started, before any result exists.
            if (!agreed()) return@setOnClickListener
            WeChatLoginHelper.loginWithWeChat(requireActivity(), type)
            callback?.onWechatLogin()
        }
        binding.llPhoneLogin.setOnClickListener {
            if (!agreed()) return@setOnClickListener
            // Unlike WeChat, the phone path closes the dialog itself and calls no callback method.
            startActivity(Intent(context, PhoneLoginActivity::class.java))
            dismiss()
        }
        return dialog
    }

    /** Whether the agreement is ticked; a login that finds it unticked says so. */
    private fun agreed(): Boolean {
        if (!checked) Toaster.show("请先勾选同意协议")
        return checked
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
            // The cast throws ClassCastException when context is not a FragmentActivity. callback
            // and type are set above, so onCreateDialog finds them already in place.
            dialog.show((context as FragmentActivity).supportFragmentManager, "WechatLoginDialog")
            return dialog
        }
    }
}
