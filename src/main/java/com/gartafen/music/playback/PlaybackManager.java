/*
 * Coordinates playback for the media service. Play, pause, stop, skip, seek and shuffle requests
 * arrive from the media session through MediaSessionCallback and are carried out on the Playback
 * instance. Playback's callbacks come back here and are turned into PlaybackStateCompat updates
 * and metadata for the listeners. After construction, setQueueManager, setUpdateListener and
 * setServiceCallback supply the queue of current, next and previous items and the receivers of
 * state and metadata. Each play request posts a sticky CurrentEvent and opens a listening report,
 * and reports are flushed when a stop, skip or completion ends an item.
 */
package com.gartafen.music.playback;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.gartafen.music.Constants;
import com.gartafen.music.R;
import com.gartafen.music.Songa;
import com.gartafen.music.download.model.DrmKey;
import com.gartafen.music.events.CurrentEvent;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.reporting.util.ReportsUtil;
import com.gartafen.music.singletons.Reporting;
import com.gartafen.music.track.model.Track;
import com.gartafen.music.utils.PrefUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@PlayerScope
public class PlaybackManager implements Playback.Callback {

    private Playback playback;
    private MetadataUpdateListener updateListener;
    private Mapper<MediaMetadataCompat, RealmObject> mapper;
    private PlaybackServiceCallback serviceCallback;
    private QueueManager queueManager;
    private MediaSessionCallback mediaSessionCallback = new MediaSessionCallback();
    /**
     * Holds the last state passed to updatePlaybackState. handleStopRequest checks it for PAUSED,
     * and the repeat and shuffle toggles re-publish it with new actions.
     */
    private int lastState;
    /**
     * These flags add the repeat and shuffle actions to the published action set, and isShuffle is
     * compared with the shuffle mode the session asks for.
     */
    private boolean isRepeat;
    private boolean isShuffle;

    @Inject
    public PlaybackManager(Playback playback,
                           Mapper<MediaMetadataCompat, RealmObject> mapper) {
        this.playback = playback;
        // Registers this manager as the Playback callback, so onPlay, onPause, onStop, onError,
        // onCompletion and onBuffer arrive here.
        this.playback.setCallback(this);
        this.mapper = mapper;
    }

