/*
 * Builds and posts the playback notification of a MediaBrowserServiceCompat. Its custom layout
 * shows title, artist and album art, plus previous, play or pause, and next buttons that each send
 * an action intent to MusicPlaybackService. Callers feed it through updatePlaybackState and
 * updateMetadata, and each call rebuilds the whole notification. The first build moves the service
 * to the foreground, and later builds repost under the same ID. Nothing is shown until both
 * metadata and playback state are known. Album art loads asynchronously into the same builder, and
 * latestBuilder ensures only the newest build is reposted with it.
 */
package com.gartafen.music.playback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.events.MetadataUpdate
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.player.activity.BasePlayer

import org.greenrobot.eventbus.EventBus

/**
 * Media playback notification with custom controls
 */
class TrackNotificationCompat(service: MediaBrowserServiceCompat) {
    private val service: MediaBrowserServiceCompat = service
    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(service)
    /**
     * Last built notification; stays null while metadata or playback state is still missing.
     */
    private var notification: Notification? = null
    /**
     * True while the service is in the foreground with this notification; set by
     * startNotification, cleared by pauseNotification and stopNotification.
     */
    private var isStarted = false
    /**
     * Both fields only ever receive non-null values, so once set they stay set for the life of
     * this object.
     */
    private var mediaMetadata: MediaMetadataCompat? = null
    private var playbackState: PlaybackStateCompat? = null
    // The builder of the newest notification: art that arrives for an older one is not reposted over it
    private var latestBuilder: NotificationCompat.Builder? = null

    init {
        // Removes any notification with this ID still showing from an earlier instance, so the
        // first post starts fresh.
        manager.cancel(NOTIFICATION_ID)
    }


    fun updatePlaybackState(playbackState: PlaybackStateCompat) {
        this.playbackState = playbackState
        // STOPPED and NONE remove the notification; every other state rebuilds it. After
        // pauseNotification has cleared isStarted, any further non-stopped state goes through
        // startNotification and calls startForeground again.
        if (playbackState.state == PlaybackStateCompat.STATE_STOPPED || playbackState.state == PlaybackStateCompat.STATE_NONE) {
            stopNotification()
        } else {
            updateNotification()
        }
    }


    fun startNotification() {
        // If createNotification returns null because metadata or state is missing, isStarted stays
        // false, so the next update tries to start again.
        if (!isStarted) {
            notification = createNotification()
            notification?.let {
                service.startForeground(NOTIFICATION_ID, it)
                isStarted = true
            }
        }
    }

    fun updateMetadata(metadata: MediaMetadataCompat) {
        this.mediaMetadata = metadata
        updateNotification()
    }


    private fun updateNotification() {
        if (!isStarted) {
            startNotification()
        } else {
            notification = createNotification()
            notification?.let {
                manager.notify(NOTIFICATION_ID, it)
            }
        }
    }

    private fun stopNotification() {
        // A paused notification is no longer started, but it is removed all the same.
        latestBuilder = null
        manager.cancel(NOTIFICATION_ID)
        if (isStarted) {
            isStarted = false
            // Passing true also removes the notification as the service leaves the foreground.
            service.stopForeground(true)
        }
    }

    fun pauseNotification() {
        if (isStarted) {
            // Passing false leaves the notification visible but drops foreground status. The !!
            // holds because isStarted only became true after a non-null build, and the fields it
            // needs are never reset to null. isStarted is still true during this build, so
            // setNotificationPlaybackState runs and sets ongoing from the current state.
            service.stopForeground(false)
            manager.notify(NOTIFICATION_ID, createNotification()!!)
            isStarted = false
        }
    }


    private fun contentIntent(context: Context): PendingIntent? {
        // Tapping opens BasePlayer with the author under Constants.TYPE and the media ID.
        // CLEAR_TOP with SINGLE_TOP reuses an existing BasePlayer in the task instead of stacking
        // another. FLAG_UPDATE_CURRENT replaces the extras on the existing PendingIntent, so a tap
        // always targets the current track.
        return if (mediaMetadata != null) {
            val author = mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR)
            val id = mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            val openUI = Intent(context, BasePlayer::class.java)
                .putExtra(Constants.TYPE, author)
                .putExtra(Constants.ID, id)
            openUI.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            PendingIntent.getActivity(context, PLAYER_PENDING_INTENT_ID, openUI, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            null
        }

    }

