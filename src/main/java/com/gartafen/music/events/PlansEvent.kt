/*
 * Holds two mutable lists of billing plans, one basic and one premium.
 */
package com.gartafen.music.events

import com.gartafen.music.billing.model.BillingPlan

class PlansEvent(var basicPlans: ArrayList<BillingPlan>, var premiumPlans: ArrayList<BillingPlan>)
