/*
 * Runs the membership purchase screen, where the user picks WeChat or Alipay and pays for an order
 * the view model creates. When the view model's order flows emit, the screen records the order
 * number and hands the order to the matching payment SDK. An Alipay result comes back through a
 * main-thread handler, and a WeChat success arrives as an event-bus event. Either way the screen
 * then asks the view model to verify the payment with orderNum, so that field must be set before
 * the success signal arrives. payType holds the current choice and is switched by the two
 * selection rows.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.MemberDataSource
import com.belrarex.xfzmsz.bean.PayResult
import com.belrarex.xfzmsz.bean.WxPayBean
import com.belrarex.xfzmsz.databinding.ActivityOrderVipBinding
import com.belrarex.xfzmsz.dialog.LoginDialogCallback
import com.belrarex.xfzmsz.dialog.WechatLoginDialog
import com.belrarex.xfzmsz.dialog.WechatLoginDialogCallback
import com.belrarex.xfzmsz.event.PayEvent
import com.belrarex.xfzmsz.ext.hasAccessToken
import com.belrarex.xfzmsz.ext.setOnFastClickListener
import com.belrarex.xfzmsz.model.OrderVipViewModel
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import com.belrarex.xfzmsz.utlis.UserManager
import com.belrarex.xfzmsz.wxapi.WxPay
import kotlinx.coroutines.launch

/**
 * 描述 : 订单信息
 */
class OrderVipActivity : BaseMvvmActivity<ActivityOrderVipBinding, OrderVipViewModel>() {

    /**
     * 1 means WeChat and 2 means Alipay, as set by the selection handlers; starting at 2 leaves
     * Alipay chosen until WeChat is tapped.
     */
    private var payType = 2
    /**
     * Stays empty until an order flow emits, then holds the latest order's number, which both
     * verification paths read.
     */
    var orderNum = ""
    /**
     * Tags the Alipay result message so handleMessage can tell it apart from other message codes.
     */
    private val payMessageCode = 1

    /**
     * Created during field initialisation, so it binds to the looper of the thread that builds the
     * activity and delivers the Alipay result there.
     */
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payMessageCode -> {
                    // obj is the result string that PayTask.pay returned in launchAliPay.
                    val resultInfo = msg.obj as String
                    // 支付结果解析，支付结果需要查询验证
                    val payResult = PayResult(resultInfo)
                    val resultStatus = payResult.resultStatus
                    // Only status "9000" goes on to server verification of orderNum. Any other
                    // value, including null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //去查询是否支付成功
                        viewModel.queryAlipaySucess(orderNum)
                    } else {
                        // 其他状态值则为支付失败
                        Toaster.show("支付失败，请稍后重试")
                    }
                }
            }
        }
    }

    override fun getViewModelClass() = OrderVipViewModel::class.java


    override fun initView(savedInstanceState: Bundle?) {
        initClickListeners()
        setupEventBusObservers()
        setupScrollText()
        viewModel.setPriceType(UserManager.userId)
    }

    fun initClickListeners() {
        mBinding.apply {
            imageView4.setOnClickListener { onBackClick(it) }
            llWechat.setOnClickListener { onWxPaySelected(it) }
            llAlipay.setOnClickListener { onAliPaySelected(it) }
            btnPay.setOnClickListener { onSubmitClick(it) }
            // Only the agreement link uses the fast-click listener; the other views take plain
            // click listeners.
            presentationContent.setOnFastClickListener { onAgreementClick(it) }
        }
    }

    private fun setupEventBusObservers() {
        // Observing with this ties both subscriptions to the activity lifecycle, so events stop
        // arriving once it is destroyed.
        LiveEventBus.get("event_wx_pay", PayEvent::class.java)
            .observe(this) { onWxPayEvent(it) }

        LiveEventBus.get<Boolean>("refresh_order")
            .observe(this) { onRefreshOrder(it) }
    }

    private fun setupScrollText() {
        // Each member entry becomes one scrolling line through its toString.
        val messages = MemberDataSource.getMemberList()
            .map { it.toString() }
        mBinding.scrollingTextView.setMessages(messages)
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.aliPayLiveData.observe(this@OrderVipActivity) {

            }
        }

        lifecycleScope.launch {
            // Null emissions are skipped. The order number is stored before launching so that the
            // later success query has it.
            viewModel.wxPayStateFlow.collect {
                it?.let {

                    orderNum = it.order_num //记录订单号

                    launchWxPay(it)
                }
            }
        }

        lifecycleScope.launch {
            // Same order as the WeChat flow: record order_num first, then pass the signed body to
            // Alipay.
            viewModel.aliPayStateFlow.collect {
                it?.let {
                    orderNum = it.order_num

                    launchAliPay(it.body)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.scrollingTextView.stopScroll()
    }

    fun launchWxPay(payBean: WxPayBean) {
        // Only order_num from the bean is passed to WxPay.pay.
        WxPay.pay(payBean.order_num)
    }

    fun launchAliPay(body: String) {
        // pay blocks until the Alipay UI returns, so it runs off the main thread; the handler takes
        // its answer.
        Thread {
            // obtainMessage sets what to payMessageCode and obj to the result string, which
            // handleMessage casts back to String.
            handler.sendMessage(handler.obtainMessage(payMessageCode, PayTask(this).pay(body, true)))
        }.start()
    }


    private fun onSubmitClick(view: View) {
        // Continues when an access token exists or the channel is not vivo. On vivo without a
        // token, the WeChat login dialog opens instead.
        if (hasAccessToken() || !GetChannelUtils.isVivo) {
            lifecycleScope.launch {
                viewModel.aliPayLiveData.observe(this@OrderVipActivity) {
                    if (it != null) {
                        if (payType == 1) {
                        } else if (payType == 2) {
                        }
                    }
                }
            }
        } else {
            WechatLoginDialog.show(this, 2, object : WechatLoginDialogCallback {
            })
        }
    }

    private fun onWxPaySelected(view: View) {
        // Each selection handler swaps both icons and both text colours, so exactly one method
        // looks selected.
        payType = 1
        mBinding.apply {
            ivAlipay.setBackgroundResource(R.mipmap.icon_pay_zfb_nor)
            tvAlipay.setTextColor(Color.parseColor("#838383"))
            ivWechat.setBackgroundResource(R.mipmap.icon_pay_wx)
            tvWechat.setTextColor(Color.parseColor("#35CD68"))
        }
    }

    private fun onAliPaySelected(view: View) {
        payType = 2
        mBinding.apply {
            ivAlipay.setBackgroundResource(R.mipmap.icon_pay_zfb)
            tvAlipay.setTextColor(Color.parseColor("#3476FE"))
            ivWechat.setBackgroundResource(R.mipmap.icon_pay_wx_nor)
            tvWechat.setTextColor(Color.parseColor("#838383"))
        }
    }


    private fun onAgreementClick(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", "会员服务协议")
        intent.putExtra("url", Constants.userAgreementUrl)
        startActivity(intent)
    }

    private fun onWxPayEvent(event: PayEvent) {
        if (event is PayEvent.WxPaySucess) {
            // An empty orderNum means no order came through this screen, so the success event is
            // ignored.
            if (orderNum.length > 0) {
                viewModel.queryWxpaySucess(orderNum)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefreshOrder(refresh: Boolean?) {
        UserMKHelper.instance.run {
            // Whatever Boolean the event carries, the handler stores accessToken as true.
            putValue("accessToken", true)
        }
    }

    class TipsCallback : LoginDialogCallback {

    }
}
