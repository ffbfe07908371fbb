/*
 * Handles Firebase push messages and token refreshes. A message whose "type" is "billing" becomes
 * a Subscription that is saved and announced on EventBus. Any other message becomes a system
 * notification whose tap intent comes from the data's "type" and "id", with a large icon that may
 * be downloaded. A message that has a "type" other than "competition" or "billing" is also saved
 * to Realm, after which a NotificationEvent is posted. Every notification uses the same fixed id,
 * so a new one replaces the one still shown.
 */
package com.gartafen.music.notifications.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.album.activity.AlbumPage
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.events.NotificationEvent
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.notifications.model.SongaNotification
import com.gartafen.music.notifications.util.NotificationUtil
import com.gartafen.music.onboarding.event.FragmentTransitionEvent
import com.gartafen.music.onboarding.event.SubProcessedEvent
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import io.realm.Realm

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.notificationManager
import org.json.JSONException
import org.parceler.Parcels

import timber.log.Timber

class PushListenerService : FirebaseMessagingService() {

  /**
   * Sets up a high-importance channel with no badge, shown in full on the lock screen. It runs
   * before every notification on Android O and later, and re-creating a channel with an existing
   * id keeps the user's settings for that channel.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun createChannel() {

    // Create a channel.
    val importance = NotificationManager.IMPORTANCE_HIGH
    val name: CharSequence = "Notifications"
    val description = "System notifications"

    val mChannel = NotificationChannel(CHANNEL_ID, name, importance)

    // Configure the notification channel.
    mChannel.description = description

    mChannel.setShowBadge(false)

    mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

    notificationManager.createNotificationChannel(mChannel)
  }

  /**
   * Picks the tap target, wraps it in a PendingIntent, then chooses whether the text comes from
   * the notification payload or from the data map.
   */
  private fun displayNotification(title: String?, message: String?, data: Map<String, String>) {

    val intent = getNotificationIntent(data)

    // The current time in milliseconds is cut to its low 32 bits, so the value can be negative.
    // Because each call gets a different request code, FLAG_UPDATE_CURRENT does not overwrite the
    // extras of an earlier pending intent.
    val notificationId = System.currentTimeMillis().toInt()

    val resultPendingIntent = PendingIntent.getActivity(this, notificationId,
        intent, PendingIntent.FLAG_UPDATE_CURRENT)

    // When there is no "image" key, an empty string is passed on, and loadImage only checks for
    // null.
    val imageUrl = if (data.containsKey("image")) data["image"] else ""
    Timber.e(data.toString())

    // With type "album", the notification payload's title, body and image are used. With type
    // "competition", or with no "type" key at all, the data map's "title" and "message" are used
    // and no image.
    if (data.containsKey("type") && data["type"] != "competition") {
      createNotificationContent(title, message, resultPendingIntent, imageUrl)
    } else {
      createNotificationContent(data["title"], data["message"], resultPendingIntent, "")
    }
  }

