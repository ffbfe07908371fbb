/*
 * Plays one track or station URL through an ExoPlayer instance that is created on the first play
 * and released on stop. The source type (DASH, SmoothStreaming, HLS or extractor) is chosen from
 * the URL, and a Widevine DRM session manager is attached when the URL ends with mpd. Player
 * events are passed to the listener inherited from the base class. Once the player is ready, it
 * stores the DRM key set id in Realm and starts a 500 ms loop that fills play reports and posts
 * seek-bar events on EventBus. Stop paths post a stopped MetadataUpdate built from the sticky
 * CurrentEvent, so that event must be posted before playback starts.
 */
package com.gartafen.music.playback;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.gartafen.music.Constants;
import com.gartafen.music.R;
import com.gartafen.music.Songa;
import com.gartafen.music.billing.util.EntitlementUtil;
import com.gartafen.music.download.model.DrmKey;
import com.gartafen.music.events.CurrentEvent;
import com.gartafen.music.events.MetadataUpdate;
import com.gartafen.music.events.NowPlayingEvent;
import com.gartafen.music.events.SeekBarEvent;
import com.gartafen.music.events.UpgradeEvent;
import com.gartafen.music.network.NetworkHelper;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.reporting.model.FMReport;
import com.gartafen.music.reporting.model.LocalTrackReport;
import com.gartafen.music.reporting.model.TrackReport;
import com.gartafen.music.singletons.Reporting;
import com.gartafen.music.track.model.Track;
import com.gartafen.music.utils.DeviceInformation;
import com.gartafen.music.utils.EventLogger;
import com.gartafen.music.utils.GsonUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Registered as its own Player.EventListener, so onPlayerStateChanged and onPlayerError drive
 * listener callbacks, seek-bar updates and stop handling.
 */
@Singleton
public class MediaPlayback extends BasePlayback implements Player.EventListener {

    /**
     * Preview length in milliseconds; without an active subscription the seek bar shows this as
     * the duration, and playback is stopped once the position reaches it.
     */
    private static final int PREVIEW_DURATION = 15000;
    /**
     * Shared by all instances; passed to the adaptive track selection and to the data source
     * factory built in the constructor, so both use the same bandwidth estimates.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Null until play() first builds it and again after stopPlayer(); configPlayer, and so
     * updatePlayer, use it without a null check and need it set.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Set by pausePlayer and cleared by configPlayer; when the player becomes ready it decides
     * whether the listener gets onPause or onPlay.
     */
    private boolean isPause = false;
    private EventLogger eventLogger;
    /**
     * Handler() binds to the looper of the thread that constructs this object; DRM and
     * media-source events are delivered through it.
     */
    private Handler mainHandler = new Handler();
    /**
     * Runs the updateSeekBar loop.
     */
    private Handler seekBarHandler = new Handler();
    /**
     * Kept so saveRequestKey can read the offline key set id after playback is ready; replaced
     * each time buildDrmSessionManager runs.
     */
    private DefaultDrmSessionManager defaultDrmSessionManager;
    /**
     * Built once with the bandwidth meter and used for media data, while DASH and SmoothStreaming
     * manifests use a factory built without the meter.
     */
    private DataSource.Factory mediaDataSourceFactory;

    @Inject
    public MediaPlayback(Context context, AudioManager audioManager, WifiManager.WifiLock wifiLock) {
        super(context, audioManager, wifiLock);
        // Context must be the Songa application object, because buildDataSourceFactory casts it.
        this.mediaDataSourceFactory = buildDataSourceFactory(true);
    }

