/*
 * Shows caller-supplied rich text with tappable links in a bottom sheet and reports only
 * confirmation back. Before showing, the owner calls setContent, which also decides whether an
 * outside tap may dismiss, and setCallback. onCreateDialog reads both when it builds the window
 * and binds the views.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrarex.xfzmsz.R;

public class PrivacyConfirDialogFragment extends DialogFragment {

    /**
     * Click spans in this text respond to taps only because bindViews installs LinkMovementMethod
     * on the TextView.
     */
    public SpannableStringBuilder content;
    public boolean dismissable;
    public Callback callback;

    public interface Callback {
        void onConfirm();

    }

    public void setContent(SpannableStringBuilder content, boolean dismissable) {
        this.content = content;
        this.dismissable = dismissable;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public final void bindViews(Dialog dialog) {

        TextView tvContent = dialog.findViewById(R.id.tvContent);
        // A transparent highlight hides the colored block a link would otherwise show while
        // pressed.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);

        dialog.findViewById(R.id.ivConfirm).setOnClickListener(v -> onConfirmClicked(v));
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClicked(v));
    }


    /**
     * The fragment's dismiss() closes the dialog and also removes the fragment. The other sheets
     * call Dialog.dismiss instead.
     */
    private void onConfirmClicked(View v) {
        callback.onConfirm();
        dismiss();
    }

    /**
     * Closing calls nothing on the callback, so the owner only hears about confirmation.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy_confirm);
        // dismissable is read only here, so changing it after the dialog is built has no effect.
        dialog.setCanceledOnTouchOutside(dismissable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bindViews(dialog);
        return dialog;
    }

}
