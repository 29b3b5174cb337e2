/*
 * Wraps a VisitorUserInfo, which defaults to zero ids and empty strings.
 */
package com.belrarex.xfzmsz.bean

data class UserVisitorBean(
    val user_info: VisitorUserInfo = VisitorUserInfo()
)
