// Stand-in for kpermissions 1.0.0 (com.fondesa.kpermissions.builder): see extension/ActivityExtensions.kt.
package com.fondesa.kpermissions.builder

import android.app.Activity
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.request.runtime.RuntimePermissionRequest

class PermissionRequestBuilder(private val activity: Activity, private val permissions: Array<String>) {
    fun build(): PermissionRequest = RuntimePermissionRequest(activity, permissions)
}
