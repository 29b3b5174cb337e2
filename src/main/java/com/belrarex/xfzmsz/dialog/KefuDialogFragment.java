/*
 * Offers two contact routes in a bottom sheet. One copies an account number to the clipboard and
 * tries to launch an installed app by package name. The other copies a phone number and opens the
 * dialer with that number prefilled. onCreateDialog builds and positions the window, then
 * bindClicks wires the two rows and the close icon.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.hjq.toast.Toaster;
import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.utlis.HelperUtils;

public class KefuDialogFragment extends DialogFragment {

    public Callback callback;

    public interface Callback {

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void bindClicks(Dialog dialog) {
        dialog.findViewById(R.id.tvOnline).setOnClickListener(this::copyQqAndOpen);
        dialog.findViewById(R.id.tvPhone).setOnClickListener(this::callPhone);
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * The "copied" toast is shown before the copy and the launch. The catch turns any exception
     * thrown while launching into a toast saying the app must be installed first.
     */
    private void copyQqAndOpen(View v) {
        Toaster.show("QQ号已复制");
        HelperUtils.copyToClipboard(requireActivity(), "label", "123456789");
        try {
            //open qq
            Intent intent = requireActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show("您还没有安装QQ，请先安装软件");
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is needed. The number is also copied to the clipboard.
     */
    private void callPhone(View v) {
        HelperUtils.copyToClipboard(requireActivity(), "label", "4001234567");
        //open the dialer with the number
        Uri uri = Uri.fromParts("tel", "4001234567", null);
        startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_kefu_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bindClicks(dialog);
        return dialog;
    }

    /**
     * Closes the Dialog passed in. Only the close icon uses it.
     */
    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


}
