/*
 * Shows a vertical list of every radio station and a horizontal strip of affiliate stations, both
 * fed by a StationsViewModel's LiveData once the device is online. When offline, or when an
 * ErrorEvent arrives while the fragment is started, the spinner and list are hidden and an error
 * layout is shown. The retry button and the snackbar action both call fetchRadioStations again.
 * EventBus delivery is limited to the span between onStart and onStop.
 */
package com.gartafen.music.radio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.radio.adapter.StationsAdapter
import com.gartafen.music.radio.model.Station
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.StationsViewModel

import io.realm.Realm
import io.realm.RealmList

import kotlinx.android.synthetic.main.fm.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FMRadio : Fragment() {
    /**
     * Obtained on first access rather than when the fragment is constructed; onDestroyView closes
     * it.
     */
    private val realm: Realm by lazy {
        Realm.getInstance(Songa.getRealmConfiguration())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(errorEvent: ErrorEvent) {
        // Runs before the null check, so the error layout appears even when the event has no
        // message; a null message leaves errorText with whatever text it already had.
        toggleViews()
        if (errorEvent.message != null) {
            errorText.text = errorEvent.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the menu_fm items never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        partnerStationRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        partnerStationRecyclerView.setHasFixedSize(true)

        // Both lists sit inside scrollView, so turning off their own nested scrolling lets the
        // outer view scroll everything as one page.
        partnerStationRecyclerView.isNestedScrollingEnabled = false

        stations.layoutManager = LinearLayoutManager(activity)
        stations.addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))

        stations.isNestedScrollingEnabled = false
        stations.setHasFixedSize(true)

        scrollView.isFillViewport = true

        // Data arrives later through the LiveData observer, so the remaining view setup below
        // still runs before any stations are shown.
        fetchRadioStations()

        featuredText.typeface = FontUtils.getBlackTypeface()

        GlideApp.with(this)
                .load(R.drawable.radio_bg)
                .centerCrop()
                .into(backgroundImage)

        val analytics = AnalyticsUtil(activity as AppCompatActivity)
        analytics.addToTimeline("Browsed FM stations")
        analytics.logFragment(FMRadio::class.java.simpleName)

        // When online, swaps the error layout for the loading indicator before fetching again.
        retry.setOnClickListener {
            // When offline, the views are left as they are and fetchRadioStations then shows the
            // network-error snackbar again.
            if (NetworkHelper.isOnline(activity as AppCompatActivity)) {
                errorLayout.visibility = View.GONE
                loadingIndicator.visibility = View.VISIBLE
            }
            fetchRadioStations()
        }
    }

    private fun getRadioStations() {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so repeated fetches
        // get the same instance back.
        val stationsViewModel = ViewModelProviders.of(this).get(StationsViewModel::class.java)
        stationsViewModel.stations.observe(viewLifecycleOwner, Observer { list: RealmList<Station>? ->
            if (list != null) {
                // For example, if 5 stations arrive and 2 have isAffiliate set, partnerStations
                // holds those 2 while the full list keeps all 5, so affiliates appear in both
                // lists.
                val partnerStations = RealmList<Station>()
                for (station in list) {
                    if (station.isAffiliate) {
                        partnerStations.add(station)
                    }
                }

                // A null list skips this call, leaving the loading indicator visible.
                showStations(list, partnerStations)
            }
        })
    }

    private fun fetchRadioStations() {

        // When offline, the error layout replaces the spinner. The snackbar's retry runs the
        // online check again.
        if (NetworkHelper.isOnline(activity as AppCompatActivity)) {
            getRadioStations()
        } else {
            toggleViews()
            val snackbar = Snackbar.make(frameLayout, R.string.network_error, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.retry) { fetchRadioStations() }
            snackbar.show()
        }
    }

    private fun showStations(radios: RealmList<Station>?, partners: RealmList<Station>?) {
        if (radios != null) {
            val adapter = StationsAdapter(activity as AppCompatActivity, radios, R.layout.station_list_item)

            // The null checks cover the case where the synthetic view lookup finds no matching
            // view at the time the observer fires.
            if(stations != null) {
                stations.adapter = adapter
            }

            //Do we have featured stations
            if (partners != null && !partners.isEmpty()) {
                if(partnerStationsCard != null){
                    partnerStationsCard.visibility = View.VISIBLE
                }
                val partnerAdapter = StationsAdapter(activity as AppCompatActivity, partners, R.layout.stations_card)

                if(partnerStationRecyclerView != null){
                    partnerStationRecyclerView.adapter = partnerAdapter
                }
            } else {
                partnerStationsCard.visibility = View.GONE
            }

            // This reverses toggleViews, so a successful load after an earlier error brings the
            // content back.
            errorLayout.visibility = View.GONE
            loadingIndicator.visibility = View.GONE
            scrollView.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so onErrorEvent only fires while the fragment
        // is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fm, menu)
    }

    /**
     * Despite the name, this always switches to the error state and never flips back; showStations
     * is what restores the content views.
     */
    private fun toggleViews() {
        loadingIndicator.visibility = View.GONE
        scrollView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        realm.close()
    }
}
