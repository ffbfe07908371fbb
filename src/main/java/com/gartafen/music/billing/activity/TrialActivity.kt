/*
 * Free-trial screen that lists fixed selling points in a RecyclerView and offers subscribe or
 * skip. Subscribe logs an opt-in and opens BillingActivity with the extra go_home set to true.
 * Skip logs the skip and opens Home.
 */
package com.gartafen.music.billing.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.gartafen.music.R
import com.gartafen.music.activity.Home
import com.gartafen.music.model.DrawerItem
import com.gartafen.music.onboarding.adapter.FeaturesAdapter
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.view.DividerItemDecoration

import java.util.ArrayList

import kotlinx.android.synthetic.main.free_trial_layout.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class TrialActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Each entry pairs a label with an icon resource, and FeaturesAdapter receives them in this
     * order.
     */
    private val appFeatures: ArrayList<DrawerItem> = arrayListOf(
            DrawerItem("From KES 25 daily", R.drawable.ic_monetization),
            DrawerItem("Unlimited downloads", R.drawable.ic_download),
            DrawerItem("Data free streaming on downloads", R.drawable.ic_no_wifi),
            DrawerItem("Over 2 million tracks", R.drawable.ic_playlist_play))

    private var analyticsUtil: AnalyticsUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.free_trial_layout)
        // Created before the click listeners are attached, so both onClick branches can log
        // through it.
        analyticsUtil = AnalyticsUtil(this)

        subscribe.setOnClickListener(this)
        skip.setOnClickListener(this)

        features.layoutManager = LinearLayoutManager(this)
        // Draws the light_divider drawable between the feature rows.
        features.addItemDecoration(DividerItemDecoration(this, R.drawable.light_divider))
        features.adapter = FeaturesAdapter(this, appFeatures)
    }

    /**
     * Neither branch calls finish(), so pressing back from the opened screen returns to this one.
     */
    override fun onClick(v: View?) {
        when (v?.id){
            R.id.subscribe -> {
                analyticsUtil?.logSubscriptionOptIn()
                startActivity(intentFor<BillingActivity>("go_home" to true))
            }

            R.id.skip -> {
                analyticsUtil?.logSubscriptionSkip()
                startActivity<Home>()
            }
        }
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Visited trial activity screen")
        analyticsUtil?.logActivity(TrialActivity::class.java.simpleName)
    }
}
