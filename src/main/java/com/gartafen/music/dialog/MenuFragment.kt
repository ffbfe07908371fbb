/*
 * Shows a bottom-sheet list of five actions for the track held in the sticky CurrentEvent and
 * sends the tapped action to a dialog, an activity or a service. The menuIds getter supplies the
 * labels through getStringsFromIntArray. The click listener indexes the same getter by position,
 * so label order and dispatch order stay matched. Every click ends by dismissing the sheet.
 */
package com.gartafen.music.dialog

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.Toast

import com.gartafen.music.R
import com.gartafen.music.artist.activity.ArtistPage
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.adapter.PopupAdapter
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.service.FetcherService
import com.gartafen.music.track.model.Track

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels

class MenuFragment : OptionsDialog() {
    private var loggable: String? = null
    private var type: String? = null

    /**
     * Rebuilt on each access. A position in this list is both the row shown and the key the click
     * handler switches on, so reordering here reorders both together.
     */
    private val menuIds: ArrayList<Int>
        get() {
            val ids = ArrayList<Int>()
            ids.add(R.string.share)
            ids.add(R.string.add_to_playlist)
            ids.add(R.string.go_to_artist)
            ids.add(R.string.start_artist_radio)
            ids.add(R.string.report)
            return ids
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Labels are resolved in the same order as menuIds, so row n shows the string for
        // menuIds[n].
        val adapter = PopupAdapter(activity!!,getStringsFromIntArray(menuIds))
        list.adapter = adapter
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val event = EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)
            val current = event.current as Track
            when (menuIds[position]) {
                R.string.add_to_playlist -> {
                    val collect = CollectionsDialog.newInstance(current)
                    collect.show(activity!!.supportFragmentManager,"CollectionsDialog")
                }
                R.string.go_to_artist -> {
                    // Only id and name are filled, and the artist page receives this partial
                    // Artist wrapped by Parceler under the "artist" key.
                    val artist = Artist()
                    artist.id = current.artistId
                    artist.name = current.artist
                    startActivity(Intent(activity, ArtistPage::class.java)
                            .putExtra("artist", Parcels.wrap(artist)))
                }
                R.string.report -> {
                    // Both values are kept on the fragment and passed to ReportDialog as the
                    // subject of a "stream" report.
                    type= "Track"
                    loggable = current.id
                    val reportDialog = ReportDialog.newInstance("stream", type!!, loggable!!)
                    reportDialog.show(activity!!.supportFragmentManager,"Reporting")
                }
                R.string.share -> {
                    val content = ShareContentDialog().newInstance(current,"track")
                    content.show(activity!!.supportFragmentManager,"ShareDialog")
                }
                R.string.start_artist_radio -> {
                    Toast.makeText(activity,"Starting artist radio",Toast.LENGTH_SHORT).show()
                    // The service gets the artist-radio action, the track's artist id and a
                    // featured-content flag that is always true from this menu.
                    val intent = Intent(activity, FetcherService::class.java)
                            .setAction(FetcherService.START_ARTIST_RADIO)
                            .putExtra(FetcherService.ID, current.artistId)
                            .putExtra(FetcherService.FROM_FEATURED_CONTENT, true)
                    activity!!.startService(intent)
                }
            }
            // Runs for every position, including after another dialog, activity or service has
            // been launched.
            dismiss()
        }
    }

    /**
     * Resolves each resource id with getString and keeps the input order, so an empty list gives
     * an empty list.
     */
    private fun getStringsFromIntArray(ids: ArrayList<Int>): ArrayList<String> {
        val strings = ArrayList<String>()
        for (i in ids)
            strings.add(getString(i))
        return strings
    }
}
