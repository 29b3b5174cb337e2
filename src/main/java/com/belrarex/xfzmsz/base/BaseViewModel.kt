/*
 * Base for the app's view models. It exposes two network managers shared by all instances, and it
 * wraps coroutine calls so a request's value or exception reaches exactly one of two callbacks.
 * The top-level functions below build the header map, the body map and the JSON RequestBody that
 * requests send.
 */
package com.belrarex.xfzmsz.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import com.belrarex.xfzmsz.network.RetrofitManager
import com.belrarex.xfzmsz.network.RetrofitManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseViewModel : ViewModel() {

    /**
     * Every view model gets the same instance, created on first use.
     */
    val retrofitManager: RetrofitManager get() = sharedRetrofitManager
    val retrofitManager2: RetrofitManager2 get() = sharedRetrofitManager2

    /** The view model's own scope, cancelled when it is cleared. */
    val viewModelScope: CoroutineScope get() = lifecycleViewModelScope

    /**
     * Runs request in scope (main thread); its result goes to onSuccess and any exception to
     * onError, both on the main thread.
     */
    fun <T> safeLaunch(
        viewModelScope: CoroutineScope,
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The try wraps only request, so an exception thrown inside onSuccess is not passed to
        // onError.
        viewModelScope.launch {
            val result = try {
                request()
            } catch (e: Exception) {
                onError(e)
                return@launch
            }
            onSuccess(result)
        }
    }

    /** safeLaunch in this view model's own scope. */
    fun <T> launchRequest(
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = safeLaunch(viewModelScope, request, onSuccess, onError)

    companion object {
        // One client each, shared by every view model, as RetrofitManager asks.
        private val sharedRetrofitManager by lazy { RetrofitManager() }
        private val sharedRetrofitManager2 by lazy { RetrofitManager2() }
    }
}

/** Headers sent with every API call; callers add their own. */
fun baseHeaderMap(): HashMap<String, String> = HashMap()

/** The JSON body of an API call; callers put its fields. */
fun basePostBody(): HashMap<String, Any?> = HashMap()

/** The map as a JSON request body. */
fun Map<String, Any?>.toRequestBody(): RequestBody =
    Gson().toJson(this).toRequestBody("application/json;charset=UTF-8".toMediaType())
