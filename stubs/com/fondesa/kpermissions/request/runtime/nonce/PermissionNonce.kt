// Stand-in for kpermissions 1.0.0 (com.fondesa.kpermissions.request.runtime.nonce): see extension/ActivityExtensions.kt.
package com.fondesa.kpermissions.request.runtime.nonce

/** Handed to the rationale listener; the app does not use it. */
class PermissionNonce internal constructor()
