/*
 * Sends four kinds of POST request (plan sign-up, phone binding and two paged order lists) and
 * publishes what comes back through LiveData. Each public method passes one of the private suspend
 * builders to launchRequest. Each builder starts from basePostBody, adds its own fields, converts
 * the result with toRequestBody and sends it with baseHeaderMap headers. When the response passes
 * isSuccess, the data goes into the matching LiveData. Otherwise the server message is shown as a
 * toast. Every LiveData starts at null, so observers can tell "no result yet" apart from a
 * delivered value.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MediatorLiveData
import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.FanliOrderBean
import com.belrarex.xfzmsz.bean.FanliOrderCellBean
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.WaiMaiOrderBean
import com.belrarex.xfzmsz.bean.WaimaiDetailBean
import com.belrarex.xfzmsz.bean.WaimaiOrderCellBean
import com.belrarex.xfzmsz.utlis.UserManager
import com.belrarex.xfzmsz.utlis.ad.HelpConfig
import org.json.JSONObject

class WaimaiViewModel : BaseViewModel() {

    /**
     * Only ever set to true, and never reset to null in this class, so it records that at least
     * one sign-up succeeded.
     */
    private val _signUpResult = MediatorLiveData<Boolean?>(null)
    val signUpResult: MediatorLiveData<Boolean?> = _signUpResult
    private val _bindPhoneResult = MediatorLiveData<Boolean?>(null)
    val bindPhoneResult: MediatorLiveData<Boolean?> = _bindPhoneResult
    /**
     * Holds the list field of a FanliOrderBean, not the whole page object.
     */
    private val _takeoutOrders = MediatorLiveData<List<FanliOrderCellBean>?>(null)
    val takeoutOrders: MediatorLiveData<List<FanliOrderCellBean>?> = _takeoutOrders
    private val _bawangcanOrders = MediatorLiveData<List<WaimaiOrderCellBean>?>(null)
    val bawangcanOrders: MediatorLiveData<List<WaimaiOrderCellBean>?> = _bawangcanOrders

    fun apiBaoMing(plan_id: String, map_lat: String, map_lon: String, promotion_id: String, detail: WaimaiDetailBean) {
        launchRequest(
            request = { signUp(plan_id, map_lat, map_lon, promotion_id, detail) },
            onSuccess = { response ->
                if (response.isSuccess()) {
                    // A successful response with null data leaves the LiveData unchanged, so
                    // observers get no callback at all.
                    if (response.data != null) {
                        _signUpResult.setValue(true)
                    }
                } else {
                    Toaster.show(response.message)
                }
            },
            onError = { it.message }
        )
    }

    fun bindPhone(phone: String) {
        launchRequest(
            request = { bindPhoneRequest(phone) },
            onSuccess = { response ->
                if (response.isSuccess()) {
                    if (response.data != null) {
                        _bindPhoneResult.setValue(true)
                    }
                } else {
                    Toaster.show(response.message)
                }
            },
            onError = { it.message }
        )
    }

    /**
     * The state value goes to the server unchanged, and any filtering by it happens there.
     */
    fun getBawangcanOrder(page: Int, page_size: Int, state: Int) {
        launchRequest(
            request = { bawangcanOrderRequest(page, page_size, state) },
            onSuccess = { response ->
                if (response.isSuccess()) {
                    // Each call replaces the whole list. Loading page 2 after page 1 leaves only
                    // page 2's items in bawangcanOrders, so any appending is up to the observer.
                    response.data?.let { data ->
                        _bawangcanOrders.setValue(data.list)
                    }
                } else {
                    Toaster.show(response.message)
                }
            },
            onError = { it.message }
        )
    }

    fun getTakeoutOrder(page: Int, page_size: Int) {
        launchRequest(
            request = { takeoutOrderRequest(page, page_size) },
            onSuccess = { response ->
                if (response.isSuccess()) {
                    response.data?.let { data ->
                        _takeoutOrders.setValue(data.list)
                    }
                } else {
                    Toaster.show(response.message)
                }
            },
            onError = { it.message }
        )
    }

    private suspend fun signUp(
        planId: String,
        mapLat: String,
        mapLon: String,
        promotionId: String,
        bean: WaimaiDetailBean
    ): GSBaseResponse<Any> {
        return retrofitManager.apiService.applyUser(
            baseHeaderMap(),
            basePostBody().apply {
                // The phone comes from a shared config map rather than a parameter. If the key is
                // absent, calling toString on the null value sends the literal text "null".
                put("telephone", HelpConfig.configMap["phone"].toString())
                put("plan_id", planId)
                put("map_lat", mapLat)
                put("map_lon", mapLon)
                put("promotion_id", promotionId)
                put("user_id", UserManager.getUserId())
                //补传参数
                val item = JSONObject()
                // If plan is null, these values are null, and org.json's put with a null value
                // removes the key, so the field is left out of user_source.
                item.put("commission", bean.plan?.commission)
                item.put("min_amount", bean.plan?.minAmount)
                item.put("ratio", bean.plan?.ratio)
                item.put("source", bean.source)
                // Nested as a JSON string inside the body, not as a child object, so the server
                // must parse it a second time.
                put("user_source", item.toString())
            }.toRequestBody()
        )
    }


    private suspend fun bindPhoneRequest(phone: String): GSBaseResponse<Any> {
        return retrofitManager.apiService.bindPhone(
            baseHeaderMap(),
            basePostBody().apply {
                put("phone", phone)
                put("user_id", UserManager.getUserId())
            }.toRequestBody()
        )
    }

    /**
     * Sends page, page_size and state. Unlike takeoutOrderRequest, it adds no user_id beyond what
     * basePostBody supplies.
     */
    private suspend fun bawangcanOrderRequest(page: Int, pageSize: Int, state: Int): GSBaseResponse<WaiMaiOrderBean> {
        return retrofitManager.apiService.fetchBawangcanOrder(
            baseHeaderMap(),
            basePostBody().apply {
                put("page", page)
                put("page_size", pageSize)
                put("state", state)
            }.toRequestBody()
        )
    }

    private suspend fun takeoutOrderRequest(page: Int, pageSize: Int): GSBaseResponse<FanliOrderBean> {
        return retrofitManager.apiService.fetchTakeoutOrder(
            baseHeaderMap(),
            basePostBody().apply {
                put("page", page)
                put("page_size", pageSize)
                put("user_id", UserManager.getUserId())
            }.toRequestBody()
        )
    }
}
