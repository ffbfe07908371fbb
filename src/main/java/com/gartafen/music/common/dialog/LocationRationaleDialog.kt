/*
 * Shows a bottom sheet that inflates the shared rationale layout, styles its title and enable
 * button with the app fonts, and posts a LocationRequestEvent on the default EventBus when the
 * button is tapped. Unlike the storage dialog, it leaves the title and rationale text as the
 * layout defines them, so the layout's own wording is what the user sees.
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
import com.gartafen.music.common.event.LocationRequestEvent
import com.gartafen.music.utils.FontUtils
import org.greenrobot.eventbus.EventBus

class LocationRationaleDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rationale_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<TextView>(R.id.title).typeface = FontUtils.boldTypeface
        view!!.findViewById<MaterialButton>(R.id.enable).typeface = FontUtils.mediumTypeface
        view.findViewById<MaterialButton>(R.id.enable).setOnClickListener {
            // Every tap posts a new event, and nothing here dismisses the sheet.
            EventBus.getDefault().post(LocationRequestEvent())
        }
    }
    override fun getTheme(): Int  = R.style.DarkBottomSheetDialogTheme

}
