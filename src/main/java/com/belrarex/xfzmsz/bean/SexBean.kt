/*
 * Holds one integer sex value, 0 by default.
 */
package com.belrarex.xfzmsz.bean

data class SexBean(
    val sex: Int = 0
)
