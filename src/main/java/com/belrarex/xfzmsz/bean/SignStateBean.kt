/*
 * Holds one integer status, 0 by default.
 */
package com.belrarex.xfzmsz.bean

data class SignStateBean(
    val status: Int = 0
)
