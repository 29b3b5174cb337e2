/*
 * Sells a membership: the screen loads three payment plans through VipViewModel, shows them as
 * three selectable cards, and turns a pay click into either an Alipay order run through the Alipay
 * SDK or a WeChat order handed to WxPay. Before any order, onPayClick checks the stored WeChat
 * login flag and the agreement checkbox, and may send the user to a login dialog, a confirmation
 * dialog or, when isGuiyin is set, a bank info or trial rule dialog instead. The chosen card lives
 * in payType and selectedConfig, which the three select methods set together, and the plans must
 * have arrived before a pay call dereferences them. Order data comes in through the subscriptions
 * made in observeViewModel and the order id is kept in orderId; when a payment reports back, the
 * server is asked to confirm that id, and a confirmed payment sets isVip and shows a tip dialog. A
 * back press from a user who is not VIP is held once to offer a retain dialog.
 */
package com.belrarex.xfzmsz.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.BankPrivacy
import com.belrarex.xfzmsz.bean.PayConfigBean
import com.belrarex.xfzmsz.bean.WxPayBean
import com.belrarex.xfzmsz.databinding.ActivityVipOpenBinding
import com.belrarex.xfzmsz.dialog.BankInfoDialogFragment
import com.belrarex.xfzmsz.dialog.PrivacyConfirDialogFragment
import com.belrarex.xfzmsz.dialog.TryRuleDialogFragment
import com.belrarex.xfzmsz.dialog.VipRetainDialogFragment
import com.belrarex.xfzmsz.dialog.WechatLoginDialog
import com.belrarex.xfzmsz.dialog.WechatLoginDialogCallback
import com.belrarex.xfzmsz.event.PayEvent
import com.belrarex.xfzmsz.model.VipViewModel
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.SpanUtil
import com.belrarex.xfzmsz.wxapi.WxPay
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

class VipOpenActivity : BaseMvvmActivity<ActivityVipOpenBinding, VipViewModel>() {

    /**
     * Set by toggleAgreement and by the confirmation and retain dialogs; while false, onPayClick
     * places no order and routes through checkPrivacyAndPay instead.
     */
    private var privacyAgreed = false
    /**
     * Also picks which agreement text variant is built: 0 gets the renewal line, the others do
     * not.
     */
    private var payType = 0  // 0:支付宝 1:微信 2:微信
    /**
     * Plan behind the selected card, reassigned by each select method; WeChat orders read money
     * and code from it. It stays null until the pay config arrives, and the pay paths dereference
     * it with !!.
     */
    internal var selectedConfig: PayConfigBean? = null
    /**
     * First plan of the config list. Every aliPay call here passes its money and code, whatever
     * card is selected, and the trial rule dialog shows its money and num.
     */
    internal var tryConfig: PayConfigBean? = null      // 试用
    /**
     * Plan for the second card, selected by selectWechatPay.
     */
    internal var wechatConfig: PayConfigBean? = null
    /**
     * Plan for the third card, selected by selectThirdPayType.
     */
    internal var lifetimeConfig: PayConfigBean? = null
    /**
     * Filled by updateSignState. Its bangka and pay_hebing values go to the bank info dialog and
     * on to BankListActivity; until it is set, both are passed as null.
     */
    internal var bankPrivacy: BankPrivacy? = null

    /**
     * Set from the server's sign status (SignStateObserver). When true, the trial plan is blocked
     * and back leaves without the retain dialog.
     */
    internal var isVip = false
    /**
     * Limits the retain dialog to one showing per activity instance; nothing clears it, so the
     * next back press leaves normally.
     */
    private var retainShown = false
    /**
     * Read once in initView from the APP_IS_GUIYIN preference. It decides whether the first
     * privilege tab shows and pre-ticks the agreement. When Constants.isEnabled is false, it lets
     * a user without a WeChat login pay. It also routes trial purchases through the trial rule or
     * bank info dialog.
     */
    private var isGuiyin = false
    /**
     * Intent extra; a positive value is used as a child index of llPrivileges to preselect a tab.
     */
    private var fromType: Int = 0
    /**
     * True while a PayTask call runs, so a second startAlipay call in that window returns without
     * launching another payment.
     */
    private var paying = false
    internal var loginDialog: WechatLoginDialog? = null
    /**
     * Order id of the latest order, filled by AliPayCollector or WxPayCollector before the payment
     * starts. Both payment status queries send it.
     */
    internal var orderId = ""

    override fun getViewModelClass(): Class<*> {
        return VipViewModel::class.java
    }

    /**
     * Reads fromType and isGuiyin before building views, because setupViews depends on both.
     * Listeners are bound first because setupViews fires clicks in code, and performClick on a
     * view without a listener does nothing. The pay config and sign status requests are made last;
     * their results reach the observers registered in observeViewModel.
     */
    override fun initView(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("fromType", 0)
        isGuiyin = UserMKHelper.getInstance().getBooleanWithDefault("APP_IS_GUIYIN", false)

        bindClickListeners()
        setupViews()

        viewModel.getPayConfig()
        viewModel.getUserGignStatus()

        // Observing with this activity as owner ties the subscription to its lifecycle, so no
        // manual removal is needed.
        LiveEventBus.get<Any>("event_wx_login_vip").observe(this){ o ->
            handleWxLoginVip(o)
        }
    }

