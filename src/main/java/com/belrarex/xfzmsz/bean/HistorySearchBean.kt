/*
 * Wraps one historyTag string, so equality and copy work on that tag alone.
 */
package com.belrarex.xfzmsz.bean

data class HistorySearchBean (
    val historyTag: String,
)
