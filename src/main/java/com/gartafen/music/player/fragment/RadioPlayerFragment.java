/*
 * Shows the current radio station and lets the user play, pause and favorite it. onViewCreated
 * finds the station in the saved queue or a sticky CurrentEvent, then fills in the title,
 * description, artwork and favorite icon. It also builds a media browser, which onStart connects
 * and onStop disconnects. Once connected, a media controller is attached to the activity. Its
 * playback callbacks, together with sticky MetadataUpdate events from EventBus, keep the
 * play/pause icon, text and artwork current. Favoriting runs in a Realm transaction on the first
 * Favorite record, then shows a toast, swaps the icon and starts a favorites sync.
 */
package com.gartafen.music.player.fragment;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartafen.music.R;
import com.gartafen.music.Songa;
import com.gartafen.music.common.fragment.BaseFragment;
import com.gartafen.music.common.model.Queue;
import com.gartafen.music.dialog.FMRadioMenu;
import com.gartafen.music.events.CurrentEvent;
import com.gartafen.music.events.MetadataUpdate;
import com.gartafen.music.favorite.model.Favorite;
import com.gartafen.music.favorite.util.SyncUtil;
import com.gartafen.music.module.GlideApp;
import com.gartafen.music.playback.MusicPlaybackService;
import com.gartafen.music.playback.PlaybackManager;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.utils.FontUtils;
import com.gartafen.music.utils.PrefUtils;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.apache.commons.lang3.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RadioPlayerFragment extends BaseFragment {

    /**
     * Assigned by inject(), which runs only after the media browser's first successful connection.
     */
    @Inject PlaybackManager playbackManager;
    @BindView(R.id.artist) protected TextView artist;
    @BindView(R.id.background_image) protected ImageView background;
    @BindView(R.id.circle) protected ImageView smallImage;
    @BindView(R.id.track_name) protected TextView trackName;
    @BindView(R.id.play_pause) protected ImageView playPause;
    @BindView(R.id.pages) protected TextView pages;
    @BindView(R.id.favorite) protected ImageView favorite;

    /**
     * Opened in onCreate and closed in onDestroy. It is used only for the favorite check in
     * onViewCreated; addToFavorites opens its own instance.
     */
    private Realm realm;
    /**
     * Built in onViewCreated, which runs before onStart, so onStart connects it and onStop
     * disconnects it on every start/stop cycle.
     */
    private MediaBrowserCompat browserCompat;
    /**
     * Guards inject() so that the reconnection after each onStart does not inject a second time.
     */
    private boolean isInjected;
    /**
     * URL most recently handed to Glide by showArt(String), used to skip reloading identical art.
     * It is cleared in onStop and when metadata carries no artwork, so the next URL always loads.
     */
    private String lastArtUrl;

    private MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            super.onConnected();
            // The session token exists only once the browser is connected, which is why the
            // controller is created here rather than earlier.
            MediaSessionCompat.Token token = browserCompat.getSessionToken();
            try {
                MediaControllerCompat mediaController = new MediaControllerCompat(getActivity(), token);
                mediaController.registerCallback(controllerCallback);
                // Publishing the controller on the activity is what lets playPause() and onStop()
                // find it through getMediaController.
                MediaControllerCompat.setMediaController(getActivity(), mediaController);
                // Injection waits for the first connection; the isInjected flag makes later
                // connections skip it.
                inject();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    private MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registering before connecting means an already posted sticky MetadataUpdate is delivered
        // right away on the main thread.
        EventBus.getDefault().register(this);
        if (browserCompat != null) {
            browserCompat.connect();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        // Forgetting the URL forces showArt to reload the art after the fragment starts again.
        lastArtUrl = null;
        if (browserCompat != null) {
            browserCompat.disconnect();
        }
        // The controller is looked up on the activity rather than kept in a field. It is null if
        // the browser never connected, so the callback is only unregistered when one exists.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(getActivity());
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(controllerCallback);
        }
    }

    /**
     * Sticky, so the latest metadata posted before registration is replayed as soon as the
     * fragment starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMetadataEvent(MetadataUpdate update) {
        updateViews(update.getTitle(), update.getArtist(), update.getArtwork(), update.getPlaybackState());
    }

    /**
     * While buffering, the artist line shows the loading string instead of the artist. Only
     * STATE_PLAYING gets the pause icon. A null artwork resets lastArtUrl and shows no_cover; a
     * URL goes through the duplicate check in showArt(String).
     */
    private void updateViews(String title, String author, String artwork, int playbackState) {
        if (playbackState == PlaybackStateCompat.STATE_BUFFERING) {
            artist.setText(getString(R.string.loading));
        } else artist.setText(WordUtils.capitalizeFully(author));
        trackName.setText(title);
        int playId = (playbackState == PlaybackStateCompat.STATE_PLAYING) ? R.drawable.ic_pause_circle_white
                : R.drawable.ic_play_circle_white;
        playPause.setImageResource(playId);

        if (artwork == null) {
            lastArtUrl = null;
            showArt(R.drawable.no_cover);
        } else showArt(artwork);
    }

    /**
     * Chooses the action from the controller's current state: buffering or playing pauses, and
     * none, paused or stopped plays. Any other state, such as an error, is only logged. Nothing
     * happens before a controller is attached or while it reports no state.
     */
    @OnClick(R.id.play_pause)
    public void playPause() {
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(getActivity());
        if (controllerCompat != null) {
            PlaybackStateCompat stateCompat = controllerCompat.getPlaybackState();
            if (stateCompat != null) {
                MediaControllerCompat.TransportControls controls = controllerCompat.getTransportControls();
                switch (stateCompat.getState()) {
                    case PlaybackStateCompat.STATE_BUFFERING:
                    case PlaybackStateCompat.STATE_PLAYING:
                        controls.pause();
                        break;
                    case PlaybackStateCompat.STATE_NONE:
                    case PlaybackStateCompat.STATE_PAUSED:
                    case PlaybackStateCompat.STATE_STOPPED:
                        controls.play();
                        break;
                    default:
                        Timber.d("State %s", stateCompat.getState());
                }
            }
        }
    }

    /**
     * Called from the controller callback. It returns early when there is no state or when the
     * view binding has been cleared and playPause is null. Only playing shows the pause icon;
     * paused, stopped, none and buffering all show play.
     */
    public void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null || playPause == null) {
            return;
        }
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                playPause.setImageResource(R.drawable.ic_pause_circle_white);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                playPause.setImageResource(R.drawable.ic_play_circle_white);
                break;
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_NONE:
                playPause.setImageResource(R.drawable.ic_play_circle_white);
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                playPause.setImageResource(R.drawable.ic_play_circle_white);
                break;
            default:
                Timber.d("Unhandled state %s", state.getState());
        }
    }

    public static RadioPlayerFragment newInstance(Bundle bundle) {
        RadioPlayerFragment fragment = new RadioPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fm_player;
    }

    private void inject() {
        if (!isInjected) {
            isInjected = true;
            Songa.Companion.getInstance().playerComponent().inject(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        realm = Realm.getInstance(Songa.Companion.getRealmConfiguration());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTypefaces();
        // The browser is only created here; connecting is left to onStart, and the connection
        // callback builds the controller.
        browserCompat = new MediaBrowserCompat(getActivity(),
                new ComponentName(getActivity(), MusicPlaybackService.class), connectionCallback, null);

        // If no station is found, the text, artwork and favorite icon are not set here and wait
        // for a MetadataUpdate.
        Station station = getStation();
        if (station != null) {
            trackName.setText(WordUtils.capitalizeFully(station.getTitle()));
            // Replaces the bold title typeface that setTypefaces applied just above with the
            // medium one.
            trackName.setTypeface(FontUtils.INSTANCE.getMediumTypeface());
            artist.setText(WordUtils.capitalizeFully(station.getDescription()));
            artist.setTypeface(FontUtils.INSTANCE.getRegularTypeface());
            loadArt();

            if (favorite != null) {
                if (isStationFavorite(realm)) favorite.setImageResource(R.drawable.ic_favorited);
                else favorite.setImageResource(R.drawable.ic_favorite);
            }
        }

        if (getAnalyticsUtil() != null) {
            getAnalyticsUtil().addToTimeline("Loaded FM player screen");
            getAnalyticsUtil().logFragment(RadioPlayerFragment.class.getSimpleName());
        }
    }

    private void setTypefaces() {
        trackName.setTypeface(FontUtils.INSTANCE.getBoldTypeface());
        artist.setTypeface(FontUtils.INSTANCE.getRegularTypeface());
    }

    /**
     * Requires getStation() to be non-null, which onViewCreated checks before calling it. Uses the
     * medium image of the first artwork entry, and falls back to the no_cover drawable when the
     * artwork list is null or empty.
     */
    private void loadArt() {
        Station station = getStation();
        String artwork = (station.getArtwork() != null && !station.getArtwork().isEmpty()) ?
                station.getArtwork().first().getMedium() : null;
        if (artwork != null) showArt(artwork);
        else showArt(R.drawable.no_cover);
    }

    /**
     * Loads the drawable twice: center-cropped into the small image and blurred at radius 25 into
     * the background. Unlike the URL overload, it neither checks nor updates lastArtUrl.
     */
    public void showArt(int resource) {
        GlideApp.with(this)
                .load(resource)
                .centerCrop()
                .placeholder(R.drawable.no_cover)
                .into(smallImage);

        GlideApp.with(this)
                .load(resource)
                .centerCrop()
                .placeholder(R.drawable.no_cover)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                .into(background);
    }

    /**
     * Both loads are skipped when artUrl matches the last loaded URL, and TextUtils.equals treats
     * two nulls as equal. For example, repeated MetadataUpdates carrying the same art URL do not
     * restart Glide.
     */
    public void showArt(final String artUrl) {
        if (!TextUtils.equals(lastArtUrl, artUrl)) {
            lastArtUrl = artUrl;
            GlideApp.with(this)
                    .load(artUrl)
                    .centerCrop()
                    .placeholder(R.drawable.no_cover)
                    .into(smallImage);

            GlideApp.with(this)
                    .load(artUrl)
                    .centerCrop()
                    .placeholder(R.drawable.no_cover)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                    .into(background);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_player, menu);
        // Hides the now_playing item of the shared player menu on this screen.
        menu.findItem(R.id.now_playing).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                FMRadioMenu menu = new FMRadioMenu();
                menu.show(getChildFragmentManager(), "MenuFragment");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Prefers the station inside the queue JSON stored in preferences. If there is no stored
     * queue, or the queue has no station, it falls back to the sticky CurrentEvent when that
     * event's current item is a Station; otherwise it returns null. Every call re-reads and
     * re-parses the preference.
     */
    private Station getStation() {
        String json = PrefUtils.INSTANCE.getString(PrefUtils.INSTANCE.getQUEUE(), null);
        Queue queue = new Gson().fromJson(json, new TypeToken<Queue>(){}.getType());
        if (queue != null && queue.getStation() != null) {
            return queue.getStation();
        } else {
            CurrentEvent event = EventBus.getDefault().getStickyEvent(CurrentEvent.class);
            if (event != null && event.getCurrent() instanceof Station) {
                return (Station) event.getCurrent();
            } else return null;
        }
    }

    @OnClick(R.id.favorite)
    void addToFavorites() {
        if (getStation() != null) {
            // A separate Realm is opened for the write and closed by try-with-resources,
            // independent of the field instance.
            try (Realm realm = Realm.getInstance(Songa.Companion.getRealmConfiguration())) {
                realm.executeTransaction(transaction -> {
                    // Only the first Favorite record is read and changed.
                    Favorite favorite = transaction.where(Favorite.class).findFirst();
                    // isStationFavorite returns false when there is no Favorite record, so
                    // removeStation is only reached with a non-null record. saveStation does
                    // nothing when the record or its list is null.
                    if (isStationFavorite(transaction)) {
                        removeStation(favorite, transaction);
                    } else saveStation(favorite, transaction);
                });
            } catch (RealmException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Appends the current station and writes the record back. When there is no Favorite record or
     * its stations list is null, nothing is saved and no toast appears.
     */
    protected void saveStation(Favorite favorite, Realm transaction) {
        if (favorite != null && favorite.stations != null) {
            favorite.stations.add(getStation());
            transaction.copyToRealmOrUpdate(favorite);
            informBackground(true);
        }
    }

    protected void removeStation(Favorite favorite, Realm transaction) {
        Station s = getStation();
        if (s != null) {
            // Walking backwards keeps the remaining indexes valid while removing. Every entry with
            // a matching id is dropped; for example, duplicates at indexes 1 and 3 both go.
            for (int i = favorite.stations.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(s.getId(), favorite.stations.get(i).getId())) {
                    favorite.stations.remove(i);
                }
            }
            transaction.copyToRealmOrUpdate(favorite);
            informBackground(false);
        }
    }

    /**
     * Called from inside the Realm transaction lambda, so the toast, icon change and sync start
     * before the transaction commits.
     */
    private void informBackground(boolean add) {
        String text = add ? "Added to" : "Removed from";
        Toast.makeText(getActivity(), text + " favorites" , Toast.LENGTH_SHORT).show();
        favorite.setImageResource(add ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        SyncUtil.INSTANCE.syncFavorites(getActivity());
    }

    /**
     * Takes a Realm so it works both with the fragment's instance and inside a transaction.
     * Stations are matched by id, and the result is false when there is no Favorite record, the
     * list is empty or there is no current station.
     */
    protected boolean isStationFavorite(Realm transaction) {
        Station s = getStation();
        Favorite favorite = transaction.where(Favorite.class).findFirst();
        boolean isFavorite = false;
        if (favorite != null && favorite.stations != null && !favorite.stations.isEmpty() && s != null) {
            for (Station station : favorite.stations) {
                if (TextUtils.equals(station.getId(), s.getId())) {
                    isFavorite = true;
                    break;
                }
            }
            return isFavorite;
        } else return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}
