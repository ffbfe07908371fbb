/*
 * Plays one fixed live stream full-screen with ExoPlayer. It builds the player, an optional
 * Widevine DRM session manager and a media source on demand, and tears them down on pause, stop,
 * new intent, the up button and destroy. initializePlayer creates a player only when none exists,
 * and prepares a source when the player is new or a retry was flagged. releasePlayer saves
 * playWhenReady and the resume window and position before dropping the player and its helpers.
 * Player callbacks drive the loading indicator, the controls container and error reporting, and
 * the error dialog's OK button releases the player and finishes the activity.
 */
package com.gartafen.music.video.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlaybackControlView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.playback.MediaTasks
import com.gartafen.music.playback.MusicPlaybackService
import com.gartafen.music.playback.TrackSelectionHelper
import com.gartafen.music.utils.EventLogger
import com.gartafen.music.utils.GsonUtils
import kotlinx.android.synthetic.main.payment_prompt_layout.*
import timber.log.Timber
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID

class VideoPlayer : AppCompatActivity(), Player.EventListener, PlaybackControlView.VisibilityListener {
    /**
     * Created in onCreate before the first initializePlayer, because media sources and the DRM
     * session manager receive it for delivering their events.
     */
    private var mainHandler: Handler? = null
    private var eventLogger: EventLogger? = null

    /**
     * Null means no live player; initializePlayer uses this to decide whether to build one, and
     * releasePlayer sets it back to null.
     */
    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var defaultDrmSessionManager: DefaultDrmSessionManager<*>? = null
    /**
     * Set by onPlayerError so the next initializePlayer prepares a source even though the player
     * still exists; cleared right after that prepare.
     */
    private var needRetrySource: Boolean = false
    /**
     * True after onCreate or onNewIntent; releasePlayer copies the player's playWhenReady here, so
     * a paused stream stays paused when the player is rebuilt.
     */
    private var shouldAutoPlay: Boolean = false
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectionHelper: TrackSelectionHelper? = null
    private var alertDialog: AlertDialog? = null

    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var preferExtensionDecoders: Boolean = false

    /**
     * Written by updateResumePosition and reset to C.INDEX_UNSET and C.TIME_UNSET by
     * clearResumePosition.
     */
    private var resumeWindow: Int = 0
    private var resumePosition: Long = 0
    private var haveResumePosition: Boolean = false

