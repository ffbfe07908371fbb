/*
 * Shows a bottom-sheet prompt whose message has the number 15 filled in, and posts an
 * STKPromptEvent on the default EventBus when the proceed button is tapped. The dialog does not
 * dismiss itself or handle the event, so whatever subscribes to that event decides what happens
 * next.
 */
package com.gartafen.music.billing.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.billing.event.STKPromptEvent

import org.greenrobot.eventbus.EventBus

class STKPromptDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.billing_prompt_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the same layout onCreateView just inflated, since onViewCreated
        // runs only after that view is returned.
        val message: TextView = requireView().findViewById(R.id.message)
        // The prompt_message resource must hold one format specifier that accepts an Int, or
        // String.format will throw.
        message.text = String.format(getString(R.string.prompt_message), 15)
        val proceedButton: MaterialButton = requireView().findViewById(R.id.proceed)
        proceedButton.setOnClickListener {
            // Nothing stops repeat taps, so each tap posts another event.
            EventBus.getDefault().post(STKPromptEvent())
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
