/*
 * Shows a dialog where the user picks a station from a spinner filled from a string-array
 * resource. On submit, a valid choice is saved under PrefUtils.STATION, posted as a StationEvent
 * on the default EventBus, and the dialog is dismissed. onStart then widens the dialog window.
 */
package com.gartafen.music.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import com.gartafen.music.R
import com.gartafen.music.events.StationEvent
import com.gartafen.music.utils.PrefUtils
import org.greenrobot.eventbus.EventBus

class StationSelectDialog: androidx.fragment.app.DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.station_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as AppCompatActivity
        val stations = ArrayAdapter.createFromResource(activity, R.array.participating_stations,
                android.R.layout.simple_spinner_item)

        stations.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AppCompatSpinner>(R.id.stationSpinner).adapter = stations

        requireView().findViewById<Button>(R.id.submit).apply {
            setOnClickListener {

                // selectedItem is null when the spinner has no entries, and the safe cast turns a
                // non-String item into null, so both cases reach the toast branch.
                val stationName = requireView().findViewById<AppCompatSpinner>(R.id.stationSpinner).selectedItem as? String
                if (stationName.isNullOrBlank()) {
                    this@StationSelectDialog.activity?.also { activity ->
                        Toast.makeText(activity, "Please select a station to proceed", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    PrefUtils.putString(PrefUtils.STATION, stationName)
                    EventBus.getDefault().post(StationEvent(stationName))
                    // The dialog closes only after a non-blank station was picked, so a bad choice
                    // keeps it open.
                    dismiss()
                }

            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen width while its height follows the
        // content; the safe calls skip this when there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
