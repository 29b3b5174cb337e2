/*
 * Creates and checks Alipay and WeChat Pay orders through the app's API service, and publishes
 * each result to its own StateFlow for the UI to collect. Each method builds a form map from
 * basePostBody, adds the user id from UserManager, turns the map into a request body and posts it
 * with baseHeaderMap headers through safeLaunch on viewModelScope. Order creation and order
 * queries write to separate flows. The class does not enforce an order between those calls; that
 * is left to the caller.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.AliPayBean
import com.belrarex.xfzmsz.bean.WxPayBean
import com.belrarex.xfzmsz.bean.WxPayState
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import com.belrarex.xfzmsz.utlis.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OrderVipViewModel : BaseViewModel() {

    private val _aliPayLiveData = MutableLiveData<AliPayBean?>(null)
    /**
     * Exposes the same MutableLiveData instance as the private field, so outside code can also set
     * it; nothing in this class writes to it.
     */
    val aliPayLiveData: MutableLiveData<AliPayBean?> = _aliPayLiveData

    /**
     * Starts as null, meaning no Alipay order has been created yet, so collectors should skip the
     * initial null.
     */
    private val _aliPayFlow = MutableStateFlow<AliPayBean?>(null)
    val aliPayStateFlow: StateFlow<AliPayBean?> = _aliPayFlow.asStateFlow()

    private val _queryAlipayFlow = MutableStateFlow<AliPayBean?>(null)
    val queryAlipayStateFlow: StateFlow<AliPayBean?> = _queryAlipayFlow.asStateFlow()

    private val _wxPayFlow = MutableStateFlow<WxPayBean?>(null)
    val wxPayStateFlow: StateFlow<WxPayBean?> = _wxPayFlow.asStateFlow()


    /**
     * Holds WxPayState, a different type from the WxPayBean that order creation returns.
     */
    private val _queryWxpayFlow = MutableStateFlow<WxPayState?>(null)
    val queryWxpayStateFlow: StateFlow<WxPayState?> = _queryWxpayFlow.asStateFlow()




    //查询支付宝订单
    fun queryAlipaySucess(money: String) {

        safeLaunch(
            viewModelScope,
            {
                // Keys set below overwrite any same-named entries that basePostBody already
                // supplies.
                val map = basePostBody()
                // The parameter named money is sent as order_num, so callers must pass the order
                // number here, not an amount.
                map["order_num"] = money
                map["user_id"] = UserManager.userId
                map["sign"] = ""
                val body = map.toRequestBody()
                retrofitManager.apiService.confirmAliPay(baseHeaderMap(), body)
            },
            { bean ->
                bean.data?.let {
                    // Only non-null data updates the flow, so a null data leaves the previous
                    // result in place. StateFlow also ignores a value equal to the current one, so
                    // an identical repeat result does not notify collectors again.
                    _queryAlipayFlow.value = it
                }
            },
            { throwable ->
                throwable.message
            }
        )
    }

    //查询微信订单
    fun queryWxpaySucess(money: String) {

        safeLaunch(
            viewModelScope,
            {
                val map = basePostBody()
                map["order_num"] = money
                map["user_id"] = UserManager.userId
                map["sign"] = ""
                val body = map.toRequestBody()
                retrofitManager.apiService.confirmWxPay(baseHeaderMap(), body)
            },
            { bean ->
                bean.data?.let {
                    // Same update rule as the Alipay query: null data keeps the old state, and an
                    // equal value does not re-emit.
                    _queryWxpayFlow.value = it
                }
            },
            { throwable ->
                throwable.message
            }
        )
    }

    fun setPriceType(pricetype: Int) {

    }

    // 创建支付宝订单
    fun aliPay(money: String, code: String) {

        safeLaunch(
            viewModelScope,
            {
                val map = basePostBody()
                map["money"] = money
                // This method always sends pricetype as 1.
                map["pricetype"] = 1
                map["code"] = code
                map["channel"] = GetChannelUtils.getChannel()
                map["user_id"] = UserManager.userId
                map["sign"] = ""
                val body = map.toRequestBody()
                // The data of the response becomes the new aliPayStateFlow value, which the UI can
                // collect to start the payment.
                retrofitManager.apiService.createAliPayOrder(baseHeaderMap(), body)
            },
            { bean ->
                bean.data?.let { aliPayBean ->
                    _aliPayFlow.value = aliPayBean
                }
            },
            { throwable ->
                throwable.message
            }
        )
    }

    // 创建微信订单
    fun wxPay(money: String, code: String) {

        safeLaunch(
            viewModelScope,
            {
                val map = basePostBody()
                map["money"] = money
                // Sends the same fields as the Alipay order, but posts them to the WeChat order
                // endpoint.
                map["pricetype"] = 1
                map["code"] = code
                map["channel"] = GetChannelUtils.getChannel()
                map["user_id"] = UserManager.userId
                map["sign"] = ""
                val body = map.toRequestBody()
                retrofitManager.apiService.createWxOrder(baseHeaderMap(), body)
            },
            { bean ->
                bean.data?.let { wxPayBean ->
                    _wxPayFlow.value = wxPayBean
                }
            },
            { throwable ->
                throwable.message
            }
        )
    }
}
