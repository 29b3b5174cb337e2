/*
 * Pairs an integer progress with a video_url string; neither field can be changed.
 */
package com.belrarex.xfzmsz.bean

data class FaceMovieStatus(
    val progress: Int,
    val video_url: String
)
