/*
 * Turns an OkHttp image download into a PNG data URI passed to a callback, or passes null on a
 * network failure or a non-success status.
 */
package com.belrarex.xfzmsz.ext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class DownloadImageCallback : Callback {
    /**
     * Must be set before the request is enqueued; OkHttp calls it on its own background thread.
     */
    lateinit var callback: (String?) -> Unit

    override fun onFailure(call: Call, e: IOException) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            response.close()
            callback.invoke(null)
            return
        }
        val base64 = response.body!!.bytes().toBase64()
        callback.invoke("data:image/png;base64,$base64")
    }

}
