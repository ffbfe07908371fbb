package com.gartafen.music.utils

import android.os.Build

/**
 * Each string getter falls back to an empty string, so none ever returns null despite the nullable
 * type.
 */
object DeviceInformation {

    // Gets the manufacturer of this device.
    val manufacturer: String?
        get() = Build.MANUFACTURER ?: ""

    // Gets the name of the end-user device.
    val model: String?
        get() = Build.MODEL ?: ""

    // Gets the version of the Android system on this device.
    val androidVersion: Int
        get() = Build.VERSION.SDK_INT

    // Gets the high-level brand name associated with this device.
    val brand: String?
        get() = Build.BRAND ?: ""

    // Gets the name of the overall product.
    val product: String?
        get() = Build.PRODUCT ?: ""

    // Gets the name of the industrial design.
    val device: String?
        get() = Build.DEVICE ?: ""
}
