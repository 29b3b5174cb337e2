/*
 * An OkHttp interceptor that times each call around chain.proceed and writes one debug line tagged
 * Http.
 */
package com.belrarex.xfzmsz.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each call's method, URL, status and time taken. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Converts nanoseconds to milliseconds. The timing ends when proceed returns, before the
        // body is read.
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d("Http", "${request.method} ${request.url} -> ${response.code} (${ms}ms)")
        return response
    }
}
