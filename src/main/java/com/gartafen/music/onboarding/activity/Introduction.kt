/*
 * Runs the intro and login screen and decides where the app goes next. If the saved flags show the
 * user is logged in and has a plan, it shows a splash and in onResume follows a deep link, a
 * notification payload or opens Home. Otherwise it plays an image slideshow, then shows login
 * buttons and a feature pager. Phone login results arrive as EventBus events only between onStart
 * and onStop. A user event stores the user, starts the push token upload and checks the
 * subscription to pick Home or BillingPlanSelection.
 */
package com.gartafen.music.onboarding.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import bolts.AppLinks

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.cyvevel.accountshelper.Config
import com.cyvevel.accountshelper.activity.LoginHelper
import com.cyvevel.accountshelper.events.SDKErrorEvent
import com.cyvevel.accountshelper.events.UserEvent
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.Home
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.notifications.util.NotificationUtil
import com.gartafen.music.onboarding.DepthPageTransformer
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.DeepLinkHandler
import com.gartafen.music.utils.FirebaseUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.introduction.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.intentFor

import timber.log.Timber

class Introduction : LoginHelper(), View.OnClickListener {

    /**
     * True only when the launch intent has extras with a "type" key; onResume then passes those
     * extras on as notification data.
     */
    private var containsActionableExtras: Boolean = false
    /**
     * Read once in onCreate; onResume routes by these copies, not by the current preferences.
     */
    private var isLoggedIn: Boolean = false
    private var hasSelectedPlans: Boolean = false
    /**
     * Only set on the intro layout path, which is the only path that reaches showLoginOptions and
     * the adapter.
     */
    private lateinit var bebasFont: Typeface
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var data: Uri? = null
    /**
     * Facebook App Links target taken from the inbound intent; onResume checks it before the plain
     * intent data.
     */
    private var targetUrl: Uri? = null


    private var extras: Bundle? = null
    private var analyticsUtil: AnalyticsUtil? = null

    /**
     * Runs while the activity is being constructed, before it has a context, so strings come from
     * the application instance; the config must be handed to LoginHelper before its own onCreate
     * runs.
     */
    init {
        val permissions= arrayListOf("public_profile","email")
        val config = Config()
        config.facebookAppId = Songa.getInstance().resources.getString(R.string.facebook_app_id)
        config.googleClientId = Songa.getInstance().resources.getString(R.string.server_client_id)
        config.facebookPermissions= permissions
        setConfig(config.toBundle())
    }

