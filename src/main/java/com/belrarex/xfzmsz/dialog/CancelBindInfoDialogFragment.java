/*
 * Bottom-sheet dialog that asks the user to confirm cancelling a binding and shows the stored
 * phone number. Confirm calls the callback and then dismisses; cancel and the close icon only
 * dismiss.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gcwl.common.utlis.UserMKHelper;
import com.belrarex.xfzmsz.R;

public class CancelBindInfoDialogFragment extends DialogFragment {

    public Callback callback;

    /**
     * setCallback must have been called before the user can confirm, since the callback is used
     * without a null check. It runs before the dialog is dismissed.
     */
    private void onConfirmClick(Dialog dialog,View v){
        callback.onConfirm();
        dialog.dismiss();
    }

    public final void initViews(Dialog dialog) {
        // An empty stored phone leaves the layout's own text in tvPhone.
        final String phone = UserMKHelper.instance.getStringWithDefault("APP_USER_PHONE", "");
        TextView tvPhone = dialog.findViewById(R.id.tvPhone);
        if(!TextUtils.isEmpty(phone)){
            tvPhone.setText(phone);
        }
        dialog.findViewById(R.id.tvConfirm).setOnClickListener((View v) -> {
            onConfirmClick(dialog,v);
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener((View v) -> {
            onCancelClick(dialog,v);
        });
        dialog.findViewById(R.id.ivClose).setOnClickListener((View v) -> {
            onCloseClick(dialog,v);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_bind_info_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        //弹窗初始化所有视图
        initViews(dialog);
        return dialog;
    }

    /**
     * Cancel and close both dismiss without notifying the callback.
     */
    public static void onCancelClick(Dialog dialog,View v){
        dialog.dismiss();
    }

    public static void onCloseClick(Dialog dialog,View v){
        dialog.dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
