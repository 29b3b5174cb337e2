package com.belrarex.xfzmsz.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CustomerRefundApiClient {

    /**
     * Built on first access, so one client and one Retrofit proxy are shared by every caller of
     * apiService.
     */
    private val service: CustomerRefundApiService by lazy {
        val client = OkHttpClient.Builder()
            .d(20L, TimeUnit.SECONDS)
            .Q(20L, TimeUnit.SECONDS)
            .S(20L, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .baseUrl("https://api.refund-service.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CustomerRefundApiService::class.java)
    }

    val apiService: CustomerRefundApiService
        get() = service
}
