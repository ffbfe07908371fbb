// Stand-in for kpermissions 1.0.0 (com.fondesa.kpermissions): the served AAR needs support-compat, whose resources clash with androidx core in aapt.
package com.fondesa.kpermissions.extension

import android.app.Activity
import com.fondesa.kpermissions.builder.PermissionRequestBuilder

fun Activity.permissionsBuilder(vararg permissions: String) = PermissionRequestBuilder(this, arrayOf(*permissions))
