/*
 * Answers connectivity questions from the active network only. A missing network counts as
 * offline.
 */
package com.gartafen.music.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Connectivity checks through the ConnectivityManager's active network.
 */
object NetworkHelper {

    private fun activeNetwork(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /**
     * A null active network gives null, which is not true, so the result is false.
     */
    fun isOnline(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    fun isConnectedMobile(context: Context): Boolean {
        val info = activeNetwork(context)
        // True only for a connected cellular network; wifi or none gives false.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }
}
