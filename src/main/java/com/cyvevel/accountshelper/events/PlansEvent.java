/*
 * Event carrying the list of payment plans from the plans call.
 */
package com.cyvevel.accountshelper.events;

import com.cyvevel.accountshelper.model.Plan;

import java.util.ArrayList;

public class PlansEvent {
    public final ArrayList<Plan> plans;

    public PlansEvent(ArrayList<Plan> plans) {
        this.plans = plans;
    }
}