    /**
     * The data source factory and handler must exist before startPlayback runs, and setContentView
     * must precede any access to the synthetic player view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldAutoPlay = true
        clearResumePosition()
        mediaDataSourceFactory = buildDataSourceFactory(true)
        mainHandler = Handler()
        // Installs the shared companion cookie manager process-wide before any HTTP request,
        // replacing the default only when a different handler is set.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER)
        }
        setContentView(R.layout.payment_prompt_layout)
        player.setControllerVisibilityListener(this)
        player.requestFocus()
        // Sends the stop action to MusicPlaybackService before this activity's player is built.
        stopPlaybackIfAny()
        startPlayback()
    }

    private fun startPlayback() {
        initializePlayer()
        hideStatusBar()
    }

    private fun stopPlaybackIfAny() {
        startService(Intent(this, MusicPlaybackService::class.java).setAction(MediaTasks.ACTION_STOP))
    }

    private fun hideStatusBar() {
        // Assigns only the fullscreen flag, which replaces any other system UI flags set on the
        // decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }


    /**
     * Only releases the player and resets state; the player is rebuilt by the initializePlayer
     * call in onResume, which follows onNewIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        releasePlayer()
        shouldAutoPlay = true
        clearResumePosition()
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // On a first launch onCreate has already built the player, so this call only prepares
        // again when needRetrySource is set.
        initializePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Releasing in both onPause and onStop is harmless, because releasePlayer does nothing
        // once the player is null.
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }


    /**
     * Builds the track selector, helper, DRM manager, renderers factory and player in that order.
     * On a DRM failure it returns early with simpleExoPlayer still null, so the next call tries
     * again.
     */
    private fun initializePlayer(){
        val uri = Uri.parse(STREAM)

        val needNewPlayer = simpleExoPlayer == null
        if (needNewPlayer) {
            // One adaptive factory is shared by the selector and the helper, both driven by the
            // companion bandwidth meter.
            val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(BANDWIDTH_METER)
            trackSelector = DefaultTrackSelector(adaptiveTrackSelectionFactory)
            trackSelectionHelper = TrackSelectionHelper(trackSelector as MappingTrackSelector, adaptiveTrackSelectionFactory)

            val drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>? = if (C.WIDEVINE_UUID != null) {
                val userId =  GsonUtils.getRagUser()?.user?.id
                // The license URL is a string resource followed by the user id; Kotlin string
                // templating appends the text null when the user or the id is missing.
                val drmUrl = resources.getString(R.string.downloads) + userId
                try {
                    buildDrmSessionManager(C.WIDEVINE_UUID, drmUrl)
                } catch (e: UnsupportedDrmException) {
                    // An unsupported scheme and any other unsupported reason map to two different
                    // messages. The dialog is skipped when one is already showing.
                    val drmErrorText = getString(if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
                        R.string.error_drm_unknown
                        else R.string.error_changing_subscription)
                    Timber.e(drmErrorText)
                    if (alertDialog?.isShowing != true) showErrorDialog(drmErrorText)
                    return
                }
            } else {
                null
            }

            // App flag off gives OFF; when it is on, preferExtensionDecoders picks PREFER over ON.
            val extensionRendererMode = if (Songa.instance.useExtensionRenderers())
                if (preferExtensionDecoders)
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                else
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
            else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF

            val renderersFactory = DefaultRenderersFactory(this, drmSessionManager, extensionRendererMode)

            simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector)
            simpleExoPlayer!!.addListener(this)

            // Created before buildMediaSource below, which hands eventLogger to every media
            // source.
            eventLogger = EventLogger(trackSelector)
            simpleExoPlayer!!.addListener(eventLogger)
            simpleExoPlayer!!.setAudioDebugListener(eventLogger)
            simpleExoPlayer!!.setVideoDebugListener(eventLogger)
            simpleExoPlayer!!.setMetadataOutput(eventLogger)
            player.player = simpleExoPlayer
            // Restores the play or pause state kept in shouldAutoPlay.
            simpleExoPlayer!!.playWhenReady = shouldAutoPlay
        }

