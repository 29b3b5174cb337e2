/*
 * Process-wide mutable state held in a singleton, readable and writable from anywhere.
 */
package com.belrarex.xfzmsz.utlis.ad

object HelpConfig {
    /** Settings looked up by key, such as "phone" for the takeout sign-up. */
    val configMap = HashMap<String, Any?>()

    /** True while an app update is being downloaded. */
    var isDownloading = false
}