    /**
     * Empty payloads are ignored. Anything else goes to viewModel.wxLogin as its string form, and
     * the outcome returns through wxLoginAlias to LoginResultObserver.
     */
    private fun handleWxLoginVip(o: Any) {
        if (!TextUtils.isEmpty(o.toString())) {
            viewModel.wxLogin(o.toString())
        }
    }

    private fun bindClickListeners() {
        mBinding.btnPay.setOnClickListener { v -> onPayClick(v) }
        mBinding.layoutAlipay.setOnClickListener { v -> selectAlipay(v) }
        mBinding.layoutWechat.setOnClickListener { v -> selectWechatPay(v) }
        mBinding.layoutThirdPay.setOnClickListener { v -> selectThirdPayType(v) }
        mBinding.ivPrivacyCheck.setOnClickListener { v -> toggleAgreement(v) }
        mBinding.llPrivilege1.setOnClickListener { v -> selectPrivilegeTab1(v) }
        mBinding.llPrivilege2.setOnClickListener { v -> selectPrivilegeTab2(v) }
        mBinding.llPrivilege3.setOnClickListener { v -> selectPrivilegeTab3(v) }
        mBinding.llPrivilege4.setOnClickListener { v -> selectPrivilegeTab4(v) }
        mBinding.llPrivilege5.setOnClickListener { v -> selectPrivilegeTab5(v) }
        mBinding.llPrivilege6.setOnClickListener { v -> selectPrivilegeTab6(v) }
    }

    /**
     * Gives each privilege tab an equal share of the screen width minus 40 dp, with a height of
     * 1.22 times that width. For example, on a 1080 px screen where 40 dp is 120 px, each tab is
     * (1080 - 120) / 6 = 160 px wide and 195 px high after toInt truncates 195.2.
     */
    private fun setupViews() {
        val screenWidth = DeviceUtils.getScreenWidth(this)
        val padding = DeviceUtils.dpToPx(this, 40f)
        val itemWidth = (screenWidth - padding) / 6f
        val layout = mBinding.llPrivileges
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            val params = child.layoutParams
            params.width = itemWidth.toInt()
            params.height = (itemWidth * 1.22).toInt()
        }