  private fun createNotificationContent(title: String?, message: String?, contentIntent: PendingIntent, imageUrl: String?) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createChannel()
    }

    val notification: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
    notification.setSmallIcon(R.drawable.ic_stat_playing)
    notification.setContentTitle(title)
    notification.setContentText(message)
    notification.setPriority(NotificationCompat.PRIORITY_HIGH)
    notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    notification.setAutoCancel(true)
    notification.setStyle(NotificationCompat.BigTextStyle().bigText(message))
    notification.setLights(Color.GREEN, 300, 300)
    notification.setContentIntent(contentIntent)

    // Glide's submit().get() blocks until the bitmap arrives, so this must not run on the main
    // thread. FirebaseMessagingService delivers messages on a background thread.
    loadImage(imageUrl, notification)

    notificationManager.notify(NOTIFICATION_ID, notification.build())
  }

  /**
   * Both "type" and "id" must be present, and the type is matched ignoring case. Artist and album
   * pages get a model that has only its id set, wrapped with Parcels. Chart and playlist pages get
   * the raw id as "deepLinkId". Track, unknown types and missing keys open Home. For example,
   * {type: "chart"} with no "id" leads to Home.
   */
  private fun getNotificationIntent(data: Map<String, String>): Intent {

    return if (!data.isEmpty()) {
      if (data.containsKey("type") && data.containsKey("id")) {
        val type = data["type"]
        val deepLinkId = data["id"]

        when {
          type.equals(Constants.ARTIST, ignoreCase = true) -> {
            val artist = Artist()
            artist.id = deepLinkId
            Intent(this, ArtistPage::class.java).putExtra("artist", Parcels.wrap(artist))
          }
          type.equals(Constants.ALBUM, ignoreCase = true) -> {
            val album = Album()
            album.id = deepLinkId
            Intent(this, AlbumPage::class.java).putExtra("album", Parcels.wrap(album))
          }
          type.equals(Constants.CHART, ignoreCase = true) -> {
            // An early return here gives the same result as letting the when expression yield the
            // intent.
            return Intent(this, Charts::class.java).putExtra("deepLinkId", deepLinkId)
          }
          type.equals(Constants.PLAYLIST, ignoreCase = true) -> {
            return Intent(this, PlaylistPage::class.java).putExtra("deepLinkId", deepLinkId)
          }
          type.equals(Constants.TRACK, ignoreCase = true) -> {
            getDefaultIntent()
          }
          else -> {
            getDefaultIntent()
          }
        }
      } else {
        getDefaultIntent()
      }
    } else {
      getDefaultIntent()
    }
  }

  private fun getDefaultIntent() = Intent(this, Home::class.java)

  /**
   * Copies each billing key that is present onto a new Subscription. Keys that are absent leave
   * that field at its default.
   */
  private fun decodeBillingMessage(data: Map<String, String>) {
    val subscription = Subscription()

    if (data.containsKey("billingFrequency")) {
      subscription.billingFrequency = data["billingFrequency"]
    }

    if (data.containsKey("externalKey")) {
      subscription.externalKey = data["externalKey"]
    }

    if (data.containsKey("createdAt")) {
      // A value of "1700000000000" becomes that Long, and an empty string becomes 0. A non-numeric
      // value makes toLong throw NumberFormatException, which nothing in this class catches.
      subscription.createdAt = if (data["createdAt"].isNullOrEmpty()) 0 else data["createdAt"]?.toLong()
    }

    if (data.containsKey("nextBillingDate")) {
      subscription.nextBillingDate = if (data["nextBillingDate"].isNullOrEmpty()) 0 else data["nextBillingDate"]?.toLong()
    }

    if (data.containsKey("phoneNumber")) {
      subscription.phoneNumber = data["phoneNumber"]
    }

    if (data.containsKey("productId")) {
      subscription.productId = data["productId"]
    }

    if (data.containsKey("planName")) {
      subscription.planName = data["planName"]
    }

    if (data.containsKey("planId")) {
      subscription.planId = data["planId"]
    }

    if (data.containsKey("id")) {
      subscription.id = data["id"]
    }

    if (data.containsKey("state")) {
      subscription.state = data["state"]
    }

    if (data.containsKey("updatedAt")) {
      subscription.updatedAt = if (data["updatedAt"].isNullOrEmpty()) 0 else data["updatedAt"]?.toLong()
    }

    if (data.containsKey("productPlanType")) {
      subscription.productPlanType = data["productPlanType"]
    }

    if (data.containsKey("paymentStatus")) {
      subscription.paymentStatus = data["paymentStatus"]
    }

    if (data.containsKey("action")) {
      subscription.action = data["action"]
    }

    if (data.containsKey("message")) {
      subscription.message = data["message"]
    }

    if (data.containsKey("code")) {
      subscription.code = data["code"]
    }

    Timber.tag("Subscription").e(Gson().toJson(subscription))

    // The subscription is saved before the events are posted, so subscribers that react can read
    // the new state. The sticky post keeps the message for subscribers that register later.
    EntitlementUtil.saveSubscription(subscription)
    EventBus.getDefault().post(FragmentTransitionEvent(3))
    EventBus.getDefault().postSticky(SubProcessedEvent(subscription.message))
  }

  /**
   * If the device is online and the URL is not null, the image is downloaded. If the download
   * fails, the error is logged and no large icon is set. If the device is offline or the URL is
   * null, the bundled logo is used.
   */
  private fun loadImage(imageUrl: String?, notification: NotificationCompat.Builder) {
    if (NetworkHelper.isOnline(this) && imageUrl != null) {

      try {
        val future = GlideApp.with(this)
            .asBitmap()
            .load(imageUrl)
            .submit()

        notification.setLargeIcon(future.get())
      } catch (e: Exception) {
        Timber.e(e)
      }

    } else {
      notification.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_songa_logo))
    }
  }

  override fun onMessageReceived(message: RemoteMessage) {
    // There are two types of messages data messages and notification messages. Data messages are handled
    // here in onMessageReceived whether the app is in the foreground or background. Notification messages
    // are only received here in onMessageReceived when the app is in the foreground. When the app is in the
    // background an automatically generated notification is displayed. Messages containing both notification
    // and data payloads are treated as notification messages.

    super.onMessageReceived(message)

    if (message.data.isNotEmpty()) {
      Timber.e("Message data payload " + message.data)
    }

    if (message.notification != null) {
      Timber.e("Message notification body " + message.notification!!.body)
    }

    // Billing messages never produce a visible notification. Every other message is displayed,
    // whether or not it has a notification payload.
    if (message.data.containsKey("type") && message.data["type"] == "billing") {
      decodeBillingMessage(message.data)
    } else {
      displayAWSNotification(message.notification, message.data)
    }

    // For example, "album" is displayed and then saved, "competition" is only displayed, and a
    // message with no "type" is displayed but not saved. The NotificationEvent is posted only
    // after the Realm write has committed.
    if (message.data.containsKey("type") && message.data["type"] != "competition" && message.data["type"] != "billing") {
      saveToRealm(message)
      EventBus.getDefault().post(NotificationEvent())
    }
  }

  /**
   * Only JSONException is caught here. Any other exception from building the notification
   * propagates out of onMessageReceived.
   */
  private fun displayAWSNotification(notificationMessage: RemoteMessage.Notification?, data: Map<String, String>) {
    try {
      displayNotification(notificationMessage?.title, notificationMessage?.body, data)
    } catch (exception: JSONException) {
      exception.printStackTrace()
    }
  }

  override fun onNewToken(refreshedToken: String?) {
    Timber.tag("Refreshed Token").d(refreshedToken)
    // The !! throws NullPointerException if the token is null, so neither storing nor sending
    // happens in that case.
    PrefUtils.putString(PrefUtils.DEVICE_TOKEN, refreshedToken!!)

    // Send the new token to the app's notification server.
    NotificationUtil.sendTokenToNotificationServer(refreshedToken, GsonUtils.ragUser)
  }

  /**
   * use closes the Realm instance even on failure, and executeTransaction commits the write or
   * cancels it on an exception. A repeated messageId overwrites the stored row, and because a new
   * object is written, isRead goes back to false.
   */
  private fun saveToRealm(message: RemoteMessage) {
    Realm.getInstance(Songa.realmConfiguration).use {
      it.executeTransaction { realm ->
        val songaNotification = SongaNotification()

        songaNotification.messageId = message.messageId
        // Title and body are taken only from the notification payload, so a data-only message is
        // stored with null text.
        songaNotification.title = message.notification?.title
        songaNotification.message = message.notification?.body
        // The stored value is the receive time in epoch milliseconds as a string, not the time the
        // message was sent.
        songaNotification.timeStamp = System.currentTimeMillis().toString()

        if (!message.data.isEmpty()) {
          if (message.data.containsKey("image")) {
            songaNotification.imageUrl = message.data["image"]
          }

          if (message.data.containsKey("type")) {
            songaNotification.itemType = message.data["type"]
          }

          if (message.data.containsKey("id")) {
            songaNotification.itemId = message.data["id"]
          }
        }

        realm.copyToRealmOrUpdate(songaNotification)
      }
    }
  }

  companion object {
    private const val CHANNEL_ID = "songa_notification_channel"
    /**
     * A single fixed id makes each new notification replace the previous one instead of stacking.
     */
    private const val NOTIFICATION_ID = 134
    const val ACTION_SNS_NOTIFICATION = "sns-notification"
    const val INTENT_SNS_NOTIFICATION_DATA = "data"

    /**
     * Prefers the "default" key, whose value may be null. Otherwise it returns "message", or an
     * empty string if that key is absent.
     */
    fun getMessage(data: Bundle): String? {
      return if (data.containsKey("default")) {
        data.getString("default")
      } else {
        data.getString("message", "")
      }
    }

    /**
     * Returns true only if a running process named exactly as this package has foreground
     * importance. Otherwise it returns false.
     */
    private fun isForeground(context: Context): Boolean {
      val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val runningProcesses = am.runningAppProcesses
      val packageName = context.packageName
      for (processInfo in runningProcesses) {
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          if (packageName == processInfo.processName) {
            return true
          }
        }
      }
      return false
    }
  }
}
