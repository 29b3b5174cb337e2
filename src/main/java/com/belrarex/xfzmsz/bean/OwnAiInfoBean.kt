/*
 * Holds a task status string and a file URL, both empty by default.
 */
package com.belrarex.xfzmsz.bean

data class OwnAiInfoBean(
    val taskStatus: String = "",
    val fileUrl: String = ""
)