        // The first tab is hidden and the second is drawn as selected in every case but one: when
        // Constants.isEnabled is false and isGuiyin is true, the first tab stays visible.
        if (Constants.isEnabled) {
            mBinding.llPrivilege1.visibility = View.GONE
            mBinding.privilegeIndicator2.visibility = View.VISIBLE
            mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_sel)
            mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white))
        } else {
            if (isGuiyin) {
                mBinding.llPrivilege1.visibility = View.VISIBLE
            } else {
                mBinding.llPrivilege1.visibility = View.GONE
                mBinding.privilegeIndicator2.visibility = View.VISIBLE
                mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_sel)
                mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white))
            }
        }

        // fromType is used as a zero-based child index, so fromType 2 clicks the third child of
        // llPrivileges. The value must be below the row's child count.
        if (fromType > 0) {
            clickPrivilegeTab(fromType)
        }

        // WeChat payment outcomes arrive here as PayEvent values; handleWxPayEvent acts only on
        // WxPaySucess.
        LiveEventBus.get("event_wx_pay", PayEvent::class.java).observe(this) { event ->
            handleWxPayEvent(event)
        }

        // The click flips privacyAgreed from false to true, so for isGuiyin users the agreement
        // starts ticked, and checkPrivacyAndPay is reached only if they untick it.
        if (isGuiyin) {
            mBinding.ivPrivacyCheck.performClick()
        }
    }

    /**
     * Each subscription runs in its own coroutine because collect suspends for as long as its flow
     * lives; a second collect in the same launch would never start. The LiveData observe calls
     * return at once and follow this activity's lifecycle. Every observer and collector is handed
     * this activity, which is how they can reach internal members such as orderId, handleWxPay and
     * setPayConfigView.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {viewModel.payConfigAlias.observe(this@VipOpenActivity, PayConfObserver(this@VipOpenActivity))}
        lifecycleScope.launch {viewModel.wxPayFlow.collect(WxPayCollector(this@VipOpenActivity))}
        lifecycleScope.launch {viewModel.queryWxpayFlow.collect(WxPayStateCollector(this@VipOpenActivity))}
        lifecycleScope.launch {viewModel.visitorAlias.observe(this@VipOpenActivity, VipInfoObserver(this@VipOpenActivity))}
        lifecycleScope.launch {viewModel.signStatusAlias.observe(this@VipOpenActivity, SignStateObserver(this@VipOpenActivity))}
        lifecycleScope.launch {viewModel.wxLoginAlias.observe(this@VipOpenActivity, LoginResultObserver(this@VipOpenActivity))}
        lifecycleScope.launch {viewModel.aliPayFlow.collect(AliPayCollector(this@VipOpenActivity)) }
        // filterNotNull drops null emissions, so AliPaySuccessCollector only receives non-null
        // query values.
        lifecycleScope.launch {viewModel.queryAlipayFlow.filterNotNull().collect(AliPaySuccessCollector(this@VipOpenActivity)) }
    }

    /**
     * Expects at least three configs in a fixed order: index 0 feeds the first card and the trial
     * plan, 1 the second card and 2 the third. A shorter list throws IndexOutOfBoundsException.
     * The default selection is the trial plan, matching payType's initial 0, so the agreement is
     * built in its renewal variant.
     */
    private fun applyPayConf(list: List<PayConfigBean>) {
        tryConfig = list[0]
        wechatConfig = list[1]
        lifetimeConfig = list[2]
        selectedConfig = tryConfig
        setPayConfigView(0, tryConfig!!)
        setPayConfigView(1, wechatConfig!!)
        setPayConfigView(2, lifetimeConfig!!)
        bindAgreementText(0, selectedConfig)
    }

    /**
     * Only a success changes state. isVip turns true, which stops the retain dialog on back and
     * makes onPayClick refuse the trial, and then the tip dialog opens. A false result leaves the
     * screen unchanged.
     */
    private fun onWxPayStateChanged(success: Boolean) {
        if (success) {
            isVip = true
            showVipTipDialog()
        }
    }

    private fun saveVipInfo(vip: Boolean) {
        isVip = vip
    }

    private fun updateSignState(bean: BankPrivacy) {
        bankPrivacy = bean
    }

    /**
     * The result value is not read; the safe call does nothing when no login dialog was opened
     * from this screen.
     */
    private fun onLoginResult(bean: Any?) {
        loginDialog?.dismiss()
    }

    /**
     * The pair carries the order id first and the Alipay order string second. orderId is stored
     * before the SDK starts, so HandleAlipayStatus can query with it afterwards.
     */
    private fun handleAliPay(data: Pair<String, String>) {
        orderId = data.first
        startAlipay(data.second)
    }

    /**
     * Works like onWxPayStateChanged for the Alipay query result: success marks the user VIP and
     * shows the tip dialog.
     */
    private fun onAliPaySuccess(success: Boolean) {
        if (success) {
            isVip = true
            showVipTipDialog()
        }
    }

    /**
     * An empty orderId means no order was created on this screen, so nothing is queried. Otherwise
     * the server is asked through queryWxpaySucess, and its answer arrives on queryWxpayFlow at
     * WxPayStateCollector.
     */
    private fun handleWxPayEvent(event: PayEvent) {
        if (event is PayEvent.WxPaySucess) {
            if (orderId.isNotEmpty()) {
                viewModel.queryWxpaySucess(orderId)
            }
        }
    }

    // ==================== 特权选择 ====================

    fun clickPrivilegeTab(index: Int) {
        // performClick runs the same listener as a tap, so the tab's selectPrivilegeTab method
        // applies the selected look.
        val view = mBinding.llPrivileges.getChildAt(index)
        view.performClick()
    }

    /**
     * Each select method sets all six tabs explicitly. Its own tab gets a visible indicator, the
     * _sel icon and white text; the others get an INVISIBLE indicator, the _unsel icon and white50
     * text. INVISIBLE keeps each indicator's space, so the row does not shift, and adding a tab
     * means editing every one of these methods.
     */
    fun selectPrivilegeTab1(v: View?) {
        mBinding.privilegeIndicator1.visibility = View.VISIBLE
        mBinding.privilegeIndicator2.visibility = View.INVISIBLE
        mBinding.privilegeIndicator3.visibility = View.INVISIBLE
        mBinding.privilegeIndicator4.visibility = View.INVISIBLE
        mBinding.privilegeIndicator5.visibility = View.INVISIBLE
        mBinding.privilegeIndicator6.visibility = View.INVISIBLE
        mBinding.ivPrivilege1.setImageResource(R.mipmap.ic_tequan1_sel)
        mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_unsel)
        mBinding.ivPrivilege3.setImageResource(R.mipmap.ic_tequan3_unsel)
        mBinding.ivPrivilege4.setImageResource(R.mipmap.ic_tequan4_unsel)
        mBinding.ivPrivilege5.setImageResource(R.mipmap.ic_tequan5_unsel)
        mBinding.ivPrivilege6.setImageResource(R.mipmap.ic_tequan6_unsel)
        mBinding.tvPrivilege1.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege3.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege4.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege5.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege6.setTextColor(resources.getColor(R.color.white50))
    }

    fun selectPrivilegeTab2(v: View?) {
        mBinding.privilegeIndicator1.visibility = View.INVISIBLE
        mBinding.privilegeIndicator2.visibility = View.VISIBLE
        mBinding.privilegeIndicator3.visibility = View.INVISIBLE
        mBinding.privilegeIndicator4.visibility = View.INVISIBLE
        mBinding.privilegeIndicator5.visibility = View.INVISIBLE
        mBinding.privilegeIndicator6.visibility = View.INVISIBLE
        mBinding.ivPrivilege1.setImageResource(R.mipmap.ic_tequan1_unsel)
        mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_sel)
        mBinding.ivPrivilege3.setImageResource(R.mipmap.ic_tequan3_unsel)
        mBinding.ivPrivilege4.setImageResource(R.mipmap.ic_tequan4_unsel)
        mBinding.ivPrivilege5.setImageResource(R.mipmap.ic_tequan5_unsel)
        mBinding.ivPrivilege6.setImageResource(R.mipmap.ic_tequan6_unsel)
        mBinding.tvPrivilege1.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPrivilege3.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege4.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege5.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege6.setTextColor(resources.getColor(R.color.white50))
    }

    fun selectPrivilegeTab3(v: View?) {
        mBinding.privilegeIndicator1.visibility = View.INVISIBLE
        mBinding.privilegeIndicator2.visibility = View.INVISIBLE
        mBinding.privilegeIndicator3.visibility = View.VISIBLE
        mBinding.privilegeIndicator4.visibility = View.INVISIBLE
        mBinding.privilegeIndicator5.visibility = View.INVISIBLE
        mBinding.privilegeIndicator6.visibility = View.INVISIBLE
        mBinding.ivPrivilege1.setImageResource(R.mipmap.ic_tequan1_unsel)
        mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_unsel)
        mBinding.ivPrivilege3.setImageResource(R.mipmap.ic_tequan3_sel)
        mBinding.ivPrivilege4.setImageResource(R.mipmap.ic_tequan4_unsel)
        mBinding.ivPrivilege5.setImageResource(R.mipmap.ic_tequan5_unsel)
        mBinding.ivPrivilege6.setImageResource(R.mipmap.ic_tequan6_unsel)
        mBinding.tvPrivilege1.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege3.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPrivilege4.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege5.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege6.setTextColor(resources.getColor(R.color.white50))
    }

    fun selectPrivilegeTab4(v: View?) {
        mBinding.privilegeIndicator1.visibility = View.INVISIBLE
        mBinding.privilegeIndicator2.visibility = View.INVISIBLE
        mBinding.privilegeIndicator3.visibility = View.INVISIBLE
        mBinding.privilegeIndicator4.visibility = View.VISIBLE
        mBinding.privilegeIndicator5.visibility = View.INVISIBLE
        mBinding.privilegeIndicator6.visibility = View.INVISIBLE
        mBinding.ivPrivilege1.setImageResource(R.mipmap.ic_tequan1_unsel)
        mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_unsel)
        mBinding.ivPrivilege3.setImageResource(R.mipmap.ic_tequan3_unsel)
        mBinding.ivPrivilege4.setImageResource(R.mipmap.ic_tequan4_sel)
        mBinding.ivPrivilege5.setImageResource(R.mipmap.ic_tequan5_unsel)
        mBinding.ivPrivilege6.setImageResource(R.mipmap.ic_tequan6_unsel)
        mBinding.tvPrivilege1.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege3.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege4.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPrivilege5.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege6.setTextColor(resources.getColor(R.color.white50))
    }

    fun selectPrivilegeTab5(v: View?) {
        mBinding.privilegeIndicator1.visibility = View.INVISIBLE
        mBinding.privilegeIndicator2.visibility = View.INVISIBLE
        mBinding.privilegeIndicator3.visibility = View.INVISIBLE
        mBinding.privilegeIndicator4.visibility = View.INVISIBLE
        mBinding.privilegeIndicator5.visibility = View.VISIBLE
        mBinding.privilegeIndicator6.visibility = View.INVISIBLE
        mBinding.ivPrivilege1.setImageResource(R.mipmap.ic_tequan1_unsel)
        mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_unsel)
        mBinding.ivPrivilege3.setImageResource(R.mipmap.ic_tequan3_unsel)
        mBinding.ivPrivilege4.setImageResource(R.mipmap.ic_tequan4_unsel)
        mBinding.ivPrivilege5.setImageResource(R.mipmap.ic_tequan5_sel)
        mBinding.ivPrivilege6.setImageResource(R.mipmap.ic_tequan6_unsel)
        mBinding.tvPrivilege1.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege3.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege4.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege5.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPrivilege6.setTextColor(resources.getColor(R.color.white50))
    }

    fun selectPrivilegeTab6(v: View?) {
        mBinding.privilegeIndicator1.visibility = View.INVISIBLE
        mBinding.privilegeIndicator2.visibility = View.INVISIBLE
        mBinding.privilegeIndicator3.visibility = View.INVISIBLE
        mBinding.privilegeIndicator4.visibility = View.INVISIBLE
        mBinding.privilegeIndicator5.visibility = View.INVISIBLE
        mBinding.privilegeIndicator6.visibility = View.VISIBLE
        mBinding.ivPrivilege1.setImageResource(R.mipmap.ic_tequan1_unsel)
        mBinding.ivPrivilege2.setImageResource(R.mipmap.ic_tequan2_unsel)
        mBinding.ivPrivilege3.setImageResource(R.mipmap.ic_tequan3_unsel)
        mBinding.ivPrivilege4.setImageResource(R.mipmap.ic_tequan4_unsel)
        mBinding.ivPrivilege5.setImageResource(R.mipmap.ic_tequan5_unsel)
        mBinding.ivPrivilege6.setImageResource(R.mipmap.ic_tequan6_sel)
        mBinding.tvPrivilege1.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege2.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege3.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege4.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege5.setTextColor(resources.getColor(R.color.white50))
        mBinding.tvPrivilege6.setTextColor(resources.getColor(R.color.white))
    }

    // ==================== 支付方式选择 ====================

    fun selectAlipay(v: View?) {
        // The first card always orders through Alipay with tryConfig, and type 0 gives the
        // agreement its renewal line.
        payType = 0
        selectedConfig = tryConfig
        mBinding.layoutAlipay.setBackgroundResource(R.mipmap.ic_vip_alipay_sel_bg)
        mBinding.layoutWechat.setBackgroundResource(R.mipmap.ic_vip_wx_unsel_bg)
        mBinding.layoutThirdPay.setBackgroundResource(R.mipmap.ic_vip_wx_unsel_bg)
        // The selected card's price line turns color_101E19 while the other two turn white, to
        // read against the selected background.
        mBinding.tvAlipayDownDesc.setTextColor(resources.getColor(R.color.color_101E19))
        mBinding.tvWechatDownDesc.setTextColor(resources.getColor(R.color.white))
        mBinding.tvThirdDownDesc.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPayMethod.text = "支付宝"
        val ic = resources.getDrawable(R.mipmap.ic_pay_bank)!!
        ic.setBounds(0, 0, ic.intrinsicWidth, ic.intrinsicHeight)
        mBinding.tvPayMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(ic, null, null, null)
        bindAgreementText(0, selectedConfig)
    }

    fun selectWechatPay(v: View?) {
        // The second card orders through viewModel.wxPay with wechatConfig; agreement type 1 drops
        // the renewal line.
        payType = 1
        selectedConfig = wechatConfig
        mBinding.layoutAlipay.setBackgroundResource(R.mipmap.ic_vip_alipay_unsel_bg)
        mBinding.layoutWechat.setBackgroundResource(R.mipmap.ic_vip_wx_sel_bg)
        mBinding.layoutThirdPay.setBackgroundResource(R.mipmap.ic_vip_wx_unsel_bg)
        mBinding.tvAlipayDownDesc.setTextColor(resources.getColor(R.color.white))
        mBinding.tvWechatDownDesc.setTextColor(resources.getColor(R.color.color_101E19))
        mBinding.tvThirdDownDesc.setTextColor(resources.getColor(R.color.white))
        mBinding.tvPayMethod.text = "微信"
        val ic = resources.getDrawable(R.mipmap.ic_pay_wx)!!
        ic.setBounds(0, 0, ic.intrinsicWidth, ic.intrinsicHeight)
        mBinding.tvPayMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(ic, null, null, null)
        bindAgreementText(1, selectedConfig)
    }

    fun selectThirdPayType(v: View?) {
        // The third card shares the second card's label, icon and agreement variant; only the
        // plan, lifetimeConfig, differs.
        payType = 2
        selectedConfig = lifetimeConfig
        mBinding.layoutAlipay.setBackgroundResource(R.mipmap.ic_vip_alipay_unsel_bg)
        mBinding.layoutWechat.setBackgroundResource(R.mipmap.ic_vip_wx_unsel_bg)
        mBinding.layoutThirdPay.setBackgroundResource(R.mipmap.ic_vip_wx_sel_bg)
        mBinding.tvAlipayDownDesc.setTextColor(resources.getColor(R.color.white))
        mBinding.tvWechatDownDesc.setTextColor(resources.getColor(R.color.white))
        mBinding.tvThirdDownDesc.setTextColor(resources.getColor(R.color.color_101E19))
        mBinding.tvPayMethod.text = "微信"
        val ic = resources.getDrawable(R.mipmap.ic_pay_wx)!!
        ic.setBounds(0, 0, ic.intrinsicWidth, ic.intrinsicHeight)
        mBinding.tvPayMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(ic, null, null, null)
        bindAgreementText(1, selectedConfig)
    }

    fun toggleAgreement(v: View?) {
        // Flag and check image change together here, so the image matches the state that
        // onPayClick tests.
        if (privacyAgreed) {
            privacyAgreed = false
            mBinding.ivPrivacyCheck.setImageResource(R.mipmap.ic_vip_privacy_uncheck)
        } else {
            privacyAgreed = true
            mBinding.ivPrivacyCheck.setImageResource(R.mipmap.ic_vip_privacy_check)
        }
    }

    // ==================== 支付流程 ====================

    fun onPayClick(v: View?) {
        // Without the stored WeChat login flag, the login dialog opens and nothing is ordered. The
        // one exception is Constants.isEnabled false with isGuiyin true, where the flow continues
        // without a login.
        if (!UserMKHelper.getInstance().getBooleanWithDefault("APP_IS_WX_LOGIN", false)) {
            var show = Constants.isEnabled
            if (show) {
                showLoginDialog()
                return
            } else {
                if (!isGuiyin) {
                    showLoginDialog()
                    return
                }
            }
        }
        // An unticked agreement hands the click to checkPrivacyAndPay, which either asks for
        // confirmation first or, for isGuiyin users, proceeds directly.
        if (!privacyAgreed) {
            checkPrivacyAndPay()
            return
        }
        // Case 0 orders with tryConfig, while 1 and 2 use selectedConfig, which the select methods
        // set to wechatConfig or lifetimeConfig. A VIP user is refused the trial with a toast.
        // isGuiyin users see the trial rules first, and that dialog's open button places the same
        // aliPay order.
        when (payType) {
            0 -> {
                if (isVip) {
                    Toaster.show("已开通，请选择年会员或永久会员")
                } else if (isGuiyin) {
                    showTryRuleDialog()
                } else {
                    viewModel.aliPay(tryConfig!!.money, tryConfig!!.code)
                }
            }

            1 -> viewModel.wxPay(selectedConfig!!.money, selectedConfig!!.code)
            2 -> viewModel.wxPay(
                selectedConfig!!.money,
                selectedConfig!!.code
            )
        }
    }

    /**
     * Hands the server's order_num to WxPay.pay. A later WxPaySucess event on event_wx_pay
     * triggers the status query in handleWxPayEvent.
     */
    internal fun handleWxPay(bean: WxPayBean) {
        WxPay.pay(bean.order_num)
    }

    fun startAlipay(payUrl: String) {
        // A blank order string is rejected before the SDK is touched, and the paying flag drops
        // repeat calls while a payment is open.
        if (payUrl.isBlank()) {
            Toaster.show("支付信息无效，请稍后重试")
            return
        }
        if (paying) {
            return
        }
        paying = true
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on Dispatchers.IO while the
        // result is handled back on the main-thread lifecycleScope.
        lifecycleScope.launch {
            val result: Map<String, String>
            try {
                result = withContext(Dispatchers.IO) {
                    PayTask(this@VipOpenActivity).payV2(payUrl, true)
                }
            } catch (e: CancellationException){
                paying = false
                throw e
            } catch (e: Exception) {
                paying = false
                Toaster.show("支付宝启动失败，请稍后重试")
                return@launch
            }
            // The flag is cleared before the result is handled, so a new attempt is accepted as
            // soon as this one is finished.
            paying = false
            HandleAlipayStatus(result)
        }
    }

    /**
     * Maps the SDK's resultStatus. 9000 and 8000 both send orderId to queryAlipaySucess, and isVip
     * is not set here; that waits for the query's answer. 6001 returns without a message. Any
     * other status, or a missing one, shows a failure toast.
     */
    private fun HandleAlipayStatus(result: Map<String, String>){
        when (result["resultStatus"]) {
            "9000" -> {
                // 支付成功
                viewModel.queryAlipaySucess(
                    orderId
                )
                return
            }

            "8000" -> {
                // 结果确认中
                viewModel.queryAlipaySucess(
                    orderId
                )
                Toaster.show("支付结果确认中，请稍后查看")
                return
            }

            "6001" -> {
                // 用户取消
                return
            }

            else -> {
                // memo carries the SDK's message text; a null or blank memo falls back to the
                // generic failure text.
                val msg = result["memo"]
                Toaster.show(if (msg.isNullOrBlank()) "支付失败，请稍后重试" else msg)
            }
        }

    }

    // ==================== 隐私协议 ====================

    private fun checkPrivacyAndPay() {
        // isGuiyin users skip the confirmation dialog and the choice is carried out directly,
        // while privacyAgreed stays false. Inside this branch isGuiyin is true, so a non-VIP trial
        // always opens the bank info dialog.
        if (isGuiyin) {
            when (payType) {
                0 -> if (isVip) {
                    Toaster.show("已开通，请选择年会员或永久会员")
                } else if (isGuiyin) {
                    showBankInfoDialog()
                } else {
                    showTryRuleDialog()
                }
                1 -> viewModel.wxPay(selectedConfig!!.money, selectedConfig!!.code)
                2 -> viewModel.wxPay(
                    selectedConfig!!.money,
                    selectedConfig!!.code
                )
            }
            return
        }

        // Other users confirm in a dialog that shows the same agreement text as the page, built
        // for the current payType and plan.
        val dialog = PrivacyConfirDialogFragment()
        dialog.setContent(buildAgreementText(payType, selectedConfig), true)

        dialog.setCallback(object : PrivacyConfirDialogFragment.Callback {
            override fun onConfirm() {
                // Confirming ticks the agreement so later pay clicks skip this dialog, then
                // carries out the choice. For a non-VIP trial this opens the bank info dialog when
                // isGuiyin is set and the trial rules otherwise, rather than ordering straight
                // away.
                privacyAgreed = true
                mBinding.ivPrivacyCheck.setImageResource(R.mipmap.ic_vip_privacy_check)

                when (payType) {
                    0 -> if (isVip) {
                        Toaster.show("已开通，请选择年会员或永久会员")
                    } else if (isGuiyin) {
                        showBankInfoDialog()
                    } else {
                        showTryRuleDialog()
                    }

                    1 -> viewModel.wxPay(
                        selectedConfig!!.money,
                        selectedConfig!!.code
                    )

                    2 -> viewModel.wxPay(
                        selectedConfig!!.money,
                        selectedConfig!!.code
                    )
                }
            }
        })
        dialog.show(supportFragmentManager, "PrivacyConfirDialogFragment")
    }



    /**
     * Passes 1 and the two bankPrivacy values to the dialog. Confirming sends the entered name and
     * idCard, those two values and the selected plan's product_id to BankListActivity as bundle
     * extras; closing does nothing.
     */
    private fun showBankInfoDialog() {
        val dialog = BankInfoDialogFragment()
        dialog.setBankInfo(
            1, bankPrivacy?.bangka,
            bankPrivacy?.pay_hebing
        )
        dialog.setCallback(object : BankInfoDialogFragment.Callback {
            override fun onConfirm(name: String, idCard: String) {
                val bundle = Bundle()
                bundle.putString("name", name)
                bundle.putString("idCard", idCard)
                bundle.putString("bangka", bankPrivacy?.bangka)
                bundle.putString("pay_hebing", bankPrivacy?.pay_hebing)
                bundle.putString("product_id", selectedConfig?.product_id)
                navigateTo(BankListActivity::class.java, bundle)
            }

            override fun onClose() {
            }
        })
        dialog.show(supportFragmentManager, "BankInfoDialogFragment")
    }

    /**
     * Builds the agreement text for the confirmation dialog. Type 0 appends the renewal line with
     * config's signpay.money, so config must be non-null then. Each span runs from a 《 to just
     * past its 》: in the short text these are indexes 7 to 15 and 16 to 24. The callback's pos is
     * 0 or 1 for the first or second span, which is what openAgreement expects.
     */
    private fun buildAgreementText(payType: Int, config: PayConfigBean?): SpannableStringBuilder {
        val text: String
        if (payType == 0) {
            text =
                "我已阅读并同意《会员服务协议》和《自动续费协议》\n到期自动续费" + config!!.signpay.money + "元/月，可随时取消"
        } else {
            text = "我已阅读并同意《会员服务协议》和《自动续费协议》"
        }
        // lastIndexOf finds the second bracket pair only while the appended amount contains no 《
        // or 》 of its own.
        val starts = intArrayOf(text.indexOf("《"), text.lastIndexOf("《"))
        val ends = intArrayOf(text.indexOf("》") + 1, text.lastIndexOf("》") + 1)
        return SpanUtil.clickSpan(
            text,
            resources.getColor(R.color.color_1BB6C1),
            false,
            starts,
            ends,
            { v, pos -> openAgreement(v, pos) })
    }

    /**
     * tryConfig's money and num fill the rules text; if tryConfig is still null, num.toString()
     * yields the text "null". Opening places the trial order through aliPay.
     */
    private fun showTryRuleDialog() {
        val dialog = TryRuleDialogFragment()
        dialog.setData(tryConfig?.money, tryConfig?.num.toString())
        dialog.setCallback(object : TryRuleDialogFragment.Callback {
            override fun onOpen() {
                viewModel.aliPay(
                    tryConfig!!.money,
                    tryConfig!!.code
                )
            }
        })
        dialog.show(supportFragmentManager, "TryRuleDialogFragment")
    }

    /**
     * Confirming ticks the agreement, then clicks the first card and the pay button in that order.
     * onPayClick therefore runs with payType 0 and privacyAgreed true, and goes to the trial path,
     * still behind the login gate. Closing finishes the activity, completing the back press that
     * opened the dialog.
     */
    private fun showVipRetainDialog() {
        val dialog = VipRetainDialogFragment()
        dialog.setCallback(object : VipRetainDialogFragment.Callback {
            override fun onConfirm() {
                privacyAgreed = true
                mBinding.ivPrivacyCheck.setImageResource(R.mipmap.ic_vip_privacy_check)
                mBinding.layoutAlipay.performClick()
                mBinding.btnPay.performClick()
            }

            override fun onClose() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "VipRetainDialogFragment")
    }

    // ==================== 其他 ====================

    internal fun setPayConfigView(type: Int, bean: PayConfigBean) {
        // type is the card index used in applyPayConf; any other value changes nothing. Only the
        // first card shows marktitle and a struck-through signpay price.
        when (type) {
            0 -> {
                mBinding.tvAlipayDownDesc.text = "￥" + bean.down_desc
                mBinding.tvAlipayMarkTitle.text = bean.marktitle
                mBinding.tvAlipayDesc.text = bean.desc
                mBinding.tvAlipayMoney.text = bean.money
                mBinding.tvAlipaySignMoney.text = "￥" + bean.signpay.money
                // Assigning flags replaces all other paint flags on this text view instead of
                // adding the strike-through to them.
                mBinding.tvAlipaySignMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }

            1 -> {
                mBinding.tvWechatDownDesc.text = "￥" + bean.down_desc
                mBinding.tvWechatDesc.text = bean.desc
                mBinding.tvWechatMoney.text = bean.money
            }

            2 -> {
                mBinding.tvThirdDownDesc.text = "￥" + bean.down_desc
                mBinding.tvThirdDesc.text = bean.desc
                mBinding.tvThirdMoney.text = bean.money
            }
        }
    }

    /**
     * Builds the same text and spans as buildAgreementText but puts them in tvAgreement on the
     * page. The click callback opens the same two WebViewActivity pages as openAgreement.
     */
    internal fun bindAgreementText(type: Int, config: PayConfigBean?) {
        val text: String
        if (type == 0) {
            text =
                "我已阅读并同意《会员服务协议》和《自动续费协议》\n到期自动续费" + config!!.signpay.money + "元/月，可随时取消"
        } else {
            text = "我已阅读并同意《会员服务协议》和《自动续费协议》"
        }
        val starts = intArrayOf(text.indexOf("《"), text.lastIndexOf("《"))
        val ends = intArrayOf(text.indexOf("》") + 1, text.lastIndexOf("》") + 1)
        val sp = SpanUtil.clickSpan(
            text,
            resources.getColor(R.color.color_1BB6C1),
            false,
            starts,
            ends,
            { v, pos ->
                if (pos == 0) {
                    val intent = Intent(
                        this@VipOpenActivity,
                        WebViewActivity::class.java
                    )
                    intent.putExtra("title", "会员服务协议")
                    intent.putExtra("url", Constants.userAgreementUrl)
                    startActivity(intent)
                } else {
                    val intent = Intent(
                        this@VipOpenActivity,
                        WebViewActivity::class.java
                    )
                    intent.putExtra("title", "自动续费协议")
                    intent.putExtra("url", Constants.autoPayUrl)
                    startActivity(intent)
                }
            })
        // LinkMovementMethod is what lets the click spans receive taps, and the transparent
        // highlight hides the tap background on the linked text.
        mBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT)
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.text = sp
    }

    /**
     * pos 0 is the first span and opens the service agreement; any other value opens the
     * auto-renewal agreement. Each page is a WebViewActivity with title and url extras.
     */
    private fun openAgreement(v: View?, pos: Int) {
        if (pos == 0) {
            val intent = Intent(
                this@VipOpenActivity,
                WebViewActivity::class.java
            )
            intent.putExtra("title", "会员服务协议")
            intent.putExtra("url", Constants.userAgreementUrl)
            startActivity(intent)
        } else {
            val intent = Intent(
                this@VipOpenActivity,
                WebViewActivity::class.java
            )
            intent.putExtra("title", "自动续费协议")
            intent.putExtra("url", Constants.autoPayUrl)
            startActivity(intent)
        }
    }

    /**
     * The dialog is shown before setContentView because AlertDialog installs its own layout when
     * first shown, which would replace earlier content. It cannot be cancelled, so it closes only
     * through ivClose or ivConfirm; confirm also opens the login dialog when no WeChat login is
     * stored.
     */
    internal fun showVipTipDialog() {
        val dialog = AlertDialog.Builder(this, R.style.DialogNoBackground).create()
        val window = dialog.window
        dialog.show()
        window!!.setContentView(R.layout.dialog_vip_tip_dialog)
        dialog.setCancelable(false)
        window.findViewById<View>(R.id.ivClose)
            .setOnClickListener { v -> dialog.dismiss() }
        window.findViewById<View>(R.id.ivConfirm)
            .setOnClickListener { v ->
                if (!UserMKHelper.getInstance()
                        .getBooleanWithDefault("APP_IS_WX_LOGIN", false)
                ) {
                    showLoginDialog()
                }
                dialog.dismiss()
            }
    }

    /**
     * The callback's onClose is empty, so dismissing the login dialog leaves the screen as it was
     * and no order is placed.
     */
    private fun showLoginDialog() {
        val listener = object : WechatLoginDialogCallback {
            override fun onClose() {
            }
        }
        // The reference is kept so LoginResultObserver can dismiss the dialog after a successful
        // login.
        loginDialog = WechatLoginDialog.show(this, 2, listener)
    }

    /**
     * For a user who is not VIP, the first back press is consumed to show the retain dialog, and
     * retainShown lets the next one through. VIP users and all other keys get the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isVip) {
                if (retainShown) {
                    return super.onKeyDown(keyCode, event)
                }
                retainShown = true
                showVipRetainDialog()
                return true
            }else{
                return super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

}
