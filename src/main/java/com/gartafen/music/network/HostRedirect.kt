package com.gartafen.music.network

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

/**
 * With the system property backend.url set (e.g. http://127.0.0.1:8089), sends every request to
 * that server, keeping path and query and naming the host the code asked for in X-Original-Host.
 * Without it, requests go to the hosts the code names.
 */
class HostRedirect : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = System.getProperty("backend.url")?.let { HttpUrl.parse(it) }
            ?: return chain.proceed(request)
        val url = request.url().newBuilder()
            .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()
        return chain.proceed(request.newBuilder().url(url)
            .header("X-Original-Host", request.url().host()).build())
    }

    companion object {
        /** The same redirect for images, which Glide fetches with its own connection (SongaGlideModule). */
        @JvmStatic
        fun glideUrl(url: GlideUrl): GlideUrl {
            val backend = System.getProperty("backend.url")?.let { HttpUrl.parse(it) }
            val original = HttpUrl.parse(url.toStringUrl())
            if (backend == null || original == null) return url
            return GlideUrl(original.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build().toString(),
                LazyHeaders.Builder().addHeader("X-Original-Host", original.host()).build())
        }
    }
}
