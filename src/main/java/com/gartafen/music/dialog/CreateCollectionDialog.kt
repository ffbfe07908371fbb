/*
 * Lets the user create a new playlist from a name and description typed into a dialog, with one
 * track already in it. newInstance puts the track into the arguments. onCreateView binds the
 * views, unwraps the track and routes both buttons to onClick. Pressing create needs a non-empty
 * name and looks for a Playlist with that exact name. Only when none exists does it write a new
 * one in a Realm transaction and pass it to SyncUtil. After any create attempt with a name, the
 * dialog closes, whether it succeeded, found a duplicate or threw RealmException.
 */
package com.gartafen.music.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.favorite.util.SyncUtil
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import io.realm.Realm
import io.realm.RealmList
import io.realm.exceptions.RealmException
import org.jetbrains.anko.bundleOf
import org.parceler.Parcels
import timber.log.Timber

class CreateCollectionDialog : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Argument key under which the Parceler-wrapped track is stored; onCreateView reads it
         * back with the same key.
         */
        const val WRAPPER = "wrapper"

        /**
         * The track goes into the arguments bundle rather than a field, so it is still there if
         * the fragment is recreated.
         */
        fun newInstance(track: Track): CreateCollectionDialog {
            val f = CreateCollectionDialog()
            val args = bundleOf(WRAPPER to Parcels.wrap(track))
            f.arguments = args
            return f

        }
    }

    private var track: Track? = null
    @BindView(R.id.header)
    lateinit var header: TextView
    @BindView(R.id.name)
    lateinit var name: EditText
    @BindView(R.id.description)
    lateinit var description: EditText
    @BindView(R.id.create)
    lateinit var create: Button
    @BindView(R.id.cancel)
    lateinit var cancel: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.create_collection_dialog, container, false);

        ButterKnife.bind(this, v);

        // The non-null assertion means the dialog must be built through newInstance; without
        // arguments this line throws.
        track = Parcels.unwrap(arguments!!.getParcelable<Parcelable>(WRAPPER));
        header.typeface = FontUtils.getBoldTypeface();
        // Drops the window title so the layout's own header is the only title shown.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);

        cancel.setOnClickListener(this);
        create.setOnClickListener(this);

        return v;
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.cancel -> {
                dismiss();
            }
            R.id.create -> {
                // This local name shadows the EditText field for the rest of the branch, so later
                // uses of name mean the typed string.
                val name = name.text.toString();
                val desc = description.text.toString();

                // Only an empty string is refused; the text is not trimmed, so a name of "  "
                // passes.
                if (name.isNotEmpty()) {
                    try {
                        val realm = Realm.getInstance(Songa.realmConfiguration);
                        // use closes the Realm instance when the block ends, including when the
                        // transaction throws.
                        realm.use {
                            // The duplicate check is an exact, case-sensitive match: with "Rock"
                            // stored, "rock" still creates a second playlist.
                            val list = realm.where(Playlist::class.java).equalTo("name", name).findAll();
                            val userId = GsonUtils.getRagUser()?.user?.id
                            if (list.isEmpty()) {
                                realm.executeTransaction(object : Realm.Transaction {
                                    override fun execute(realm: Realm) {

                                        val playlist = Playlist();
                                        playlist.name = name;
                                        playlist.creator = userId;
                                        // The new playlist starts with only the track passed to
                                        // newInstance.
                                        playlist.tracks = RealmList(track);

                                        playlist.description = desc;

                                        // Only the first artwork entry of the track is copied; a
                                        // track with no artwork leaves the playlist's artwork
                                        // unset.
                                        if (track?.artwork != null && track!!.artwork.isNotEmpty()) {
                                            val artwork = track!!.artwork.first();
                                            playlist.artwork = RealmList(artwork);
                                        }
                                        realm.copyToRealmOrUpdate(playlist);

                                        // Sync runs inside the transaction with the playlist
                                        // object built above, before the success toast appears.
                                        SyncUtil.syncPlaylist(activity!!, playlist, false);
                                    }

                                })
                                // This toast appears only after the transaction returns; a
                                // RealmException inside it jumps to the catch instead.
                                Toast.makeText(requireActivity(), "Added to $name", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "$name already exists", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (e: RealmException) {
                        // Only RealmException is caught here, and the finally block dismisses the
                        // dialog whether or not it was thrown.
                        Timber.e(e);
                        Toast.makeText(requireActivity(), "Could not create $name", Toast.LENGTH_SHORT).show();
                    } finally {

                        dismiss();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Please enter a name", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Once the dialog is shown, its window spans the full width and takes its height from the
     * content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
