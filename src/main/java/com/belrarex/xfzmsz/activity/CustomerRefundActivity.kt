/*
 * Runs a self-service refund screen: the user picks one of three query modes, enters a mobile
 * number or payment order number, and the view model's query result decides whether the input, an
 * empty state or the found order is shown. Tab clicks go through selectMode, which resets the
 * result, input rules and tab styling; submitQuery checks the input with canQuery, records
 * lastQueryValue and asks the view model to query. updateQueryButton runs again after each text
 * change, loading change and result change, so the query button and tabs follow all three. Once an
 * order is found, the confirmation dialog builds a refund request from queryMode and
 * lastQueryValue, and observers report the outcome.
 */
package com.belrarex.xfzmsz.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.databinding.ActivityCustomerRefundBinding
import com.belrarex.xfzmsz.model.CustomerRefundQueryResult
import com.belrarex.xfzmsz.model.CustomerRefundViewModel

/**
 * 客户自助退款页，支持手机号和两类支付订单号查询，并申请会员退款。
 */
class CustomerRefundActivity : BaseMvvmActivity<ActivityCustomerRefundBinding, CustomerRefundViewModel>() {

    /**
     * The mode picks the validation rule, input type, hint and refund type; both order modes share
     * one query call and ORDER_REFUND_TYPE, and differ only in validation and hint.
     */
    enum class QueryMode {
        MOBILE,
        WECHAT_ORDER,
        ALIPAY_ORDER
    }

    private var queryMode = QueryMode.MOBILE
    /**
     * Holds the value last sent to a query. It is shown as the account, used as the refund mobile
     * in MOBILE mode and as the payment order number in the order modes, and is cleared on a mode
     * switch or reset.
     */
    private var lastQueryValue: String = ""

    override fun getViewModelClass(): Class<CustomerRefundViewModel> = CustomerRefundViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.rgb(0xF4, 0xF5, 0xF7)

        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnContactService.setOnClickListener { dialCustomerService() }
        mBinding.tvServiceProvider.visibility =
            if (resources.getBoolean(R.bool.show_customer_service_provider)) View.VISIBLE else View.GONE

        mBinding.tabMobile.setOnClickListener { selectMode(QueryMode.MOBILE) }
        mBinding.tabWechatOrder.setOnClickListener { selectMode(QueryMode.WECHAT_ORDER) }
        mBinding.tabAlipayOrder.setOnClickListener { selectMode(QueryMode.ALIPAY_ORDER) }

