/*
 * Shows a compact player with the current title and artist, a play/pause button and a progress
 * bar, and opens the full BasePlayer screen on tap. Each time it needs the saved queue it reads
 * the queue JSON from preferences, then builds a QueueManager from the track list, or from the
 * station when the list is empty, and hands it to the injected PlaybackManager. A
 * MediaBrowserCompat connects to MusicPlaybackService between onStart and onStop. On connection a
 * MediaControllerCompat is attached to the activity, and its callback keeps the play/pause icon
 * and the progress maximum up to date. EventBus, registered for the same span, delivers metadata,
 * seek progress, pause requests and new playback requests.
 */
package com.gartafen.music.player.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartafen.music.Constants;
import com.gartafen.music.R;
import com.gartafen.music.Songa;
import com.gartafen.music.common.fragment.BaseFragment;
import com.gartafen.music.common.model.Queue;
import com.gartafen.music.events.CurrentEvent;
import com.gartafen.music.events.MetadataUpdate;
import com.gartafen.music.events.PauseEvent;
import com.gartafen.music.events.PlaybackEvent;
import com.gartafen.music.events.SeekBarEvent;
import com.gartafen.music.playback.MusicPlaybackService;
import com.gartafen.music.playback.PlaybackManager;
import com.gartafen.music.playback.QueueManager;
import com.gartafen.music.player.activity.BasePlayer;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;
import com.gartafen.music.utils.FontUtils;
import com.gartafen.music.utils.PrefUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MiniPlayer extends BaseFragment {
    @BindView(R.id.notification_base_play)
    protected ImageView playPause;
    @BindView(com.facebook.accountkit.R.id.progressBar)
    protected ProgressBar progress;
    @BindView(R.id.artist)
    protected TextView artist;
    @BindView(R.id.title)
    protected TextView trackName;
    /**
     * Null until inject() has run.
     */
    @Inject
    PlaybackManager playbackManager;
    /**
     * Rebuilt from the saved queue by init, updateMetadata and onPlaybackEvent; showFullPlayer
     * falls back to the sticky CurrentEvent while it is still null.
     */
    QueueManager queueManager;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    Realm realm;
    private final ScheduledExecutorService executorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * Null before the first onViewCreated; onStart and onStop skip it then.
     */
    private MediaBrowserCompat browserCompat;

    /**
     * Guards inject() so the component injects this fragment at most once, even though both
     * onViewCreated and onConnected call it.
     */
    private boolean isInjected;

    /**
     * title and singer hold the last MetadataUpdate; init uses them to find the playing track's
     * index in the saved queue.
     */
    private String title;
    private String singer;
    /**
     * True whenever the last MetadataUpdate state was anything other than STATE_PLAYING.
     */
    private boolean isStopped;


    /**
     * Wraps the service's session token in a controller, registers controllerCallback on it and
     * publishes it as the activity's media controller, which playPause and onPauseEvent then look
     * up.
     */
    private MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            super.onConnected();

            MediaSessionCompat.Token token = browserCompat.getSessionToken();
            try {
                MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(getActivity(), token);
                mediaControllerCompat.registerCallback(controllerCallback);

                MediaControllerCompat.setMediaController(getActivity(), mediaControllerCompat);

                // Normally already done in onViewCreated; the isInjected flag makes this call a
                // no-op then.
                inject();

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * State changes update the play/pause icon, and metadata changes set the progress bar maximum
     * to the item's duration.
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
    protected int layoutId() {
        return R.layout.mini_player;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here delivers any sticky PlaybackEvent and MetadataUpdate posted earlier
        // right away.
        EventBus.getDefault().register(this);

        if (browserCompat != null)
            browserCompat.connect();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();

        if (browserCompat != null)
            browserCompat.disconnect();
        // The callback was registered on the controller attached in onConnected; removing it stops
        // updates to a stopped fragment.
        MediaControllerCompat controllerCompat =
                MediaControllerCompat.getMediaController(getActivity());

        if (controllerCompat != null)
            controllerCompat.unregisterCallback(controllerCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        executorService.shutdown();

        if (realm != null)
            realm.close();
    }

    @OnClick(R.id.mini_player)
    public void showFullPlayer() {
        // The full player opens only once a CurrentEvent has been posted sticky; otherwise the tap
        // does nothing.
        if (EventBus.getDefault().getStickyEvent(CurrentEvent.class) != null) {
            String type;

            // The type is TRACK when the current item is a Track and STATION for anything else;
            // queueManager is used first, and the sticky event is the fallback.
            if (queueManager != null)
                type = queueManager.current() instanceof Track ? Constants.INSTANCE.getTRACK()
                        : Constants.INSTANCE.getSTATION();
            else
                type = EventBus.getDefault().getStickyEvent(CurrentEvent.class).getCurrent() instanceof Track
                        ? Constants.INSTANCE.getTRACK() : Constants.INSTANCE.getSTATION();

            startActivity(new Intent(getActivity(), BasePlayer.class)
                    .putExtra(Constants.INSTANCE.getTYPE(), type));
        }
    }

    @OnClick(R.id.notification_base_play)
    public void playPause() {
        // Buffering or playing pauses, while paused, stopped or none plays; other states are only
        // logged. Without a controller or a state the tap is ignored.
        MediaControllerCompat controllerCompat =
                MediaControllerCompat.getMediaController(getActivity());
        if (controllerCompat != null) {
            PlaybackStateCompat state = controllerCompat.getPlaybackState();

            if (state != null) {
                MediaControllerCompat.TransportControls controls =
                        controllerCompat.getTransportControls();
                switch (state.getState()) {
                    case PlaybackStateCompat.STATE_BUFFERING:
                    case PlaybackStateCompat.STATE_PLAYING:
                        controls.pause();
                        break;
                    case PlaybackStateCompat.STATE_PAUSED:
                    case PlaybackStateCompat.STATE_STOPPED:
                    case PlaybackStateCompat.STATE_NONE:
                        controls.play();
                        break;
                    default:
                        Timber.d("State %s",
                                state.getState());
                }
            }
        }
    }

    public void updatePlaybackState(PlaybackStateCompat state) {
        // playPause is null once the view binding has been cleared.
        if (state == null || playPause == null) {
            return;
        }

        switch (state.getState()) {
            // Buffering shows the play icon, like the paused, stopped and none states; only
            // STATE_PLAYING shows pause.
            case PlaybackStateCompat.STATE_BUFFERING:
                playPause.setImageResource(R.drawable.ic_music_play);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                playPause.setImageResource(R.drawable.ic_music_pause);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
            case PlaybackStateCompat.STATE_STOPPED:
                playPause.setImageResource(R.drawable.ic_music_play);
                break;
            case PlaybackStateCompat.STATE_NONE:
                playPause.setImageResource(R.drawable.ic_music_play);
                break;
            default:
                Timber.d("Unhandled state %s", state.getState());
        }
    }

    /**
     * Because the event is sticky, a request posted before registration is handled on the next
     * onStart. An empty track list means a station, which hides the progress bar.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlaybackEvent(PlaybackEvent event) {
        boolean newPlayback = event.getNewPlayback();

        if (getQueue().getTracks().isEmpty()) {
            queueManager = QueueManager.createQueue(getQueue().getStation());

            progress.setVisibility(View.GONE);
        } else {
            queueManager = QueueManager.createQueue(getQueue().getTracks(), getQueue().getIndex());

            progress.setVisibility(View.VISIBLE);
        }

        playbackManager.setQueueManager(queueManager);

        // Only a new playback starts audio. Its sticky event is removed first so it is not
        // replayed on the next registration, and anything already playing is stopped before the
        // current item is requested.
        if (newPlayback) {
            EventBus.getDefault().removeStickyEvent(PlaybackEvent.class);
            if (playbackManager.getPlayback().isPlaying()) {
                playbackManager.handleStopRequest();
                playbackManager.handlePlayRequest(queueManager.current());
            } else
                playbackManager.handlePlayRequest(queueManager.current());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseEvent(PauseEvent ignored) {
        // Needs a controller attached by onConnected; ignored until one is attached.
        if (MediaControllerCompat.getMediaController(getActivity()) != null)
            transportControls().pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeekbarEvent(SeekBarEvent event) {
        // The maximum is set before the progress, because ProgressBar clamps progress to the
        // current maximum.
        int total = (int) event.getTotal();
        int progress = (int) event.getProgress();

        this.progress.setMax(total);
        this.progress.setProgress(progress);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMetadataEvent(MetadataUpdate metadataEvent) {
        // The fields are stored after the views are updated; they feed init's track lookup.
        updateViews(metadataEvent.getTitle(), metadataEvent.getArtist(), metadataEvent.getPlaybackState());

        title = metadataEvent.getTitle();
        singer = metadataEvent.getArtist();
        isStopped = metadataEvent.getPlaybackState() != PlaybackStateCompat.STATE_PLAYING;
    }

    /**
     * Assumes a controller is attached; its only caller checks for one first.
     */
    private MediaControllerCompat.TransportControls transportControls() {
        return MediaControllerCompat.getMediaController(getActivity()).getTransportControls();
    }

    /**
     * The bundle becomes the fragment's arguments.
     */
    public static MiniPlayer newInstance(Bundle bundle) {
        MiniPlayer timelineFragment = new MiniPlayer();
        timelineFragment.setArguments(bundle);
        return timelineFragment;
    }

    private void inject() {
        if (!isInjected) {
            isInjected = true;
            // Fills playbackManager from the application's player component.
            Songa.Companion.getInstance().playerComponent().inject(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getInstance(Songa.Companion.getRealmConfiguration());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the playbackManager check below, so that check sees the injected value.
        inject();

        setTypefaces();

        // The browser is only built here; onStart connects it.
        browserCompat = new MediaBrowserCompat(getActivity(),
                new ComponentName(getActivity(), MusicPlaybackService.class), connectionCallback, null);

        // Queue setup runs only when nothing is playing; otherwise the log line is written.
        if (playbackManager != null && !playbackManager.getPlayback().isPlaying())
            init();
        else Timber.e("PlaybackManager is null");
    }

    /**
     * Shows the saved queue's current item at once, then rebuilds the queue manager after one
     * second. If a MetadataUpdate has supplied title and singer by then, the manager points at
     * that track and nothing new is played. Otherwise the saved index is used and its item is
     * played.
     */
    private void init() {
        updateMetadata();

        // Handler() binds to the calling thread's looper, here the main thread, so the delayed
        // block runs on it.
        new Handler().postDelayed(() -> {
            if (title != null && singer != null) {
                if (getQueue().getTracks().isEmpty()) {
                    queueManager = QueueManager.createQueue(getQueue().getStation());
                } else {
                    int currentIndex = getCurrentIndex();

                    queueManager = QueueManager.createQueue(getQueue().getTracks(), currentIndex);
                }
                playbackManager.setQueueManager(queueManager);
            } else {
                if (getQueue().getTracks().isEmpty()) {
                    queueManager = QueueManager.createQueue(getQueue().getStation());
                } else
                    queueManager = QueueManager.createQueue(getQueue().getTracks(),
                            getQueue().getIndex());

                playbackManager.setQueueManager(queueManager);
                playbackManager.handlePlayRequest(queueManager.current());
            }
            Timber.e(String.valueOf(isStopped));
        }, 1000);
    }

    private void setTypefaces() {
        trackName.setTypeface(FontUtils.INSTANCE.getMediumTypeface());
        artist.setTypeface(FontUtils.INSTANCE.getRegularTypeface());
    }

    /**
     * The duration key is a long in milliseconds, narrowed to int for the bar maximum; progress is
     * null once the binding is cleared.
     */
    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }

        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        if (progress != null) {
            progress.setMax(duration);
        }

    }

    private void updateMetadata() {
        // An empty track list or an index of -1 falls back to the station.
        if (!getQueue().getTracks().isEmpty() && getQueue().getIndex() != -1)
            queueManager = QueueManager.createQueue(getQueue().getTracks(),
                    getQueue().getIndex());
        else queueManager = QueueManager.createQueue(getQueue().getStation());

        updateViews(queueManager.current());
    }

    /**
     * Tracks show title and artist, while stations show title and description and hide the
     * progress bar. Any other type leaves the views unchanged.
     */
    private void updateViews(RealmObject current) {
        if (current instanceof Track) {
            Track track = (Track) queueManager.current();


            trackName.setText(track.getTitle());
            artist.setText(track.getArtist());


        } else if (current instanceof Station) {
            Station station = (Station) queueManager.current();

            trackName.setText(station.getTitle());
            artist.setText(station.getDescription());

            progress.setVisibility(View.GONE);
        }
    }

    private void updateViews(String title, String artistName, int state) {
        // While buffering, the artist line shows the loading text. Otherwise the name is fully
        // capitalized, so "tHE bAND" becomes "The Band".
        if (state == PlaybackStateCompat.STATE_BUFFERING)
            artist.setText(getString(R.string.loading));
        else artist.setText(WordUtils.capitalizeFully(artistName));
        trackName.setText(title);

        playPause.setImageResource(state == PlaybackStateCompat.STATE_PLAYING ?
                R.drawable.ic_music_pause : R.drawable.ic_music_play);
    }

    /**
     * Parses the preference JSON on every call, so each caller gets a fresh Queue.
     */
    private Queue getQueue() {
        String queue = PrefUtils.INSTANCE.getString(PrefUtils.INSTANCE.getQUEUE(), null);
        return new Gson().fromJson(queue, new TypeToken<Queue>() {
        }.getType());
    }

    /**
     * Returns the index of the last track whose title and artist both match title and singer, or 0
     * if none match. For tracks A, B, A with the same artist and title A, the result is 2.
     */
    private int getCurrentIndex() {
        int index = 0;
        RealmList<Track> tracks = getQueue().getTracks();
        if (tracks != null && !tracks.isEmpty()) {
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getTitle().equals(title) && tracks
                        .get(i).getArtist().equals(singer))
                    index = i;
            }
        }

        return index;
    }
}
