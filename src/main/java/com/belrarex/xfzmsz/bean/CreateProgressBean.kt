/*
 * Progress reply holding only a video URL, empty by default.
 */
package com.belrarex.xfzmsz.bean

data class CreateProgressBean(
    val video_url: String = ""
)
