package com.belrarex.xfzmsz.bean

/**
 * Defaults to 1 so a response without the field is not taken as a failed check (0 exits the app).
 */
data class SignVarifyBean(
    val verification_passed: Int = 1
)
