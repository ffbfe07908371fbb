/*
 * Base bottom sheet that inflates a shared popup layout with a list, artwork, a title and an
 * artist line, and fills that header from the track in the sticky CurrentEvent. Subclasses supply
 * the list's adapter and click handling once the view exists. Views are bound in onCreateView, so
 * they are usable from onViewCreated onward.
 */
package com.gartafen.music.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.events.CurrentEvent
import com.gartafen.music.module.GlideApp
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils

import io.realm.Realm

import org.greenrobot.eventbus.EventBus

abstract class OptionsDialog : BottomSheetDialogFragment() {

    /**
     * Created on first access from the app's Realm configuration and closed in onDestroyView.
     */
    private val realm: Realm by lazy { Realm.getInstance(Songa.getRealmConfiguration()) }
    private var track: Track? = null

    @BindView(R.id.list)
    lateinit var list: ListView

    @BindView(R.id.art)
    lateinit var art: ImageView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.artist)
    lateinit var artist: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.popup_dialog_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = EventBus.getDefault().getStickyEvent(CurrentEvent::class.java)
        // Any current item that is not a Track leaves track null, so the title and artist text are
        // set to null instead of the cast throwing.
        track = current.current as? Track
        title.text = track?.title
        artist.text = track?.artist
        title.typeface = FontUtils.boldTypeface
        artist.typeface = FontUtils.regularTypeface
        // Artwork loads only when the list has at least one entry. The first entry's small image
        // is scaled to 80 by 80 and center-cropped, with the empty-artist drawable shown until it
        // arrives.
        if (track?.artwork != null && track!!.artwork.isNotEmpty())
            GlideApp.with(this)
                    .load(track!!.artwork.first()?.small)
                    .override(80, 80)
                    .centerCrop()
                    .placeholder(R.drawable.empty_artist)
                    .into(art)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }

}
