/*
 * Holds an image string with isOk, code and msg, which can be changed after creation.
 */
package com.belrarex.xfzmsz.bean

data class FaceswapaiBean(
    val image: String,
    var isOk: Boolean,
    var code: Int,
    var msg: String
)
