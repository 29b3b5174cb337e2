/*
 * Supplies ticker messages; getMemberList always returns an empty list, so callers show nothing.
 */
package com.belrarex.xfzmsz.bean

/**
 * Messages for the member ticker; the tree holds no entries for it, so the list is empty.
 */
object MemberDataSource {
    fun getMemberList(): List<String> = emptyList()
}
