/*
 * Loads two kinds of video data for the current user and exposes each through its own LiveData.
 * Both methods read APP_USER_ID from UserMKHelper when called and post it together with the
 * caller's cateid and sex. Each call starts an independent coroutine in viewModelScope. If a
 * method is called again before an earlier response arrives, the last response to land overwrites
 * the value. Null data and failures leave the held value as it was.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gcwl.common.utlis.UserMKHelper
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.VideoBean
import com.belrarex.xfzmsz.bean.VideoResultBean

class VideoViewModel : BaseViewModel() {
    /**
     * Holds the list from fetchYqxjConfig, not a VideoResultBean; it is null until the first
     * response with non-null data.
     */
    private val xiezhenResult = MutableLiveData<ArrayList<VideoBean>?>(null)
    val xiezhenLiveData: MutableLiveData<ArrayList<VideoBean>?>
        get() = xiezhenResult
    private val yqxjResult = MutableLiveData<VideoResultBean?>(null)
    val yqxjLiveData: MutableLiveData<VideoResultBean?>
        get() = yqxjResult

    fun getXiezhenConfig(cateid: Int, sex: Int) {
        safeLaunch(
            viewModelScope,
            {
                // Despite the method's name, this endpoint fills xiezhenResult; the request
                // carries user_id, cateid and sex only.
                retrofitManager.apiService.fetchYqxjConfig(
                    baseHeaderMap(),
                    basePostBody().apply {
                        put("user_id", UserMKHelper.getString("APP_USER_ID"))
                        put("cateid", cateid)
                        put("sex",sex)
                    }.toRequestBody()
                )
            },
            { bean ->
                bean.data?.let { xiezhenResult.value = it }
            },
            { throwable ->
                // failures are ignored
                throwable.message
            }
        )
    }

    fun getYqxjConfig(cateid: Int, sex: Int,type:Int) {
        safeLaunch(
            viewModelScope,
            {
                // Sends the same fields as getXiezhenConfig plus type, and fills yqxjResult with a
                // single VideoResultBean.
                retrofitManager.apiService.fetchVideoResult(
                    baseHeaderMap(),
                    basePostBody().apply {
                        put("user_id", UserMKHelper.getString("APP_USER_ID"))
                        put("cateid", cateid)
                        put("sex",sex)
                        put("type",type)
                    }.toRequestBody()
                )
            },
            { bean ->
                bean.data?.let { yqxjResult.value = it }
            },
            { throwable ->
                // failures are ignored
                throwable.message
            }
        )
    }



}
