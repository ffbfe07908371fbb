/*
 * Drives the now-playing screen. It binds the views, connects to the playback service through a
 * MediaBrowserCompat, and redraws the title, artist, artwork, play/pause, download and favorite
 * state from sticky EventBus events. The current track is never held in a field: each method reads
 * it from the sticky CurrentEvent, so every update reflects the last event posted. Taps go to the
 * session's transport controls, to the shuffle and repeat preferences, to Realm for favorites, to
 * DownloadUtil, or to a Firestore entry that is gated by station, subscription and competition
 * status. EventBus registration and the browser connection last from onStart to onStop, and the
 * Realm instance lasts from onCreate to onDestroy.
 */
package com.gartafen.music.player.fragment;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartafen.music.Constants;
import com.gartafen.music.R;
import com.gartafen.music.Songa;
import com.gartafen.music.billing.event.SubscribeMessageEvent;
import com.gartafen.music.billing.util.EntitlementUtil;
import com.gartafen.music.common.fragment.BaseFragment;
import com.gartafen.music.common.model.Queue;
import com.gartafen.music.dialog.LocalMusicDialog;
import com.gartafen.music.dialog.MenuFragment;
import com.gartafen.music.dialog.StationSelectDialog;
import com.gartafen.music.download.util.DownloadState;
import com.gartafen.music.download.util.DownloadUtil;
import com.gartafen.music.events.CurrentEvent;
import com.gartafen.music.events.DownloadEvent;
import com.gartafen.music.events.KeyFetchEvent;
import com.gartafen.music.events.MessageEvent;
import com.gartafen.music.events.MetadataUpdate;
import com.gartafen.music.events.PlaybackEvent;
import com.gartafen.music.events.SeekBarEvent;
import com.gartafen.music.events.StationEvent;
import com.gartafen.music.events.TrackDeletionEvent;
import com.gartafen.music.favorite.model.Favorite;
import com.gartafen.music.favorite.util.SyncUtil;
import com.gartafen.music.model.Competition;
import com.gartafen.music.model.GeoLocation;
import com.gartafen.music.module.GlideApp;
import com.gartafen.music.playback.MusicPlaybackService;
import com.gartafen.music.playback.PlaybackManager;
import com.gartafen.music.playback.QueueManager;
import com.gartafen.music.playback.TimeUtil;
import com.gartafen.music.track.activity.QueueActivity;
import com.gartafen.music.track.model.Track;
import com.gartafen.music.utils.FontUtils;
import com.gartafen.music.utils.GsonUtils;
import com.gartafen.music.utils.PrefUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class TrackPlayerFragment extends BaseFragment {

    @BindView(R.id.start_time)
    protected TextView startTime;

    @BindView(R.id.favorite)
    ImageView favorite;

    @BindView(R.id.end_time)
    protected TextView endTime;

    @BindView(R.id.artist)
    protected TextView artist;

    @BindView(R.id.downloading)
    ProgressBar downloadingIndicator;

    @BindView(R.id.submitTrack)
    Button submit;

    @BindView(R.id.shuffle)
    protected ImageView shuffle;

    @BindView(R.id.repeat)
    protected ImageView repeat;

    @BindView(R.id.pages)
    protected TextView pages;

    @BindView(R.id.progressView)
    protected SeekBar progress;

    @BindView(R.id.circle)
    protected ImageView smallImage;

    @BindView(R.id.track_name)
    protected TextView trackName;

    @BindView(R.id.play_pause)
    protected ImageView playPause;

    @BindView(R.id.background)
    protected ImageView background;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.download)
    ImageView download;

    /**
     * Built in onViewCreated, connected in onStart and disconnected in onStop; the null checks
     * there cover a lifecycle call that arrives before the view has been created.
     */
    private MediaBrowserCompat browserCompat;

    private QueueManager queueManager;

    /**
     * URL of the artwork now loaded. showArt(String) skips reloading when the same URL arrives
     * again; it is reset to null in onStop and for the no-cover case so that the next real URL
     * always loads.
     */
    private String lastArtUrl;

    /**
     * Main-thread Realm used for the favorite check and for the Competition and GeoLocation
     * lookups; opened in onCreate and closed in onDestroy.
     */
    private Realm realm;

    /**
     * Blocking progress dialog shown while a Firestore entry is submitted; the submission
     * listeners dismiss it, and so does onDestroyView if it is still showing.
     */
    private ProgressDialog dialog;

    /**
     * Once the browser connects, wraps the session token in a controller and attaches it to the
     * activity, so every later getMediaController(getActivity()) call in this fragment finds it.
     */
    private MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {

        // Happens as a result of onStart().
        @Override
        public void onConnected() {
            super.onConnected();
            MediaSessionCompat.Token token = browserCompat.getSessionToken();
            try {
                MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(getActivity(), token);
                // Registering the callback here is what routes playback-state and metadata changes
                // into updatePlaybackState and updateDuration.
                mediaControllerCompat.registerCallback(controllerCallback);
                MediaControllerCompat.setMediaController(getActivity(), mediaControllerCompat);
                // Injection is guarded by isInjected, so this call and the one in onViewCreated
                // inject only once.
                inject();
            } catch (RemoteException e) {
                // On failure no controller is attached, so the transport helpers return null and
                // the play, next, previous and seek taps do nothing.
                e.printStackTrace();
            }
        }
    };

    /**
     * Sticky, so registering in onStart delivers the last download event at once; only events
     * whose download id matches the current track's id change the views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        if (getCurrentTrack() != null && event.getCurrentDownload().getId().equals(getCurrentTrack().getId())) {
            showOngoingDownload(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onKeyFetchEvent(KeyFetchEvent event) {
        // Matches the whole Track with equals, while showOngoingKeyFetch then also compares ids
        // against the sticky MetadataUpdate.
        if (getCurrentTrack() != null && event.getTrack().equals(getCurrentTrack())){
            showOngoingKeyFetch(event);
        }
    }

    /**
     * Resets the download area to its resting state: both progress indicators are hidden and the
     * icon is shown. Tracks whose stream starts with "content" are local, so the icon is made
     * INVISIBLE, which keeps its space in the layout. For other tracks the icon shows on-phone if
     * DownloadUtil reports the id as downloaded, and the download arrow otherwise.
     */
    private void showDefaultDownloadState() {
        downloadingIndicator.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        download.setVisibility(View.VISIBLE);
        if (getCurrentTrack() != null && getCurrentTrack().getStream() != null) {
            if (getCurrentTrack().getStream().startsWith("content")) {
                download.setVisibility(View.INVISIBLE);
            } else {
                download.setImageResource(DownloadUtil.INSTANCE.trackDownloaded(getCurrentTrack().getId())
                        ? R.drawable.ic_on_phone : R.drawable.ic_download_button);
            }
        }
    }

    /**
     * Maps a download state onto the three views. It acts only when the event's download id equals
     * the id in the sticky MetadataUpdate, which ties it to the track on screen. States not listed
     * in the switch leave the views as they are.
     */
    private void showOngoingDownload(DownloadEvent event) {
        if (event != null && getCurrentTrack() != null) {
            if (!getCurrentTrack().getStream().startsWith("content")) {
                DownloadState state = event.getDownloadState();
                if (event.getCurrentDownload().getId().equals(EventBus.getDefault().getStickyEvent(MetadataUpdate.class).getId())) {
                    switch (state) {
                        // Preparing and fetching the key share the indeterminate spinner, since no
                        // byte progress exists yet.
                        case STATE_PREPARING:
                        case STATE_FETCHING_KEY: {
                            download.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            downloadingIndicator.setVisibility(View.VISIBLE);
                            break;
                        }

                        case STATE_DOWNLOADING: {
                            download.setVisibility(View.GONE);
                            downloadingIndicator.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            // Determinate bar, filled with the event's progress value.
                            progressBar.setProgress(event.getProgress());
                            break;
                        }

                        // A failed download puts the plain download arrow back so the user can tap
                        // to retry.
                        case STATE_FAILED: {
                            progressBar.setVisibility(View.GONE);
                            downloadingIndicator.setVisibility(View.GONE);
                            download.setVisibility(View.VISIBLE);
                            download.setImageResource(R.drawable.ic_download_button);
                            break;
                        }
                    }
                }
            } else {
                // Local streams never offer a download.
                download.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Key-fetch counterpart of showOngoingDownload: fetching shows the spinner, failure restores
     * the arrow, and a finished fetch shows the on-phone icon. As there, it acts only for the
     * track in the sticky MetadataUpdate.
     */
    private void showOngoingKeyFetch(KeyFetchEvent event) {
        if (event != null && getCurrentTrack() != null && !getCurrentTrack().getStream().startsWith("content")) {
            DownloadState state = event.getState();
            if (event.getTrack().getId().equals(EventBus.getDefault().getStickyEvent(MetadataUpdate.class).getId())) {
                switch (state) {

                    case STATE_FETCHING_KEY: {
                        download.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        downloadingIndicator.setVisibility(View.VISIBLE);
                        break;
                    }

                    case STATE_FAILED: {
                        progressBar.setVisibility(View.GONE);
                        downloadingIndicator.setVisibility(View.GONE);
                        download.setVisibility(View.VISIBLE);
                        download.setImageResource(R.drawable.ic_download_button);
                        break;
                    }

                    case STATE_DOWNLOADED: {
                        progressBar.setVisibility(View.GONE);
                        downloadingIndicator.setVisibility(View.GONE);
                        download.setVisibility(View.VISIBLE);
                        download.setImageResource(R.drawable.ic_on_phone);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCurrentEvent(CurrentEvent currentEvent) {
        // Only hides the download icon for local streams, and invalidates the options menu so it
        // is rebuilt. Non-local tracks get their icon back through showDefaultDownloadState in
        // updateViews.
        if (((Track) currentEvent.getCurrent()).getStream().startsWith("content")) {
            download.setVisibility(View.INVISIBLE);
            getActivity().invalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletionEvent(TrackDeletionEvent event) {
        // After a deletion the icon is re-derived from DownloadUtil, so a removed track shows the
        // download arrow again.
        showDefaultDownloadState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStationEvent(StationEvent event) {
        getStation();
    }

    /**
     * Resolves the radio station for a competition entry and has three outcomes. With no saved
     * station it opens the picker. With a station and an active subscription it sends the current
     * track, if there is one, to Firestore. With a station but no subscription it posts
     * SubscribeMessageEvent. onStationEvent calls this again, so any StationEvent re-runs the same
     * checks.
     */
    private void getStation() {
        String station = PrefUtils.INSTANCE.getString("selected_station", null);
        if (station != null) {
            if (EntitlementUtil.INSTANCE.getSubscriptionActive()) {
                if (getCurrentTrack() != null) {
                    sendToFirestore(getCurrentTrack(), station);
                }
            } else {
                EventBus.getDefault().post(new SubscribeMessageEvent());
            }
        } else {
            // Show station picker
            StationSelectDialog selectDialog = new StationSelectDialog();
            selectDialog.show(getChildFragmentManager(), "station select");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeekbarEvent(SeekBarEvent event) {
        // Both values are milliseconds narrowed to int; the total becomes the bar's maximum and
        // the position becomes its progress. An int holds up to about 24.8 days of milliseconds.
        int progress = (int) event.getTotal();
        int progressTime = (int) event.getProgress();
        this.progress.setMax(progress);
        this.progress.setProgress(progressTime);
        // End-time view may already be unbound when an event arrives after the view is destroyed.
        if (endTime != null) {
            endTime.setText(TimeUtil.INSTANCE.convertMillisToMinsSecs(progress));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMetadataEvent(final MetadataUpdate event) {

        // Sticky, so the last metadata is drawn as soon as the fragment registers.
        updateViews(event.getTitle(), event.getArtist(), event.getArtwork(), event.getPlaybackState());
    }

    /**
     * Redraws everything that depends on the current track. While buffering, the artist line shows
     * the loading string instead of a name. Otherwise the name is title-cased, for example "BAND
     * NAME" becomes "Band Name". Only STATE_PLAYING shows the pause icon; every other state shows
     * play.
     */
    private void updateViews(String title, String artistName, String artUrl, int playbackState) {

        if (playbackState == PlaybackStateCompat.STATE_BUFFERING) {
            artist.setText(getString(R.string.loading));
        } else {
            artist.setText(WordUtils.capitalizeFully(artistName));
        }
        trackName.setText(title);
        playPause.setImageResource(playbackState == PlaybackStateCompat.STATE_PLAYING ?
                R.drawable.ic_pause_circle_white : R.drawable.ic_play_circle_white);
        // Null or the NO_COVER constant means no artwork. Clearing lastArtUrl first ensures that a
        // later real URL is not skipped as a repeat.
        if (artUrl != null && !artUrl.equals(Constants.INSTANCE.getNO_COVER())) {
            showArt(artUrl);
        } else {
            lastArtUrl = null;
            showArt();
        }
        if (favorite != null) {
            // Checked against the fragment's own Realm on the main thread.
            favorite.setImageResource(isTrackFavorite(realm) ? R.drawable.ic_favorited :
                    R.drawable.ic_favorite);
        }

        if (download != null) {
            // A sticky DownloadEvent for this track restores its progress view, and one for
            // another track or none falls back to the resting state.
            if (EventBus.getDefault().getStickyEvent(DownloadEvent.class) != null && getCurrentTrack() != null) {
                DownloadEvent event = EventBus.getDefault().getStickyEvent(DownloadEvent.class);
                if (event.getCurrentDownload().getId().equals(getCurrentTrack().getId())) {
                    showOngoingDownload(event);
                } else {
                    showDefaultDownloadState();
                }
            } else {
                showDefaultDownloadState();
            }

            // Runs after the download branch, so a matching key-fetch state overrides whatever
            // that branch drew.
            if (EventBus.getDefault().getStickyEvent(KeyFetchEvent.class) != null && getCurrentTrack() != null) {
                KeyFetchEvent event = EventBus.getDefault().getStickyEvent(KeyFetchEvent.class);
                if (event.getTrack().equals(getCurrentTrack())) {
                    showOngoingKeyFetch(event);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration immediately delivers every sticky event subscribed here, redrawing the
        // screen from the latest state before the browser connects.
        EventBus.getDefault().register(this);
        if (browserCompat != null) {
            browserCompat.connect();
        }
    }

    @Override
    public void onStop() {
        // Unregistering first stops event callbacks from touching views while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
        // Cleared so that the artwork is loaded again on the next start, even for the same URL.
        lastArtUrl = null;
        if (browserCompat != null) {
            browserCompat.disconnect();
        }
        // The controller stays attached to the activity, so only this fragment's callback is
        // removed from it.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(getActivity());
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(controllerCallback);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.player;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Toggles playback from the session's current state. Buffering and connecting ignore the tap
     * so a pending start is not interrupted. Playing pauses, and paused, stopped or none plays.
     * Any other state is only logged. Without a controller or a state the tap does nothing.
     */
    @OnClick(R.id.play_pause)
    public void playPause() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());

        PlaybackStateCompat stateObj = null;
        if (controller != null) {
            stateObj = controller.getPlaybackState();
        }
        if (stateObj != null) {
            MediaControllerCompat.TransportControls controls =
                    controller.getTransportControls();
            switch (stateObj.getState()) {
                case PlaybackStateCompat.STATE_BUFFERING:
                case PlaybackStateCompat.STATE_CONNECTING:
                    break;
                case PlaybackStateCompat.STATE_PLAYING:
                    controls.pause();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    controls.play();
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                case PlaybackStateCompat.STATE_NONE:
                    controls.play();
                    break;
                default:
                    Timber.d("State %s", stateObj.getState());
            }
        }
    }

    private void updatePlaybackState(PlaybackStateCompat stateCompat) {
        // A null state leaves the icon unchanged. Any state other than playing shows the play
        // icon. The icon view is null once the views are unbound, so later callbacks are ignored.
        if (stateCompat == null || playPause == null) {
            return;
        }
        switch (stateCompat.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                playPause.setImageResource(R.drawable.ic_pause_circle_white);
                break;
            default:
                playPause.setImageResource(R.drawable.ic_play_circle_white);
                break;
        }
    }

    @OnClick(R.id.next)
    public void playNext() {
        if (transportControls() != null) {
            transportControls().skipToNext();
        }
    }

    @OnClick(R.id.previous)
    public void playPrev() {
        if (transportControls() != null) {
            transportControls().skipToPrevious();
        }
    }

    /**
     * Null when the browser has not connected yet or the connection failed.
     */
    private MediaControllerCompat.TransportControls transportControls() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
        return controller != null ? controller.getTransportControls() : null;
    }

    /**
     * Stores the id in the arguments bundle under the key from Constants.
     */
    public static TrackPlayerFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(Constants.INSTANCE.getID(), id);
        TrackPlayerFragment fragment = new TrackPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // One Realm instance per fragment, closed in onDestroy.
        realm = Realm.getInstance(Songa.Companion.getRealmConfiguration());
    }

    /**
     * Session callbacks registered in onConnected: state changes update the play/pause icon, and
     * metadata changes update the time labels.
     */
    private MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            updateDuration(metadata);
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the sticky PlaybackEvent arrives in onStart, because onPlaybackEvent
        // uses the injected playbackManager.
        inject();

        setTypefaces();

        // Only built here; the connection is opened in onStart.
        browserCompat = new MediaBrowserCompat(getActivity(),
                new ComponentName(getActivity(), MusicPlaybackService.class),
                connectionCallback,
                null);

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (startTime != null) {
                    // The bar works in milliseconds and formatElapsedTime takes seconds, so 125000
                    // becomes 125 and shows as "2:05".
                    startTime.setText(DateUtils.formatElapsedTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // No op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger is lifted, to the bar's position in milliseconds, so
                // dragging does not issue a seek for every step.
                if (getControls() != null)
                    getControls().seekTo(seekBar.getProgress());
            }
        });

        setButtonStates();

        // First draw from the sticky events. The download and key-fetch helpers accept null and
        // match against the metadata id themselves.
        final MetadataUpdate event = EventBus.getDefault().getStickyEvent(MetadataUpdate.class);
        if (event != null) {
            updateViews(event.getTitle(), event.getArtist(), event.getArtwork(), event.getPlaybackState());
            showOngoingDownload(EventBus.getDefault().getStickyEvent(DownloadEvent.class));
            showOngoingKeyFetch(EventBus.getDefault().getStickyEvent(KeyFetchEvent.class));
        }

        Competition competition = realm.where(Competition.class).findFirst();
        if (competition != null) {
            // A detached copy, so the status and name stay readable after the Realm query results
            // change or close.
            this.competition = realm.copyFromRealm(competition);
        }

        setSubmitButtonState();

        // Delayed by 700 ms to let the layout settle before the bubble anchors to the submit
        // button; showInfoBubble rechecks the activity and the button, since the fragment may be
        // gone by then.
        new Handler().postDelayed(this::showInfoBubble, 700);

        if (getAnalyticsUtil() != null) {
            getAnalyticsUtil().addToTimeline("Loaded player");
            getAnalyticsUtil().logFragment(TrackPlayerFragment.class.getSimpleName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the shuffle and repeat preferences each time the fragment resumes.
        setButtonStates();
    }

    /**
     * Idempotent: the flag limits injection to the first call, whether that comes from
     * onViewCreated or onConnected.
     */
    private void inject() {
        if (!isInjected) {
            isInjected = true;
            Songa.Companion.getInstance().playerComponent()
                    .inject(this);
        }
    }

    private void setSubmitButtonState() {
        // Visible only while isCompetitionOngoing holds, which means ACTIVE or BLOCKED.
        submit.setVisibility(isCompetitionOngoing() ? View.VISIBLE : View.GONE);
    }

    private void setTypefaces() {
        trackName.setTypeface(FontUtils.INSTANCE.getBoldTypeface());
        artist.setTypeface(FontUtils.INSTANCE.getRegularTypeface());
        startTime.setTypeface(FontUtils.INSTANCE.getRegularTypeface());
        endTime.setTypeface(FontUtils.INSTANCE.getRegularTypeface());
        submit.setTypeface(FontUtils.INSTANCE.getMediumTypeface());
    }

    private MediaControllerCompat.TransportControls getControls() {

        return MediaControllerCompat.getMediaController(getActivity()) != null ?
                MediaControllerCompat
                        .getMediaController(getActivity()).getTransportControls() : null;
    }

    /**
     * Loads the bundled no-cover image into both views, with a blur of radius 25 on the
     * background.
     */
    private void showArt() {
        GlideApp.with(this)
                .load(R.drawable.no_cover)
                .centerCrop()
                .placeholder(R.drawable.no_cover)
                .into(smallImage);

        GlideApp.with(this)
                .load(R.drawable.no_cover)
                .centerCrop()
                .placeholder(R.drawable.no_cover)
                .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25)))
                .into(background);
    }

    private void showArt(String url) {
        // TextUtils.equals treats two nulls as equal and never throws, so a null lastArtUrl always
        // differs from a real URL.
        if (!TextUtils.equals(lastArtUrl, url)) {
            lastArtUrl = url;

            GlideApp.with(this).load(url)
                    .centerCrop()
                    .placeholder(R.drawable.no_cover)
                    .into(smallImage);

            // The same URL is loaded a second time with a blur of radius 25 for the full-screen
            // background.
            GlideApp.with(this).load(url)
                    .centerCrop()
                    .placeholder(R.drawable.no_cover)
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25)))
                    .into(background);
        }
    }

    /**
     * Flips the persisted repeat flag and its icon. Turning repeat on also turns shuffle off, so
     * the two are never both on from these buttons.
     */
    @OnClick(R.id.repeat)
    public void setRepeat() {
        if (PrefUtils.INSTANCE.getBoolean(PrefUtils.INSTANCE.getREPEAT(), false)) {
            PrefUtils.INSTANCE.putBoolean(PrefUtils.INSTANCE.getREPEAT(), false);
            repeat.setImageResource(R.drawable.ic_action_repeat);
        } else {
            PrefUtils.INSTANCE.putBoolean(PrefUtils.INSTANCE.getREPEAT(), true);
            repeat.setImageResource(R.drawable.ic_action_repeat_red);
            removeShuffle();
        }
    }

    /**
     * Mirror of setRepeat: turning shuffle on turns repeat off.
     */
    @OnClick(R.id.shuffle)
    public void shuffle() {
        if (PrefUtils.INSTANCE.getBoolean(PrefUtils.INSTANCE.getSHUFFLE(), false)) {
            PrefUtils.INSTANCE.putBoolean(PrefUtils.INSTANCE.getSHUFFLE(), false);
            shuffle.setImageResource(R.drawable.ic_shuffle_white_48px);
        } else {
            PrefUtils.INSTANCE.putBoolean(PrefUtils.INSTANCE.getSHUFFLE(), true);
            shuffle.setImageResource(R.drawable.ic_action_shuffle_red);
            removeRepeat();
        }
    }

    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER);
        if (startTime != null) {
            startTime.setText(DateUtils.formatElapsedTime(duration / 1000));
        }

        // Set end time
        int totalDuration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        if (endTime != null) {
            endTime.setText(DateUtils.formatElapsedTime(totalDuration / 1000));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_player, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Now-playing opens the queue screen. Settings opens the local-music dialog for content
        // streams and the general menu otherwise. Both return true, so the tap is consumed even
        // when there is no current track.
        switch (item.getItemId()) {
            case R.id.now_playing: {
                startActivity(new Intent(getActivity(), QueueActivity.class));
                return true;
            }

            case R.id.action_settings: {
                if (getCurrentTrack() != null) {
                    if (getCurrentTrack().getStream().startsWith("content")) {
                        LocalMusicDialog dialog = LocalMusicDialog.Companion.newInstance(getCurrentTrack());
                        dialog.show(getChildFragmentManager(), "LocalMusicFragment");
                    } else {
                        MenuFragment fragment = new MenuFragment();
                        fragment.show(getChildFragmentManager(), "MenuFragment");
                    }
                }
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the current track in the first Favorite record inside one transaction, on a Realm
     * instance opened for this call and closed in the finally block whether or not the transaction
     * throws. A RealmException is logged rather than shown.
     */
    @OnClick(R.id.favorite)
    void onClickFavorite() {
        try {
            Realm ioThreadRealm = null;
            try {
                ioThreadRealm = Realm.getInstance(Songa.Companion.getRealmConfiguration());
                final Favorite favorite = ioThreadRealm.where(Favorite.class).findFirst();

                final TrackPlayerFragment fragment = this;
                // The favorite check runs inside the transaction so that the add-or-remove
                // decision and the write see the same data.
                ioThreadRealm.executeTransaction(realm -> {
                    if (fragment.isTrackFavorite(realm)) {
                        fragment.removeTrack(favorite, realm);
                    } else {
                        fragment.saveTrack(favorite, realm);
                    }
                });
            } finally {
                if (ioThreadRealm != null) {
                    ioThreadRealm.close();
                }
            }
        } catch (RealmException ex) {
            logError(ex);
        }
    }

    /**
     * Not yet downloaded: wraps the track in a one-item RealmList and starts a download. Already
     * downloaded: removes it and sets the arrow icon at once, without waiting for a deletion
     * event.
     */
    @OnClick(R.id.download)
    void onClickDownload() {
        Track track = getCurrentTrack();
        if (track != null) {
            if (!DownloadUtil.INSTANCE.trackDownloaded(track.getId())) {
                RealmList<Track> list = new RealmList<>();
                list.add(track);
                DownloadUtil.INSTANCE.downloadTracks(getActivity(), list);
            } else {
                DownloadUtil.INSTANCE.removeTrackFromDownloads(track);
                download.setImageResource(R.drawable.ic_download_button);
            }
        }
    }

    /**
     * True only when a Favorite record exists, it has a track list, there is a current track, and
     * that list holds an entry with the current track's id. Only the first Favorite record is
     * consulted.
     */
    protected boolean isTrackFavorite(Realm safeRealm) {
        RealmResults<Favorite> favoriteResults = safeRealm.where(Favorite.class)
                .findAll();
        return !favoriteResults.isEmpty() &&
                favoriteResults.first().getTracks() != null &&
                getCurrentTrack() != null &&
                favoriteResults.first().getTracks()
                        .where()
                        .equalTo("id", getCurrentTrack().getId())
                        .findFirst() != null;
    }

    private void logError(Throwable e) {
        Timber.e(e, "onClickFavorite Track : " + e.getLocalizedMessage());
    }

    /**
     * Appends the current track and writes the record back. With no Favorite record or no track
     * list, nothing is saved and no toast appears.
     */
    protected void saveTrack(Favorite favorite, Realm safeRealm) {
        if (getCurrentTrack() != null && favorite != null && favorite.getTracks() != null) {
            favorite.getTracks().add(getCurrentTrack());
            safeRealm.copyToRealmOrUpdate(favorite);
            informBackground(true);
        }
    }

    protected void removeTrack(Favorite favorite, Realm safeRealm) {
        Track currentTrack = getCurrentTrack();
        if (currentTrack != null) {
            // Walks backwards so that a removal does not shift entries not yet visited, and
            // removes every entry with the id. For example, ids [a, b, a] lose index 2 and then
            // index 0, leaving [b].
            int c = favorite.getTracks().size() - 1;
            for (; c >= 0; c--) {
                if (TextUtils.equals(currentTrack.getId(),
                        favorite.getTracks().get(c).getId())) {
                    favorite.getTracks().remove(c);
                }
            }
            safeRealm.copyToRealmOrUpdate(favorite);
            informBackground(false);
        }
    }

    /**
     * Confirms the change with a toast, sets the heart icon to match, and starts a favorites sync.
     */
    private void informBackground(boolean isAdded) {
        String message = isAdded
                ? "Added to"
                : "Removed from";
        Toast.makeText(getActivity(), message + " favorites", Toast.LENGTH_SHORT).show();
        favorite.setImageResource(isAdded ? R.drawable.ic_favorited :
                R.drawable.ic_favorite);
        SyncUtil.INSTANCE.syncFavorites(getActivity());
    }

    /**
     * Null when no CurrentEvent has been posted; otherwise its payload is cast to Track.
     */
    private Track getCurrentTrack() {
        return EventBus.getDefault().getStickyEvent(CurrentEvent.class) != null ?
                (Track) EventBus.getDefault().getStickyEvent(CurrentEvent.class).getCurrent() : null;
    }

    /**
     * Acts only when the current item is a Track. It hides the download icon for local streams and
     * sets the shuffle and repeat icons from their stored flags, both defaulting to off.
     */
    private void setButtonStates() {
        CurrentEvent currentEvent = EventBus.getDefault().getStickyEvent(CurrentEvent.class);

        if (currentEvent != null && currentEvent.getCurrent() instanceof Track) {
            Track track = (Track) EventBus.getDefault().getStickyEvent(CurrentEvent.class).getCurrent();
            if (track.getStream() != null && track.getStream().contains("content")) {
                download.setVisibility(View.INVISIBLE);
            }

            shuffle.setImageResource(PrefUtils.INSTANCE.getBoolean(PrefUtils.INSTANCE.getSHUFFLE(), false) ?
                    R.drawable.ic_action_shuffle_red :
                    R.drawable.ic_shuffle_white_48px);
            repeat.setImageResource(PrefUtils.INSTANCE.getBoolean(PrefUtils.INSTANCE.getREPEAT(), false) ?
                    R.drawable.ic_action_repeat_red : R.drawable.ic_action_repeat);
        }
    }

    private void removeShuffle() {
        PrefUtils.INSTANCE.putBoolean(PrefUtils.INSTANCE.getSHUFFLE(), false);
        shuffle.setImageResource(R.drawable.ic_shuffle_white_48px);
    }

    private void removeRepeat() {
        PrefUtils.INSTANCE.putBoolean(PrefUtils.INSTANCE.getREPEAT(), false);
        repeat.setImageResource(R.drawable.ic_action_repeat);
    }

    /**
     * Injected by inject(); used only by onPlaybackEvent.
     */
    @Inject
    PlaybackManager playbackManager;

    /**
     * Rebuilds the queue from the JSON stored in preferences. An empty track list means station
     * playback, which also hides the seek bar; otherwise the tracks and the saved index are used.
     * Playback starts only when the event asks for it. The sticky copy is removed first, so
     * re-registering in onStart does not restart playback. A track that is already playing is
     * stopped before the new one is requested.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlaybackEvent(PlaybackEvent event) {
        boolean shouldTriggerPlayback = event.getNewPlayback();
        if (getQueue().getTracks().isEmpty()) {
            queueManager = QueueManager.createQueue(getQueue().getStation());
            progress.setVisibility(View.GONE);
        } else {
            queueManager = QueueManager.createQueue(getQueue().getTracks(), getQueue().getIndex());
        }
        playbackManager.setQueueManager(queueManager);

        if (shouldTriggerPlayback) {
            EventBus.getDefault().removeStickyEvent(PlaybackEvent.class);
            if (playbackManager.getPlayback().isPlaying()) {
                playbackManager.handleStopRequest();
                playbackManager.handlePlayRequest(queueManager.current());
            } else {
                playbackManager.handlePlayRequest(queueManager.current());
            }
        }
    }

    private Queue getQueue() {
        // Deserializes the stored queue with Gson; Gson returns null when no queue has been
        // stored.
        String json = PrefUtils.INSTANCE.getString(PrefUtils.INSTANCE.getQUEUE(), null);
        return new Gson().fromJson(json, new TypeToken<Queue>() {
        }.getType());
    }

    // Firestore solution

    private void sendToFirestore(Track track, String station) {
        // Builds one Firestore document for a competition entry and adds it to a collection. The
        // date and time come from the device clock in fixed patterns, and the track fields come
        // from the given track. User fields are added only when a user is stored. Location, city
        // and competition id fall back to empty strings.
        FirebaseFirestore firestore = Songa.Companion.getInstance().getFirestore();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        GeoLocation location = realm.where(GeoLocation.class)
                .findFirst();

        Map<String, Object> entries = new HashMap<>();
        entries.put("date", dateFormat.format(calendar.getTime()));
        entries.put("time", timeFormat.format(calendar.getTime()));
        entries.put("trackId", track.getId());
        entries.put("trackName", track.getTitle());
        entries.put("artistId", track.getArtistId());
        entries.put("artistName", track.getArtist());

        if (GsonUtils.INSTANCE.getRagUser() != null && GsonUtils.INSTANCE.getRagUser().getUser() != null) {
            entries.put("userId", GsonUtils.INSTANCE.getRagUser().getUser().getId());
            entries.put("username", GsonUtils.INSTANCE.getRagUser().getUser().getName());
            entries.put("phone", GsonUtils.INSTANCE.getRagUser().getUser().getPhone());
        }

        // Latitude and longitude joined by a comma, for example "10.0,20.0".
        entries.put("location", location != null ? String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()) : "");
        entries.put("city", location != null ? location.getCity() : "");
        entries.put("station", station);

        Competition competition = realm.where(Competition.class)
                .findFirst();
        entries.put("competitionId", competition != null ? competition.getId() : "");
        entries.put("token", PrefUtils.INSTANCE.getString("token", ""));

        // Indeterminate and blocking until one of the listeners below dismisses it.
        dialog = ProgressDialog.show(getActivity(), null, "Submitting, please wait...", true);
        TrackPlayerFragment fragment = this;

        firestore.collection("test-entries")
                .add(entries)
                .addOnSuccessListener(documentReference -> {
                    fragment.dialog.dismiss();
                    fragment.showMessage("Your entry has been submitted. Check notification to see if you "
                            + "have correctly identified the Kes 1M secret song.");
                })
                .addOnFailureListener(e -> {
                    fragment.dialog.dismiss();
                    fragment.showMessage("An error occurred while attempting to submit your entry. "
                            + "Please try again later");
                });
    }

    /**
     * Posts the text as a MessageEvent; this fragment does not display it itself.
     */
    private void showMessage(String s) {
        EventBus.getDefault().post(new MessageEvent(s));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so that it does not stay on screen once the view is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Detached copy set in onViewCreated; it drives the submit button's visibility, the hint
     * bubble and the submit tap.
     */
    private Competition competition;

    @OnClick(R.id.submitTrack)
    void onClickSubmitTrack() {
        // ACTIVE and PENDING go on to the station and subscription checks. BLOCKED and CLOSED only
        // post an explanatory message. Any other status, or a missing competition, does nothing.
        if (competition != null && competition.getStatus() != null) {
            Timber.e(competition.getStatus());
            switch (competition.getStatus()) {
                case "ACTIVE":
                case "PENDING": {
                    // Get the selected station and submit the entry
                    getStation();
                    break;
                }

                case "BLOCKED": {
                    // Show message
                    showMessage("Sorry, we have already found a winner. Listen to your favorite radio station to find out more and watch out for the next song.");
                    break;
                }

                case "CLOSED": {
                    // Show message
                    showMessage("Sorry, we have found a winner and the competition has been closed. "
                            + "Listen to your favorite radio station to find out more.");
                    break;
                }
            }
        }
    }

    /**
     * ACTIVE or BLOCKED, ignoring case. PENDING and CLOSED count as not ongoing, so the submit
     * button and the hint stay hidden for them.
     */
    private boolean isCompetitionOngoing() {
        return competition != null &&
                (competition.getStatus().equalsIgnoreCase("ACTIVE")
                        || competition.getStatus().equalsIgnoreCase("BLOCKED"));
    }

    /**
     * Shows a one-time hint bubble over the submit button while a competition is ongoing. Its
     * title is the competition name, or "Promotion" when there is none. The hint preference
     * defaults to true, and tapping the target or closing the bubble sets it to false, so the
     * bubble stops appearing after the first dismissal.
     */
    private void showInfoBubble() {
        if (getActivity() == null || submit == null) {
            return;
        }
        String title = "Promotion";
        if (competition != null) {
            title = competition.getName();
        }
        if (PrefUtils.INSTANCE.getBoolean("should_show_hint", true) && isCompetitionOngoing()) {
            new BubbleShowCaseBuilder(getActivity())
                    .title(title)
                    .titleTextSize(17)
                    .description("You can submit this track to Songa na Mili for a chance to win the KES 1 million")
                    .descriptionTextSize(15)
                    .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                    .backgroundColor(ContextCompat.getColor(getActivity(), R.color.app_theme))
                    .textColor(Color.WHITE)
                    .listener(new BubbleShowCaseListener() {
                        @Override
                        public void onTargetClick(@NotNull BubbleShowCase bubbleShowCase) {
                            PrefUtils.INSTANCE.putBoolean("should_show_hint", false);
                        }

                        @Override
                        public void onClose(@NotNull BubbleShowCase bubbleShowCase) {
                            PrefUtils.INSTANCE.putBoolean("should_show_hint", false);
                        }
                    })
                    .targetView(submit)
                    .show();
        }
    }

    /**
     * Set by inject() so that dependency injection runs once per fragment instance.
     */
    private boolean isInjected;
}
