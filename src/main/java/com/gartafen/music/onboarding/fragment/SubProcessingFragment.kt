/*
 * Shows a looping loading video and a progress bar that fills during an animation, then asks the
 * server for the current user's subscription. On success it saves the result and opens
 * SubscriptionResult with the server's text; with no user id or a failed request it opens
 * SubscriptionResult with an error string. In both cases the hosting activity finishes.
 */
package com.gartafen.music.onboarding.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.gartafen.music.R
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.onboarding.activity.SubscriptionResult
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.GsonUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.subscription_processing_layout.*

import org.jetbrains.anko.internals.AnkoInternals

import timber.log.Timber

class SubProcessingFragment : Fragment() {

    private var analyticsUtil: AnalyticsUtil? = null

    /**
     * Kept so onDestroyView can stop the animation; null before onViewCreated and after
     * onDestroyView.
     */
    private var progressAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscription_processing_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsUtil = AnalyticsUtil.analyticsUtil(activity as AppCompatActivity)
        analyticsUtil?.logFragment(SubProcessingFragment::class.java.simpleName)

        animateProgressBar()

        activity?.let {

            // Resolves the raw resource id by name at runtime; getIdentifier returns 0 if no such
            // resource exists.
            val videoURI = resources.getIdentifier("loading_screen_video", "raw", it.packageName)

            videoView.setVideoURI(Uri.parse("android.resource://" + activity?.packageName + "/" + videoURI))

            videoView.start()

            // Loop the video while the subscription is being processed
            videoView.setOnCompletionListener {
                videoView?.let {
                    it.start()
                }
            }
        }
    }

    private fun animateProgressBar() {
        val animator = ValueAnimator.ofInt(0, progressBar.max)
        // 22000 ms, so the bar reaches progressBar.max after 22 seconds, and the server is queried
        // only once it gets there.
        animator.duration = 22000
        animator.addUpdateListener { animation ->
            progressBar?.let {
                // The value runs from 0 to max; with max 100 and the default accelerate-decelerate
                // interpolator, the bar shows 50 at the 11-second midpoint.
                progressBar.progress = animation.animatedValue as Int
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {

                activity?.let {
                    checkSubscriptionStatus(GsonUtils.ragUser?.user?.id)
                }
            }
        })
        animator.start()
        progressAnimator = animator
    }

    override fun onDestroyView() {
        // Listeners are removed first because cancel() still calls onAnimationEnd, which would
        // otherwise start the server check after the view is gone.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }

    @SuppressLint("CheckResult") private fun checkSubscriptionStatus(id: String?) {
        // A null id, meaning no loaded user, goes straight to showError through the elvis branch.
        id?.let {
            val service = RestClient.getClient().create(RestInterface::class.java)
            service.getSubscription(getString(R.string.productId), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        EntitlementUtil.saveSubscription(result)

                        // The result screen gets the server's message, or its reason when message
                        // is null, under the subscription_result extra.
                        startActivity(AnkoInternals.createIntent(requireActivity(), SubscriptionResult::class.java,
                                arrayOf("subscription_result" to (result.message ?: result.reason))))

                        activity?.finish()

                    }, { error -> Timber.e(error)
                        showError()
                    })
        } ?:  showError()
    }

    private fun showError() {
        activity?.let {
            // Skips starting the result screen from a finishing activity or a detached fragment,
            // where requireActivity or startActivity would throw.
            if (!it.isFinishing && isAdded) {
                startActivity(AnkoInternals.createIntent(requireActivity(), SubscriptionResult::class.java,
                        arrayOf("subscription_result" to getString(R.string.error_processing_request))))
                activity?.finish()
            }
        }
    }
}