        if (needNewPlayer || needRetrySource) {
            val mediaSource = buildMediaSource(uri, "")
            // The second argument resets the position to the default when haveResumePosition is
            // false; the third keeps the player state.
            simpleExoPlayer?.prepare(mediaSource, !haveResumePosition, false)
            needRetrySource = false
            updateButtonVisibilities()
        }
    }

    /**
     * Does nothing without a player. playWhenReady and the position are read before release, since
     * the player can't be queried afterwards.
     */
    private fun releasePlayer() {
        simpleExoPlayer?.let { player ->
            shouldAutoPlay = player.playWhenReady
            updateResumePosition()
            player.release()
            this.simpleExoPlayer = null
            this.trackSelector = null
            this.trackSelectionHelper = null
            this.eventLogger = null
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun buildMediaSource(uri: Uri, overrideExtension: String): MediaSource {
        // A non-empty override becomes a dotted extension; otherwise the URI's last path segment
        // is used. A segment ending in .m3u8, for example, yields TYPE_HLS.
        val type = Util.inferContentType(
                if (!TextUtils.isEmpty(overrideExtension))
                    ".$overrideExtension"
                else
                    uri.lastPathSegment)
        return when (type) {
            // The DASH manifest loads through a factory without the bandwidth meter, while chunks
            // use the meter-backed mediaDataSourceFactory.
            C.TYPE_DASH -> DashMediaSource(uri, buildDataSourceFactory(false),
                    DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger)
            C.TYPE_HLS -> HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, eventLogger)
            C.TYPE_OTHER -> ExtractorMediaSource(uri, mediaDataSourceFactory,
                    DefaultExtractorsFactory(), mainHandler, eventLogger)
            else -> throw IllegalStateException("Unsupported type " + type)
        }
    }

    @Throws(UnsupportedDrmException::class)
    private fun buildDrmSessionManager(uuid: UUID, licenseUrl: String): DrmSessionManager<FrameworkMediaCrypto> {
        val drmCallback = HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory(false))
        defaultDrmSessionManager = DefaultDrmSessionManager(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null, mainHandler, eventLogger)
        // Download mode with a null offline license key set id.
        defaultDrmSessionManager!!.setMode(DefaultDrmSessionManager.MODE_DOWNLOAD, null)
        return defaultDrmSessionManager as DefaultDrmSessionManager<FrameworkMediaCrypto>
    }

    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory{
        // Passes the shared companion meter or null, so only data sources built with true report
        // transfers to it.
        return Songa.instance.buildDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    private fun buildHttpDataSourceFactory(useBandwidthMeter: Boolean): HttpDataSource.Factory{
        return Songa.instance.buildHttpDataSourceFactory(if (useBandwidthMeter) BANDWIDTH_METER else null)
    }

    private fun clearResumePosition() {
        resumeWindow = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
    }

    /**
     * Also shows a snackbar when the mapped track info reports that video or audio tracks exist
     * but no renderer supports them.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        updateButtonVisibilities()
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = this.trackSelector?.currentMappedTrackInfo
        if (mappedTrackInfo != null) {
            if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                showToast(R.string.exo_controls_fastforward_description)
            }
            if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                showToast(R.string.everything_to_know)
            }
        }
    }

    /**
     * These callbacks are required by Player.EventListener and have no effect here.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
    }

    /**
     * Renderer errors map to decoder messages. A renderer error that is not a decoder-init failure
     * yields null, and the dialog falls back to its default text. Falling behind the live window
     * re-prepares the source at once. Every other error also shows a snackbar and marks the source
     * for retry.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        val errorString: String? =  when {
            error != null && error.type == ExoPlaybackException.TYPE_RENDERER -> {
                val cause: Exception = error.rendererException
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // A null decoder name means no decoder was instantiated: the query failed, a
                    // secure decoder was required, or none exists for the MIME type. Otherwise the
                    // named decoder was found but failed to initialize.
                    if (cause.decoderName == null) {
                        when {
                            cause.cause is MediaCodecUtil.DecoderQueryException -> getString(R.string.error_querying_decoders)
                            cause.secureDecoderRequired ->
                                getString(R.string.error_no_secure_decoder, cause.mimeType)
                            else -> getString(R.string.error_no_decoder, cause.mimeType)
                        }
                    } else {
                        getString(R.string.error_drm_unsupported_scheme,
                                cause.decoderName)
                    }
                } else null
            }
            else -> {
                if (error != null && isBehindLiveWindow(error)) {
                    // Clearing the resume state and flagging a retry makes initializePlayer
                    // prepare the source again at once; the early return skips the dialog.
                    clearResumePosition()
                    needRetrySource = true
                    initializePlayer()
                    return
                }
                val errorText = getString(R.string.error_loading_artist)
                showToast(errorText)
                needRetrySource = true
                loadingIndicator.visibility = View.GONE
                errorText
            }
        }
        // Shown without checking for an already visible dialog, unlike the DRM path in
        // initializePlayer.
        showErrorDialog(errorString)
    }

    /**
     * The OK button dismisses the dialog, releases the player and finishes the activity. A null
     * message falls back to the default error string.
     */
    private fun showErrorDialog(errorMessage: String?){
        val builder = AlertDialog.Builder(this@VideoPlayer)
        builder.setPositiveButton(R.string.ok){ di: DialogInterface, _: Int ->
            di.dismiss()
            this@VideoPlayer.releasePlayer()
            this@VideoPlayer.finish()
        }
        builder.setMessage(errorMessage ?: getString(R.string.error_loading_artist))
        // Overwrites any earlier reference, so hideDialog can only dismiss the latest dialog.
        alertDialog = builder.create()
        // The button is recolored in the show listener, because AlertDialog.getButton returns null
        // until the dialog is shown.
        alertDialog?.setOnShowListener {
            val positiveButton = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            if (positiveButton != null) {
                positiveButton.setTextColor(ContextCompat.getColor(this@VideoPlayer, R.color.app_theme))
            }
        }
        alertDialog?.show()
    }

    /**
     * Requires a live player. A seekable window stores its position clamped at zero, so -5 becomes
     * 0; a non-seekable one stores TIME_UNSET.
     */
    private fun updateResumePosition() {
        resumeWindow = simpleExoPlayer!!.currentWindowIndex
        resumePosition = if (simpleExoPlayer!!.isCurrentWindowSeekable)
            Math.max(0, simpleExoPlayer!!.currentPosition)
        else C.TIME_UNSET
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The indicator is visible only while buffering. Ended playback hides it and also reveals
        // the controls container.
        when(playbackState){
            Player.STATE_BUFFERING -> loadingIndicator.visibility = View.VISIBLE
            Player.STATE_READY -> loadingIndicator.visibility = View.GONE
            Player.STATE_ENDED -> {
                loadingIndicator.visibility = View.GONE
                showControls()
            }
            else -> loadingIndicator.visibility = View.GONE
        }
        updateButtonVisibilities()
    }

    override fun onPositionDiscontinuity() {
        // While a retry is pending, each discontinuity refreshes the saved window and position.
        if (needRetrySource) {
            updateResumePosition()
        }
    }

    override fun onVisibilityChange(visibility: Int) {
        // Mirrors the player controller's visibility onto controlsRoot.
        controlsRoot.visibility = visibility
    }


    private fun updateButtonVisibilities() {
        // Empties controlsRoot after each prepare, track change and state change.
        controlsRoot.removeAllViews()
    }

    private fun showControls(){
        controlsRoot.visibility = View.VISIBLE
    }


    /**
     * Both overloads show a short snackbar anchored on root, one taking a resource id and one
     * taking text.
     */
    private fun showToast(@StringRes message: Int) {
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun showToast(message: String) {
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Only source errors qualify. It walks the source exception's cause chain, so a
     * BehindLiveWindowException wrapped at any depth counts.
     */
    private fun isBehindLiveWindow (e: ExoPlaybackException): Boolean{
        if (e.type != ExoPlaybackException.TYPE_SOURCE){
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null){
            if (cause is BehindLiveWindowException){
                return true
            }
            cause = cause.cause
        }
        return false
    }

    private fun hideDialog(){
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Any key event shows the controller first. The player view handles it as a media key only
        // when the activity didn't consume it.
        player.showController()
        return super.dispatchKeyEvent(event) || player.dispatchMediaKeyEvent(event)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up button dismisses the dialog, releases the player and goes back, consuming the
        // event.
        return if (item?.itemId == android.R.id.home) {
            hideDialog()
            releasePlayer()
            onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release is a no-op if onPause or onStop already ran; dismissing the dialog keeps it from
        // outliving the window.
        releasePlayer()
        hideDialog()
    }

    companion object {
        /**
         * The fixed stream URI that initializePlayer parses on every call.
         */
        const val STREAM = "http://203.0.113.10:8585/live/stream.m3u8"

        /**
         * One meter shared by every instance, feeding adaptive track selection and the
         * meter-backed data sources.
         */
        val BANDWIDTH_METER = DefaultBandwidthMeter()
        val DEFAULT_COOKIE_MANAGER: CookieManager

        init {
            DEFAULT_COOKIE_MANAGER = CookieManager()
            // This policy accepts cookies only from the server that set them.
            DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
    }
}
