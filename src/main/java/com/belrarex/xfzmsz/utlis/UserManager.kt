/*
 * Keeps the user id in memory, starting at -1; @JvmField exposes it to Java as a field.
 */
package com.belrarex.xfzmsz.utlis

object UserManager {
    //用户唯一标识id
    //userId
    @JvmField
    var userId: Int = -1

    fun getUserId(): Int {
        return userId
    }
}
