/*
 * Shows a bottom-anchored, full-width result sheet whose logo, title, text and button label are
 * chosen by dialogType. The owner sets the type and the callback, then shows the fragment.
 * onCreateDialog inflates the layout, positions the window and calls bindViews, which fills the
 * views and routes the confirm and close taps to the callback before dismissing.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrarex.xfzmsz.R;

/**
 * type:
 * 1.绑定成功，去领取权益
 * 2.绑定成功
 * 3.绑定失败
 */
public class CommonConfirmDialogFragment extends DialogFragment {

    /**
     * Both button handlers call this directly, so it has to be set before the user can tap.
     */
    public Callback callback;
    /**
     * Read only when onCreateDialog binds the views, so setDialogType must be called before the
     * dialog is created. With 0 or any value other than 1, 2 or 3, no branch runs and the layout's
     * own texts stay.
     */
    public int dialogType = 0;

    public interface Callback {
        void onConfirm();
        void onClose();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDialogType(int type){
        this.dialogType = type;
    }

    public final void bindViews(Dialog dialog){
        ImageView ivLogo = dialog.findViewById(R.id.ivLogo);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);

        // Each branch forces the logo visible itself, so the layout's default logo visibility only
        // shows for types outside 1 to 3. Only type 2 hides the content line.
        if(dialogType ==1){
            ivLogo.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(R.mipmap.ic_bind_ok_top);
            tvTitle.setText("恭喜绑定成功");
            tvContent.setText("请至“示例俱乐部”公众号领取您的权益~");
            tvConfirm.setText("去领取");
        }
        else if (dialogType==2) {
            ivLogo.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(R.mipmap.ic_bind_ok_top);
            tvTitle.setText("绑定成功");
            tvContent.setVisibility(View.GONE);
            tvConfirm.setText("知道了");
        }else if (dialogType==3) {
            ivLogo.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(R.mipmap.ic_bind_fail_top);
            tvTitle.setText("绑定失败");
            tvContent.setText("请重新绑定手机号");
            tvConfirm.setText("重新绑定");
        }

        // In both handlers the callback runs before dismiss, so the owner reacts while the dialog
        // is still showing.
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClicked(dialog,v));
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClicked(dialog,v));
    }

    private void onConfirmClicked(Dialog dialog, View v) {
        callback.onConfirm();
        dialog.dismiss();
    }

    private void onCloseClicked(Dialog dialog, View v) {
        callback.onClose();
        dialog.dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_confirm_layout);
        // An outside tap closes the sheet without calling either callback method.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // This must come after setContentView, because findViewById only finds views once the
        // layout is set.
        bindViews(dialog);
        return dialog;
    }


}