        // The query button's enabled state is recomputed on every keystroke, so it turns on as
        // soon as the input matches the current mode's rule.
        mBinding.etQueryValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateQueryButton()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Search from the keyboard submits only for valid input; returning false otherwise leaves
        // the action to the default handling and shows no toast.
        mBinding.etQueryValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && canQuery()) {
                submitQuery()
                true
            } else {
                false
            }
        }
        // One button serves two roles: with an Empty or Found result it clears the query,
        // otherwise it submits. updateQueryButton hides it for Found, so in practice the reset
        // path is taken from the empty state.
        mBinding.btnQuery.setOnClickListener {
            if (viewModel.queryResult.value is CustomerRefundQueryResult.Empty ||
                viewModel.queryResult.value is CustomerRefundQueryResult.Found
            ) {
                resetQuery()
            } else {
                submitQuery()
            }
        }
        mBinding.btnApplyRefund.setOnClickListener { showRefundConfirmation() }
        mBinding.btnWechatGuide.setOnClickListener { showRefundGuide(true) }
        mBinding.btnAlipayGuide.setOnClickListener { showRefundGuide(false) }

        // Sets up the initial filter, input type, hint and tab styling. A re-created screen keeps
        // the mode and queried value of the order it still shows.
        queryMode = savedInstanceState?.getString("queryMode")?.let(QueryMode::valueOf) ?: QueryMode.MOBILE
        lastQueryValue = savedInstanceState?.getString("lastQueryValue").orEmpty()
        // If the view model still holds a Found result, selectMode returns at once, so the
        // restored mode and value stay in place and nothing is cleared.
        selectMode(queryMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in initView.
        outState.putString("queryMode", queryMode.name)
        outState.putString("lastQueryValue", lastQueryValue)
    }

    override fun observeViewModel() {
        viewModel.queryLoading.observe(this) { loading ->
            mBinding.btnQuery.text = if (loading == true) "查询中..." else "查询"
            updateQueryButton()
        }
        viewModel.queryResult.observe(this) { result ->
            when (result) {
                is CustomerRefundQueryResult.Found -> showOrderResult(result)
                is CustomerRefundQueryResult.Empty -> showEmptyResult()
                is CustomerRefundQueryResult.Failed -> {
                    // A failed query returns to the input view with the typed text kept, and the
                    // message is shown as a toast.
                    showQueryInput()
                    Toaster.show(result.message)
                }
                null -> showQueryInput()
            }
            updateQueryButton()
        }
        viewModel.refundLoading.observe(this) { loading ->
            mBinding.btnApplyRefund.isEnabled = loading != true
            mBinding.btnApplyRefund.text = if (loading == true) "申请中..." else "申请退款"
        }
        viewModel.refundResult.observe(this) { result ->
            result ?: return@observe
            // The result is cleared through the view model as soon as it is read, before any
            // dialog or toast is shown.
            viewModel.clearRefundResult()
            if (result.success) {
                AlertDialog.Builder(this)
                    .setTitle("退款申请已提交")
                    .setMessage("退款已申请，款项预计24小时到账。如有疑问，请在工作时间联系客服。")
                    .setPositiveButton("我知道了", null)
                    .show()
            } else {
                Toaster.show(result.message ?: "退款申请失败，请稍后重试")
            }
        }
    }

    private fun submitQuery() {
        val value = mBinding.etQueryValue.text.toString().trim()
        // Reads the same trimmed text as canQuery, so the toast and the validity check agree on
        // what was typed.
        if (!canQuery()) {
            Toaster.show(
                when (queryMode) {
                    QueryMode.MOBILE -> "请输入正确的11位手机号"
                    QueryMode.WECHAT_ORDER -> "请输入正确的微信支付订单号"
                    QueryMode.ALIPAY_ORDER -> "请输入28位支付宝订单号"
                }
            )
            return
        }

        lastQueryValue = value
        when (queryMode) {
            QueryMode.MOBILE -> viewModel.queryByMobile(value)
            QueryMode.WECHAT_ORDER, QueryMode.ALIPAY_ORDER -> viewModel.queryByPaymentOrderNo(value)
        }
    }

    /**
     * Each regex must match the whole trimmed text. Example: "13812345678" passes in MOBILE mode
     * (1 followed by ten digits); a WeChat order number needs 20 to 64 digits; an Alipay one
     * exactly 28 digits.
     */
    private fun canQuery(): Boolean {
        val value = mBinding.etQueryValue.text.toString().trim()
        return when (queryMode) {
            QueryMode.MOBILE -> MOBILE_REGEX.matches(value)
            QueryMode.WECHAT_ORDER -> WECHAT_ORDER_REGEX.matches(value)
            QueryMode.ALIPAY_ORDER -> value.length == ALIPAY_ORDER_LENGTH && value.all { it.isDigit() }
        }
    }

    private fun selectMode(mode: QueryMode) {
        val current = viewModel.queryResult.value
        // Switching tabs is blocked while an order result is shown, matching the tabs being
        // disabled in updateQueryButton.
        if (current is CustomerRefundQueryResult.Found) return
        queryMode = mode
        viewModel.clearQueryResult()
        lastQueryValue = ""
        mBinding.etQueryValue.setText("")
        // Caps typing at 11 characters for a mobile and 64 for order numbers; the exact 28-digit
        // Alipay length is checked only in canQuery.
        mBinding.etQueryValue.filters = arrayOf(
            InputFilter.LengthFilter(if (mode == QueryMode.MOBILE) 11 else MAX_ORDER_NUMBER_LENGTH)
        )
        mBinding.etQueryValue.inputType = if (mode == QueryMode.MOBILE) {
            InputType.TYPE_CLASS_PHONE
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        mBinding.etQueryValue.hint = when (mode) {
            QueryMode.MOBILE -> "输入手机号查询订单"
            QueryMode.WECHAT_ORDER -> "输入微信支付订单号查询"
            QueryMode.ALIPAY_ORDER -> "输入支付宝订单号查询"
        }
        mBinding.tabMobile.isSelected = mode == QueryMode.MOBILE
        mBinding.tabWechatOrder.isSelected = mode == QueryMode.WECHAT_ORDER
        mBinding.tabAlipayOrder.isSelected = mode == QueryMode.ALIPAY_ORDER
        mBinding.tabMobile.setTextColor(if (mode == QueryMode.MOBILE) Color.WHITE else Color.rgb(0x66, 0x66, 0x66))
        mBinding.tabWechatOrder.setTextColor(if (mode == QueryMode.WECHAT_ORDER) Color.WHITE else Color.rgb(0x66, 0x66, 0x66))
        mBinding.tabAlipayOrder.setTextColor(if (mode == QueryMode.ALIPAY_ORDER) Color.WHITE else Color.rgb(0x66, 0x66, 0x66))
        // Order modes show the guide buttons so the user can learn where to find the order number.
        mBinding.guideRow.visibility = if (mode == QueryMode.MOBILE) View.GONE else View.VISIBLE
        showQueryInput()
        updateQueryButton()
    }

    private fun showQueryInput() {
        mBinding.etQueryValue.visibility = View.VISIBLE
        mBinding.guideRow.visibility = if (queryMode == QueryMode.MOBILE) View.GONE else View.VISIBLE
        mBinding.tvEmptyState.visibility = View.GONE
        mBinding.resultBlock.visibility = View.GONE
        mBinding.btnQuery.visibility = View.VISIBLE
    }

    private fun showEmptyResult() {
        mBinding.etQueryValue.visibility = View.GONE
        mBinding.guideRow.visibility = View.GONE
        mBinding.tvEmptyState.visibility = View.VISIBLE
        mBinding.resultBlock.visibility = View.GONE
        mBinding.btnQuery.visibility = View.VISIBLE
    }

    private fun showOrderResult(result: CustomerRefundQueryResult.Found) {
        mBinding.etQueryValue.visibility = View.GONE
        mBinding.guideRow.visibility = View.GONE
        mBinding.tvEmptyState.visibility = View.GONE
        mBinding.resultBlock.visibility = View.VISIBLE
        mBinding.btnQuery.visibility = View.GONE
        // A mobile is masked before display, while an order number is shown in full.
        mBinding.tvResultAccount.text = if (queryMode == QueryMode.MOBILE) {
            maskMobile(lastQueryValue)
        } else {
            lastQueryValue
        }
        // A null or blank date falls back to the "no data" text.
        mBinding.tvVipStart.text = "会员开通日期：${result.vipInfo.vipStart?.takeIf { it.isNotBlank() } ?: "暂无数据"}"
        mBinding.tvVipEnd.text = "会员有效期：${result.vipInfo.vipEnd?.takeIf { it.isNotBlank() } ?: "暂无数据"}"
    }

    private fun updateQueryButton() {
        val current = viewModel.queryResult.value
        val hasEmptyResult = current is CustomerRefundQueryResult.Empty
        val hasResult = current is CustomerRefundQueryResult.Found
        val loading = viewModel.queryLoading.value == true
        listOf(mBinding.tabMobile, mBinding.tabWechatOrder, mBinding.tabAlipayOrder).forEach {
            it.isEnabled = !hasResult
            it.alpha = if (hasResult) 0.5f else 1f
        }
        mBinding.btnQuery.visibility = if (hasResult) View.GONE else View.VISIBLE
        // An empty result enables the button even with the input hidden, so it can act as the
        // reset button.
        mBinding.btnQuery.isEnabled = !loading && (hasEmptyResult || canQuery())
    }

    private fun resetQuery() {
        viewModel.clearQueryResult()
        lastQueryValue = ""
        mBinding.etQueryValue.setText("")
        showQueryInput()
        updateQueryButton()
    }

    private fun showRefundConfirmation() {
        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_customer_refund_confirm, null)
        val etMobile = view.findViewById<EditText>(R.id.etRefundMobile)
        val btnConfirm = view.findViewById<TextView>(R.id.btnConfirmRefund)
        // In the order modes the queried value is an order number, so the user must type the
        // refund mobile here; in MOBILE mode the queried number is reused.
        val needManualMobile = queryMode != QueryMode.MOBILE
        etMobile.visibility = if (needManualMobile) View.VISIBLE else View.GONE

        fun updateConfirmEnabled() {
            // Refund loading is read only when the dialog opens and on text changes, not observed,
            // so the button does not react to later loading changes on its own.
            val validMobile = !needManualMobile || MOBILE_REGEX.matches(etMobile.text.toString().trim())
            val enabled = validMobile && viewModel.refundLoading.value != true
            btnConfirm.isEnabled = enabled
            btnConfirm.alpha = if (enabled) 1f else 0.55f
        }

        etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmEnabled()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        updateConfirmEnabled()

        view.findViewById<View>(R.id.btnCloseDialog).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btnAbandonRefund).setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            val mobile = if (needManualMobile) etMobile.text.toString().trim() else lastQueryValue
            // Checked again on click, since in MOBILE mode the number comes from lastQueryValue
            // rather than the field.
            if (!MOBILE_REGEX.matches(mobile)) {
                Toaster.show("请输入正确的11位手机号")
                return@setOnClickListener
            }
            val refundType = when (queryMode) {
                QueryMode.MOBILE -> MOBILE_REFUND_TYPE
                QueryMode.WECHAT_ORDER, QueryMode.ALIPAY_ORDER -> ORDER_REFUND_TYPE
            }
            // The payment order number is sent only for an order refund; for a mobile refund it is
            // null.
            val paymentOrderNo = lastQueryValue.takeIf { refundType == ORDER_REFUND_TYPE }
            // The dialog closes before the request starts, so progress and result are shown on the
            // screen's own button and observers.
            dialog.dismiss()
            viewModel.applyRefund(mobile, refundType, paymentOrderNo)
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // Width is fixed at 320dp after show(); height follows the content.
        dialog.window?.setLayout(dp(320), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun showRefundGuide(isWechat: Boolean) {
        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_customer_refund_guide, null)
        view.findViewById<TextView>(R.id.tvGuideTitle).text = if (isWechat) "微信退款说明" else "支付宝退款说明"
        view.findViewById<TextView>(R.id.tvGuideContent).text = if (isWechat) {
            "1. 打开微信，依次进入「我」→「服务」→「钱包」→「账单」。\n\n" +
                "2. 找到示例应用对应的扣款记录，打开账单详情。\n\n" +
                "3. 在详情中找到并复制「交易单号」（位置与您提供的微信账单截图一致）。\n\n" +
                "4. 返回客服中心，选择「微信订单号」，粘贴订单号查询后即可申请退款。"
        } else {
            "1. 打开支付宝，进入「我的」→「账单」。\n\n" +
                "2. 找到示例应用对应的扣款记录并打开详情。\n\n" +
                "3. 根据账单页面提示查看或复制支付宝订单号。\n\n" +
                "4. 返回客服中心，选择「支付宝订单号」，粘贴订单号查询后即可申请退款。"
        }
        view.findViewById<View>(R.id.btnCloseGuide).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btnGuideDone).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The guide dialog spans the screen width minus 40dp in total.
        dialog.window?.setLayout(resources.displayMetrics.widthPixels - dp(40), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun dialCustomerService() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", CUSTOMER_SERVICE_PHONE, null)))
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 320dp at density 3.0
     * gives 960.5, then 960.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun maskMobile(value: String): String {
        // Example: "13812345678" becomes "138****5678"; a value of any other length is returned
        // unchanged.
        return if (value.length == 11) "${value.take(3)}****${value.takeLast(4)}" else value
    }

    private companion object {
        const val CUSTOMER_SERVICE_PHONE = "4001234567"
        /**
         * The refund type sent to applyRefund: 1 for a refund looked up by mobile, 2 for one
         * looked up by payment order number.
         */
        const val MOBILE_REFUND_TYPE = 1
        const val ORDER_REFUND_TYPE = 2
        const val ALIPAY_ORDER_LENGTH = 28
        const val MAX_ORDER_NUMBER_LENGTH = 64
        val MOBILE_REGEX = Regex("1\\d{10}")
        val WECHAT_ORDER_REGEX = Regex("\\d{20,$MAX_ORDER_NUMBER_LENGTH}")
    }
}
