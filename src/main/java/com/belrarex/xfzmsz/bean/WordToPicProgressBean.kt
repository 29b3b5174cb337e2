/*
 * Progress reply holding only a file URL, empty by default.
 */
package com.belrarex.xfzmsz.bean

data class WordToPicProgressBean(
    val file_url: String = ""
)
