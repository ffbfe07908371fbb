// Stand-in for kpermissions 1.0.0 (com.fondesa.kpermissions.request): see extension/ActivityExtensions.kt.
package com.fondesa.kpermissions.request

import com.fondesa.kpermissions.request.runtime.nonce.PermissionNonce

interface PermissionRequest {
    /** Asks for the permissions; the outcome goes to the listeners. */
    fun send()
    fun acceptedListener(listener: AcceptedListener)
    fun deniedListener(listener: DeniedListener)
    fun permanentlyDeniedListener(listener: PermanentlyDeniedListener)
    fun rationaleListener(listener: RationaleListener)

    interface AcceptedListener { fun onPermissionsAccepted(permissions: Array<out String>) }
    interface DeniedListener { fun onPermissionsDenied(permissions: Array<out String>) }
    interface PermanentlyDeniedListener { fun onPermissionsPermanentlyDenied(permissions: Array<out String>) }
    interface RationaleListener { fun onPermissionsShouldShowRationale(permissions: Array<out String>, nonce: PermissionNonce) }
}
