/*
 * Shows a fixed four-entry menu and a list of recently played tracks. onViewCreated sets up both
 * RecyclerViews and observes RecentsViewModel; each non-null ProfileData goes to showRecents,
 * which removes duplicates, caps the list at 25 and passes it to showUserActivity to build the
 * TracksAdapter. Between onStart and onStop the fragment is registered on the default EventBus, so
 * track deletion events refresh that adapter. A lazily obtained Realm instance is closed when the
 * view is destroyed.
 */
package com.gartafen.music.common.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.common.activity.More
import com.gartafen.music.common.adapter.ProfileItemsAdapter
import com.gartafen.music.events.TrackDeletionEvent
import com.gartafen.music.model.DrawerItem
import com.gartafen.music.model.ProfileData
import com.gartafen.music.track.adapter.TracksAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.RecentsViewModel

import io.realm.Realm
import io.realm.RealmList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class MyMusic : Fragment() {

    /**
     * Menu order follows the array order. getString needs the fragment attached to a context, so
     * this is only called from onViewCreated.
     */
    private fun getListItems() : ArrayList<DrawerItem>
    {

        val drawerItems = arrayOf(
                DrawerItem(getString(R.string.favorites), R.drawable.ic_favorite_icon),
                DrawerItem(getString(R.string.my_playlist), R.drawable.ic_playlist),
                DrawerItem(getString(R.string.downloads), R.drawable.ic_download_icon),
                DrawerItem(getString(R.string.local_library), R.drawable.ic_folder))

        return arrayListOf(*drawerItems)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)

        nestedScrollView.isFillViewport = true

        val recentsRecyclerView = requireView().findViewById<RecyclerView>(R.id.recents)
        // Both lists have nested scrolling turned off, so the outer NestedScrollView scrolls the
        // whole page instead of each list scrolling on its own.
        recentsRecyclerView.isNestedScrollingEnabled = false

        recentsRecyclerView.addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))
        recentsRecyclerView.layoutManager = LinearLayoutManager(activity)
        recentsRecyclerView.setHasFixedSize(true)


        val profileItemsAdapter = ProfileItemsAdapter(activity as AppCompatActivity, getListItems())
        val userActivityRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        userActivityRecyclerView.isNestedScrollingEnabled = false
        userActivityRecyclerView.layoutManager = LinearLayoutManager(activity)

        userActivityRecyclerView.adapter = profileItemsAdapter
        userActivityRecyclerView.setHasFixedSize(true)

        // The ViewModel is scoped to this fragment, so it is kept across configuration changes
        // while the fragment lives.
        val recentsViewModel = ViewModelProviders.of(this).get(RecentsViewModel::class.java)

        // Because the observer is bound to viewLifecycleOwner, it stops when the view is
        // destroyed. This matters because showRecents calls requireView, which throws once there
        // is no view.
        recentsViewModel.getRecents().observe(viewLifecycleOwner, Observer<ProfileData> {

            if (it != null) {

                showRecents(it)
            }

        })

        val analyticsUtil = AnalyticsUtil(activity as AppCompatActivity)

        analyticsUtil.addToTimeline("Loaded my music page")
        analyticsUtil.logFragment(MyMusic::class.java.simpleName)

    }

    /**
     * The adapter stays null until the first non-empty recents list arrives, so the deletion
     * handler uses a safe call.
     */
    private var tracksAdapter: TracksAdapter? = null
    private fun showUserActivity(recents: RealmList<Track>) {
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.recents_header).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recents).visibility = View.VISIBLE

        tracksAdapter = TracksAdapter(activity, recents, "User Profile")

        requireView().findViewById<RecyclerView>(R.id.recents).adapter = tracksAdapter

    }

    private fun showRecents(profileData: ProfileData) {


        // With no tracks, the whole recents section is hidden and no adapter is created.
        if (profileData.tracks == null || profileData.tracks.isEmpty()) {

            requireView().findViewById<RelativeLayout>(R.id.recents_layout).visibility = View.GONE

            return
        }

        val recents = profileData.tracks

        // Duplicates are removed through Track equality, keeping the first occurrence. For
        // example, [A, B, A, C] becomes [A, B, C].
        val distinctRecents = recents.distinct()


        val first25RecentSongs = distinctRecents.take(25)


        val realmList = RealmList<Track>()

        realmList.addAll(first25RecentSongs)


        showUserActivity(realmList)

        // The link appears at 25 or more distinct tracks. With 30, the list shows 25 and the link
        // opens all 30.
        if (distinctRecents.size >= 25) {
            requireView().findViewById<TextView>(R.id.allRecents).visibility = View.VISIBLE

            // getDrawable(id, theme) needs API 21, so on older devices the caret is not set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                requireView().findViewById<TextView>(R.id.allRecents)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
            }

            requireView().findViewById<TextView>(R.id.allRecents)
                    .setOnClickListener {
                        // The full distinct list is serialized with Gson, not the capped 25, along
                        // with a type tag for the More screen.
                        requireActivity().startActivity<More>("data" to Gson().toJson(distinctRecents), "item_type" to "Tracks")
                    }
        }


    }


    private val realm: Realm by lazy {
        Realm.getInstance(Songa.realmConfiguration)
    }

    /**
     * Registration is paired with unregistration in onStop, so events are handled only while the
     * fragment is started and it is never registered twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


    /**
     * This handler runs on the main thread because it touches the RecyclerView adapter. It redraws
     * the current list without rebuilding it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackDeletionEvent(trackDeletionEvent: TrackDeletionEvent) {
        tracksAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy delegate obtains the instance on first access. Since it is not read anywhere
        // else here, that access happens at this call.
        realm.close()

    }

}
