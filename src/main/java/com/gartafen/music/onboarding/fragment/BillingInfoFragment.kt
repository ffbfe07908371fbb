/*
 * Fills the billing info screen with text chosen by when the user registered: an account created
 * today sees the free trial welcome, while any other account, or no loaded user, sees welcome-back
 * text and two instructions. The See plans button posts FragmentTransitionEvent(1) on the default
 * EventBus, and each view creation logs the screen name to analytics.
 */
package com.gartafen.music.onboarding.fragment

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.onboarding.event.FragmentTransitionEvent
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class BillingInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.billing_info_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getRegistrationDate returns 0 when no user is loaded; epoch 0 is never today, so that
        // case takes the else branch.
        if (DateUtils.isToday(getRegistrationDate())) {
            requireView().findViewById<TextView>(R.id.welcomeMessage).text = getString(R.string.free_trial)
        } else {
            requireView().findViewById<TextView>(R.id.instruction1).text = getString(R.string.enjoy_full_catalogue)
            requireView().findViewById<TextView>(R.id.instruction2).text = getString(R.string.enjoy_downloads)
            requireView().findViewById<TextView>(R.id.welcomeMessage).text = getString(R.string.welcome_back)
        }

        requireView().findViewById<MaterialButton>(R.id.seePlans).setOnClickListener {
            EventBus.getDefault().post(FragmentTransitionEvent(1))
        }

        logFragment()
    }

    private fun getRegistrationDate(): Long {
        GsonUtils.ragUser?.user?.let {
            // createdAt must carry milliseconds and a trailing Z to match; the quoted Z is literal
            // text, so the formatter's default time zone applies.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            val registrationDate = sdf.parse(it.createdAt)
            return registrationDate.time
        }
        return 0L
    }

    private fun logFragment() {
        val analyticsUtil = AnalyticsUtil.analyticsUtil(activity as AppCompatActivity)
        val className = BillingInfoFragment::class.java.simpleName
        analyticsUtil.logFragment(className)
    }
}
