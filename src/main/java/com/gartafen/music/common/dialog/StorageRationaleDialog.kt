/*
 * Shows a bottom sheet built from the same rationale layout as the location dialog. It overwrites
 * the title and rationale text with the storage strings, then posts a StorageRequestEvent on the
 * default EventBus when the enable button is tapped.
 */
package com.gartafen.music.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.common.event.StorageRequestEvent
import com.gartafen.music.utils.FontUtils
import org.greenrobot.eventbus.EventBus

class StorageRationaleDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rationale_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<TextView>(R.id.title).typeface = FontUtils.boldTypeface
        view!!.findViewById<MaterialButton>(R.id.enable).typeface = FontUtils.mediumTypeface
        view.findViewById<TextView>(R.id.title).text = getString(R.string.storage_permission)
        view.findViewById<TextView>(R.id.rationale).text = getString(R.string.storage_rationale)
        view.findViewById<MaterialButton>(R.id.enable).setOnClickListener {
            // Every tap posts a fresh event, and nothing here dismisses the sheet.
            EventBus.getDefault().post(StorageRequestEvent())
        }
    }

    /**
     * Returns the dark bottom sheet style, so the dialog uses it instead of the default theme.
     */
    override fun getTheme(): Int  = R.style.DarkBottomSheetDialogTheme

}
