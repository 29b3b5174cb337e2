package com.belrarex.xfzmsz.bean

/**
 * plan may be absent, in which case its fields are left out of the sign-up request.
 */
data class WaimaiDetailBean(
    val plan: WaimaiPlan? = null,
    val source: String = ""
)
