/*
 * Bottom-sheet dialog for buying credit tiers. onCreateDialog registers the LiveData observers
 * first, builds the dialog, wires the views, and then asks MeViewModel for the balance and the
 * tier list. The tiers fill data, and the adapter shows each tier with its own background; tapping
 * a row moves the single selection into selMoneyInfo. Pay is refused until the agreement box is
 * ticked; after that VipViewModel creates an order, and its response starts a WeChat payment by
 * order number. A PayEvent on the "event_wx_pay" bus shows a toast and closes the dialog.
 */
package com.belrarex.xfzmsz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.toast.Toaster;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belrarex.xfzmsz.Constants;
import com.belrarex.xfzmsz.R;
import com.belrarex.xfzmsz.activity.WebViewActivity;
import com.belrarex.xfzmsz.bean.CreditConfig;
import com.belrarex.xfzmsz.bean.CreditConfigBean;
import com.belrarex.xfzmsz.bean.MyCreditBean;
import com.belrarex.xfzmsz.bean.WxPayBean;
import com.belrarex.xfzmsz.event.PayEvent;
import com.belrarex.xfzmsz.model.MeViewModel;
import com.belrarex.xfzmsz.model.VipViewModel;
import com.belrarex.xfzmsz.wxapi.WxPay;

import java.util.ArrayList;
import java.util.Iterator;

public class BabyBuyDialogFragment extends DialogFragment {

    public Callback callback;

    /**
     * Both view models are constructed directly by the fragment, and the fragment observes them
     * for its own lifetime.
     */
    public MeViewModel viewModel = new MeViewModel();

    public VipViewModel vipModel = new VipViewModel();

    public RecyclerView rvList;

    public TextView tvNumber;

    public ImageView ivCheck;

    /**
     * Holds CreditConfigBean items in the order onCreditConfig appends them. The same list is
     * submitted to the adapter, so flags changed on its items show after notifyDataSetChanged.
     */
    public ArrayList data = new ArrayList<>();

