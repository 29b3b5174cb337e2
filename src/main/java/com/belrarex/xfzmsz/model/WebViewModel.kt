/*
 * Asks the server to verify a SHA-1 string and publishes the result through LiveData, which stays
 * null until a successful response carries non-null data.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MutableLiveData
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.bean.SignVarifyBean

class WebViewModel : BaseViewModel() {

    private val signVarifyResult = MutableLiveData<SignVarifyBean?>(null)
    val signVarifyResultView: MutableLiveData<SignVarifyBean?> = signVarifyResult

    fun checkSignature(checkSha1: String) {
        safeLaunch(
            viewModelScope,
            { retrofitManager2.apiService.fetchSignVarify(mapOf("sha1" to checkSha1)) },
            { data ->
                if (data.isSuccess()) {
                    // Assigning value requires the main thread, and a failed or empty response
                    // leaves the previous value in place.
                    data.data?.let { signVarifyResult.value = it }
                }
            },
            // failures are only read, not reported
            { throwable -> throwable.message }
        )
    }
}
