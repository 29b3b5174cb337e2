/*
 * Exposes one Retrofit client for the refund endpoints. It is built on first use, with 20-second
 * connect, read and write timeouts and Gson decoding.
 */
package com.belrarex.xfzmsz.network

import com.belrarex.xfzmsz.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CustomerRefundApiClient {

    /**
     * Built once, on the first read of apiService, and shared after that; Retrofit rejects a base
     * URL that does not end in a slash.
     */
    private val service: CustomerRefundApiService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .baseUrl(Constants.refundApiUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CustomerRefundApiService::class.java)
    }

    val apiService: CustomerRefundApiService
        get() = service
}
