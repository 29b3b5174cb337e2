package com.belrarex.xfzmsz.bean

/**
 * The only reader (XiezhenFragment) submits it as a List<VideoBean>, so it is that list type.
 */
typealias VideoResultBean = ArrayList<VideoBean>
