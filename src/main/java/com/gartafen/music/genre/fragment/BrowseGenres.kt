/*
 * Shows genres in a two-column grid, loaded from GenresViewModel. onViewCreated logs analytics,
 * wires the retry button and calls fetchGenres. fetchGenres checks connectivity first: when online
 * it observes the view model's LiveData and fills the grid, and otherwise it switches to the error
 * layout with a no-internet message. ErrorEvents posted on the EventBus also switch to the error
 * layout, but the fragment only receives them while registered between onStart and onStop. Retry
 * hides the error layout, shows the loading indicator and fetches again. The Realm instance is
 * closed when the view is destroyed.
 */
package com.gartafen.music.genre.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.genre.adapter.GenresAdapter
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.viewmodel.GenresViewModel
import io.realm.Realm
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowseGenres : Fragment() {
    /***
     * Realm instance for this fragment, opened lazily with the app's configuration
     */
    private val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }

    /**
     * Events are delivered on the main thread, which lets this handler change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        toggleViews()
        // A null message keeps whatever text errorText already shows, such as the layout default
        // or an earlier no-internet message.
        if (errorEvent.message != null) {
            val errorText = requireView().findViewById<TextView>(R.id.errorText)
            if (errorText != null) errorText.text = errorEvent.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.browse_genres, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(activity, 2)
        AnalyticsUtil(activity as AppCompatActivity).apply {
            addToTimeline("Browsed genres")
            logFragment(BrowseGenres::class.java.simpleName)
        }
        // Retry puts the screen back into its loading state before fetching, so a second failure
        // switches to the error layout again through toggleViews.
        requireView().findViewById<MaterialButton>(R.id.retry).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.errorLayout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.VISIBLE
            fetchGenres()
        }
        fetchGenres()
    }

    private fun fetchGenres() {
        // A detached fragment, whose activity is null, gets the same error path as being offline.
        if (activity != null && NetworkHelper.isOnline(activity as AppCompatActivity)) {
            getGenres()
        } else {
            toggleViews()
            val errorText = requireView().findViewById<TextView>(R.id.errorText)
            if (errorText != null) errorText.text = getString(R.string.no_internet)
        }
    }

    /**
     * Observe the list of genres from the view model
     */
    private fun getGenres() {
        // The view model is scoped to this fragment. Observing with viewLifecycleOwner stops
        // updates once the view is destroyed, so showGenres never runs without a view.
        ViewModelProviders.of(this).get(GenresViewModel::class.java).getGenres()
            .observe(viewLifecycleOwner) { genres ->
                if (genres != null) {
                    showGenres(genres)
                }
            }
    }

    /**
     * Set the list of genres to be displayed in fragment view
     *
     * @param genres the genres to display
     */
    private fun showGenres(genres: RealmList<Genre>) {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        // Every non-null emission builds a new GenresAdapter that replaces the previous one.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = GenresAdapter(activity as AppCompatActivity, genres)
    }

    /**
     * Shared by the offline path and onErrorEvent: it hides both loading and list, then shows the
     * error layout.
     */
    private fun toggleViews() {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering in onStop matches the registration in onStart, so a stopped fragment gets
        // no events.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The Realm is tied to the view's lifetime, not the fragment's.
        realm.close()
    }
}