    @Override
    public void pausePlayer() {
        if (exoPlayer != null) {
            // Set before pausing so the next ready state reports onPause instead of onPlay.
            isPause = true;
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void resumePlayer() {
        // An existing player is only restarted under the current focus state; otherwise a new one
        // is built and prepared.
        if (exoPlayer != null) {
            configPlayer();
        } else {
            startPlayer();
        }
    }

    @Override
    public void updatePlayer() {
        configPlayer();
    }

    @Override
    public void startPlayer() {
        // Offline, URLs containing /storage/ or content still play; any other URL stops playback,
        // posts a stopped state and shows a toast.
        if (NetworkHelper.INSTANCE.isOnline(context)) {
            play();

        } else if (url.contains("/storage/") || url.contains("content")) {
            play();

        } else {
            stopPlayer();
            sendStopEvent();
            // Posting to the main looper lets the toast be shown whichever thread calls this.
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void play() {

        try {
            // The player and its DRM manager are built only when none exists; later calls reuse
            // them and only prepare a new media source.
            if (exoPlayer == null) {
                UUID drmSchemeUuid = null;

                // The DRM choice is made only while creating the player, so the first URL's scheme
                // stays in effect for later tracks until stopPlayer releases the player.
                if (url.endsWith("mpd")) {
                    drmSchemeUuid = C.WIDEVINE_UUID;
                }

                DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
                if (drmSchemeUuid != null) {
                    String drmLicenseUrl = context.getResources().getString(R.string.drm_license_url);
                    // The licence URL is the resource prefix with the current user's id appended.
                    drmLicenseUrl += GsonUtils.INSTANCE.getRagUser().getUser().getId();
                    try {
                        drmSessionManager = buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl);
                    } catch (UnsupportedDrmException e) {
                        int errorStringId;

                        // An unsupported scheme gets its own message; every other reason uses the
                        // generic unknown DRM message.
                        if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                            errorStringId = R.string.error_drm_unsupported_scheme;
                        } else {
                            errorStringId = R.string.error_drm_unknown;
                        }
                        Timber.e(String.valueOf(errorStringId));

                        new Handler(Looper.getMainLooper()).post(() -> {
                            Toast.makeText(context, context.getString(errorStringId), Toast.LENGTH_SHORT).show();
                        });

                        // Unplayable DRM content is logged to analytics, and play() returns before
                        // creating a player, so exoPlayer stays null.
                        logUnplayableFile();

                        return;
                    } catch (IllegalStateException e) {
                        // MediaDrmStateException exists only from Lollipop, so the SDK check
                        // guards the instanceof test.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && e instanceof MediaDrm.MediaDrmStateException) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            });

                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Toast.makeText(context, R.string.error_drm_unsupported_scheme, Toast.LENGTH_SHORT).show();
                            });
                        }

                        logUnplayableFile();

                        return;
                    } catch (Exception e) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Toast.makeText(context, R.string.error_drm_unsupported_scheme, Toast.LENGTH_SHORT).show();
                        });
                    }
                }

                // EXTENSION_RENDERER_MODE_PREFER places extension renderers ahead of the platform
                // MediaCodec ones.
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context, drmSessionManager, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

                // One EventLogger receives player events and metadata, and it is also passed to
                // later source and DRM constructors.
                eventLogger = new EventLogger(trackSelector);
                exoPlayer = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector);
                exoPlayer.addListener(this);
                exoPlayer.addListener(eventLogger);
                exoPlayer.addMetadataOutput(eventLogger);

            }

            // Runs on every call, so play() with an existing player prepares a source for the
            // current url.
            MediaSource mediaSource = buildMediaSource(Uri.parse(url));
            exoPlayer.prepare(mediaSource);

            configPlayer();

        } catch (Exception e) {
            // Any exception while building or preparing is only logged; no stop event or toast
            // follows.
            Timber.e(e, e.getLocalizedMessage());
        }

    }

    /**
     * Creates a DefaultDrmSessionManager that fetches licences over HTTP. When trackId is set, the
     * mode is chosen from the stored DrmKey: a stored key set id is decoded from Base64 and passed
     * with MODE_QUERY, otherwise MODE_DOWNLOAD requests a new licence. For example, a URL
     * containing streams with a stored online key uses that key, while a downloaded file with no
     * offline key downloads a licence.
     */
    private DrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid, String drmLicenseUrl) throws UnsupportedDrmException, IllegalStateException {
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmLicenseUrl, buildHttpDataSourceFactory());
        // FrameworkMediaDrm.newInstance throws UnsupportedDrmException when the device lacks the
        // scheme, and play() catches it.
        defaultDrmSessionManager = new DefaultDrmSessionManager<>(uuid, FrameworkMediaDrm.newInstance(uuid), drmCallback, null, mainHandler, eventLogger);

        // Without a trackId the manager keeps its default mode.
        if (trackId != null) {
            try {

                // try-with-resources closes the Realm instance even when the query fails.
                try (Realm realm = Realm.getInstance(Songa.Companion.getRealmConfiguration())) {
                    RealmResults<DrmKey> drmKeys = realm.where(DrmKey.class)
                            .equalTo("trackId", trackId)
                            .findAll();
                    String offlineKey = null;

                    // Streamed tracks use the stored online key, downloaded ones the offline key
                    if (!drmKeys.isEmpty()) {
                        // Only the first matching row is read, so duplicate rows for one trackId
                        // beyond the first are ignored.
                        if (url.contains("streams")) {
                            offlineKey = drmKeys.first().getOnlineKey();
                        } else {
                            offlineKey = drmKeys.first().getOfflineKey();
                        }
                    }


                    if (offlineKey != null) {
                        byte[] keySetId = Base64.decode(offlineKey, Base64.DEFAULT);
                        defaultDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, keySetId);
                        Timber.e("OfflineKeySet already defined, using the existing one : %s", offlineKey);

                    } else {
                        defaultDrmSessionManager.setMode(DefaultDrmSessionManager.MODE_DOWNLOAD, null);

                        Timber.e("Offline key not defined, retrieving a new licence");
                    }

                }

            } catch (RealmException e) {
                // Realm errors are logged, and the manager is still returned with whatever mode
                // was set before the failure.
                Timber.e(e);
            }

        }
        return defaultDrmSessionManager;
    }


    private MediaSource buildMediaSource(Uri uri) {
        // A URI with no last path segment is treated as TYPE_OTHER and handled by the extractor
        // source.
        int type = uri.getLastPathSegment() != null ? Util.inferContentType(TextUtils.isEmpty("") ? uri.getLastPathSegment() : ".") : Util.TYPE_OTHER;
        switch (type) {
            case Util.TYPE_SS:
                // DASH and SmoothStreaming load manifests through a factory without the bandwidth
                // meter and load chunks through mediaDataSourceFactory.
                return new SsMediaSource(uri, buildDataSourceFactory(false), new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
            case Util.TYPE_DASH:
                return new DashMediaSource(uri, buildDataSourceFactory(false), new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, eventLogger);
            case Util.TYPE_HLS:
                return new HlsMediaSource(uri, mediaDataSourceFactory, mainHandler, eventLogger);
            case Util.TYPE_OTHER:
                return new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(), mainHandler, eventLogger);
            default:
                // Thrown for any type not listed above; play() catches and logs it.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        // Passes null instead of the shared meter when metering is not requested.
        return ((Songa) context).buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        // Licence requests go through an HTTP factory built with a null argument.
        return ((Songa) context).buildHttpDataSourceFactory(null);
    }

    private void configPlayer() {
        // For example, AUDIO_NO_FOCUS_CAN_DUCK sets volume 0.2, then requests focus, clears
        // isPause and resumes; AUDIO_FOCUSED does the same at volume 1.0.
        switch (audioFocusState) {
            case AUDIO_FOCUSED:
                exoPlayer.setVolume(1.0f);
                break;

            case AUDIO_NO_FOCUS_CAN_DUCK:
                exoPlayer.setVolume(0.2f);
                break;

            // No focus without ducking pauses and returns without requesting focus or setting
            // play-when-ready. Values other than these three keep the current volume and continue.
            case AUDIO_NO_FOCUS_NO_DUCK:
                pause();
                return;
        }

        requestAudioFocus();
        isPause = false;
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void stopPlayer() {
        if (exoPlayer != null) {
            // Clearing the reference after release makes the next startPlayer or resumePlayer
            // build a fresh player.
            exoPlayer.release();
            exoPlayer.removeListener(this);
            exoPlayer = null;

        }
    }

    @Override
    public void seekTo(int seek) {
        if (exoPlayer != null) {
            // Seeking requests audio focus but leaves play-when-ready unchanged.
            requestAudioFocus();
            exoPlayer.seekTo(seek);
        }
    }

    @Override
    public long getPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        // Reports the requested state, so a buffering player with play-when-ready set counts as
        // playing.
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_IDLE and any other state are ignored.
        switch (playbackState) {
            case Player.STATE_READY:
                if (listener != null) {
                    if (isPause) {
                        listener.onPause();
                    } else {
                        listener.onPlay();
                    }
                }

                // Requires a sticky CurrentEvent; its current item is republished as the sticky
                // NowPlayingEvent.
                EventBus.getDefault().postSticky(new NowPlayingEvent(EventBus.getDefault().getStickyEvent(CurrentEvent.class).getCurrent()));

                // Removing before posting keeps a single seek-bar loop when the player becomes
                // ready several times, such as after each seek.
                seekBarHandler.removeCallbacks(updateSeekBar);
                seekBarHandler.postDelayed(updateSeekBar, 500);
                // Called on every ready state; saveRequestKey skips when there is no DRM manager
                // or key set id.
                saveRequestKey();
                break;
            case Player.STATE_BUFFERING:
                if (listener != null) listener.onBuffer();
                break;
            case Player.STATE_ENDED:
                if (listener != null) listener.onCompletion();
                break;
        }
    }

    /**
     * Every 500 ms, while play-when-ready is set, copies duration and position into the report
     * chosen by the URL and posts seek-bar progress. It reposts itself even when paused or after
     * release, so once started the loop keeps running.
     */
    private Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                // Example: without a subscription, a 200000 ms track shows 15000 as its duration;
                // with one, it shows 200000.
                int duration = (int) exoPlayer.getDuration();
                // Without an active subscription only a preview is shown
                int displayDuration = ((!EntitlementUtil.INSTANCE.getSubscriptionActive() && duration != 1) ? PREVIEW_DURATION : (int) exoPlayer.getDuration());
                // The long position is passed to SeekBarEvent alongside the int cast.
                long rawPosition = exoPlayer.getCurrentPosition();
                int position = (int) exoPlayer.getCurrentPosition();

                // Any duration other than 1 updates a track report; a duration of exactly 1
                // updates only the play length in the FmReport.
                if (duration != 1) {
                    // content is tested before storage; storage URLs are marked downloaded and all
                    // others live, and both record the plan name.
                    if (url.contains("content")) {
                        LocalTrackReport localTrackReport = Reporting.getInstance().getLocalTrackReport();

                        if (localTrackReport != null) {
                            localTrackReport.setSongLength(duration);
                            localTrackReport.setPlayLength(position);
                        }

                    } else {
                        if (url.contains("storage")) {
                            TrackReport trackReport = Reporting.getInstance().getTrackReport();

                            if (trackReport != null) {
                                trackReport.setSongLength(duration);
                                trackReport.setPlayLength(position);
                                trackReport.setStreamType(Constants.INSTANCE.getDOWNLOADED());
                                trackReport.setPlanType(EntitlementUtil.INSTANCE.getPlanName());
                            }

                        } else {
                            TrackReport trackReport = Reporting.getInstance().getTrackReport();

                            if (trackReport != null) {
                                trackReport.setSongLength(duration);
                                trackReport.setPlayLength(position);
                                trackReport.setStreamType(Constants.INSTANCE.getLIVE());
                                trackReport.setPlanType(EntitlementUtil.INSTANCE.getPlanName());
                            }
                        }

                    }

                } else {
                    FMReport fmReport = Reporting.getInstance().getFmReport();

                    if (fmReport != null) {
                        fmReport.setPlayLength(position);
                    }
                }

                sendSeekBarBroadcast(displayDuration, rawPosition, position);
            }

            seekBarHandler.postDelayed(this, 500);
        }
    };

    /**
     * Example: without a subscription, displayDuration 15000 and position 15020 stop playback
     * through the service with ACTION_STOP and post an UpgradeEvent instead of a SeekBarEvent.
     */
    private void sendSeekBarBroadcast(int displayDuration, long rawPosition, int position) {
        if (displayDuration == PREVIEW_DURATION && position >= PREVIEW_DURATION) {
            sendStopEvent();
            context.startService(new Intent(context, MusicPlaybackService.class)
                    .setAction(MediaTasks.INSTANCE.getACTION_STOP()));

            EventBus.getDefault().post(new UpgradeEvent());

        } else {
            EventBus.getDefault().post(new SeekBarEvent(rawPosition, displayDuration, position));
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /**
     * Stops playback first, then picks a message: decoder initialisation failures get text
     * specific to their cause, other renderer errors show nothing, and non-renderer errors show a
     * generic message.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        stop();
        sendStopEvent();

        String errorMessage;

        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();

            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;

                // A null decoderName means no decoder was found, so the message names the MIME
                // type; otherwise it names the decoder that failed to start.
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorMessage = context.getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorMessage = context.getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorMessage = context.getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }

                } else {
                    errorMessage = context.getString(R.string.error_instantiating_decoder, decoderInitializationException.decoderName);
                }

            } else {
                errorMessage = null;
            }
        } else {
            errorMessage = "An error occurred when trying to play the track and has been reported";
        }

        if (errorMessage != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            });
        }

    }

    @Override
    public void onPositionDiscontinuity() {
        //Do nothing
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }


    /**
     * Stores the key set id as Base64 in the DrmKey row for trackId, creating the row when none
     * exists. The online key is written only for https URLs and only when it is unset, so an
     * existing key is kept. Errors are logged.
     */
    private void saveRequestKey() {

        if (defaultDrmSessionManager != null && defaultDrmSessionManager.getOfflineLicenseKeySetId() != null) {

            try (Realm realm = Realm.getInstance(Songa.Companion.getRealmConfiguration())) {


                // Queries through the outer realm inside the transaction; copyToRealmOrUpdate
                // writes the new or changed row.
                realm.executeTransaction(transaction -> {
                    RealmResults<DrmKey> drmKeys = realm.where(DrmKey.class)
                            .equalTo("trackId", trackId)
                            .findAll();

                    DrmKey drmKey;

                    if (drmKeys.isEmpty()) {
                        drmKey = new DrmKey();
                        drmKey.setTrackId(trackId);
                    } else {
                        drmKey = drmKeys.first();
                    }

                    if (url.startsWith("https") && drmKey.getOnlineKey() == null) {
                        drmKey.setOnlineKey(Base64.encodeToString(defaultDrmSessionManager.getOfflineLicenseKeySetId(), Base64.DEFAULT));
                    }


                    transaction.copyToRealmOrUpdate(drmKey);

                });

            } catch (Exception e) {
                Timber.e(e);
            }


        }

    }

    /**
     * Posts a sticky STATE_STOPPED MetadataUpdate for the current item; anything that is not a
     * Track is cast to Station.
     */
    private void sendStopEvent() {
        RealmObject event = EventBus.getDefault().getStickyEvent(CurrentEvent.class).getCurrent();
        String artwork;

        if (event instanceof Track) {
            Track track = (Track) event;
            // Uses the first artwork's medium image, or the NO_COVER constant when artwork is null
            // or empty.
            artwork = !(track.getArtwork() == null || track.getArtwork().isEmpty()) ? track.getArtwork().first().getMedium() : Constants.INSTANCE.getNO_COVER();

            EventBus.getDefault().postSticky(new MetadataUpdate(track.getTitle(), track.getArtist(),
                    artwork, PlaybackStateCompat.STATE_STOPPED, track.getId()));
        } else {
            Station station = (Station) event;
            artwork = !(station.getArtwork() == null || station.getArtwork().isEmpty()) ? station.getArtwork().first().getMedium() : Constants.INSTANCE.getNO_COVER();

            EventBus.getDefault().postSticky(new MetadataUpdate(station.getTitle(), station.getDescription(),
                    artwork, PlaybackStateCompat.STATE_STOPPED, station.getId()));
        }

    }

    /**
     * Logs a DRM Error event to Answers with track and device attributes; stations are not logged.
     */
    private void logUnplayableFile() {
        RealmObject event = EventBus.getDefault().getStickyEvent(CurrentEvent.class).getCurrent();

        if (event instanceof Track) {
            Track track = (Track) event;

            Answers.getInstance()
                    .logCustom(new CustomEvent("DRM Error")
                            .putCustomAttribute("Track ID", track.getId())
                            .putCustomAttribute("Title", track.getTitle())
                            .putCustomAttribute("Artist", track.getArtist())
                            .putCustomAttribute("Manufacturer", DeviceInformation.INSTANCE.getManufacturer())
                            .putCustomAttribute("Model", DeviceInformation.INSTANCE.getModel())
                            .putCustomAttribute("Android Version", Integer.valueOf(DeviceInformation.INSTANCE.getAndroidVersion()))
                            .putCustomAttribute("Brand", DeviceInformation.INSTANCE.getBrand())
                            .putCustomAttribute("Product", DeviceInformation.INSTANCE.getProduct())
                            .putCustomAttribute("Device", DeviceInformation.INSTANCE.getDevice()));
        }

    }

}
