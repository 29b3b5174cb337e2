/*
 * Shows the terms of a paid trial in a bottom sheet: the price and day count from setData, three
 * dates from HelperUtils, and an open button that reports to the callback. setData and setCallback
 * must come before the dialog is created, because bindViews reads the strings once while
 * onCreateDialog builds the window.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.utlis.HelperUtils;

public class TryRuleDialogFragment extends DialogFragment {

    /**
     * Both strings are joined into text as given. If setData was never called, they print as
     * "null".
     */
    public String price;
    public String trialDays;
    public Callback callback;

    public interface Callback {
        void onOpen();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setData(String price, String trialDays) {
        this.price = price;
        this.trialDays = trialDays;
    }

    public final void bindViews(Dialog dialog) {

        TextView tvOpen = dialog.findViewById(R.id.tvOpen);
        // For example, trialDays "3" gives 开启3天试用.
        tvOpen.setText("开启" + trialDays + "天试用");

        dialog.findViewById(R.id.rlOpen).setOnClickListener(v -> onOpenClicked(v));

        TextView tvDate1 = dialog.findViewById(R.id.tvDate1);
        TextView tvDate2 = dialog.findViewById(R.id.tvDate2);
        TextView tvDate3 = dialog.findViewById(R.id.tvDate3);

        // The dates are computed when the views are bound, not when the button is tapped.
        tvDate1.setText(HelperUtils.getFirstDate());
        tvDate2.setText(HelperUtils.getSecondDate());
        tvDate3.setText(HelperUtils.getThirdDate());


        TextView tvContent = dialog.findViewById(R.id.tvContent);
        // For example, price "9.9" and trialDays "3" give 9.9元开启3天试用体验.
        tvContent.setText(price + "元开启" + trialDays + "天试用体验");

    }


    private void onOpenClicked(View v) {
        callback.onOpen();
        // Only the open row reports to the callback. An outside tap closes the sheet silently.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_try_rule);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bindViews(dialog);
        return dialog;
    }

}
