package com.belrarex.xfzmsz.bean

/**
 * The user's latest auto-renew signing (v1/baofu/getSignInfo): status 1 is in force.
 */
data class SignInfoBean(
    val sign_id: Int = 0,
    val status: Int = 0,
    val created_at: String = ""
)
