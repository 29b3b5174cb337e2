/*
 * Generic reply envelope; isSuccess checks status alone, so data may be null on success.
 */
package com.belrarex.xfzmsz.bean

/**
 * Success means status 200; any other status (including the 101/102/103 quota codes) is a failure.
 */
data class GSBaseResponse<T>(
    val status: Int = 0,
    val message: String = "",
    val data: T? = null
) {
    fun isSuccess(): Boolean = status == 200
}
