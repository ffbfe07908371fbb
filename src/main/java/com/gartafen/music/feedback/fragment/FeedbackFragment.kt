/*
 * Collects user feedback through a form (two spinners, two comment boxes, a radio group) and sends
 * it to a REST endpoint. The spinner and radio listeners wired in onViewCreated copy the user's
 * choices into the nullable fields feedbackType, feature and mode. onClickProceed checks the
 * choices and comments in a fixed order, then builds a Feedback for the signed-in user. It posts
 * the Feedback on the io scheduler and handles the result on the main thread. If the request
 * fails, the same object is written to Realm instead, and in either case the screen closes after a
 * toast.
 */
package com.gartafen.music.feedback.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.feedback.model.Feedback
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.exceptions.RealmException

import timber.log.Timber

class FeedbackFragment : Fragment() {

    @BindView(R.id.nameHeader)
    lateinit var nameHeader: TextView

    @BindView(R.id.name)
    lateinit var name: TextInputEditText

    @BindView(R.id.emailHeader)
    lateinit var emailHeader: TextView

    @BindView(R.id.email)
    lateinit var email: TextInputEditText

    @BindView(R.id.locationInputLayout)
    lateinit var locationInput: TextInputLayout

    @BindView(R.id.location)
    lateinit var location: TextInputEditText

    @BindView(R.id.featureSpinner)
    lateinit var featureSpinner: AppCompatSpinner

    @BindView(R.id.featureHeader)
    lateinit var featureHeader: TextView

    @BindView(R.id.featureComment)
    lateinit var featureComment: TextInputEditText

    @BindView(R.id.feedbackType)
    lateinit var feedbackSpinner: AppCompatSpinner

    @BindView(R.id.feedbackTypeHeader)
    lateinit var feedbackTypeHeader: TextView

    @BindView(R.id.feedbackTypeCommentLayout)
    lateinit var feedbackTypeInput: TextInputLayout

    @BindView(R.id.feedbackTypeComment)
    lateinit var feedbackComment: TextInputEditText

    @BindView(R.id.featureCommentLayout)
    lateinit var featureCommentInput: TextInputLayout

    @BindView(R.id.accessHeader)
    lateinit var accessHeader: TextView

    @BindView(R.id.accessMode)
    lateinit var accessMode: RadioGroup

    @BindView(R.id.proceed)
    lateinit var proceed: CircularProgressButton

    @BindView(R.id.parent)
    lateinit var scrollView: ScrollView

    /**
     * Holds the current feedback-type spinner item, written only by its listener; null until the
     * spinner first reports a selection.
     */
    private var feedbackType: String? = null

    private var feature: String? = null

    /**
     * Holds the access-mode label set by the radio listener; it stays null until a radio button is
     * checked, which is what isModeValid tests.
     */
    private var mode: String? = null

    /**
     * Created on first access, which happens only in onClickProceed, so opening the screen makes
     * no network client.
     */
    private val restInterface: RestInterface by lazy {
        RestClient.client.create(RestInterface::class.java)
    }

