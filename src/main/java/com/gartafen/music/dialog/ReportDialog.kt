/*
 * Shows a bottom sheet listing the stored Report entries whose scope matches the category passed
 * in through newInstance. The entries come from a Realm instance opened on first use and closed
 * when the view is destroyed, and an ErrorAdapter displays them. Picking an entry opens
 * ErrorDetailsDialog for it, copies this dialog's arguments into that dialog and dismisses this
 * sheet.
 */
package com.gartafen.music.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.interfaces.OnErrorItemClick
import com.gartafen.music.reporting.adapter.ErrorAdapter
import com.gartafen.music.reporting.model.Report
import com.gartafen.music.utils.FontUtils
import io.realm.Realm
import io.realm.RealmResults
import org.jetbrains.anko.bundleOf

class ReportDialog: BottomSheetDialogFragment() {
    @BindView(R.id.label)
    lateinit var label: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    /**
     * Opened lazily by the first getErrors call and closed in onDestroyView; the listed results
     * need it to stay open while the list is shown.
     */
    private val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }

    companion object {
        const val STREAM = "stream"
        const val CONTENT = "content"
        const val ALBUM = "Album"
        const val STATION = "Station"
        const val TRACK = "Track"
        const val ARTIST = "Artist"
        /**
         * Stores the three values under the same key strings that onCreateView reads back, so both
         * places must use matching keys.
         */
        fun newInstance(category: String, loggableType: String, loggableId: String): ReportDialog = ReportDialog()
                .apply {
                    arguments = bundleOf(
                            "category" to category, "loggable_type" to loggableType,
                            "loggable_id" to loggableId
                    )
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.reporting, container, false)
        ButterKnife.bind(this, v)
        val category = arguments?.getString("category")
        val type = arguments?.getString("loggable_type")
        // type and id are not used further in this method; they reach the details dialog because
        // the whole arguments bundle is copied on click.
        val id = arguments?.getString("loggable_id")
        val adapter = ErrorAdapter(getErrors(category), object : OnErrorItemClick {
            override fun onItemClick(report: Report) {
                activity?.let {
                    val errorDialog = ErrorDetailsDialog.newInstance(report)
                    // The !! throws if the details dialog has no arguments bundle; putAll adds
                    // category, loggable_type and loggable_id to it.
                    errorDialog.arguments!!.putAll(arguments)
                    errorDialog.show(it.supportFragmentManager, "Error dialog")
                }
                // Runs even when activity is null and no details dialog was shown.
                dismiss()
            }
        })
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        label.typeface = FontUtils.getBoldTypeface()


        return v
    }

    /**
     * Returns live Realm results bound to realm, so they are usable only until onDestroyView
     * closes it.
     */
    private fun getErrors(type: String?): RealmResults<Report> {
        return realm.where(Report::class.java).equalTo("scope", type).findAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }
}