    /**
     * A row with selected equal to 1 gets the highlighted background, and any other value gets the
     * plain one. Money is shown after a ￥ prefix, so a money value of 50 renders as ￥50.
     */
    public BaseQuickAdapter mAdapter = new BaseQuickAdapter<CreditConfigBean, QuickViewHolder>() {
        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable CreditConfigBean item) {
            if(item != null){
                holder.setText(R.id.tvNum,item.getDesc());
                holder.setText(R.id.tvMoney,"￥"+item.getMoney());
                ImageView iv = holder.getView(R.id.ivBg);
                if(item.getSelected() == 1){
                    iv.setImageResource(R.mipmap.ic_baby_buy_item_sel);
                }else{
                    iv.setImageResource(R.mipmap.ic_baby_buy_item_unsel);
                }
            }

        }

        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_baby_price_layout,parent);
        }
    };

    /**
     * The tier that Pay orders. It is set when the config arrives and again on every row tap.
     */
    public CreditConfigBean selMoneyInfo;

    /**
     * Agreement tick state; it starts unticked for each new fragment, so Pay is blocked until the
     * box is tapped.
     */
    public boolean checked = false;

    /**
     * Order number of the latest order response from the server.
     */
    public String orderNo = "";

    /**
     * Sends the selected tier's money and code; the order result comes back through the
     * getCreateOrderAlias observer, not as a return value.
     */
    private void onPayClick(View view){
        if(!checked){
            Toaster.show("请先勾选同意协议");
            return;
        }
        vipModel.createCreditOrder(selMoneyInfo.getMoney(),selMoneyInfo.getCode());
    }

    private void openAgreement(View view){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title","用户协议");
        intent.putExtra("url", Constants.instance.getAgreementUrl());
        startActivity(intent);
    }

    /**
     * Flips the flag and swaps the icon so the two always agree.
     */
    private void toggleCheck(View view){
        if(checked){
            checked = false;
            ivCheck.setImageResource(R.drawable.shape_login_uncheck_dialog);
        }else{
            checked = true;
            ivCheck.setImageResource(R.mipmap.login_check_ok);
        }
    }

    /**
     * Keeps exactly one tier selected: every item is cleared, the tapped one is marked, and all
     * rows are redrawn. For example, tapping position 2 selects the third tier appended, the 50
     * tier.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Iterator it = data.iterator();
        while(it.hasNext()){
            CreditConfigBean bean = (CreditConfigBean) it.next();
            bean.setSelected(0);
        }
        CreditConfigBean selected = (CreditConfigBean) data.get(position);
        selected.setSelected(1);
        selMoneyInfo = selected;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the five fixed tiers in ascending order (10, 20, 50, 100, 150) and makes the tier the
     * server marks selected (else the first) the payment choice, so the highlighted tier is the one
     * paid for. A null config leaves the list and the choice unchanged.
     */
    private void onCreditConfig(CreditConfig info){
        if(info != null){
           data.add(info.getCredit_10());
           data.add(info.getCredit_20());
           data.add(info.getCredit_50());
           data.add(info.getCredit_100());
           data.add(info.getCredit_150());
           selMoneyInfo = (CreditConfigBean) data.get(0);
           for (Object bean : data) if (((CreditConfigBean) bean).getSelected() == 1) selMoneyInfo = (CreditConfigBean) bean;
           mAdapter.submitList(data);
       }
    }

    /**
     * A null response is ignored. Otherwise the order number is saved before the payment starts.
     */
    private void onWxPayResult(WxPayBean info){
        if(info != null){
            orderNo = info.getOrder_num();
            startWxPay(info);
        }
    }

    /**
     * Only the order number is passed to the payment call.
     */
    public final void startWxPay(WxPayBean info){
        WxPay.pay(info.getOrder_num());
    }

    /**
     * Any non-null event counts as success; the event's contents are not inspected.
     */
    public static void onPayEvent(Dialog dialog,PayEvent event){
        if(event != null){
            Toaster.show("支付成功");
            dialog.dismiss();
        }
    }

    /**
     * Must run after setContentView, because every lookup goes through the dialog's content.
     */
    public final void initViews(Dialog dialog) {
        ivCheck = dialog.findViewById(R.id.ivCheck);
        // The balance text that onMyCredit fills in.
        tvNumber = dialog.findViewById(R.id.tvNum);
        rvList = dialog.findViewById(R.id.rvList);
        rvList.setAdapter(mAdapter);
        dialog.findViewById(R.id.rlPay).setOnClickListener((View v) -> {
            onPayClick(v);
        });
        dialog.findViewById(R.id.ivClose).setOnClickListener((View v) -> {
            dismissDialog(dialog,v);
        });
        dialog.findViewById(R.id.tvXieyi).setOnClickListener((View v) -> {
            openAgreement(v);
        });
        ivCheck.setOnClickListener((View v) -> {
            toggleCheck(v);
        });
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onItemClick(adapter,view,position);
        });
    }

    public final void observeViewModel(){
        // Uses the fragment as the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.getCreditConfig().observe(this,(CreditConfig info) -> {
            onCreditConfig(info);
        });
        vipModel.getCreateOrderAlias().observe(this,(WxPayBean info) -> {
            onWxPayResult(info);
        });
        viewModel.getMyCreditResult().observe(this,(MyCreditBean info) -> {
            onMyCredit(info);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Observers are registered before requestData so that the responses have somewhere to go.
        observeViewModel();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_baby_buy_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        //弹窗初始化所有视图
        initViews(dialog);
        // Runs after initViews, so tvNumber and the adapter exist by the time results arrive.
        this.requestData();

        // The payment result arrives on a global bus rather than from a view model; it is tied to
        // this fragment's lifecycle.
        LiveEventBus.get("event_wx_pay", PayEvent.class).observe(this, (PayEvent event) -> {
            onPayEvent(dialog,event);
        });

        return dialog;
    }

    public final void requestData(){
        viewModel.myCredit();
        viewModel.requestCreditConfig();
    }

    public static void dismissDialog(Dialog dialog,View v){
        dialog.dismiss();
    }

    private void onMyCredit(MyCreditBean info){
        if(info != null){
            // The empty-string concatenation converts the numeric total to text for setText.
            tvNumber.setText(""+info.getTotal());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

    }
}
