/*
 * Collects a reason and a written explanation from a user who is leaving a paid subscription, then
 * cancels the subscription on the server. A two-column grid of six fixed reasons lets the user
 * pick one. The cancel button runs validateData, which needs both a selection and non-empty text
 * before it writes the feedback to a Firestore collection and calls removeSubscription on a
 * background thread. The result appears on the main thread in a dialog whose OK button restarts at
 * SubscriptionDetails in a fresh task. The pending request is held in a CompositeDisposable and
 * the current dialog in alertDialog, so onStop and onDestroy can cancel or dismiss them.
 */
package com.gartafen.music.billing.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.adapter.CancellationReasonsAdapter
import com.gartafen.music.billing.model.CancellationReason
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.cancellation_feedback_layout.*

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

import timber.log.Timber

class CancellationFeedbackActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Holds the in-flight cancellation request so onDestroy can drop it before its callbacks touch
     * the views of a finished screen.
     */
    private val disposable = CompositeDisposable()
    private val db: FirebaseFirestore by lazy { Songa.getInstance().firestore }
    /**
     * Built only on first use, which happens in removeSub once the device is online and a user is
     * known.
     */
    private val restInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }
    /**
     * Keeps the most recently created result dialog so dismissDialog can close it when the screen
     * stops or is destroyed.
     */
    private var alertDialog: AlertDialog? = null
    private var reasonsAdapter: CancellationReasonsAdapter? = null
    private var analyticsUtil: AnalyticsUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cancellation_feedback_layout)
        initViews()
        logActivity()
    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.cancellation_feedback)
        // The adapter gets its list from getReasons. validateData later rebuilds that list and
        // indexes it by the adapter's selected position, so both lists must keep the same order.
        reasonsAdapter = CancellationReasonsAdapter(this, getReasons(),
                object: CancellationReasonsAdapter.CancellationReasonViewHolder.ClickListener {
                    // Clearing before toggling keeps the choice to a single reason, so tapping a
                    // new tile replaces the old selection.
                    override fun onItemClicked(position: Int) {
                        (this@CancellationFeedbackActivity.recyclerView.adapter as CancellationReasonsAdapter).clearSelection()
                        (this@CancellationFeedbackActivity.recyclerView.adapter as CancellationReasonsAdapter).toggleSelection(position)
                    }
                })
        this@CancellationFeedbackActivity.recyclerView.adapter = reasonsAdapter
        // Two columns, so the six reasons lay out as three rows.
        this@CancellationFeedbackActivity.recyclerView.layoutManager = GridLayoutManager(this, 2)
        this@CancellationFeedbackActivity.recyclerView.setHasFixedSize(true)
        this@CancellationFeedbackActivity.recyclerView.isNestedScrollingEnabled = false
        keepSonga.setOnClickListener(this)
        cancel.setOnClickListener(this)
    }

    private fun getReasons(): ArrayList<CancellationReason> {
        val reason1 = CancellationReason(getString(R.string.small_library),
                R.drawable.ic_few_songs_white_24dp)
        val reason2 = CancellationReason(getString(R.string.dont_like_songs),
                R.drawable.ic_like_white_24dp)
        val reason3 = CancellationReason(getString(R.string.service_too_expensive),
                R.drawable.ic_expensive_white_24dp)
        val reason4 = CancellationReason(getString(R.string.taking_a_break),
                R.drawable.ic_break_white_24dp)
        val reason5 = CancellationReason(getString(R.string.experienced_issues),
                R.drawable.ic_technical_issues_white_24dp)
        val reason6 = CancellationReason(getString(R.string.other),
                R.drawable.ic_other_24dp)

        return arrayListOf(reason1, reason2, reason3, reason4, reason5, reason6)
    }

    /**
     * A null view or an unknown id matches no branch and does nothing. The keep button closes the
     * screen without cancelling anything.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> validateData()
            R.id.keepSonga -> finish()
        }
    }

    private fun validateData() {
        // Yields null when the adapter is missing or nothing is selected. Otherwise the first
        // selected position picks from a freshly built list; for example, position 2 gives the
        // service-too-expensive reason.
        val selectedReason = reasonsAdapter?.selectedItemCount?.let { selectedCount ->
            if (selectedCount > 0) {
                val selectedItems = reasonsAdapter?.getSelectedItems()
                getReasons()[selectedItems!!.first()]
            } else null
        }

        if (selectedReason == null) {
            Snackbar.make(parentLayout, getString(R.string.please_select_reason), Snackbar.LENGTH_SHORT).show()
            return
        }

        // The explanation is required too. Only emptiness is checked, so whitespace alone counts
        // as text.
        val additionalExplanation = more.text.toString()

        when {
            additionalExplanation.isEmpty() ->
                Snackbar.make(parentLayout, getString(R.string.enter_cancellation_explanation),
                    Snackbar.LENGTH_SHORT).show()
            additionalExplanation.isNotEmpty() -> {
                // The feedback is sent without waiting, so it is stored even if the cancellation
                // below then fails.
                reportReason(selectedReason.description!!, additionalExplanation)
                removeSub()
            }
        }
    }

    private fun reportReason(reason: String, information: String) {
        val data = HashMap<String, String?>()
        data["reason"] = reason
        data["description"] = information

        // add creates a document with a generated id in this collection. The outcome is only
        // logged and never shown to the user.
        db.collection("cancellation-reasons")
                .add(data)
                .addOnSuccessListener { Timber.i("Cancellation reason reported successfully") }
                .addOnFailureListener { Timber.e("Failed to report cancellation reason") }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun removeSub() {
        // The button animates while the request runs. The request's callbacks and the no-user path
        // both revert it.
        cancel.startAnimation()
        if (NetworkHelper.isOnline(this)) {
            analyticsUtil?.logSubCancellation(EntitlementUtil.plan!!)
            // Without a stored user there is no id to send, so the run block reports the error at
            // once.
            GsonUtils.ragUser?.let {
                // The call runs on the IO scheduler and delivers its result on the main thread,
                // where the views and dialogs are touched.
                disposable.add(restInterface.removeSubscription(getString(R.string.productId), it.user.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ subscription ->
                        EntitlementUtil.saveSubscription(subscription)
                        // The returned subscription is saved before the dialog opens, so the
                        // stored state is already updated by the time the user taps OK.
                        cancel.revertAnimation()
                        showSuccessMessage(getString(R.string.subscription_cancelled_successfully))
                    }, { error ->
                        cancel.revertAnimation()
                        showErrorMessage(getString(R.string.error_cancelling_subscription))
                        Timber.e(error)
                    }))
            } ?: run {
                cancel.revertAnimation()
                Snackbar.make(parentLayout, getString(R.string.error_cancelling_subscription),
                    Snackbar.LENGTH_SHORT).show()
            }
        } else {
            // Offline, no request is made and the content is swapped for the error layout.
            showNoNetworkError()
        }
    }

    private fun showNoNetworkError() {
        toggleViews()
        errorText.text = getString(R.string.no_internet)
    }

    private fun showSuccessMessage(text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            Timber.e(text)
            // clearTask with newTask starts SubscriptionDetails as the root of a new task, which
            // removes this screen and those under it from the back stack.
            startActivity(intentFor<SubscriptionDetails>()
                    .clearTask().newTask())
            finish()
        }
        builder.setMessage(text)
        alertDialog = builder.create()
        // getButton returns the button only once the dialog is shown, so the colour is applied
        // from the show listener.
        alertDialog?.setOnShowListener {
            val button = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            button?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }
        alertDialog?.show()
    }

    /**
     * Identical to showSuccessMessage apart from the text, so a failed cancellation also takes the
     * user to SubscriptionDetails after OK.
     */
    private fun showErrorMessage(text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            Timber.e(text)
            startActivity(intentFor<SubscriptionDetails>()
                    .clearTask().newTask())
            finish()
        }
        builder.setMessage(text)
        alertDialog = builder.create()
        alertDialog?.setOnShowListener {
            val button = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            button?.setTextColor(ContextCompat.getColor(this, R.color.app_theme))
        }
        alertDialog?.show()
    }

    private fun toggleViews() {
        // Hides the progress indicator and the main content so that only the error layout and its
        // text stay visible.
        progressBar.visibility = View.GONE
        relativeLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorText.typeface = FontUtils.getRegularTypeface()
    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Visited cancellation feedback screen")
        analyticsUtil?.logActivity(CancellationFeedbackActivity::class.java.simpleName)
    }

    private fun dismissDialog() {
        // Only a dialog still on screen is dismissed, so calling this from both onStop and
        // onDestroy does nothing extra the second time.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closing the dialog here keeps it from outliving the visible screen.
        dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending request so its callbacks never run after destruction.
        disposable.clear()
        dismissDialog()
    }
}