    /**
     * Holds the send subscription so onDestroy can clear it and stop result callbacks from running
     * on a destroyed view.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first: setDefaultValues and the lines below read the lateinit views,
        // which would throw if they were not yet bound.
        ButterKnife.bind(this, view)
        setDefaultValues()

        proceed.typeface = FontUtils.regularTypeface

        val feedbackAdapter = ArrayAdapter.createFromResource(activity!!, R.array.feedback_type,
                android.R.layout.simple_spinner_item)
        feedbackAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        feedbackSpinner.adapter = feedbackAdapter
        feedbackSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            // A Spinner also reports its initial position, so this field usually holds the first
            // array entry even before the user touches it; isValidFeedback rejects that entry when
            // it matches the header string.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                feedbackType = parent.getItemAtPosition(position) as String
            }

        }

        val features = ArrayAdapter.createFromResource(activity!!, R.array.features,
                android.R.layout.simple_spinner_item)
        features.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        featureSpinner.adapter = features
        featureSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                feature = parent.getItemAtPosition(position) as String
            }

        }

        // Only the three known radio ids change mode; a check on any other id leaves the last
        // value in place.
        accessMode.setOnCheckedChangeListener { _, checked ->
            when (checked) {
                R.id.wifi -> mode = "Wifi"
                R.id.cellular -> mode = "Cellular"
                R.id.cellular_wifi_equally -> mode = "Cellular and Wifi equally"
            }
        }

        // Records a screen view named "Feedback" through the hosting activity.
        AnalyticsUtil(activity as AppCompatActivity).logFragment("Feedback")
    }

    private fun setDefaultValues() {
        val regularTypeface = FontUtils.regularTypeface
        nameHeader.typeface = regularTypeface
        emailHeader.typeface = regularTypeface
        featureHeader.typeface = regularTypeface
        feedbackTypeHeader.typeface = regularTypeface
        accessHeader.typeface = regularTypeface

        // When a user is signed in, their name, email and city fill the form and are locked. These
        // fields are only shown; the sent Feedback carries just the user id.
        if (GsonUtils.ragUser != null && GsonUtils.ragUser?.user != null) {
            val user =  GsonUtils.ragUser!!.user!!
            name.setText(user.name)
            name.isEnabled = false
            email.setText(user.email)
            email.isEnabled = false
            location.setText(user.city)
            location.isEnabled = false
        }
    }

    /**
     * Fails when no type has been reported, or when the selection's text equals
     * R.string.feedbackType, and shows a snackbar in that case.
     */
    private fun isValidFeedback(): Boolean {

        if (this.feedbackType == null
                || TextUtils.equals(getString(R.string.feedbackType), this.feedbackType)) {

            Snackbar.make(scrollView, getString(R.string.select_feedback_type),
                    Snackbar.LENGTH_LONG).show()

            return false
        }

        return true
    }

    /**
     * Same check as isValidFeedback, but against R.string.features; it shows the same snackbar
     * text.
     */
    private fun isValidFeatureType(): Boolean {

        if (this.feature == null
                || TextUtils.equals(getString(R.string.features), this.feature)) {

            Snackbar.make(scrollView, getString(R.string.select_feedback_type),
                    Snackbar.LENGTH_LONG).show()

            return false
        }

        return true
    }

    /**
     * Trims the comment by hand and fails only if nothing is left. For example, "   ab  " moves st
     * from 0 to 3, then len from 6 to 4, and yields "ab". An all-blank comment pushes st past len,
     * so the result is empty and both the layout error and the field error are set.
     */
    private fun isValidFeedbackComment(): Boolean {

        val feedbackType: CharSequence = feedbackComment.text.toString()
        var len = feedbackType.length - 1
        var st = 0

        // strips whitespace and control characters from both ends
        var check = false
        // check is false while scanning from the front and true once a visible character is found;
        // after that only len moves, and the second visible character hit ends the loop.
        while (st <= len) {
            val index = if (!check) st else len
            if (feedbackType[index] <= ' ') {
                if (!check) {
                    st++
                } else {
                    len--
                }
            } else {
                if (!check) {
                    check = true
                } else {
                    break
                }
            }
        }

        feedbackType.subSequence(st, len + 1).toString().let {
            var length = 0
            if (length == it.length) {
                feedbackTypeInput.isErrorEnabled = true
                feedbackTypeInput.error = getString(R.string.err_msg_name)
                feedbackComment.error = getString(R.string.err_msg_required)
                return false
            }

            // Clears a layout error left by an earlier failed attempt.
            feedbackTypeInput.isErrorEnabled = false
            return true
        }
    }

