/*
 * Gson maps vip_start and vip_end to nullable strings; either one may stay null.
 */
package com.belrarex.xfzmsz.bean

import com.google.gson.annotations.SerializedName

data class CustomerRefundVipInfo(
    @SerializedName("vip_start")
    val vipStart: String? = null,
    @SerializedName("vip_end")
    val vipEnd: String? = null
)
