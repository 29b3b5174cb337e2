/*
 * Version-check reply data; numbers default to zero and strings to empty.
 */
package com.belrarex.xfzmsz.bean

data class CheckVersionBean(
    val version_num: Int = 0,
    val model: Int = 0,
    val download_url: String = "",
    val version: String = "",
    val remark: String = ""
)
