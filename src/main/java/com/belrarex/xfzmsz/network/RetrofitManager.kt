/*
 * Builds the main ApiService against Constants.apiBaseUrl when an instance is constructed. Each
 * instance owns its own OkHttpClient, with 30-second connect and read timeouts, logging of full
 * request and response bodies, and LoggingInterceptor added after that.
 */
package com.belrarex.xfzmsz.network

import com.belrarex.xfzmsz.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class RetrofitManager {

    val apiService: ApiService

    init {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })

            .addInterceptor(LoggingInterceptor())
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        apiService = createApiService(okHttpClient, Constants.apiBaseUrl)

    }


    /**
     * Can also be called with another client or base URL; Retrofit accepts the URL only if it ends
     * in a slash.
     */
    fun createApiService(okHttpClient: OkHttpClient, url: String): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

}
