/*
 * A bottom-sheet menu for one track, passed in as a parceled argument through newInstance.
 * onCreateView binds the views, unwraps the track, shows its title, artist and artwork, and fills
 * the list from trackMenuOptions. The fragment is its own click listener. It maps a clicked
 * position back to an action by comparing the option's text, and "add to playlist" opens
 * CollectionsDialog. A Realm instance opened on first use is closed in onDestroyView.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.R
import com.gartafen.music.common.adapter.PopupAdapter
import com.gartafen.music.module.GlideApp
import com.gartafen.music.Songa
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import io.realm.Realm
import org.jetbrains.anko.bundleOf
import org.parceler.Parcels

class LocalMusicDialog : BottomSheetDialogFragment(), AdapterView.OnItemClickListener {

    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.artist) lateinit var artist: TextView
    @BindView(R.id.art) lateinit var art: ImageView
    @BindView(R.id.list) lateinit var listView: ListView
    private var track: Track? = null
    /**
     * The Realm is created on first access, using the app-wide configuration from Songa.
     */
    private val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.popup_dialog_layout, container, false)
        ButterKnife.bind(this, view)

        // This requires the arguments bundle that newInstance sets, because arguments!! throws
        // without it. Parcels.unwrap reverses the Parcels.wrap done there.
        this.track = Parcels.unwrap(this.arguments!!.getParcelable(TRACK))

        this.title.text = track?.getTitle()
        this.artist.text = track?.getArtist()

        this.title.setTypeface(FontUtils.mediumTypeface)
        this.artist.setTypeface(FontUtils.regularTypeface)

        // As in the radio menu, only a non-empty artwork list loads the first small image at
        // 80x80, with a placeholder.
        if (track?.getArtwork() != null && track!!.getArtwork().isNotEmpty()) {
            GlideApp.with(this)
                .load(track!!.getArtwork().first()?.getSmall())
                .override(80, 80)
                .centerCrop()
                .placeholder(R.drawable.empty_artist)
                .into(art)
        }


        val adapter = PopupAdapter(activity!!, trackMenuOptions())
        listView.adapter = adapter
        listView.onItemClickListener = this

        return view
    }

    /**
     * The position indexes a freshly built option list. It matches the adapter's list because both
     * come from trackMenuOptions. A null track ignores the click and leaves the sheet open.
     * Otherwise the sheet closes after any item.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        track?.let { track ->
            when (trackMenuOptions().get(position)) {

                getString(R.string.add_to_playlist) -> {
                    val collectionsDialog = CollectionsDialog.newInstance(track)
                    collectionsDialog.show(activity!!.supportFragmentManager, "CollectionsDialog")

                }
            }

            dismiss()
        }
    }



    /**
     * Entries added here appear in the adapter and in the click matching. A new entry still needs
     * its own branch in onItemClick, or clicking it only dismisses the sheet.
     */
    private fun trackMenuOptions(): java.util.ArrayList<String> {
        val dataList = java.util.ArrayList<String>()
        dataList.add(getString(R.string.add_to_playlist))

        return dataList
    }



    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }




    companion object {

        /**
         * The argument key that newInstance writes and onCreateView reads.
         */
        private var TRACK: String = "track"

        /**
         * The track is wrapped with Parcels so it can travel in the fragment's arguments and
         * survive recreation.
         */
        fun newInstance(track: Track): LocalMusicDialog {
            return LocalMusicDialog().apply { arguments = bundleOf(TRACK to Parcels.wrap(track)) }
        }
    }
}