    void setUpdateListener(MetadataUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    MediaSessionCallback getMediaSessionCallback() {
        return mediaSessionCallback;
    }

    public void setQueueManager(QueueManager queueManager) {
        this.queueManager = queueManager;
    }

    /**
     * A null item is ignored. updateMetadata reads queueManager.current() instead of the argument,
     * so the queue must already point at the item being played.
     */
    public void handlePlayRequest(RealmObject current) {
        if (current != null) {

            // The event is sticky, so a subscriber that registers later still receives the current
            // item.
            EventBus.getDefault().postSticky(new CurrentEvent(current));
            String mediaId;
            String stream;
            if (current instanceof Track) {
                Track track = ((Track) current);
                mediaId = track.getId();

                // A Track stored on the device plays its own stream path; other tracks go through
                // buildTrackStream.
                stream = (track.isFromSD())
                        ? track.getStream()
                        : buildTrackStream(track.getId(), track.getStream());

                if (track.isFromSD()) {
                    ReportsUtil.INSTANCE.createLocalTrackReport(track);
                } else {
                    ReportsUtil.INSTANCE.createReport(track);
                }
            } else {
                Station station = ((Station) current);
                mediaId = station.getId();
                stream = station.getStream();
                ReportsUtil.INSTANCE.createReport(station);
            }

            playback.play(mediaId, stream);
            updateMetadata();

        }
    }

    /**
     * Tries three sources in order: a stream saved with a DRM key for this id, then the given
     * stream if it ends in ".mp4", and otherwise the stream_prefix string followed by the id and
     * the EXT_DASH constant. For example, id "42" with no offline key and a non-mp4 stream gives
     * the prefix, then "42", then EXT_DASH.
     */
    private String buildTrackStream(String id, String stream) {
        return getOfflineStream(id) != null
                ? getOfflineStream(id)
                : stream != null && stream.endsWith(".mp4")
                ? stream
                : Songa.Companion.getInstance().getString(R.string.stream_prefix)
                + id + Constants.INSTANCE.getEXT_DASH();
    }

    /**
     * Opens a Realm just for this lookup, and try-with-resources closes it. Returns the stream of
     * the first DrmKey whose trackId matches, or null when nothing matches or when Realm throws a
     * RealmException, which is logged.
     */
    private String getOfflineStream(String id) {
        String stream = null;
        try (Realm realm = Realm.getInstance(Songa.Companion.getRealmConfiguration())) {
            RealmResults<DrmKey> results = realm.where(DrmKey.class)
                    .equalTo("trackId", id).findAll();
            if (!results.isEmpty()) {
                stream = results.first().getStream();
            }
        } catch (RealmException e) {
            Timber.e(e);
        }
        return stream;
    }

    public Playback getPlayback() {
        return playback;
    }

    /**
     * The base mask always allows play/pause, playing from an id or a search, and skipping. PAUSE
     * is added while playing and PLAY otherwise.
     */
    private long getAvailableActions() {
        long actions = (PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
        if (playback.isPlaying()) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
            // Because this runs while playing, every state update during playback also pushes
            // metadata carrying the player's duration.
            updateDuration();
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }
        if (isRepeat) {
            actions |= PlaybackStateCompat.ACTION_SET_REPEAT_MODE;
        }
        if (isShuffle) {
            actions |= PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE_ENABLED;
        }

        return actions;
    }

    public void handlePauseRequest() {
        playback.pause();
    }

    /**
     * Stops and sends reports when playing or paused, and then returns true. A stop request in any
     * other state does nothing and returns false.
     */
    public boolean handleStopRequest() {
        // Reports are sent only after the player has been stopped.
        if (playback.isPlaying() || lastState == PlaybackStateCompat.STATE_PAUSED) {
            playback.stop();
            sendReports();
            return true;
        }
        return false;
    }

    @Override
    public void onPlay() {
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
        if (serviceCallback != null) {
            serviceCallback.onPlaybackStart();
        }
    }

    @Override
    public void onStop() {
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
        if (serviceCallback != null) {
            serviceCallback.onPlaybackStop();
        }
    }

    @Override
    public void onError() {
        // Notifies the listener first, then publishes STOPPED like a normal stop.
        updateListener.onMetadataRetrieveError();
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }

    /**
     * Only a Track as the current item leads to a follow-up; for any other item only the reports
     * are flushed. Repeat is read from the stored REPEAT preference, not from isRepeat. With
     * repeat on, the same track plays again; otherwise the next item plays, or playback stops at
     * the end of the queue.
     */
    @Override
    public void onCompletion() {
        sendReports();
        if (queueManager.current() instanceof Track) {
            boolean repeat = PrefUtils.INSTANCE.getBoolean
                    (PrefUtils.INSTANCE.getREPEAT(), false);
            Timber.e(String.valueOf(repeat));
            Track next = null;
            if (repeat) {
                next = ((Track) queueManager.current());
            } else if (queueManager.hasNext()) {
                next = ((Track) queueManager.next());
            } else {
                // onStop is called directly, so STOPPED is published even when handleStopRequest
                // found nothing to stop.
                handleStopRequest();
                onStop();
            }
            if (repeat) {
                // Drops the current item from Playback before the same track is requested again.
                playback.invalidateCurrent();
            }
            if (next != null) {
                handlePlayRequest(next);
            }
        }
    }

    @Override
    public void onBuffer() {
        updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
    }

    void playCurrent() {
        if (queueManager != null) {
            handlePlayRequest(queueManager.current());
        }
    }

    /**
     * Reports for the finished item are flushed before handlePlayRequest opens a report for the
     * next one.
     */
    void playNext() {
        sendReports();
        if (queueManager != null) {
            playback.invalidateCurrent();
            handlePlayRequest(queueManager.next());
        }

    }

    void playPrevious() {
        sendReports();
        if (queueManager != null) {
            playback.invalidateCurrent();
            handlePlayRequest(queueManager.previous());
        }
    }

    private void handleRepeatMode() {
        isRepeat = !isRepeat;
        // Re-publishes the unchanged state so that the action mask picks up the new repeat flag.
        updatePlaybackState(lastState);
    }

    private void handleShuffleMode() {
        isShuffle = !isShuffle;
        // The queue is reordered on every toggle, whether shuffle was just switched on or off.
        if (queueManager != null) {
            queueManager.shuffle();
        }
        updatePlaybackState(lastState);
    }

    @Override
    public void onPause() {
        // Pausing reports onPlaybackStop to the service, the same as a full stop.
        updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
        if (serviceCallback != null) {
            serviceCallback.onPlaybackStop();
        }
    }

    /**
     * The position is read before lastState changes. Only PLAYING and PAUSED request a
     * notification. Speed 1.0 and the elapsedRealtime timestamp let session clients extrapolate
     * the position.
     */
    void updatePlaybackState(int state) {
        long position = playback.getPosition();
        lastState = state;
        if (state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_PAUSED) {
            if (serviceCallback != null) {
                serviceCallback.onNotificationRequired();
            }
        }
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions())
                .setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        if (serviceCallback != null) {
            serviceCallback.onPlaybackStateUpdated(stateBuilder.build());
        }
    }

