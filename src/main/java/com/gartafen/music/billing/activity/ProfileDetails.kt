/*
 * Shows the signed-in user's profile and a subscription status label. onCreate sets the layout,
 * configures the toolbar, fills the views from the user returned by GsonUtils.getRagUser() and
 * then records analytics. The status text comes from EntitlementUtil. The activity is registered
 * on the default EventBus only between onStart and onStop, and its CompositeDisposable is disposed
 * in onDestroy.
 */
package com.gartafen.music.billing.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.module.GlideApp
import com.gartafen.music.utils.GsonUtils

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.profile_details.*

import org.greenrobot.eventbus.EventBus

class ProfileDetails : BaseActivity(), View.OnClickListener {
    private val disposable = CompositeDisposable()

    /**
     * The safe call means no injection happens when appComponent() returns null.
     */
    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_details)
        initViews()
        displayDetails()
        analyticsUtil?.recordScreenView("My Profile")
        logActivity()
    }

    /**
     * displayDetails hides errorLayout, which is only assigned here, so this has to run before it
     * in onCreate.
     */
    private fun initViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setTitle(R.string.my_profile)

        errorLayout = findViewById(R.id.errorLayout)
        errorText = findViewById(R.id.errorText)
    }

    /**
     * The error layout is hidden and the scroll view is shown before any user data is read. If
     * getRagUser() or its user is null, the name and phone fields are set to null.
     */
    private fun displayDetails() {
        errorLayout.visibility = View.GONE
        scrollView.visibility = View.VISIBLE

        val user = GsonUtils.getRagUser()?.user
        username.text = user?.name
        phoneNumber.text = user?.phone

        // The picture, date of birth and email views become visible only when that value is
        // non-null, so a user without them leaves those rows hidden.
        user?.picture?.let {
            profilePicture.visibility = View.VISIBLE
            GlideApp.with(this).load(it).centerCrop()
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).into(profilePicture)
        }

        user?.dob?.let {
            dobTitle.visibility = View.VISIBLE
            dob.visibility = View.VISIBLE
            dob.text = it
        }

        user?.email?.let {
            emailTitle.visibility = View.VISIBLE
            email.visibility = View.VISIBLE
            email.text = it
        }

        // The checks run in order, so the first match wins. No subscription gives "Inactive". An
        // active subscription gives "Active" whatever its state is. An inactive one whose state is
        // neither "BLOCKED" nor "CANCELLED" leaves the label empty.
        status.text = if (EntitlementUtil.getSubscription() == null) "Inactive"
        else if (EntitlementUtil.subscriptionActive) "Active"
        else if (EntitlementUtil.state == "BLOCKED") "Blocked"
        else if (EntitlementUtil.state == "CANCELLED") "Cancelled" else ""

    }

    override fun onClick(v: View?) {
        when (v?.id){

        }
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed my profile details")
        analyticsUtil?.logActivity(ProfileDetails::class.java.simpleName)
    }

    /**
     * Reuses the home menu but hides its search item on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)

        val searchItem = menu.findItem(R.id.search)
        searchItem.isVisible = false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistering in onStop, so events are delivered only
        // while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    companion object {
        val TAG: String = ProfileDetails::class.java.simpleName
    }
}
