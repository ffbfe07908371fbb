// Stand-in for kpermissions 1.0.0 (com.fondesa.kpermissions.request.runtime): see extension/ActivityExtensions.kt.
package com.fondesa.kpermissions.request.runtime

import android.app.Activity
import android.app.Fragment
import android.content.pm.PackageManager
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.request.PermissionRequest.*
import com.fondesa.kpermissions.request.runtime.nonce.PermissionNonce

/**
 * Granted already: accepted. Else, if the system says a rationale should be shown for one of
 * them: the rationale listener (when set) and no request. Else the system asks, through a headless
 * framework Fragment; on the answer: all granted, accepted; a denied one without rationale,
 * permanently denied; otherwise denied.
 */
internal class RuntimePermissionRequest(private val activity: Activity, private val permissions: Array<String>) : PermissionRequest {
    private var accepted: AcceptedListener? = null
    private var denied: DeniedListener? = null
    private var permanentlyDenied: PermanentlyDeniedListener? = null
    private var rationale: RationaleListener? = null

    override fun acceptedListener(listener: AcceptedListener) { accepted = listener }
    override fun deniedListener(listener: DeniedListener) { denied = listener }
    override fun permanentlyDeniedListener(listener: PermanentlyDeniedListener) { permanentlyDenied = listener }
    override fun rationaleListener(listener: RationaleListener) { rationale = listener }

    override fun send() {
        val missing = permissions.filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return accepted?.onPermissionsAccepted(permissions) ?: Unit
        val explain = missing.filter { activity.shouldShowRequestPermissionRationale(it) }
        // The nonce handed to the rationale listener cannot send the request again, unlike
        // kpermissions, whose PermissionNonce.use() resends it; calling send() anew stops here
        // again for as long as the system still asks for a rationale.
        if (explain.isNotEmpty() && rationale != null) return rationale!!.onPermissionsShouldShowRationale(explain.toTypedArray(), PermissionNonce())
        val fm = activity.fragmentManager
        @Suppress("DEPRECATION")
        val handler = fm.findFragmentByTag(TAG) as? HandlerFragment ?: HandlerFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
        handler.request(permissions, this)
    }

    internal fun onResult(permissions: Array<out String>, results: IntArray) {
        val refused = permissions.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            refused.isEmpty() -> accepted?.onPermissionsAccepted(permissions)
            refused.any { !activity.shouldShowRequestPermissionRationale(it) } -> permanentlyDenied?.onPermissionsPermanentlyDenied(refused.toTypedArray())
            else -> denied?.onPermissionsDenied(refused.toTypedArray())
        }
    }

    @Suppress("DEPRECATION")
    class HandlerFragment : Fragment() {
        private var pending: RuntimePermissionRequest? = null

        internal fun request(permissions: Array<String>, request: RuntimePermissionRequest) {
            pending = request
            requestPermissions(permissions, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val request = pending ?: return
            pending = null
            request.onResult(permissions, grantResults)
        }
    }

    private companion object {
        const val TAG = "KPermissionsFragment"
        const val REQUEST_CODE = 986
    }
}