    /**
     * Requires a queue manager whenever a listener is set. It copies the mapped metadata and adds
     * the queue size, a 1-based track number (index 2 gives 3) and the current player position
     * stored under the disc-number key.
     */
    private void updateMetadata() {

        if (updateListener != null) {
            MediaMetadataCompat metadata = new MediaMetadataCompat
                    .Builder(mapper.map(queueManager.current()))
                    .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, queueManager.size())
                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, queueManager.currentIndex() + 1)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER, playback.getPosition())
                    .build();
            updateListener.onMetadataChanged(metadata);
        }
    }

    /**
     * Replaces the mapper's duration with the one reported by the player.
     */
    private void updateDuration() {
        if (updateListener != null) {
            MediaMetadataCompat metadata = new MediaMetadataCompat
                    .Builder(mapper.map(queueManager.current()))
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, playback.getDuration())
                    .build();
            updateListener.onMetadataChanged(metadata);
        }
    }

    void setServiceCallback(PlaybackServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    private void sendReports() {
        // Flushes only when an FM, track or local track report is open.
        if (Reporting.getInstance().getFmReport() != null || Reporting.getInstance()
                .getTrackReport() != null ||
                Reporting.getInstance().getLocalTrackReport() != null) {
            ReportsUtil.INSTANCE.sendCurrentLog(true);
        }
    }

    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onNotificationRequired();

        void onPlaybackStop();

        void onPlaybackStateUpdated(PlaybackStateCompat newState);
    }

    public interface MetadataUpdateListener {
        void onMetadataChanged(MediaMetadataCompat metadata);

        void onMetadataRetrieveError();
    }

    /**
     * The private constructor means only the enclosing manager creates this callback, through its
     * field initializer.
     */
    class MediaSessionCallback extends MediaSessionCompat.Callback {

        private MediaSessionCallback() {
        }

        @Override
        public void onPlay() {
            super.onPlay();
            // Resuming goes through handlePlayRequest, so it also posts the event, opens a report
            // and refreshes metadata.
            if (queueManager != null && queueManager.current() != null) {
                handlePlayRequest(queueManager.current());
            }
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            playNext();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            playPrevious();
        }

        @Override
        public void onPause() {
            super.onPause();
            handlePauseRequest();
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            super.onSetShuffleMode(shuffleMode);
            // Toggles only when the requested mode differs from isShuffle. For example,
            // SHUFFLE_MODE_ALL while isShuffle is false gives true != false, so the queue shuffles
            // once, and a repeated request is ignored.
            if ((shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE) != isShuffle) {
                handleShuffleMode();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            handleStopRequest();
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            // The session position is narrowed to int before being passed to Playback.
            playback.seekTo(((int) pos));
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            super.onCustomAction(action, extras);
        }

    }

}
