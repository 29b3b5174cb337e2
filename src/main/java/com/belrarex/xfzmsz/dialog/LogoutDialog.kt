/*
 * Shows a bottom confirmation dialog for cancelling the account by relabelling the login dialog's
 * layout. The start button closes it and then calls the callback; the end button only closes it.
 */
package com.belrarex.xfzmsz.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.databinding.DialogLoginBinding

/**
 * Asks before the account is cancelled: the start button confirms and calls onStart, the end
 * button only closes.
 */
object LogoutDialog {

    fun show(context: Context, callback: LogoutDialogCallback) {
        // The login layout is reused, so its title, content and both button texts are all
        // overwritten below.
        val binding = DialogLoginBinding.inflate(LayoutInflater.from(context))
        binding.textView3.setText(R.string.dialog_zhuxiao_layout_tv_title)
        binding.presentationContent.setText(R.string.dialog_zhuxiao_layout_tv_content)
        binding.tvStart.setText(R.string.acc_logout_confirm)
        binding.tvEnd.setText(R.string.cancel)
        val dialog = Dialog(context, R.style.BottomDialog)
        dialog.setContentView(binding.root)
        binding.tvStart.setOnClickListener {
            // The dialog is dismissed first, so it is already gone even if onStart opens another
            // screen.
            dialog.dismiss()
            callback.onStart()
        }
        binding.tvEnd.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
