/*
 * Builds a registration record from a messaging token, the signed-in user and a digits-only form
 * of the app's version name, then posts it to the server on an IO thread. The call is
 * fire-and-forget: success and failure are only logged.
 */
package com.gartafen.music.notifications.util

import android.content.pm.PackageManager
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.notifications.model.FcmUser
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object NotificationUtil {

    fun sendTokenToNotificationServer(token: String?, ragUser: RAGUser?) {
        // remove dots, letters and dashes from the version name
        var versionCode: String? = null
        try {
            val pInfo =
                Songa.instance.packageManager.getPackageInfo(Songa.instance.packageName, 0)
            versionCode = pInfo?.versionName?.replace(".", "")
            // For example, "1.2.3-beta" becomes "123-beta" after the dot removal and "123" after
            // this line.
            versionCode = versionCode?.replace("[a-zA-Z]|-".toRegex(), "")
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }

        // If the package lookup failed, versionCode stays null and nothing is sent, though the log
        // message names only the user and the token.
        if (ragUser != null && token != null && versionCode != null) {
            val restInterface = RestClient.client.create(RestInterface::class.java)
            restInterface.postToFCM(FcmUser(token, ragUser.user.id, ragUser.user.phone, Songa.instance.getString(R.string.productId), versionCode))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Timber.d("Refreshed token sent to server")
                }, {
                    Timber.e(it)
                })
        }else{
            Timber.e("User or token is null $token")
        }
    }
}
