/*
 * Copies each outgoing request into a builder, walks the fields of a form body unless the body is
 * multipart, and passes the rebuilt request on down the chain.
 */
package com.belrarex.xfzmsz.network

import java.net.URLDecoder
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class PublicInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // 获取请求体
        if (chain.request().body !is MultipartBody) {
            // Only a form body has fields to read; a request without one, or with another body, passes.
            val requestBody = chain.request().body as? FormBody
            // encodedValue and encodedName read the fields still URL-encoded; the loop bound is
            // zero when there is no form body, so the !! below never sees null.
            for (i in 0 until (requestBody?.size ?: 0)) {
                val paramValue = requestBody!!.encodedValue(i)
                URLDecoder.decode(paramValue)
                requestBody!!.encodedName(i) == "bizContent"
            }
        }

        // 构建新的请求
        val queryParams = HashMap<String, String>()
        for (key in queryParams.keys) {
            queryParams[key]?.let {
                builder.addHeader(key,
                    it).build()
            }
        }
        return chain.proceed(builder.build())
    }
}
