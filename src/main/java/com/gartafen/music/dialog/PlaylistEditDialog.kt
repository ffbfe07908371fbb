/*
 * Edits the name and description of an existing Realm playlist, reusing the create-collection
 * layout with a relabelled header and button. The params array carries the playlist id, the
 * current name and the current description at indexes 0, 1 and 2. onCreateView prefills the fields
 * from indexes 1 and 2, and onClick looks the playlist up by index 0. Saving writes both fields in
 * one transaction, syncs the playlist and then dismisses the dialog whether the save succeeded or
 * a RealmException was logged.
 */
package com.gartafen.music.dialog

import android.os.Bundle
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
import com.gartafen.music.utils.FontUtils

import io.realm.Realm
import io.realm.exceptions.RealmException

import org.jetbrains.anko.bundleOf

import timber.log.Timber

class PlaylistEditDialog : DialogFragment(), View.OnClickListener {

    /**
     * Expected order is id, name, description. It stays null until onCreateView reads the
     * arguments.
     */
    private var params: Array<String>? = null

    @BindView(R.id.name) lateinit var name: EditText
    @BindView(R.id.description) lateinit var description: EditText
    @BindView(R.id.cancel) lateinit var cancel: Button
    @BindView(R.id.create) lateinit var create: Button
    @BindView(R.id.header) lateinit var header: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.create_collection_dialog, container, false)
        ButterKnife.bind(this, view)
        params = arguments?.getStringArray(PARAMS)
        header.typeface = FontUtils.boldTypeface
        header.text = getString(R.string.edit_collection)
        create.text = getString(R.string.confirm)
        name.setText(params!![1])
        description.setText(params!![2])
        // Removes the dialog's title bar, so only the layout's own header shows.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        cancel.setOnClickListener(this)
        create.setOnClickListener(this)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists: full screen width, with the height
        // following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.cancel -> dismiss()
            R.id.create -> {
                // An empty name shows a toast and leaves the dialog open. A name made only of
                // spaces passes this check.
                if (name.text.toString().isEmpty()) {
                    Toast.makeText(requireActivity(), "Please enter a name", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // use closes this Realm instance when the block ends, including when it
                    // throws.
                    Realm.getInstance(Songa.getRealmConfiguration()).use { realm ->
                        val playlist = realm.where(Playlist::class.java).equalTo("id", params!![0]).findFirst()!!
                        // A managed object's fields may only change inside a transaction, so the
                        // edits, the copy-or-update and the sync call all run within it.
                        realm.executeTransaction {
                            playlist.name = name.text.toString()
                            playlist.description = description.text.toString()
                            realm.copyToRealmOrUpdate(playlist)
                            SyncUtil.syncPlaylist(activity!!, playlist,true)
                            Toast.makeText(requireActivity(), "Saved", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: RealmException) {
                    Timber.e(e)
                } finally {
                    // Runs after a save, after a logged RealmException or after any other
                    // exception, so once a name was entered the dialog always closes.
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val PARAMS = "params"

        fun newInstance(params: Array<String?>): PlaylistEditDialog {
            val dialog = PlaylistEditDialog()
            // Stores the params array, read back in onCreateView with getStringArray.
            val bundle = bundleOf(PARAMS to params)
            dialog.arguments = bundle
            return dialog
        }
    }
}
