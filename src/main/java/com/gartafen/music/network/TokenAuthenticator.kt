/*
 * Recovers from authentication challenges by refreshing the stored token and retrying the failed
 * request with the new one. authenticate asks refreshToken for a fresh user record, fetched by a
 * blocking call that uses the saved refresh token and then stored as JSON in preferences. When no
 * record comes back, a LogoutEvent is posted on the default EventBus instead.
 */
package com.gartafen.music.network

import com.google.gson.Gson
import com.cyvevel.accountshelper.api.ApiClient
import com.cyvevel.accountshelper.api.ApiInterface
import com.cyvevel.accountshelper.model.ClientRequest
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.events.LogoutEvent
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.greenrobot.eventbus.EventBus

class TokenAuthenticator : Authenticator {
    /**
     * Synchronized so that concurrent challenges refresh one at a time. Returning null makes
     * OkHttp give up and hand the challenged response to the caller, while returning a request
     * makes it retry.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        var request: Request? = null
        val ragUser = refreshToken()
        if (ragUser != null) {
            val token = ragUser.accessToken
            request = response.request().newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
        } else {
            EventBus.getDefault().post(LogoutEvent("Token refresh failed. Logging out."))
        }
        return request
    }

    private fun refreshToken(): RAGUser? {
        // With no stored refresh token, no network call is made and the null result leads to
        // logout.
        if (GsonUtils.ragUser?.refreshToken != null) {
            val call = ApiClient.getClient()
                    .create(ApiInterface::class.java)
                    .refreshTokens(
                            ClientRequest(
                                    Songa.instance.getString(R.string.client_id),
                                    Songa.instance.getString(R.string.client_secret),
                                    Songa.instance.getString(R.string.grant_type),
                                    GsonUtils.ragUser?.refreshToken))
            var response: RAGUser? = null
            try {
                // Runs synchronously on the OkHttp thread that hit the challenge. An IOException
                // is printed and rethrown, so the original call fails with it and no logout is
                // posted.
                response = call.execute().body()
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
            if (response != null) {
                // The new record is saved under Constants.USER as Gson JSON before being returned.
                val value = Gson().toJson(response)
                PrefUtils.putString(Constants.USER, value)
            } else {
                return null
            }
            return response
        }
        return null
    }
}
