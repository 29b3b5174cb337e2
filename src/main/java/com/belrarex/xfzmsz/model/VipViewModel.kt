/*
 * Runs the VIP purchase and account screens by sending one backend request per public method and
 * publishing the decoded result into an observable holder that the UI watches. Each method builds
 * common headers with baseHeaderMap and a body from basePostBody holding per-call fields and ids
 * read from UserMKHelper storage. It then hands the request, a success handler and an error
 * handler to safeLaunch on viewModelScope. Payment creation and confirmation results go to
 * StateFlows, while the config, visitor, card, signing, ID-card, credit-order and WeChat-login
 * results go to LiveData. Most success handlers ignore a response with null data, and the error
 * handlers change no state, so a failed call leaves the last published value in place. The methods
 * share the stored APP_USER_ID, which wxLogin overwrites, so later calls send the new id.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MutableLiveData
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.hjq.umeng.UmengClient
import com.belrarex.xfzmsz.BaseApplication
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.AliPayBean
import com.belrarex.xfzmsz.bean.BankBean
import com.belrarex.xfzmsz.bean.PayConf
import com.belrarex.xfzmsz.bean.SendIdCardBean
import com.belrarex.xfzmsz.bean.SignStateBean
import com.belrarex.xfzmsz.bean.UserVisitorBean
import com.belrarex.xfzmsz.bean.WxPayBean
import com.belrarex.xfzmsz.bean.WxPayState
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import com.belrarex.xfzmsz.utlis.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VipViewModel : BaseViewModel() {
    /**
     * Starts as null, so observers see null until getPayConfig succeeds with non-null data.
     */
    private val payConfigLiveData = MutableLiveData<PayConf?>(null)

    /**
     * Exposes the same MutableLiveData instance, not a read-only view, so code outside can also
     * set its value; the other Alias fields work the same way.
     */
    val payConfigAlias: MutableLiveData<PayConf?> = payConfigLiveData

    /**
     * Written only by wxPay; a StateFlow skips an assignment equal to its current value, so an
     * identical order response does not notify collectors again.
     */
    private val wxPayState = MutableStateFlow<WxPayBean?>(null)

    val wxPayFlow: StateFlow<WxPayBean?> = wxPayState.asStateFlow()

    private val queryWxpayState = MutableStateFlow<WxPayState?>(null)

    val queryWxpayFlow: StateFlow<WxPayState?> = queryWxpayState.asStateFlow()

    /**
     * Sends order_num with the stored user id to confirmWxPay and publishes the returned
     * WxPayState on queryWxpayFlow; a response with null data keeps the previous state.
     */
    fun queryWxpaySucess(order_num: String) {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("order_num", order_num)
                put("user_id", UserMKHelper.instance.getValue("APP_USER_ID"))
                put("sign", "")
            }
            retrofitManager.apiService.confirmWxPay(hashMap, jsonStr.toRequestBody())
        }, {
            if (it.data != null)
                queryWxpayState.value = it.data
        }, {
            // The error handler only reads the message and publishes nothing, so collectors are
            // not told that the call failed.
            it.message
        })
    }

    private val visitorLiveData = MutableLiveData<UserVisitorBean?>(null)

    val visitorAlias: MutableLiveData<UserVisitorBean?> = visitorLiveData

    private val idCardLiveData = MutableLiveData<SendIdCardBean?>(null)

    val idCardAlias: MutableLiveData<SendIdCardBean?> = idCardLiveData

    private val cardListLiveData = MutableLiveData<ArrayList<BankBean>?>(null)

    val cardListAlias: MutableLiveData<ArrayList<BankBean>?> = cardListLiveData

    private val signStatusLiveData = MutableLiveData<SignStateBean?>(null)

    val signStatusAlias: MutableLiveData<SignStateBean?> = signStatusLiveData

    /**
     * Unlike the other holders this one is public itself, and wxLogin only ever sets it to true.
     */
    val wxLoginLiveData = MutableLiveData<Boolean?>(null)

    val wxLoginAlias: MutableLiveData<Boolean?> = wxLoginLiveData

    private val aliPayState = MutableStateFlow<AliPayBean?>(null)

    val aliPayFlow: StateFlow<AliPayBean?> = aliPayState.asStateFlow()

    /**
     * Written by queryAlipaySucess and shares its element type with aliPayFlow, so collectors tell
     * creation and confirmation apart by which flow emitted.
     */
    private val queryAlipayState = MutableStateFlow<AliPayBean?>(null)

    val queryAlipayFlow: StateFlow<AliPayBean?> = queryAlipayState.asStateFlow()

    /**
     * createCreditOrder publishes its WxPayBean here rather than into wxPayFlow, so WeChat-pay
     * collectors do not see credit orders.
     */
    private val createOrderLiveData = MutableLiveData<WxPayBean?>(null)

    val createOrderAlias: MutableLiveData<WxPayBean?> = createOrderLiveData

    /**
     * The money argument is sent under the order_num key, and the confirmation result goes to
     * queryAlipayFlow.
     */
    fun queryAlipaySucess(money: String) {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("order_num", money)
                put("user_id", UserMKHelper.instance.getValue("APP_USER_ID"))
                put("sign", "")
            }
            retrofitManager.apiService.confirmAliPay(hashMap, jsonStr.toRequestBody())
        }, {
            if (it.data != null) {
                queryAlipayState.value = it.data
            }
        }, {
            it.message
        })
    }

    /**
     * Posts the name, id-card and card fields, the stored user id and the channel to
     * fetchBaofuInfo.
     */
    fun sendIdCardInfo(
        username: String, idcard: String, card_code: String, card_type: String, product_id: String
    ) {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("user_id", UserMKHelper.instance.getValue("APP_USER_ID"))
                put("username", username)
                put("idcard", idcard)
                put("card_code", card_code)
                put("card_type", card_type)
                put("product_id", product_id)
                put("channel", GetChannelUtils.getChannel())
            }
            retrofitManager.apiService.fetchBaofuInfo(hashMap, jsonStr.toRequestBody())
        }, {

            // On success with data the bean is marked ok = true before publishing; on failure the
            // message is shown and a bean with ok false is published, so observers get an outcome
            // on both paths, except success with null data, which publishes nothing.
            if (it.isSuccess()) {
                if (it.data != null) {
                    it.data!!.ok = true
                    idCardLiveData.value = it.data
                }
            } else {
                Toaster.show(it.message)
                idCardLiveData.value = SendIdCardBean("", false)
            }

        }, {
            it.message
        })
    }

    /**
     * Trades a WeChat auth code plus device identifiers and the current stored user id for a
     * backend login.
     */
    fun wxLogin(wxCode: String) {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("androdid", DeviceUtils.getAndroidId())
                put("wx_code", wxCode)
                put("oaid", UmengClient.getOaid().toString())
                put("packageName", BaseApplication.sInstance.packageName)
                put("channel", GetChannelUtils.getChannel())
                put("user_id", UserMKHelper.instance.getValue("APP_USER_ID"))
                put("sign", "")
            }
            retrofitManager.apiService.loginByWx(hashMap, jsonStr.toRequestBody())
        }, {

            if (it.isSuccess()) {
                // Set on any successful response, even one whose data is null.
                UserMKHelper.instance.putValue("APP_IS_WX_LOGIN", true)

                if (it.data != null) {
                    // The id is saved before wxLoginLiveData fires, so observers reacting to true
                    // already read the new APP_USER_ID; it is stored as text and also kept in
                    // UserManager.userId.
                    UserMKHelper.instance.putValue("APP_USER_ID", it.data!!.user_id.toString())
                    UserManager.userId = it.data!!.user_id
                    wxLoginLiveData.value = true
                }
            } else {
                Toaster.show(it.message)
            }

        }, {
            it.message
        })
    }

    fun wxPay(money: String, code: String) {
        // Read once at call time, outside the coroutine, so the order uses the id stored when
        // wxPay was called; aliPay reads it inside the request block instead.
        val userId = UserMKHelper.instance.getValue("APP_USER_ID")
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("money", money)
                // wxPay, aliPay and createCreditOrder send the same fields with pricetype 1 and
                // differ only in endpoint and result holder.
                put("pricetype", 1)
                put("code", code)
                put("channel", GetChannelUtils.getChannel())
                put("user_id", userId)
                put("sign", "")
            }
            retrofitManager.apiService.createWxOrder(hashMap, jsonStr.toRequestBody())
        }, {

            if (it.data != null)
                wxPayState.value = it.data

        }, {
            it.message
        })
    }

    fun aliPay(money: String, code: String) {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("money", money)
                put("pricetype", 1)
                put("code", code)
                put("channel", GetChannelUtils.getChannel())
                put("user_id", UserMKHelper.instance.getValue("APP_USER_ID"))
                put("sign", "")
            }
            retrofitManager.apiService.createAliPayOrder(hashMap, jsonStr.toRequestBody())
        }, {
            if (it.data != null) {
                aliPayState.value = it.data
            }
        }, {
            it.message
        })
    }

    fun createCreditOrder(money: String, code: String) {
        // Captured before launch, as in wxPay.
        val userId = UserMKHelper.instance.getValue("APP_USER_ID")
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("money", money)
                put("pricetype", 1)
                put("code", code)
                put("channel", GetChannelUtils.getChannel())
                put("user_id", userId)
                put("sign", "")
            }
            retrofitManager.apiService.createCreditOrder(hashMap, jsonStr.toRequestBody())
        }, {

            if (it.data != null)
                createOrderLiveData.value = it.data

        }, {
            it.message
        })
    }

    fun getPayConfig() {
        // Captured before launch; the map holds only this id.
        val userId = UserMKHelper.instance.getValue("APP_USER_ID")
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            // passed as a plain map, not as a request body
            val jsonStr = mapOf(
                "user_id" to userId
            )
            retrofitManager.apiService.fetchPayConfig(hashMap, jsonStr)
        }, {
            if (it.data != null) {
                payConfigLiveData.value = it.data
            }
        }, {
            it.message
        })
    }

    /**
     * Sends no headers and no body, so the request carries nothing from this class.
     */
    fun getCardList() {

        return safeLaunch(viewModelScope, {
            retrofitManager.apiService.fetchCardList()
        }, {
            if (it.data != null) {
                cardListLiveData.value = it.data
            }
        }, {
            it.message
        })
    }

    /**
     * Asks for the signing status of the stored user and publishes it to signStatusLiveData when
     * data is present.
     */
    fun getUserGignStatus() {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("user_id", UserMKHelper.instance.getValue("APP_USER_ID"))
            }
            retrofitManager.apiService.fetchSignStatus(hashMap, jsonStr.toRequestBody())
        }, {
            if (it.data != null) {
                signStatusLiveData.value = it.data
            }
        }, {
            it.message
        })
    }

    /**
     * Identifies the device rather than the user: it sends the Android id, OAID, package name,
     * channel and stored bddid, with no user_id.
     */
    fun getVisitor() {
        return safeLaunch(viewModelScope, {
            val hashMap = baseHeaderMap()
            val jsonStr = basePostBody().apply {
                put("androdid", DeviceUtils.getAndroidId())
                put("oaid", UmengClient.getOaid().toString())
                put("packageName", BaseApplication.sInstance.packageName)
                put("channel", GetChannelUtils.getChannel())
                put("bddid", UserMKHelper.instance.getValue("bddid"))
                put("sign", "")
            }
            retrofitManager.apiService.fetchVisitors(hashMap, jsonStr.toRequestBody())
        }, {
            if (it.data != null) {
                visitorLiveData.value = it.data
            }
        }, {
            it.message
        })
    }


}
