/*
 * Holds account details that Gson maps from JSON keys of the same names. Every field is nullable
 * and defaults to null, so a missing key leaves its field null.
 */
package com.gartafen.music.billing.model

import com.google.gson.annotations.SerializedName

class Account(
        @SerializedName("name")
        var name: String? = null,

        @SerializedName("externalKey")
        var externalKey: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("country")
        var country: String? = null,

        @SerializedName("phone")
        var phone: String? = null,

        @SerializedName("notes")
        var notes: String? = null)
