/*
 * A dialog that reports the result of a subscription attempt. It picks its message, and whether
 * the subscribe button shows, from EntitlementUtil.subscriptionCreated. Both buttons store the
 * "info_dialog" preference as true before dismissing. Subscribe also opens BillingActivity.
 */
package com.gartafen.music.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.PrefUtils
import org.jetbrains.anko.intentFor

class InfoDialog : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.info_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no subscription was created, a failure message shows with the subscribe button so
        // the user can try again. On success, the button is hidden.
        when (EntitlementUtil.subscriptionCreated) {
            false -> {
                requireView().findViewById<TextView>(R.id.message).text = getString(R.string.unsuccessful_subscription_msg)
                requireView().findViewById<MaterialButton>(R.id.subscribe).visibility = View.VISIBLE

            }

            true -> {
                requireView().findViewById<TextView>(R.id.message).text = getString(R.string.successful_subscription_msg)
                requireView().findViewById<MaterialButton>(R.id.subscribe).visibility = View.GONE
            }
        }


        // Typefaces are set after the branch, so they apply whichever message and button state was
        // chosen.
        requireView().findViewById<TextView>(R.id.message).typeface = FontUtils.regularTypeface
        requireView().findViewById<MaterialButton>(R.id.subscribe).typeface = FontUtils.boldTypeface
        requireView().findViewById<MaterialButton>(R.id.close).typeface = FontUtils.boldTypeface


        /** subscribe */
        requireView().findViewById<MaterialButton>(R.id.subscribe).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both buttons write the same flag, so subscribing and closing are recorded the
                // same way.
                PrefUtils.putBoolean("info_dialog", true)

                // FLAG_ACTIVITY_CLEAR_TOP brings an existing BillingActivity forward and clears
                // the activities above it, rather than stacking another copy. The dialog is
                // dismissed after launching.
                startActivity(this@InfoDialog.requireActivity().intentFor<BillingActivity>().apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })

                dismiss()
            }
        })


        /** close */
        requireView().findViewById<MaterialButton>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PrefUtils.putBoolean("info_dialog", true)
                dismiss()
            }
        })

    }


}
