/*
 * Reads a subscription stored as JSON in preferences and derives entitlement flags and user-facing
 * status text from its state and payment status. Every getter re-reads and re-parses the stored
 * JSON, so results follow the latest saveSubscription or removeSubscription call and nothing is
 * cached between reads. The three state constants drive the branching in expiryDate, paymentPlan,
 * isEligible and the other flags. price matches the subscription's plan id against the stored plan
 * list, and message text comes from string resources through Songa.instance.
 */
package com.gartafen.music.billing.util

import android.text.format.DateFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.model.BillingPlan
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import timber.log.Timber
import java.util.Date

object EntitlementUtil {

    const val CANCELLED: String = "CANCELLED"
    const val ACTIVE: String = "ACTIVE"
    const val BLOCKED: String = "BLOCKED"

    val subscription: Subscription?
        get() {
            // When nothing is stored the string is null, and Gson returns null for null input, so
            // every getter sees no subscription.
            val temp = PrefUtils.getString(PrefUtils.ENTITLEMENT, null)
            return Gson().fromJson(temp, object : TypeToken<Subscription>() {}.type)
        }

    /**
     * plan and planName both read the same planName field.
     */
    val plan: String?
        get() = subscription?.planName

    val planName: String?
        get() = subscription?.planName

    // A missing subscription or plan type counts as the standard plan
    val isOnStandardPlan: Boolean
        get() = subscription == null || subscription?.productPlanType == null || subscription?.productPlanType.equals("STANDARD", ignoreCase = true)


    private val price: () -> String?
        get() = {
            var price: String? = null
            val plans: List<BillingPlan>? =
                GsonUtils.getPlans(PrefUtils.getString(PrefUtils.PLANS, null))
            if (plans != null) {
                // No early exit: if several plans share the id, the last match supplies the price,
                // and no match leaves it null.
                for (plan in plans) {
                    if (plan.id == subscription?.planId) {
                        price = plan.planPrice.toString()
                    }
                }
            }
            price
        }

    val expiryDate: String?
        get() {
            if(subscription != null) {
                // Each access to subscription parses the preferences again, so the checks in this
                // when each read fresh data.
                when (subscription?.state) {
                    // An ACTIVE subscription with a next billing date shows the renewal text
                    // followed by the formatted date; without a date it falls back to the expired
                    // text.
                    ACTIVE -> return if (subscription?.nextBillingDate != null) Songa.instance
                        .getString(R.string.subscription_renewed_on) + " " + getBillingDate(
                        subscription!!.nextBillingDate!!
                    )
                    else
                        Songa.instance.getString(R.string.sub_expired)
                    // CANCELLED and BLOCKED both show the same expired text, and any other state
                    // gives null.
                    CANCELLED -> {
                        return expiry
                    }
                    BLOCKED -> {
                        return expiry
                    }
                    else -> return null
                }
            } else {
                Timber.e("Subscription is null")
                return null
            }
        }

    val state: String?
        get() = subscription?.state

    val subscriptionId: String?
        get() = subscription?.id

    /**
     * Counts ACTIVE and CANCELLED subscriptions as created, but not BLOCKED ones.
     */
    val subscriptionCreated: Boolean
        get() = subscription != null && ((subscription!!.state == ACTIVE)
                || subscription!!.state == CANCELLED)


    val isEligible: Boolean
        get() {
            if (subscription != null) {
                // Eligible means ACTIVE, or BLOCKED with payment status exactly
                // INSUFFICIENT_FUNDS; for example, BLOCKED with AUTHORIZATION_REJECTED returns
                // false, and CANCELLED returns false.
                if (!subscriptionActive) {
                    if (subscription!!.state == BLOCKED) {
                        if (subscription!!.paymentStatus != "INSUFFICIENT_FUNDS") {
                            return false
                        }
                    } else {
                        return false
                    }
                }
                return true
            } else {
                return false
            }
        }

    val isAuthorizationRejected: Boolean
        get() = if (state == BLOCKED) {
            subscription?.paymentStatus == "AUTHORIZATION_REJECTED"
        } else {
            false
        }

    /**
     * True only when the stored state is ACTIVE.
     */
    val subscriptionActive: Boolean
        get() = subscription != null && (state != CANCELLED) && subscription?.state == ACTIVE


    /**
     * Overwrites any previously stored subscription; the next read of any property sees this one.
     */
    fun saveSubscription(subscription: Subscription) {
        PrefUtils.putString(PrefUtils.ENTITLEMENT, Gson().toJson(subscription))
    }

    fun removeSubscription() {
        PrefUtils.remove(PrefUtils.ENTITLEMENT)
    }


    private val isSubscriptionExpired: Boolean
        get() = if (subscription != null) {
            val currentDate = Date(System.currentTimeMillis())
            // Requires a non-null nextBillingDate, and a missing subscription counts as expired.
            val expirationDate: Date = Date(subscription!!.nextBillingDate!!)
            expirationDate.before(currentDate)
        } else {
            true
        }

    private val endDate: String?
        get() = if (subscription != null) getBillingDate(subscription!!.nextBillingDate!!) else null


    private fun getBillingDate(timeInMillis: Long): String {
        // Uses the device's time zone, HH gives a 24-hour clock, and the quoted at is literal text
        // between date and time.
        return DateFormat.format("dd/MM/yyyy 'at' HH:mm", Date(timeInMillis)).toString()
    }

    val paymentPlan: String?
        get() {
            // CANCELLED shows the no-subscription text; BLOCKED shows the processing or blocked
            // text, each filled with plan name and price; any other state, including no
            // subscription, goes to the trial or active branch.
            return when (state) {
                CANCELLED -> {
                    Songa.instance.getString(R.string.no_subscription_message)

                }

                BLOCKED -> {
                    if (isPaymentPending) {
                        String.format(
                            Songa.instance.getString(
                                R.string.processing_message
                            ), plan, price()
                        )
                    } else
                        String.format(
                            Songa.instance.getString(
                                R.string.blocked_message
                            ), plan, price()
                        )
                }

                else -> if (subscription?.paymentStatus == "TRIAL") {
                    // The trial text is filled with endDate, which needs a non-null
                    // nextBillingDate.
                    String.format(
                        Songa.instance.getString(R.string.trial_plan),
                        endDate
                    )
                } else
                    String.format(
                        Songa.instance.getString(R.string.active_message),
                        plan,
                        price()
                    )
            }
        }

    /**
     * Unlike the other payment status checks, PENDING is matched ignoring case.
     */
    val isPaymentPending: Boolean
        get() = subscription != null && (subscription?.paymentStatus.equals(
            "PENDING",
            ignoreCase = true
        ))

    private val expiry: String
        get() = Songa.instance.getString(R.string.sub_expired)

    // Java-style accessors for the Kotlin callers that use them; Java sees the properties above.
    @JvmName("subscriptionOrNull") fun getSubscription() = subscription
    @JvmName("stateOrNull") fun getState() = state
    @JvmName("planOrNull") fun getPlan() = plan
    @JvmName("paymentPlanOrNull") fun getPaymentPlan() = paymentPlan
    @JvmName("expiryDateOrNull") fun getExpiryDate() = expiryDate
    @JvmName("subscriptionActiveNow") fun getSubscriptionActive() = subscriptionActive
    @JvmName("onStandardPlan") fun isOnStandardPlan() = isOnStandardPlan
    @JvmName("eligible") fun isEligible() = isEligible
    @JvmName("authorizationRejected") fun isAuthorizationRejected() = isAuthorizationRejected
    @JvmName("paymentPending") fun isPaymentPending() = isPaymentPending



}
