/*
 * Shows the device's local music tracks in a fast-scroll list with dividers between rows. After
 * the view is created, it sets up the list, subscribes to a fragment-scoped
 * MediaStoreTracksViewModel and logs the visit to analytics. Each emitted list either installs a
 * fresh TracksAdapter or switches the screen to the empty-library message.
 */
package com.gartafen.music.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.gartafen.music.R
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.MediaStoreTracksViewModel

class LibraryTracksFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =  inflater.inflate(R.layout.library_tracks_fragment, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    /**
     * Casts activity to AppCompatActivity for the divider and for analytics, so the host must be
     * one or this throws.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        requireView().findViewById<FastScrollRecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<FastScrollRecyclerView>(R.id.recycler).addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))

        getTracks()

        AnalyticsUtil(activity as AppCompatActivity).apply {
            addToTimeline("Viewed local library tracks")
            logFragment(LibraryTracksFragment::class.java.simpleName)
        }
    }

    private fun getTracks(){
        // Scoped to this fragment, so repeated calls return the same ViewModel for as long as the
        // fragment lives.
        val tracksViewModel = ViewModelProviders.of(this).get(MediaStoreTracksViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. If getTracks
        // returns null, nothing is observed and the loading indicator stays visible.
        tracksViewModel.getTracks()?.observe(viewLifecycleOwner, Observer { trackList ->
            if (!trackList.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.empty).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.libLoadMsg).visibility = View.GONE
                requireView().findViewById<FastScrollRecyclerView>(R.id.recycler).visibility = View.VISIBLE
                // Each non-empty emission builds a new adapter. The Local Tracks source makes row
                // taps play the whole list from the tapped row.
                val tracksAdapter =
                    TracksAdapter(activity as AppCompatActivity, trackList, "Local Tracks")

                requireView().findViewById<FastScrollRecyclerView>(R.id.recycler).adapter = tracksAdapter
            } else {
                // Empty list
                showEmptyMessage()
            }

        })
    }

    /**
     * Hides the loader, the list and the load message, then shows the empty-library text. It is
     * used for both null and empty lists.
     */
    private fun showEmptyMessage() {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.GONE
        requireView().findViewById<FastScrollRecyclerView>(R.id.recycler).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.libLoadMsg).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.empty).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.empty).text = getString(R.string.empty_library)
    }
}
