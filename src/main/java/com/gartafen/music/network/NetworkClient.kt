/*
 * Builds the OkHttpClient behind the Retrofit instance. Each request gets a bearer token header
 * and a JSON content type header, then passes through HostRedirect. TokenAuthenticator handles
 * authentication challenges. Every client built here shares the one dispatcher and authenticator
 * held by this object.
 */
package com.gartafen.music.network

import java.io.IOException
import java.util.concurrent.TimeUnit

import com.gartafen.music.utils.GsonUtils

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object NetworkClient {
    private val tokenAuthenticator = TokenAuthenticator()
    private val dispatcher = Dispatcher()
    private val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    fun getClient(): OkHttpClient {
        // This is set on the shared dispatcher, so the limit of two concurrent requests covers all
        // clients built here.
        dispatcher.maxRequests = 2
        return OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(object : Interceptor{
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response{
                    val request = chain.request()
                    // getRagUser() must return a user; when it has no token, the header carries
                    // Bearer with no token after it.
                    val accessToken = if (GsonUtils.getRagUser()!!.accessToken != null) GsonUtils.getRagUser()!!.accessToken else ""
                    val newRequest = request.newBuilder()
                        .addHeader("Authorization", "Bearer $accessToken")
                        .addHeader("Content-Type", "application/json").build()
                    return chain.proceed(newRequest)
                }
            })
            .addInterceptor(HostRedirect())
            .authenticator(tokenAuthenticator)
            .dispatcher(dispatcher)
            .cache(null)
            .build()
    }
}
