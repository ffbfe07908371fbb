/*
 * Holds a device's push token, user id, phone number, product id and version code, and each
 * SerializedName sets the JSON key Gson reads and writes for that field.
 */
package com.gartafen.music.notifications.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string except versionCode, which defaults to null.
 */
class FcmUser constructor(@field:SerializedName("firebase_device_token")
                          private var fcmDeviceToken: String? = "",
                          @field:SerializedName("user_id")
                          private var userId: String? = "",
                          @field:SerializedName("phone_number")
                          private var phoneNumber: String? = "",
                          @field:SerializedName("product_id")
                          private var productId: String? = "",
                          @field:SerializedName("versionCode")
                          private var versionCode: String? = null)
