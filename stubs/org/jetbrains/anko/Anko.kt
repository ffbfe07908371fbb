// Stand-in for Anko Commons 0.10.8 (org.jetbrains.anko, not served): only the members the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
        AnkoInternals.createIntent(this, T::class.java, params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this, T::class.java, params)

fun Intent.clearTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
fun Intent.clearTop(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** A Bundle holding each value under its key, with the put method for the value's type. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = Bundle().apply {
    for ((k, v) in params) when (v) {
        null -> putString(k, null)
        is Boolean -> putBoolean(k, v)
        is Byte -> putByte(k, v)
        is Char -> putChar(k, v)
        is Short -> putShort(k, v)
        is Int -> putInt(k, v)
        is Long -> putLong(k, v)
        is Float -> putFloat(k, v)
        is Double -> putDouble(k, v)
        is String -> putString(k, v)
        is CharSequence -> putCharSequence(k, v)
        is Bundle -> putBundle(k, v)
        is Parcelable -> putParcelable(k, v)
        is BooleanArray -> putBooleanArray(k, v)
        is ByteArray -> putByteArray(k, v)
        is CharArray -> putCharArray(k, v)
        is ShortArray -> putShortArray(k, v)
        is IntArray -> putIntArray(k, v)
        is LongArray -> putLongArray(k, v)
        is FloatArray -> putFloatArray(k, v)
        is DoubleArray -> putDoubleArray(k, v)
        is Array<*> -> when {
            v.isArrayOf<String>() -> @Suppress("UNCHECKED_CAST") putStringArray(k, v as Array<String?>)
            v.isArrayOf<CharSequence>() -> @Suppress("UNCHECKED_CAST") putCharSequenceArray(k, v as Array<CharSequence?>)
            v.isArrayOf<Parcelable>() -> @Suppress("UNCHECKED_CAST") putParcelableArray(k, v as Array<Parcelable?>)
            else -> putSerializable(k, v)
        }
        is Serializable -> putSerializable(k, v)
        else -> throw IllegalArgumentException("Bundle value of key $k has unsupported type ${v.javaClass.name}")
    }
}

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val asyncExecutor = Executors.newCachedThreadPool { r -> Thread(r, "anko-async").apply { isDaemon = true } }
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [task] on a background thread; an exception goes to [exceptionHandler]. */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = { it.printStackTrace() },
                  task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return asyncExecutor.submit<Unit> {
        try { context.task() } catch (t: Throwable) { exceptionHandler?.invoke(t) ?: throw t }
    }
}

/** Runs [f] on the main thread with the receiver, unless it is gone or a finishing Activity. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    // The isFinishing check is extra in this stub; Anko's uiThread only checks that the reference
    // is still held, and leaves that check to activityUiThread.
    if (ref is Activity && ref.isFinishing) return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(ref) else mainHandler.post { f(ref) }
    return true
}

/** Shows and returns an indeterminate ProgressDialog. */
fun Context.indeterminateProgressDialog(message: Int? = null, title: Int? = null,
                                        init: (ProgressDialog.() -> Unit)? = null): ProgressDialog =
        ProgressDialog(this).apply {
            isIndeterminate = true
            if (message != null) setMessage(getString(message))
            if (title != null) setTitle(getString(title))
            init?.invoke(this)
            show()
        }

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Reading throws UnsupportedOperationException in this stub, where Anko's getter throws its own
 * AnkoException.
 */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("'imageResource' property does not have a getter")
    set(v) = setImageResource(v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
