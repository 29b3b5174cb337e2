/*
 * A bottom, full-width confirmation sheet for cancelling the account. The caller registers a
 * Callback with setCallback before showing it, and tapping the picture reports onConfirm, then
 * closes.
 */
package com.belrarex.xfzmsz.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.databinding.DialogZhuxiaoLayoutBinding

/**
 * 注销账号: asks before cancelling the account. The picture confirms and calls back; 取消 only
 * closes.
 */
class ZhuXiaoDialogFragment : DialogFragment() {

    /**
     * Null until setCallback is called; while it is null, the picture only closes the sheet.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onConfirm()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogZhuxiaoLayoutBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // Skipped when the dialog has no window, which leaves the theme's placement in effect.
        dialog.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        binding.ivZhuxiao.setOnClickListener {
            // Confirmation is reported before dismiss, which is the reverse of LogoutDialog's
            // order.
            callback?.onConfirm()
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        return dialog
    }
}
