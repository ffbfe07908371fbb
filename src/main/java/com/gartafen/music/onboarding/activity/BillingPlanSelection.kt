/*
 * Hosts a three-step billing flow in one container, showing one step fragment at a time. The first
 * step comes from the launch extra, and later steps arrive as FragmentTransitionEvent posts while
 * the activity is started. Back moves one step down, and currentFragment records the shown step so
 * onBackPressed knows where to go.
 */
package com.gartafen.music.onboarding.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gartafen.music.R
import com.gartafen.music.onboarding.event.FragmentTransitionEvent
import com.gartafen.music.onboarding.fragment.BillingInfoFragment
import com.gartafen.music.onboarding.fragment.PlansFragment
import com.gartafen.music.onboarding.fragment.SubProcessingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillingPlanSelection : AppCompatActivity() {

    private var destination: Int = -1
    private var currentFragment: Int = 0

    companion object {
         const val DESTINATION = "destination"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentEvent(event: FragmentTransitionEvent) {
        if (!isFinishing) {
            setFragment(event.position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_plan_selection_layout)

        // Any value other than -1 goes to setFragment, and one outside 0..2 updates
        // currentFragment but loads nothing.
        destination = intent.getIntExtra(DESTINATION, -1)
        if (destination != -1) {
            setFragment(destination)
        } else {
            setFragment(0)
        }
    }

    private fun setFragment(position: Int) {
        currentFragment = position
        when (position) {
            0 -> loadFragment(BillingInfoFragment())
            1 -> loadFragment(PlansFragment())
            2 -> loadFragment(SubProcessingFragment())
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Steps replace each other without a back stack entry, so system back is left to
        // onBackPressed. The state-loss variant lets an event-driven transaction commit even after
        // state has been saved.
        transaction.replace(R.id.contentFrame, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onBackPressed() {
        when (currentFragment) {
            0 -> {
                // Back is ignored on the first step
            }
            1 -> setFragment(0)
            2 -> setFragment(1)
        }
    }

}
