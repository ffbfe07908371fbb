/*
 * Checks EntitlementUtil's boolean gates and its paymentPlan text against subscriptions written
 * straight into the store with saveSubscription, without going through billing. The table test
 * walks (state, paymentStatus, plan type) triples and compares all six gates as one list, so a
 * mismatch is reported per row.
 */
package com.gartafen.music.billing

import com.gartafen.music.AppFixture
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.billing.model.Subscription
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.utils.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gates every billing job rests on: EntitlementUtil's reading of the stored subscription. */
@RunWith(RobolectricTestRunner::class)
class EntitlementRulesTest {

    @Before
    fun setUp() {
        // No signIn is needed, because nothing here calls billing.
        AppFixture.reset()
    }

    @Test
    fun gatesFollowStateAndPaymentStatus() {
        // state, paymentStatus, plan type -> standard, active, created, eligible, pending, rejected
        val cases = listOf(
            Triple(null, null, null) to listOf(true, false, false, false, false, false),
            Triple("ACTIVE", "PAID", "PREMIUM") to listOf(false, true, true, true, false, false),
            Triple("ACTIVE", "PAID", null) to listOf(true, true, true, true, false, false),
            Triple("CANCELLED", "PAID", "STANDARD") to listOf(true, false, true, false, false, false),
            Triple("BLOCKED", "INSUFFICIENT_FUNDS", "STANDARD") to listOf(true, false, false, true, false, false),
            Triple("BLOCKED", "pending", "PREMIUM") to listOf(false, false, false, false, true, false),
            Triple("BLOCKED", "AUTHORIZATION_REJECTED", "PREMIUM") to listOf(false, false, false, false, false, true),
            Triple("ACTIVE", "AUTHORIZATION_REJECTED", "standard") to listOf(true, true, true, true, false, false))
        // The all-null row calls removeSubscription, checking the gates with nothing stored: only
        // isOnStandardPlan is true. Other rows fix edge cases. A null plan type counts as
        // standard, and so does lowercase "standard". Lowercase "pending" counts as pending.
        // AUTHORIZATION_REJECTED under ACTIVE is not treated as rejected.
        for ((case, expected) in cases) {
            if (case.first == null) EntitlementUtil.removeSubscription()
            else EntitlementUtil.saveSubscription(Subscription(state = case.first, paymentStatus = case.second, productPlanType = case.third))
            with(EntitlementUtil) {
                // case.toString() names the failing row in the message, for example "(BLOCKED,
                // pending, PREMIUM)".
                assertEquals(case.toString(), expected, listOf(isOnStandardPlan, subscriptionActive, subscriptionCreated,
                    isEligible, isPaymentPending, isAuthorizationRejected))
            }
        }
    }

    @Test
    fun planTextTakesThePriceFromTheStoredPlans() {
        // PLANS holds the plan list as JSON. paymentPlan takes the price from the entry matching
        // the stored plan, so planPrice 10 becomes "KES 10" in the blocked-for-funds text.
        PrefUtils.putString(PrefUtils.PLANS, """[{"id":"plan-gold-daily","planName":"Gold Daily Pass","planPrice":10}]""")
        EntitlementUtil.saveSubscription(Subscription(state = "BLOCKED", paymentStatus = "INSUFFICIENT_FUNDS", planId = "plan-gold-daily", planName = "Gold Daily Pass"))
        assertEquals("Your Gold Daily Pass plan at KES 10 is blocked. Please top up to continue.", EntitlementUtil.paymentPlan)
        EntitlementUtil.removeSubscription()
        // With nothing stored, paymentPlan falls back to active_message formatted with two null
        // arguments.
        assertEquals(Songa.instance.getString(R.string.active_message, null, null), EntitlementUtil.paymentPlan)
    }
}
