/*
 * Shows the user's credit balance and a filterable record list in a bottom sheet, backed by a
 * MeViewModel created with the fragment. onCreateDialog first subscribes to the view model's two
 * results, then builds the window, binds the views and calls loadData, which requests the balance
 * and the records for the current tab. bindCredit fills the balance texts and caches total, and
 * submitRecords hands the records to the adapter. Tab taps request records again with 0, 1 or -1,
 * and the buy button passes the cached total to the callback.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.belrarex.xfzmsz.Constants;
import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.activity.VipOpenActivity;
import com.belrarex.xfzmsz.activity.WebViewActivity;
import com.belrarex.xfzmsz.bean.CreditDetailBean;
import com.belrarex.xfzmsz.bean.MyCreditBean;
import com.belrarex.xfzmsz.model.MeViewModel;

import java.util.ArrayList;

public class MyBabyDialogFragment extends DialogFragment {

    public Callback callback;
    /**
     * Constructed directly as a field, so each fragment instance gets its own view model.
     */
    public MeViewModel viewModel = new MeViewModel();
    public TextView moneyView, vipNumView, buyNumView, giveNumView;
    public RecyclerView recordList;
    /**
     * Filter code passed to creditDetail: 0 for tvAll, 1 for tvIn, -1 for tvOut. loadData reuses
     * it for the first request, so the first page is the tvAll one.
     */
    public int selectedTab = 0;
    /**
     * Last total seen by bindCredit. It stays 0 until the first non-null result arrives.
     */
    public int total = 0;

    public interface Callback {
        void onSelect(int total);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void initViews(Dialog dialog) {

        moneyView = dialog.findViewById(R.id.tvMoney);
        vipNumView = dialog.findViewById(R.id.tvVipNum);
        buyNumView = dialog.findViewById(R.id.tvBuyNum);
        giveNumView = dialog.findViewById(R.id.tvGiveNum);
        recordList = dialog.findViewById(R.id.rvList);
        // The adapter field initializer runs when the fragment is constructed, before
        // onCreateDialog, so the adapter exists here even though it is declared further down.
        recordList.setAdapter(adapter);

        TextView tvRule = dialog.findViewById(R.id.tvRule);
        // setFlags replaces the whole paint flag set with underline alone, which is why
        // anti-aliasing is switched back on in the next line.
        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRule.getPaint().setAntiAlias(true);//抗锯齿

        TextView tvAll = dialog.findViewById(R.id.tvAll);
        TextView tvIn = dialog.findViewById(R.id.tvIn);
        TextView tvOut = dialog.findViewById(R.id.tvOut);

        tvAll.setOnClickListener(v -> selectAll(tvAll, tvIn, tvOut, v));
        tvIn.setOnClickListener(v -> selectIn(tvAll, tvIn, tvOut, v));
        tvOut.setOnClickListener(v -> selectOut(tvAll, tvIn, tvOut, v));
        tvRule.setOnClickListener(this::openRule);

        dialog.findViewById(R.id.rlOpen).setOnClickListener(v -> openVip(dialog,v));
        dialog.findViewById(R.id.tBuy).setOnClickListener(v -> onBuyClicked(dialog,v));
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dismissDialog(dialog, v));
    }


    /**
     * Each selector sends the new request first and moves the highlight second. The list changes
     * only when the view model posts the new records, so the old entries stay visible until then.
     */
    private void selectAll(TextView tvAll, TextView tvIn, TextView tvOut, View view) {
        selectedTab = 0;
        viewModel.creditDetail(selectedTab);
        tvAll.setBackgroundResource(R.drawable.shape_bg_white10_r30);
        tvIn.setBackgroundResource(0);
        tvOut.setBackgroundResource(0);
    }

    private void selectIn(TextView tvAll, TextView tvIn, TextView tvOut, View view) {
        selectedTab = 1;
        viewModel.creditDetail(selectedTab);
        tvAll.setBackgroundResource(0);
        tvIn.setBackgroundResource(R.drawable.shape_bg_white10_r30);
        tvOut.setBackgroundResource(0);
    }

    private void selectOut(TextView tvAll, TextView tvIn, TextView tvOut, View view) {
        selectedTab = -1;
        viewModel.creditDetail(selectedTab);
        tvAll.setBackgroundResource(0);
        tvIn.setBackgroundResource(0);
        tvOut.setBackgroundResource(R.drawable.shape_bg_white10_r30);
    }

    private void openRule(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "宝贝规则");
        intent.putExtra("url", Constants.instance.getCreditRuleUrl());
        startActivity(intent);
    }

    private void openVip(Dialog dialog,View v) {
        startActivity(new Intent(getActivity(), VipOpenActivity.class));
        dialog.dismiss();
    }

    private void onBuyClicked(Dialog dialog, View view) {
        // Passes the total cached by bindCredit, or 0 if no balance has arrived yet.
        callback.onSelect(total);
        dialog.dismiss();
    }

    public final void observeViewModel() {
        // Both observers use the fragment as lifecycle owner, so results reach bindCredit and
        // submitRecords only while it is at least started.
        viewModel.getMyCreditResult().observe(this, this::bindCredit);
        viewModel.getCreditDetailList().observe(this, this::submitRecords);
    }

    private void bindCredit(MyCreditBean bean) {
        if (bean != null) {
            // total caches the same getTotal value that is shown. Concatenating with an empty
            // string hands setText text instead of a number.
            total = bean.getTotal();
            moneyView.setText(bean.getTotal() + "");
            vipNumView.setText("会员宝贝 " + bean.getVip_num());
            buyNumView.setText("购买宝贝 " + bean.getBuy_num());
            giveNumView.setText("赠送宝贝 " + bean.getGive_num());
        }
    }

    private void submitRecords(ArrayList<CreditDetailBean> beans) {
        // A null result is ignored; an empty one clears the list, so a tab without entries shows none.
        if (beans != null) {
            adapter.submitList(beans);
        }
    }

    public BaseQuickAdapter<CreditDetailBean, QuickViewHolder> adapter = new BaseQuickAdapter<CreditDetailBean, QuickViewHolder>() {
        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, CreditDetailBean bean) {
            if (bean != null) {
                holder.setText(R.id.tvTitle, bean.getContent());
                holder.setText(R.id.tvTime, bean.getCreate_time());
                // Type 1 shows the score as is, and any other type prefixes a minus. For example,
                // score 20 shows "20" with type 1 and "-20" with type 2.
                holder.setText(R.id.tvNum, bean.getType() == 1 ? bean.getScore() + "" : "-" + bean.getScore());
            }
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
            return new QuickViewHolder(R.layout.item_buy_baby_record, viewGroup);
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The observers are attached before loadData sends its requests, and before the views they
        // write into are bound.
        observeViewModel();

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my_baby_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initViews(dialog);
        // Runs after initViews because the observers write into moneyView and the adapter.
        loadData();
        return dialog;
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Requests the balance and the record page for selectedTab. On first open selectedTab is 0.
     */
    public final void loadData() {
        viewModel.myCredit();
        viewModel.creditDetail(selectedTab);
    }

}
