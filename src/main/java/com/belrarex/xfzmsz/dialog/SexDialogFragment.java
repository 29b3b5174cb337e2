/*
 * Lets the user pick a gender in a bottom sheet, starting from the value stored under
 * APP_USER_SEX. bindViews loads that value into gender, shows the matching check mark and wires
 * the two rows so a tap updates gender and the marks. Confirm hands gender to onSelect, cancel
 * calls onCancel, and the close icon only dismisses. Nothing here writes the stored value back.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.gcwl.common.utlis.UserMKHelper;
import com.belrarex.xfzmsz.R;

public class SexDialogFragment extends DialogFragment {

    public SexDialogFragment.Callback callback;
    /**
     * bindViews overwrites this from storage, so a value assigned before the dialog is created
     * does not survive.
     */
    public int gender = 0; //0 unknown, 1 man, 2 woman


    public interface Callback {
        void onSelect(int gender);

        void onCancel();
    }

    public void setCallback(SexDialogFragment.Callback callback) {
        this.callback = callback;
    }

    public final void bindViews(Dialog dialog) {
        // Defaults to 0 when nothing is stored. With 0 or any value other than 1 or 2, neither
        // branch runs and both marks keep their layout visibility.
        gender = UserMKHelper.instance.getIntWithDefault("APP_USER_SEX",0);
        ImageView manIv = dialog.findViewById(R.id.ivSelMan);
        ImageView womanIv = dialog.findViewById(R.id.ivSelWoman);
        if(gender==1){
            manIv.setVisibility(View.VISIBLE);
            womanIv.setVisibility(View.INVISIBLE);
        }else if(gender==2){
            manIv.setVisibility(View.INVISIBLE);
            womanIv.setVisibility(View.VISIBLE);
        }
        dialog.findViewById(R.id.rlMan).setOnClickListener(v -> selectMan(manIv, womanIv, v));
        dialog.findViewById(R.id.rlWoman).setOnClickListener(v -> selectWoman(manIv, womanIv, v));
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClicked(dialog, v));
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClicked(dialog, v));
        // The close icon and an outside tap dismiss without calling either callback method.
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * The two marks are kept mutually exclusive. INVISIBLE rather than GONE keeps each row's size
     * fixed.
     */
    private void selectMan(ImageView manIv, ImageView womanIv, View v) {
        gender = 1;
        manIv.setVisibility(View.VISIBLE);
        womanIv.setVisibility(View.INVISIBLE);
    }

    private void selectWoman(ImageView manIv, ImageView womanIv, View v) {
        gender = 2;
        manIv.setVisibility(View.INVISIBLE);
        womanIv.setVisibility(View.VISIBLE);
    }

    private void onConfirmClicked(Dialog dialog, View v) {
        // If the user confirms without tapping a row, the stored value, possibly 0, is what gets
        // passed.
        callback.onSelect(gender);
        dialog.dismiss();
    }

    private void onCancelClicked(Dialog dialog, View v) {
        callback.onCancel();
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sex_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bindViews(dialog);
        return dialog;
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


}
