/*
 * Bottom-sheet dialog that collects a name and an ID-card number for binding a bank card.
 * initViews fills the fields from values stored in UserMKHelper and moves a Lottie guide down as
 * the fields fill. It also builds an agreement line with three tappable titles that open
 * WebViewActivity. Confirm checks that both fields are filled, stores them, calls onConfirm and
 * dismisses. Every dismissal stores non-empty input again, releases the media player and calls
 * onClose, so a confirm reports onConfirm and then onClose. setBankInfo and setCallback are
 * expected before the dialog is shown.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.gcwl.common.utlis.UserMKHelper;
import com.hjq.toast.Toaster;
import com.belrarex.xfzmsz.Constants;
import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.activity.WebViewActivity;
import com.belrarex.xfzmsz.utlis.DeviceUtils;

public class BankInfoDialogFragment extends DialogFragment {

    public int cardType;
    public LottieAnimationView lavGuide;

    /**
     * Only started or released when non-null; releasePlayer sets it back to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * URL opened by the first agreement title; it is read at click time, so it must be set through
     * setBankInfo before the user taps.
     */
    public String bindUrl;

    /**
     * URL opened by the second agreement title; it comes from setBankInfo as well.
     */
    public String paymentUrl;

    public String userName;

    public String userIdCard;

    public EditText etName;
    public EditText etCardNo;
    public TextView tvPrivacy;

    public Callback callback;

    /**
     * The name is checked before the ID number, so with both empty only the name prompt shows. The
     * stored keys are the ones initViews reads back on the next open.
     */
    private void onConfirmClick(Dialog dialog,View v){
        if(TextUtils.isEmpty(etName.getText().toString())){
            Toaster.show("请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(etCardNo.getText().toString())){
            Toaster.show("请输入身份证号");
            return;
        }
        UserMKHelper.instance.putValue("BANK_USER_NAME",etName.getText().toString());
        UserMKHelper.instance.putValue("BANK_USER_ID_CARD",etCardNo.getText().toString());
        // A dialog the system re-created has no callback.
        if (callback != null) callback.onConfirm(etName.getText().toString(),etCardNo.getText().toString());
        dialog.dismiss();
    }

    public final void openWebView(String url,String title){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The span offsets are hard-coded to the text. The first title, including its brackets, is 10
     * characters (0 to 10), the second is 13 (10 to 23) and the third is 8 (23 to 31). Any edit to
     * the text must recompute them.
     */
    public final void setupAgreementText(){
        String text = "《一键绑卡服务协议》《宝付支付服务协议合并版》《自动续费协议》为了保障您的权益，请您在点击按钮之前，务必审慎阅读、充分理解各协议内容。";
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Each title is drawn in the accent colour with no underline; the three spans
                // differ only in which page they open.
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.color_FF6512));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openWebView(bindUrl,"一键绑卡服务协议");
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.color_FF6512));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openWebView(paymentUrl,"宝付支付服务协议合并版");
            }
        };

        ClickableSpan span3 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(requireActivity(), R.color.color_FF6512));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                openWebView(Constants.instance.getAutoPayUrl(),"自动续费协议");
            }
        };

        spannableString.setSpan(span1,0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2,10, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span3,23, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The icon replaces the final character, the closing full stop. Bounds starting at 4,4
        // shift it right and down and shrink it by 4 px each way.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_vip_cancel);
        drawable.setBounds(4, 4, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imgSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Covers the icon's character with a span whose click does nothing.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        }, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacy.setText(spannableString);
        // A transparent highlight stops a tapped title from showing a coloured background.
        tvPrivacy.setHighlightColor(requireActivity().getResources().getColor(android.R.color.transparent));
        // Without this movement method the ClickableSpans would not receive taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void initViews(Dialog dialog) {
        etName = dialog.findViewById(R.id.etName);
        etCardNo = dialog.findViewById(R.id.etCardNo);
        tvPrivacy = dialog.findViewById(R.id.tvPrivacy);
        lavGuide = dialog.findViewById(R.id.lavGuide);

        // The ID number is prefilled only when a stored name exists. A stored ID with an empty
        // name stays hidden.
        String name = UserMKHelper.instance.getStringWithDefault("BANK_USER_NAME","");
        String idcard = UserMKHelper.instance.getStringWithDefault("BANK_USER_ID_CARD","");

        if(!TextUtils.isEmpty(name)){
            etName.setText(name);
            etCardNo.setText(idcard);
        }

        // Focus changes and text changes on either field all recompute the guide margin from the
        // fields' current text. The text watchers call it in both onTextChanged and
        // afterTextChanged, so it runs twice per edit.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateTopMargin(etName.getText().toString(),etCardNo.getText().toString());
            }
        });

        etCardNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateTopMargin(etName.getText().toString(),etCardNo.getText().toString());
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTopMargin(etName.getText().toString(),etCardNo.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTopMargin(etName.getText().toString(),etCardNo.getText().toString());
            }
        });


        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTopMargin(etName.getText().toString(),etCardNo.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTopMargin(etName.getText().toString(),etCardNo.getText().toString());
            }
        });

        // Sets the starting position from the stored values before the user types.
        updateTopMargin(name,idcard);

        this.setupAgreementText();

        dialog.findViewById(R.id.ivConfirm).setOnClickListener((View v) -> {
            onConfirmClick(dialog,v);
        });
    }

    public final void setupExtras(){

    }

    /**
     * Plays only if a player has been assigned; any exception is printed and not rethrown.
     */
    public final void playSound(){
         try {
            if(mediaPlayer != null){
                mediaPlayer.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the values in fields only; the input fields are filled from UserMKHelper, not from
     * these.
     */
    public void setUserInfo(String name,String idcard){
         this.userName = name;
         this.userIdCard = idcard;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The layout is set before initViews, which looks up its views on the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bank_info);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        //弹窗初始化所有视图
        initViews(dialog);
        setupExtras();
        playSound();
        return dialog;
    }


    /**
     * Keeps whatever non-empty text is in the fields, even when the dialog is closed without
     * confirming.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if(!TextUtils.isEmpty(etName.getText().toString())){
            UserMKHelper.instance.putValue("BANK_USER_NAME",etName.getText().toString());
        }
        if(!TextUtils.isEmpty(etCardNo.getText().toString())){
            UserMKHelper.instance.putValue("BANK_USER_ID_CARD",etCardNo.getText().toString());
        }
        // The player is released before the callback, and super.onDismiss runs last.
        releasePlayer();
        if (callback != null) callback.onClose();
        super.onDismiss(dialog);
    }

    /**
     * Stops, resets and releases the player, then nulls it so that later play or release calls do
     * nothing. An exception from a player in the wrong state is printed and swallowed.
     */
    public final void releasePlayer(){
        try {
            if(mediaPlayer != null){
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Supplies the two agreement URLs read by the first two spans when they are tapped, and the
     * card type.
     */
    public void setBankInfo(int cardType,String bindUrl,String paymentUrl) {
        this.cardType = cardType;
        this.bindUrl = bindUrl;
        this.paymentUrl = paymentUrl;
    }

    /**
     * The guide drops lower as more fields fill. With an empty name the top margin is 0. A name
     * with no ID gives 70 dp, and both filled give 150 dp, each converted to pixels for the
     * activity's density. setLayoutParams is needed to apply the changed margin.
     */
    public final void updateTopMargin(String name,String idcard){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lavGuide.getLayoutParams();
        if(TextUtils.isEmpty(name)){
            params.topMargin = 0;
        }else{
            if(TextUtils.isEmpty(idcard)){
                params.topMargin = DeviceUtils.dpToPx(requireActivity(),70.0F);
            }else{
                params.topMargin = DeviceUtils.dpToPx(requireActivity(),150.0F);
            }
        }
        lavGuide.setLayoutParams(params);
    }

    /**
     * onConfirm receives the entered texts, and onClose fires on every dismissal, including after
     * a confirm.
     */
    public interface Callback {
        void onConfirm(String name, String idCard);
        void onClose();
    }
}
