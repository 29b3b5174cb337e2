/*
 * A photo entry: integer type, image URL and id, zero or empty by default.
 */
package com.belrarex.xfzmsz.bean

data class PhotographBean(
    val dataType: Int = 0,
    val image: String = "",
    val id: Int = 0
)
