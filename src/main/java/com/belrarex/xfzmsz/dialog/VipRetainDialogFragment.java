/*
 * Shows a retention prompt in a bottom sheet with a confirm row and a close icon, each reporting
 * to the callback before dismissing. onCreateDialog builds and positions the window, wires the
 * clicks and then runs initExtras, which has an empty body.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.belrarex.xfzmsz.R;

public class VipRetainDialogFragment extends DialogFragment {

    /**
     * Both click handlers call this, so it must be set before the sheet is shown.
     */
    public Callback callback;

    public interface Callback {
        void onConfirm();

        void onClose();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void bindClicks(Dialog dialog) {
        dialog.findViewById(R.id.rlConfirm).setOnClickListener(v -> onConfirmClicked(dialog, v));
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClicked(dialog, v));
    }


    /**
     * The callback runs before dismiss, so the owner reacts while the dialog is still up.
     */
    private void onConfirmClicked(Dialog dialog, View view) {
        callback.onConfirm();
        dialog.dismiss();
    }

    private void onCloseClicked(Dialog dialog, View view) {
        callback.onClose();
        dialog.dismiss();
    }

    public final void initExtras() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vip_retain_layout);
        // An outside tap dismisses without calling onClose, so only the close icon reports a
        // close.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bindClicks(dialog);
        initExtras();
        return dialog;
    }


}
