/*
 * Shows the local-library artists in a two-column grid, with the data supplied by
 * MediaStoreArtistsViewModel. Once the view exists, the fragment sets the grid, subscribes to the
 * model's artists and logs analytics. Each emission either shows the artists through a freshly
 * built MediaStoreArtistsAdapter or shows the empty message. recyclerView, toggleViews,
 * showEmptyMessage and analyticsUtil come from BaseLibraryFragment.
 */
package com.gartafen.music.artist.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.gartafen.music.artist.adapter.MediaStoreArtistsAdapter
import com.gartafen.music.artist.model.MediaStoreArtist
import com.gartafen.music.common.fragment.BaseLibraryFragment
import com.gartafen.music.viewmodel.MediaStoreArtistsViewModel

import io.realm.RealmResults

class ArtistsFragment : BaseLibraryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the grid before any data arrives, and showArtists sets it again on every emission.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // Runs here because observing needs viewLifecycleOwner, which is only available once the
        // view has been created.
        getArtists()

        // analyticsUtil is nullable, and the safe calls skip logging when it is null.
        analyticsUtil?.addToTimeline("Viewed local library artists")
        analyticsUtil?.logFragment(ArtistsFragment::class.java.simpleName)
    }

    private fun getArtists() {
        // Scoped to this fragment, so the same model instance is returned when the view is created
        // again.
        val viewModel = ViewModelProviders.of(this)[MediaStoreArtistsViewModel::class.java]
        // The observer is tied to the fragment view's lifecycle, and each emission builds a new
        // adapter. If the model's artists is null, nothing is observed.
        viewModel.artists?.observe(viewLifecycleOwner, Observer<RealmResults<MediaStoreArtist>> { mediaStoreArtists ->
            if (mediaStoreArtists != null && !mediaStoreArtists.isEmpty()) {
                // A null result and an empty result both go to the empty message.
                showArtists(mediaStoreArtists)
            } else {
                showEmptyMessage()
            }
        })
    }

    private fun showArtists(artists: RealmResults<MediaStoreArtist>) {
        toggleViews(true)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // The cast throws if the host activity is not an AppCompatActivity, and the adapter uses
        // that activity for Glide and to start MediaStoreTracks.
        val adapter = MediaStoreArtistsAdapter(activity as AppCompatActivity, artists)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.adapter = adapter
    }
}
