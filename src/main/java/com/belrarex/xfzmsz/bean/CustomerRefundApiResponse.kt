/*
 * Generic response wrapper that Gson fills from the code, status, message and data JSON keys.
 */
package com.belrarex.xfzmsz.bean

import com.google.gson.annotations.SerializedName

data class CustomerRefundApiResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null
)
