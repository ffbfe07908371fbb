/*
 * Shows the user's subscription status and plan, and offers an upgrade, renew, choose-plan or
 * cancel action depending on the entitlement read from EntitlementUtil. initViews builds this
 * state each time it runs. It is called from onCreate, from onResume, and whenever the entitlement
 * preference changes while the listener is registered between onStart and onStop. The cancel
 * action sends standard-plan users to a feedback screen and others to an upgrade screen, then
 * closes this activity.
 */
package com.gartafen.music.billing.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.PrefUtils

import kotlinx.android.synthetic.main.account.*

class AccountActivity : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    private var cancellationDialog: BottomSheetDialogFragment? = null

    // The safe call skips injection when the application component is null.
    override fun inject() {
        Songa.getInstance().appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account)

        initActionBar()
        // Only cancel uses the activity-level onClick; the upgrade button gets a new listener
        // inside initViews on every call, matching the current state.
        cancel.setOnClickListener(this)

        cancel.typeface = FontUtils.mediumTypeface
        upgrade.typeface = FontUtils.mediumTypeface

        initViews()
    }

    private fun initActionBar() {
        setSupportActionBar(toolbar) // to be set before getting the `supportActionBar`
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.my_account)
    }

    // Reads EntitlementUtil fresh on each call, so a rerun after a preference change or on resume
    // redraws status, plan and both buttons.
    private fun initViews() {

        if (EntitlementUtil.getSubscription() != null) {

            // status
            status.text = EntitlementUtil.getSubscription()!!.state

            // plan
            plan.text = EntitlementUtil.getPlan()

            // A subscription that is not cancelled offers upgrading only on the STANDARD plan
            // type; every other plan type hides the upgrade button.
            if (EntitlementUtil.getState() != "CANCELLED") {

                // upgrade button
                when (EntitlementUtil.getSubscription()?.productPlanType) {
                    "STANDARD" -> {
                        upgrade.visibility = View.VISIBLE
                        upgrade.setText(getString(R.string.upgrade))
                        upgrade.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(this@AccountActivity, UpgradeActivity::class.java)
                                // The true flag tells UpgradeActivity that this is an upgrade
                                // request; cancelSubscription opens the same screen with false.
                                intent.putExtra("upgrade", true)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            }
                        })
                    }
                    else -> upgrade.visibility = View.GONE
                }

                // cancel
                cancel.visibility = View.VISIBLE
            } else if (EntitlementUtil.getState() == "CANCELLED") {

                // upgrade button
                cancel.visibility = View.GONE
                // A cancelled subscription hides cancel and turns the upgrade button into a
                // renewal that opens BillingActivity with no extras.
                upgrade.setText(getString(R.string.renew_pass))
                upgrade.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(this@AccountActivity, BillingActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                })
            } else {

                cancel.visibility = View.VISIBLE
                upgrade.visibility = View.GONE
            }
        } else {

            // status
            status.text = getString(R.string.inactive)

            // plan
            plan.text = getString(R.string.no_plan_selected)

            // upgrade button
            upgrade.setText(getString(R.string.choose_plan))
            // With no subscription, the button opens the billing screen so a plan can be chosen;
            // there is nothing to cancel.
            upgrade.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@AccountActivity, BillingActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            })

            // cancel button
            cancel.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // The cancel button is the only view this listener handles; other ids are ignored.
        when (v?.id) {
            R.id.cancel -> {
                cancelSubscription()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the views when returning from billing or upgrade screens that may have changed
        // the entitlement.
        initViews()
    }

    override fun onSharedPreferenceChanged(pref: SharedPreferences?, key: String?) {
        // A null key compares unequal here, so it causes no refresh.
        if (key.equals(PrefUtils.ENTITLEMENT)) {
            initViews()
        }
    }

    private fun cancelSubscription() {

        // Standard-plan users go to cancellation feedback; others are sent to UpgradeActivity with
        // upgrade set to false.
        if (EntitlementUtil.isOnStandardPlan()) {
            val intent = Intent(this@AccountActivity, CancellationFeedbackActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            val intent = Intent(this@AccountActivity, UpgradeActivity::class.java)
            intent.putExtra("upgrade", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        // Closes the account screen after launching the next one, so pressing back does not return
        // to this activity.
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means preference changes redraw the
        // views only while the activity is visible.
        PrefUtils.registerOnPrefChangeListener(this)
    }

    override fun onStop() {
        PrefUtils.unregisterOnPrefChangeListener(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow behaves like back, and returning true marks the item as
            // handled.
            android.R.id.home -> {
                onBackPressed()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
