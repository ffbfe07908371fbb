/*
 * A bottom-sheet menu for the radio station held in the saved playback queue. It shows the
 * station's title, description and artwork, and lists two actions: report and share. onCreateView
 * only inflates the layout. onViewCreated then binds the views and loads the station.
 * onActivityCreated builds the action list and its click handling. The click handlers read the
 * station field, so the station must already be loaded by onViewCreated.
 */
package com.gartafen.music.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartafen.music.R
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.common.adapter.PopupAdapter
import com.gartafen.music.common.model.Queue
import com.gartafen.music.module.GlideApp
import com.gartafen.music.radio.model.Station
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.PrefUtils

class FMRadioMenu : BottomSheetDialogFragment() {

    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.artist) lateinit var description: TextView
    @BindView(R.id.art) lateinit var art: ImageView
    @BindView(R.id.list) lateinit var list: ListView
    private var station: Station? = null
    private var type: String? = null
    private var loggable: String? = null


    /**
     * The queue is stored as JSON under PrefUtils.QUEUE, and Gson parses it back into a Queue
     * using the TypeToken's type. If nothing is stored, the null string makes Gson return null.
     */
    private fun getQueue(): Queue? {
        val value = PrefUtils.getString(PrefUtils.QUEUE, null)

        return Gson().fromJson(value, object : TypeToken<Queue>() { }.type)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_dialog_layout, container, false)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        // The station is read from the stored queue each time the view is created, so the sheet
        // reflects the queue at that moment. It is null when there is no queue or the queue has no
        // station.
        this.station = getQueue()?.station

        this.title.text = station?.title
        this.description.text = station?.description

        this.title.typeface = FontUtils.boldTypeface
        this.description.typeface = FontUtils.regularTypeface


        // Artwork loads only when the station has a non-empty artwork list. The first entry's
        // small image is cropped to 80x80, and a placeholder shows until it arrives.
        if (this.station?.artwork != null && station!!.artwork.isNotEmpty()) {
            GlideApp.with(this)
                .load(this.station!!.artwork.first()?.small)
                .override(80, 80)
                .centerCrop()
                .placeholder(R.drawable.empty_artist)
                .into(art)
        }

    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order here fixes the click positions: 0 is report and 1 is share. Reordering it
        // means changing the when below to match.
        val listData = arrayListOf(getString(R.string.report), getString(R.string.share))
        val adapter = PopupAdapter(activity!!, listData)

        requireView().findViewById<ListView>(R.id.listView)?.adapter = adapter

        requireView().findViewById<ListView>(R.id.listView).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    0 -> {
                        // Reporting sends the kind "Station" and the station's id to ReportDialog
                        // under "stream". The !! assertions need a loaded station with a non-null
                        // id.
                        this@FMRadioMenu.type = "Station"
                        this@FMRadioMenu.loggable = this@FMRadioMenu.station?.getId()
                        // The report dialog is shown only while the fragment is attached, because
                        // activity is null otherwise.
                        this@FMRadioMenu.activity?.let {
                            val reportDialog = ReportDialog.newInstance("stream", this@FMRadioMenu.type!!, this@FMRadioMenu.loggable!!)
                            reportDialog.show(it.supportFragmentManager, "Reporting")
                        }
                    }

                    1 -> {
                        // Sharing runs only if the Facebook ShareDialog can show link content. The
                        // host must be a BaseActivity, or the cast throws.
                        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                            (this@FMRadioMenu.activity as BaseActivity).shareStation(this@FMRadioMenu.station!!)
                        }
                    }
                }
            }

        })


    }

}
