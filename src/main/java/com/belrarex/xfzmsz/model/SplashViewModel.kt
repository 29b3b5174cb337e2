/*
 * Fetches startup data from the backend and publishes each result through LiveData for the splash
 * screen to observe. Each public method starts one request through safeLaunch in viewModelScope.
 * safeLaunch is given three lambdas: one that builds and sends the request, one that handles the
 * response bean, and one that handles a throwable. The two methods share no state and can be
 * called in any order. A failed call only reads the throwable's message, so observers see no
 * change.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.hjq.umeng.UmengClient
import com.belrarex.xfzmsz.BaseApplication
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.CheckVersionBean
import com.belrarex.xfzmsz.bean.UserVisitorBean
import com.belrarex.xfzmsz.utlis.DeviceUtils
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import com.belrarex.xfzmsz.utlis.appVersionName

class SplashViewModel : BaseViewModel() {
    /**
     * Starts as null and stays null until a version-check response carries non-null data; the
     * getter hands out this same MutableLiveData instance.
     */
    private val checkVersionResult = MutableLiveData<CheckVersionBean?>(null)
    val checkVersionLiveData: MutableLiveData<CheckVersionBean?>
        get() = checkVersionResult
    private val visitorResult = MutableLiveData<UserVisitorBean?>(null)
    val visitorLiveData: MutableLiveData<UserVisitorBean?>
        get() = visitorResult

    fun getCheckVersion() {

        // The response handler stores data without checking isSuccess, so any response with
        // non-null data replaces the current value.
        safeLaunch(
            viewModelScope,
            {
                // packageName and appVersionName go out twice, as headers and in the JSON body;
                // the channel header here is a fixed literal, unlike getVisitor, which reads it
                // from GetChannelUtils.
                retrofitManager.apiService.checkVersion(
                    baseHeaderMap().apply { put("Content-Type", "application/json") }
                        .apply {
                            put("channel", "toutiao")
                            put("packageName", BaseApplication.sInstance.packageName)
                            put("Version", appVersionName)
                        },
                    basePostBody().apply {
                        put("packageName", BaseApplication.sInstance.packageName)
                        put("Version", appVersionName)
                    }.toRequestBody()
                )
            },
            { bean ->
                bean.data?.let { checkVersionResult.value = it }
            },
            { throwable ->
                // failures are ignored
                throwable.message
            }
        )
    }

    fun getVisitor() {

        safeLaunch(
            viewModelScope,
            {
                // Both device identifiers are read inside the launched block, so each call sends
                // the values current at that moment.
                val androidid: String = DeviceUtils.getAndroidId()
                val oaid: String = UmengClient.getOaid().toString()
                retrofitManager.apiService.fetchVisitors(
                    baseHeaderMap(),
                    basePostBody()
                        .apply {
                            put("androdid", androidid)
                            put("oaid", oaid)
                            put("packageName", BaseApplication.sInstance.packageName)
                            put("channel", GetChannelUtils.getChannel())
                            // Reads the value stored under the key "bddid" in UserMKHelper's
                            // storage at call time.
                            put("bddid", UserMKHelper.getString("bddid"))
                            put("sign", "")
                        }.toRequestBody()
                )
            },
            { bean ->
                if (bean.isSuccess()) {
                    // Publishes only when the bean reports success and its data is non-null;
                    // otherwise the previous visitor value is kept.
                    bean.data?.let { visitorResult.value = it }
                } else {
                    // A failed response shows the server's message as a toast and leaves
                    // visitorLiveData unchanged.
                    Toaster.show(bean.message)
                }
            },
            { throwable ->
                // failures are ignored
                throwable.message
            }
        )

    }
}
