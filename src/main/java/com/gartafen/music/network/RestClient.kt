/*
 * Lazily creates and caches one Retrofit instance for the API base URL. It uses the OkHttpClient
 * from NetworkClient, Rx2ErrorHandlingCallAdapterFactory for call adaptation, and a Gson
 * converter. Later calls and the client property return the cached instance.
 */
package com.gartafen.music.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder

import io.realm.RealmObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {

    private const val BASE_URL = "https://content.streaming.example/api/v3/"

    private var retrofit: Retrofit? = null

    // For the Kotlin callers that use property syntax; Java keeps getClient().
    val client: Retrofit @JvmName("client") get() = getClient()

    fun getClient(): Retrofit {
        if (retrofit == null) {
            val gson = GsonBuilder()
                .setExclusionStrategies(object : ExclusionStrategy{
                    // Skips fields declared on RealmObject itself, so Realm model subclasses
                    // serialize only their own properties.
                    override fun shouldSkipField(f: FieldAttributes?): Boolean {
                        return f?.declaringClass == RealmObject::class.java
                    }

                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return false
                    }
                })
                .create()
            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(Rx2ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(NetworkClient.getClient())
                .build()
        }
        // It cannot be null here, because the branch above assigns it on the first call.
        return retrofit as Retrofit
    }
}