    /**
     * Same trim-and-check as isValidFeedbackComment, applied to the feature comment and its own
     * layout.
     */
    private fun isValidFeatureComment(): Boolean {

        val feature: CharSequence = featureComment.text.toString()
        var len = feature.length - 1
        var st = 0

        // strips whitespace and control characters from both ends
        var check = false
        while (st <= len) {
            val index = if (!check) st else len
            if (feature[index] <= ' ') {
                if (!check) {
                    st++
                } else {
                    len--
                }
            } else {
                if (!check) {
                    check = true
                } else {
                    break
                }
            }
        }

        feature.subSequence(st, len + 1).toString().let {
            var length = 0
            if (length == it.length) {
                featureCommentInput.isErrorEnabled = true
                featureCommentInput.error = getString(R.string.err_msg_name)
                featureComment.error = getString(R.string.err_msg_required)
                return false
            }

            featureCommentInput.isErrorEnabled = false
            return true
        }
    }

    /**
     * Returns false with no message when no radio button is chosen.
     */
    private fun isModeValid(): Boolean {

        return this.mode != null
    }

    @OnClick(R.id.proceed)
    fun onClickProceed() {
        // Checks run in form order, and the first failure stops the submit, so only one problem is
        // flagged per tap.
        if (!isValidFeedback()) {
            return
        }

        if (!isValidFeedbackComment()) {
            return
        }

        if (!isValidFeatureType()) {
            return
        }

        if (!isValidFeatureComment()) {
            return
        }

        if (!isModeValid()) {
            return
        }

        // Stops here if the host activity is already closing, so no request starts for a screen
        // that is going away.
        if (activity!!.isFinishing) {
            return
        }

        // Feedback is sent and stored under the signed-in user's id, so none is made without one.
        val userId = GsonUtils.ragUser?.user?.id
        if (userId == null) {
            Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }

            // The button shows its progress state until one of the callbacks below reverts it.
            proceed.startAnimation()

            val savedFeedback = Feedback()
            savedFeedback.id = userId
            savedFeedback.feature = feature
            savedFeedback.feedbackType = this.feedbackType
            savedFeedback.featureComments = featureComment.text.toString()
            savedFeedback.typeComments = feedbackComment.text.toString()
            savedFeedback.accessMode = mode


        // The request runs on the io scheduler, and its result is delivered on the main thread, so
        // both callbacks may touch views.
        disposable.add(restInterface.sendFeedback(savedFeedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    proceed.revertAnimation()

                    // With no scheduler given, this runs at once on the main thread, so the toast
                    // appears before onBackPressed closes the screen.
                    Completable.fromAction {
                        Toast.makeText(requireActivity(), getString(R.string.feedback_sent), Toast.LENGTH_SHORT)
                            .show()
                    }.subscribe {
                        activity!!.onBackPressed()
                    }

                }, {
                    // on failure the feedback is stored locally instead
                    Completable.fromAction {
                        // Runs on the main thread because the failure callback is already there.
                        // `use` closes this Realm instance after the transaction commits.
                        try {
                            Realm.getInstance(Songa.realmConfiguration)
                                .use { realm ->
                                    realm.executeTransaction { bgRealm -> bgRealm.copyToRealmOrUpdate(savedFeedback) }
                                }
                                proceed.revertAnimation()
                        } catch (e: RealmException) {
                            Timber.e("Error saving feedback to realm")
                            proceed.revertAnimation()
                            // Rethrowing fails the Completable, so the saved toast and navigation
                            // below are skipped and the user stays on the form.
                            throw e
                        }
                    }.subscribe({
                            // Reached only when the local save succeeded; the user is told the
                            // feedback was kept and the screen closes.
                            Toast.makeText(requireActivity(),
                            getString(R.string.feedback_saved), Toast.LENGTH_SHORT).show()
                        activity?.onBackPressed()
                    }, {
                    })
                }))
    }

    override fun onDestroy() {
        // Clearing disposes any pending send, so neither callback fires after the fragment is
        // gone.
        disposable.clear()
        super.onDestroy()
        proceed.revertAnimation()
    }

}
