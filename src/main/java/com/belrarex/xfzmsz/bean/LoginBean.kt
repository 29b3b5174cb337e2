package com.belrarex.xfzmsz.bean

/** A login answer: the id of the user now signed in. */
data class LoginBean(
    val user_id: Int = 0
)
