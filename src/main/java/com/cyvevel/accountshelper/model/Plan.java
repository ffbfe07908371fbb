/*
 * Payment plan as listed by the plans endpoint, with read-only getters for every field.
 */
package com.cyvevel.accountshelper.model;

import com.google.gson.annotations.SerializedName;

public class Plan {

    @SerializedName("id")
    private int id;

    @SerializedName("amount")
    private long amount;

    @SerializedName("description")
    private String description;

    @SerializedName("interval")
    private String interval;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private int status;

    public Plan(int id, long amount, String description, String interval, String name, int status) {
        this.id = id;
        this.amount = amount;
        this.description = description;
        this.interval = interval;
        this.name = name;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public long getAmount() {
        return amount;
    }

    public String getInterval() { return interval;    }
}