    /**
     * Each control has its own request code and action, so the five service PendingIntents never
     * replace one another.
     */
    private fun pause(context: Context): PendingIntent {
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = ACTION_PAUSE
        return PendingIntent.getService(context, PAUSE_PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun next(context: Context): PendingIntent {
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = ACTION_NEXT
        return PendingIntent.getService(context, PLAY_NEXT_PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun prev(context: Context): PendingIntent {
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = ACTION_PREV
        return PendingIntent.getService(context, PLAY_PREV_PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }


    private fun play(context: Context): PendingIntent {
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = ACTION_PLAY
        return PendingIntent.getService(context, PLAY_PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun dismissedNotification(context: Context): PendingIntent {
        val intent = Intent(context, MusicPlaybackService::class.java)
        intent.action = ACTION_STOP
        return PendingIntent.getService(context, STOP_PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val mNotificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The user-visible name of the channel.
        val name = "Media playback"
        // The user-visible description of the channel.
        val description = "Media playback controls"
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
        // Configure the notification channel.
        mChannel.description = description
        mChannel.setShowBadge(false)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mNotificationManager.createNotificationChannel(mChannel)
    }


    private fun createNotification(): Notification? {
        // latestBuilder is set before the null check, so even a build that returns null makes
        // pending art callbacks from older builders drop their result.
        val notificationBuilder = NotificationCompat.Builder(service, CHANNEL_ID)
        latestBuilder = notificationBuilder
        if (mediaMetadata == null || playbackState == null) {
            return null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val remoteViews = RemoteViews("com.gartafen.music", R.layout.player_notification)
        remoteViews.setTextViewText(R.id.track_title, mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
        remoteViews.setTextViewText(R.id.track_artist, mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))


        remoteViews.setImageViewResource(R.id.action_previous, R.drawable.ic_action_previous)
        // This icon is overwritten just below by the state-specific play or pause icon.
        remoteViews.setImageViewResource(R.id.action_play, R.drawable.ic_music_play)
        remoteViews.setImageViewResource(R.id.action_next, R.drawable.ic_action_next)

        remoteViews.setOnClickPendingIntent(R.id.action_previous, prev(service))
        // Only PLAYING turns the middle button into pause with the pause icon; paused, buffering
        // and every other state get play.
        if (playbackState!!.state == PlaybackStateCompat.STATE_PLAYING) {
            remoteViews.setOnClickPendingIntent(R.id.action_play, pause(service))
            remoteViews.setImageViewResource(R.id.action_play, R.drawable.ic_music_pause)
        } else {
            remoteViews.setOnClickPendingIntent(R.id.action_play, play(service))
            remoteViews.setImageViewResource(R.id.action_play, R.drawable.ic_music_play)
        }

        remoteViews.setOnClickPendingIntent(R.id.action_next, next(service))

        // setOnlyAlertOnce keeps the frequent reposts under one ID from alerting again. The delete
        // intent sends ACTION_STOP to the service when the user dismisses the notification.
        notificationBuilder
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setContentIntent(contentIntent(service))
                .setDeleteIntent(dismissedNotification(service))
                .setSmallIcon(R.drawable.ic_stat_playing)
                .setCustomContentView(remoteViews)

        // Any exception from starting the load is logged and the notification is still built
        // without art. This includes a missing art URI reaching the non-null String parameter.
        try {
            loadImage(mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI), remoteViews, notificationBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The art callback later builds from this same builder, so it posts whatever these calls
        // have set by the time it fires.
        setNotificationPlaybackState(notificationBuilder, remoteViews)

        return notificationBuilder.build()
    }

    private fun setNotificationPlaybackState(builder: NotificationCompat.Builder, remoteViews: RemoteViews) {
        // Also skipped during the first build inside startNotification, because isStarted becomes
        // true only after that build. That build therefore posts no MetadataUpdate and leaves
        // ongoing unset.
        if (playbackState == null || mediaMetadata == null || !isStarted) {
            return
        }
        val description = mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)
        val subTitle = mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        val platform = mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)

        val id = mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val s = playbackState!!.state
        val eventBus = EventBus.getDefault()
        // Posted sticky so a subscriber that registers later still receives the latest track and
        // state. Null title, artist and art URI become empty strings; the media ID is passed as it
        // is.
        eventBus.postSticky(MetadataUpdate(
                description ?: "", subTitle ?: "",
                platform ?: "", s, id
        ))

        // For example, at position 30000 ms the time is set to now minus 30 seconds, the moment
        // playback would have begun. With showWhen and the chronometer off, it is not displayed.
        if (playbackState!!.state == PlaybackStateCompat.STATE_PLAYING && playbackState!!.position >= 0) {
            remoteViews.setTextViewText(R.id.track_artist, mediaMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
            builder
                    .setWhen(System.currentTimeMillis() - playbackState!!.position)
                    .setShowWhen(false)
                    .setUsesChronometer(false)

        } else if (playbackState!!.state == PlaybackStateCompat.STATE_BUFFERING) {
            // Buffering replaces the artist line with the loading string; the next PLAYING build
            // puts the artist back.
            remoteViews.setTextViewText(R.id.track_artist, Songa.getInstance().getString(R.string.loading))

            builder
                    .setWhen(0)
                    .setShowWhen(false)
                    .setUsesChronometer(false)

        } else {
            builder
                    .setWhen(0)
                    .setShowWhen(false)
                    .setUsesChronometer(false)
        }

        // Make sure that the notification can be dismissed by the user when we are not playing:
        builder.setOngoing(playbackState!!.state == PlaybackStateCompat.STATE_PLAYING)
    }

    private fun loadImage(imageUrl: String, views: RemoteViews, builder: NotificationCompat.Builder) {
        // When offline no load starts, and track_art keeps whatever the layout gives it.
        if (NetworkHelper.isOnline(Songa.getInstance())) {
            GlideApp.with(Songa.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Only the newest builder may repost. Art for a track rebuilt since,
                            // or for a notification stopped since (latestBuilder null), is
                            // dropped. The bitmap goes into the RemoteViews already attached to
                            // this builder, so build() includes it.
                            if (builder !== latestBuilder) return
                            views.setImageViewBitmap(R.id.track_art, resource)
                            manager.notify(NOTIFICATION_ID, builder.build())
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (builder !== latestBuilder) return
                            // On a failed load, the empty_album drawable is shown in place of the
                            // art.
                            views.setImageViewBitmap(R.id.track_art, BitmapFactory.decodeResource(Songa.getInstance().resources, R.drawable.empty_album))
                            manager.notify(NOTIFICATION_ID, builder.build())
                        }
                    })
        }
    }

    companion object {
        private const val PAUSE_PENDING_INTENT_ID = 3406
        private const val PLAYER_PENDING_INTENT_ID = 3405
        private const val PLAY_NEXT_PENDING_INTENT_ID = 3408
        private const val PLAY_PREV_PENDING_INTENT_ID = 3409
        private const val PLAY_PENDING_INTENT_ID = 3407
        private const val STOP_PENDING_INTENT_ID = 3410
        private const val ACTION_PAUSE = "com.gartafen.music.pause"
        private const val ACTION_PLAY = "com.gartafen.music.play"
        private const val ACTION_NEXT = "com.gartafen.music.next"
        private const val ACTION_PREV = "com.gartafen.music.prev"
        private const val ACTION_STOP = "com.gartafen.music.stop"
        private const val CHANNEL_ID = "songa_media_playback_channel"
        /**
         * One fixed ID shared by startForeground, notify and cancel, so each post replaces the
         * previous notification rather than adding another.
         */
        private const val NOTIFICATION_ID = 412
    }

}
