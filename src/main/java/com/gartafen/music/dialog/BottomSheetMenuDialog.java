/*
 * Shows a bottom-sheet action menu for one track. The track travels in the fragment arguments as a
 * Parceler-wrapped parcelable, and onCreateView unwraps it, fills the header with title, artist
 * and small artwork, and builds the action list. That list holds string resource ids whose labels
 * feed the adapter. A tap maps the row back to its id to choose share, artist page, remove,
 * download, add to playlist or artist radio. A Realm instance is opened with the view and closed
 * in onDestroyView, and the nested ConfirmationDialog asks before a downloaded track is removed.
 */
package com.gartafen.music.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartafen.music.R;
import com.gartafen.music.Songa;
import com.gartafen.music.activity.BaseActivity;
import com.gartafen.music.artist.activity.ArtistPage;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.adapter.PopupAdapter;
import com.gartafen.music.download.util.DownloadUtil;
import com.gartafen.music.events.UnavailableItemEvent;
import com.gartafen.music.module.GlideApp;
import com.gartafen.music.playback.PlaybackUtil;
import com.gartafen.music.service.FetcherService;
import com.gartafen.music.track.model.Track;
import com.gartafen.music.utils.FontUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class BottomSheetMenuDialog extends BottomSheetDialogFragment{

    /**
     * Argument key for the wrapped track; onCreateView reads it back with the same key.
     */
    private static final String TRACK = "track";

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.artist)
    TextView artist;

    @BindView(R.id.art)
    ImageView art;

    private Track track;
    private Realm realm;
    /**
     * Holds the string resource ids in the order shown. onItemClick indexes it by position, so it
     * must change together with the adapter.
     */
    private ArrayList<Integer> menuIds = new ArrayList<>();

    /**
     * Accepts any type Parceler can wrap, but onCreateView unwraps the argument into the Track
     * field, so the object must be a Track. As an instance method it builds and returns a separate
     * fragment and leaves this one untouched.
     */
    public <T> BottomSheetDialogFragment newInstance(T object){
        BottomSheetDialogFragment fragment = new BottomSheetMenuDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable(TRACK, Parcels.wrap(object));

        fragment.setArguments(bundle);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_dialog_layout,container,false);

        realm = Realm.getInstance(Songa.Companion.getRealmConfiguration());

        ButterKnife.bind(this,view);

        // Expects the arguments bundle set by newInstance under the TRACK key.
        track = Parcels.unwrap(getArguments().getParcelable(TRACK));

        title.setText(track.getTitle());
        artist.setText(track.getArtist());

        title.setTypeface(FontUtils.INSTANCE.getMediumTypeface());
        artist.setTypeface(FontUtils.INSTANCE.getRegularTypeface());

        // Artwork is optional: an image loads only when the list is non-null and non-empty, and it
        // uses the first entry's small size.
        if(track.getArtwork() != null && !track.getArtwork().isEmpty()){
            GlideApp.with(this).load(track.getArtwork().first().getSmall())
                    .centerCrop()
                    .into(art);
        }

        // Labels follow the order of menuIds, so adapter position i corresponds to
        // menuIds.get(i).
        menuIds = getMenuIds();
        PopupAdapter popupAdapter = new PopupAdapter(getActivity(),getMenuFromIds(menuIds));
        list.setAdapter(popupAdapter);

        return view;
    }

    private ArrayList<String> getMenuFromIds(ArrayList<Integer> ids){
        ArrayList<String> menuItems = new ArrayList<>();

        for(int id : ids){
            menuItems.add(getString(id));
        }

        return menuItems;
    }

    /**
     * The first row depends on download state: download when the track is not stored, remove when
     * it is. The other four rows are fixed, so the list always has five entries. For example, a
     * track that is not downloaded yields download, share, go_to_artist, add_to_playlist,
     * start_artist_radio.
     */
    private ArrayList<Integer> getMenuIds(){
        ArrayList<Integer> menuIds = new ArrayList<>();

        if(!DownloadUtil.INSTANCE.trackDownloaded(track.getId())){
            menuIds.add(R.string.download);
        }else {
            menuIds.add(R.string.remove);
        }

        menuIds.add(R.string.share);
        menuIds.add(R.string.go_to_artist);
        menuIds.add(R.string.add_to_playlist);
        menuIds.add(R.string.start_artist_radio);

        return menuIds;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onCreateView. Every view creation opens a new one, so the
        // two calls must stay paired.
        realm.close();
    }

    /**
     * The position is mapped through the menuIds list saved when the view was built, so it matches
     * the shown labels.
     */
    @OnItemClick(R.id.list)
    void onItemClick(int position){


        // With no track every branch is skipped, but the sheet is still dismissed below.
        if(track != null) {
            switch (menuIds.get(position)) {
                case R.string.share:
                    // Sharing runs only when the share dialog can show link content; otherwise the
                    // tap just closes the sheet. The host activity must be a BaseActivity for the
                    // cast.
                    if(ShareDialog.canShow(ShareLinkContent.class)){
                        ((BaseActivity) getActivity()).shareTrack(track);
                    }

                    break;
                case R.string.go_to_artist:
                    // Only the id and name are set on the Artist handed to ArtistPage.
                    Artist artist = new Artist();
                    artist.setId(track.getArtistId());
                    artist.setName(track.getArtist());

                    getActivity().startActivity(new Intent(getActivity(),ArtistPage.class)
                    .putExtra("artist",Parcels.wrap(artist)));
                    break;

                case R.string.remove:
                    // Removal is not done here; ConfirmationDialog performs it after the user
                    // agrees.
                    new ConfirmationDialog()
                            .newInstance(track)
                            .show(getActivity().getSupportFragmentManager(),"Delete");
                    break;

                case R.string.download:
                    // Unplayable tracks are not queued. An UnavailableItemEvent is posted to the
                    // default EventBus instead.
                    if(PlaybackUtil.INSTANCE.isNotPlayable(track)){
                        EventBus.getDefault().post(new UnavailableItemEvent());
                    }else {
                        // downloadTracks takes a RealmList, so the single track is wrapped in a
                        // one-element list.
                        RealmList<Track> tracks = new RealmList<>();
                        tracks.add(track);

                        DownloadUtil.INSTANCE.downloadTracks(getActivity(), tracks);
                    }
                    break;

                case R.string.add_to_playlist:
                    CollectionsDialog.Companion.newInstance(track).show(getActivity().getSupportFragmentManager(),
                            "CollectionsDialog");
                    break;

                case R.string.start_artist_radio:
                    Toast.makeText(getActivity(), "Starting artist radio", Toast.LENGTH_SHORT).show();

                    // The artist id and a featured-content flag travel in the intent to
                    // FetcherService.
                    getActivity().startService(new Intent(getActivity(), FetcherService.class)
                        .setAction("com.gartafen.music.START_ARTIST_RADIO")
                        .putExtra("id",track.getArtistId())
                        .putExtra("com.gartafen.music.FROM_FEATURED_CONTENT",true));
                    break;

                default:
                    break;
            }
        }

        // Runs after every branch, including when the track is null, so any tap closes the sheet.
        dismiss();
    }



    public static class ConfirmationDialog extends DialogFragment{

        /**
         * Builds a fresh dialog that carries the track under the key "track"; the instance it is
         * called on is not used.
         */
        public ConfirmationDialog newInstance(Track track){
            Bundle bundle = new Bundle();
            bundle.putParcelable("track",Parcels.wrap(track));

            ConfirmationDialog confirmationDialog = new ConfirmationDialog();
            confirmationDialog.setArguments(bundle);

            return confirmationDialog;
        }


        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Declared final so both button lambdas can capture it.
            final Track track = Parcels.unwrap(getArguments().getParcelable("track"));

            return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                    .setMessage(R.string.confirm_delete)
                    .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dismiss())
                    .setPositiveButton(getString(R.string.ok),(dialogInterface,i) -> {
                        // The track is removed only from the positive button; cancel just
                        // dismisses.
                        DownloadUtil.INSTANCE.removeTrackFromDownloads(track);
                        dismiss();
                    })
                    .create();
        }
    }
}