    /**
     * Index of the next slideshow image; only switcherRunnable moves it forward.
     */
    private var counter = 0
    /**
     * Seven here, so the slideshow ends after the seventh image.
     */
    private val switcherImageSize = images.size
    private var switcherHandler: Handler? = null
    /**
     * Posts the Home launch for the splash path; onPause clears it, and onResume posts it again.
     */
    private val homeHandler: Handler = Handler()
    /**
     * Posts the Home or billing launch for returning users; it is cleared only in onDestroy, so it
     * still fires while paused.
     */
    private val launchHandler: Handler = Handler()

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userEvent: UserEvent) {
        // The user is saved as JSON so GsonUtils can read it back later in isUserAvailable.
        val gson = Gson()
        val json = gson.toJson(userEvent.ragUser)

        Timber.tag("User").e(json)

        PrefUtils.putString(Constants.USER, json)

        // Read before the asynchronous work so the subscription check has the id.
        val userId = userEvent.ragUser.user.id

        PrefUtils.putBoolean(PrefUtils.LOGIN_STATUS, true)

        // With no scheduler the action runs at once on the main thread; sendUserToken only starts
        // the token request, so the subscription check does not wait for the token upload.
        Completable.fromAction {
            sendUserToken(userEvent.ragUser)
        }.subscribe {
            checkSubscriptionStatus(userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorEvent(ev: SDKErrorEvent?) {
        // On a login error the button spinners are reset and the throwable's message is shown.
        if (ev != null) {
            hideLoadingStatus()
            val snackbar = Snackbar.make(parentLayout, "error message ${ev.throwable.message.orEmpty()}", Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }

    override fun onClick(v: View?) {
        // Each button runs its own progress animation, but both then run the same phone login
        // below.
        when (v?.id) {
            R.id.freeTrial -> {
                freeTrial.startAnimation()
            }

            R.id.phoneLogin -> {
                phoneLogin.startAnimation()
            }
        }

        // Both buttons start the phone number (MSISDN) login
        firebaseAnalytics?.logEvent("login", bundleOf("method" to "MSISDN"))
        // The login result comes back later as a UserEvent or SDKErrorEvent, not as a return
        // value.
        performLogin(LoginHelper.PHONE)

        analyticsUtil?.setLoginMethod(LoginHelper.PHONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flag is set before super.onCreate, so it is in place before any layout is
        // inflated.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)

        isLoggedIn = PrefUtils.getBoolean(PrefUtils.LOGIN_STATUS, false)
        hasSelectedPlans = PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false)

        targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, intent)
        data = intent.data
        containsActionableExtras = intent.extras?.containsKey("type")?:false
        extras = intent.extras

        // The splash layout sets up no listeners and no slideshow; all navigation for this case
        // happens in onResume.
        if (isLoggedIn && hasSelectedPlans) {
            setContentView(R.layout.splash)
        } else {
            setContentView(R.layout.introduction)

            bebasFont = Typeface.createFromAsset(assets, "fonts/BebasNeue-Bold.ttf")
            analyticsUtil = AnalyticsUtil(this)
            analyticsUtil?.recordScreenView("Intro and Login")

            phoneLogin.setOnClickListener(this)
            freeTrial.setOnClickListener(this)
            initUserState()
        }

        // On the splash path analyticsUtil is still null, so nothing is logged there.
        logActivity()
    }

    private fun setUpImageSwitcher() {
        initImageSwitcher()
        switcherHandler = Handler()
        // The first image shows right away and each later one 1000 ms after it; with 7 images, the
        // run at about 7 s finds counter 7 and shows the login options.
        switcherHandler?.post(switcherRunnable)
    }

    private fun initImageSwitcher() {
        // ImageSwitcher asks the factory for its two views; each fills the frame and is
        // centre-cropped.
        imageSwitcher.setFactory {
            val imageView = ImageView(this)
            imageView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            imageView
        }

        imageSwitcher.apply {
            setInAnimation(this@Introduction, R.anim.anim_in)
            setOutAnimation(this@Introduction, R.anim.anim_out)
        }
    }

    private fun runRecursively() {
        switcherHandler?.postDelayed(switcherRunnable, 1000)
    }


    private val switcherRunnable = object : Runnable {
        override fun run() {
            // Once every image has been shown, the logo is hidden and the runnable stops posting
            // itself again.
            if (counter >= switcherImageSize) {
                logo.visibility = View.GONE
                showLoginOptions()
            } else {
                imageSwitcher.setImageResource(images[counter])
                counter++

                runRecursively()
            }
        }

    }

    private fun showLoginOptions() {
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        loginLayout.startAnimation(slideUp)
        loginLayout.visibility = View.VISIBLE

        // Clears any switcher posts still waiting, so the slideshow stops here.
        switcherHandler?.removeCallbacks(switcherRunnable)
        freeCaveat.typeface = bebasFont

        showAppFeatures()

    }

    private fun showAppFeatures() {
        val appFeaturesAdapter = AppFeaturesAdapter(this)
        with(viewPager) {
            // The margin is in pixels; clipChildren = false lets the neighbouring pages changed by
            // the transformer draw outside the pager.
            pageMargin = 20
            clipChildren = false
            adapter = appFeaturesAdapter
            setPageTransformer(false, DepthPageTransformer())
        }

        pageIndicatorView.radius = 3
    }

    /**
     * Position indexes features and featureImages in parallel; the count comes from features, so
     * both arrays must stay the same length.
     */
    private inner class AppFeaturesAdapter(private val context: Context) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.intro_viewpager_item_layout, container, false)
            val featureImage = featureImages[position]

            val artwork = view.findViewById<ImageView>(R.id.artwork)
            val featureText = view.findViewById<TextView>(R.id.summary)

            val feature = features[position].toUpperCase(Locale.getDefault())

            featureText.text = feature
            featureText.typeface = bebasFont
            GlideApp.with(context).load(featureImage).centerCrop().into(artwork)

            container.addView(view)

            return view
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough
         * here.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun getCount(): Int = features.size

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkSubscriptionStatus(userId: String) {

        // The request runs on the io scheduler and is handled on the main thread; every outcome
        // resets the buttons and closes this screen.
        RestClient.getClient()
                .create(RestInterface::class.java)
                .getSubscription(getString(R.string.productId), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ subscription ->
                    hideLoadingStatus()
                    EntitlementUtil.saveSubscription(subscription)
                    // Only an eligible subscription marks the plan as selected, so the next cold
                    // start takes the splash path.
                    if (EntitlementUtil.isEligible()) {
                        PrefUtils.putBoolean(PrefUtils.PLAN_SELECTED, true)
                        startActivity(intentFor<Home>().apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        })
                        finish()
                    } else {
                        startActivity(intentFor<BillingPlanSelection>().apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                        finish()
                    }
                }, { _ ->
                    hideLoadingStatus()
                    startActivity(intentFor<BillingPlanSelection>().apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                    finish()
                })

    }

    /**
     * The token comes back asynchronously; on failure it is only logged, and nothing is saved or
     * sent.
     */
    private fun sendUserToken(ragUser: RAGUser) {
        try {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Timber.w(task.exception?.message, "getInstanceId failed")
                            return@addOnCompleteListener
                        }

                        // Get new Instance ID token

                        try {
                            val token = task.result?.token


                            // A null token throws here and is caught below, so nothing is saved or
                            // sent.
                            PrefUtils.putString(PrefUtils.DEVICE_TOKEN, token!!)
                            NotificationUtil.sendTokenToNotificationServer(token, ragUser)
                        } catch (e: IOException) {
                            Timber.e(e)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }



                    }
            // Subscribes to "global" straight away, whether or not the token request succeeds.
            FirebaseUtil.subscribeToTopic("global")
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    /**
     * Only reached on the intro layout; a stored user who is logged in but has no plan goes to
     * billing after a short static image, and every other case gets the slideshow.
     */
    private fun initUserState() {
        if (isUserAvailable()) {
            val loginStatus = PrefUtils.getBoolean(PrefUtils.LOGIN_STATUS, false)
            val planSelected = PrefUtils.getBoolean(PrefUtils.PLAN_SELECTED, false)

            when {
                !loginStatus -> {
                    setUpImageSwitcher()
                }

                loginStatus && planSelected -> {
                    startHome()
                }

                loginStatus && !planSelected -> {
                    startBillingActivity()
                }

                else -> setUpImageSwitcher()
            }
        } else {
            setUpImageSwitcher()
        }
    }

    /**
     * Shows the first image as a still backdrop, then opens Home after 1500 ms.
     */
    private fun startHome() {
        initImageSwitcher()
        imageSwitcher.setImageResource(images[0])
        launchHandler.postDelayed({
            startActivity(intentFor<Home>().apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()
        }, 1500)
    }

    /**
     * Same as startHome, but it opens plan selection after 2000 ms.
     */
    private fun startBillingActivity() {
        initImageSwitcher()
        imageSwitcher.setImageResource(images[0])
        launchHandler.postDelayed({
            startActivity(intentFor<BillingPlanSelection>().apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()
        }, 2000)

    }


    private fun logActivity() {
        analyticsUtil?.addToTimeline("Login")
        analyticsUtil?.logActivity("Intro and Login")
    }

    /**
     * Runs on both layouts from onResume; the ?. calls skip any button that is not found.
     */
    private fun hideLoadingStatus() {
        phoneLogin?.revertAnimation()
        phoneLogin?.clearAnimation()
        freeTrial?.revertAnimation()
        freeTrial?.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        hideLoadingStatus()
        // Order of checks: App Links target, then intent data, then notification extras, then Home
        // after 1500 ms; extras!! holds because the flag is true only when extras were present.
        if (isLoggedIn && hasSelectedPlans) {
            if (targetUrl != null)
                DeepLinkHandler.handleLink(this, targetUrl!!)
            else if (data != null)
                DeepLinkHandler.handleLink(this, data!!)
            else if (containsActionableExtras)
                DeepLinkHandler.handleNotificationData(this, extras!!)
            else {
                homeHandler.postDelayed({
                    startActivity(intentFor<Home>().apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                    finish()
                }, 1500)
            }
        }
    }

    override fun onPause() {
        // Stops the pending Home launch if the user leaves before the 1500 ms delay ends.
        homeHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Events posted while this activity is not registered are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {

        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the slideshow posts and the launch posts so they never run on a destroyed
        // activity.
        switcherHandler?.removeCallbacks(switcherRunnable)
        launchHandler.removeCallbacksAndMessages(null)
        phoneLogin?.dispose()
        freeTrial?.dispose()
    }

    companion object {

        private fun isUserAvailable(): Boolean {
            // True only when a stored user exists and its inner user is non-null.
            return GsonUtils.getRagUser()?.let { it.user != null } ?: false
        }

        /**
         * The first entry is also the still backdrop used by startHome and startBillingActivity.
         */
        private val images = intArrayOf(
                R.drawable.splash_gradient,
                R.drawable.sweep1,
                R.drawable.sweep2,
                R.drawable.sweep3,
                R.drawable.sweep4,
                R.drawable.sweep5,
                R.drawable.sweep6
        )

        private val featureImages = intArrayOf(
                R.drawable.slide_c,
                R.drawable.slide_b,
                R.drawable.slide_a,
                R.drawable.slide_d
        )
        /**
         * Must match featureImages one-to-one; each text is upper-cased in the default locale
         * before it is shown.
         */
        private val features = arrayOf("Over 2 million tracks",
                "Unlimited Downloads",
                "Data free streaming on downloads",
                "From KES 5 daily")
    }
}
