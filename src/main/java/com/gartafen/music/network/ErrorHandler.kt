/*
 * Turns request failures into user-facing messages. showError passes a RetrofitException to
 * handleException, which picks a string resource from the failure kind and, for HTTP failures,
 * from the status code. It then logs the text with Timber and posts it as an ErrorEvent on the
 * default EventBus. Any other throwable posts the generic unexpected_error text directly, without
 * logging.
 */
package com.gartafen.music.network

import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.events.ErrorEvent

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

object ErrorHandler {
    private fun handleException(retrofitException: RetrofitException){
        try {
            val kind = retrofitException.getKind()
            // Code 0 means an HTTP failure that came with no response, and it maps to
            // unexpected_error below.
            val code: Int = if (retrofitException.getResponse() != null) retrofitException.getResponse().code() else 0

            var s = when (kind){
                RetrofitException.Kind.HTTP -> when (code){
                    0 -> accessStringResource(R.string.unexpected_error)
                    400 -> accessStringResource(R.string.something_went_wrong)
                    401 -> accessStringResource(R.string.access_denied)
                    403 -> accessStringResource(R.string.something_went_wrong)
                    404 -> accessStringResource(R.string.not_found)
                    // These codes share one generic message; an unlisted code such as 402 falls to
                    // else and gets unexpected_error.
                    405, 406, 408, 409, 410, 411, 412, 413, 414, 415, 416, 417, 418,
                    421, 423, 424, 426, 428, 429, 431, 444, 451, 499, 500, 501, 504,
                    505, 506, 507, 508, 510, 599 -> accessStringResource(R.string.error_on_service_access)
                    422 -> accessStringResource(R.string.unprocessable_entity)
                    502 -> accessStringResource(R.string.service_could_not_complete_request)
                    503 -> accessStringResource(R.string.service_not_available)
                    else -> accessStringResource(R.string.unexpected_error)
                }
                RetrofitException.Kind.NETWORK -> accessStringResource(R.string.network_error)
                RetrofitException.Kind.UNEXPECTED -> accessStringResource(R.string.unexpected_error)
                else -> accessStringResource(R.string.unexpected_error)
            }
            Timber.e(s)
            EventBus.getDefault().post(ErrorEvent(s))
        }catch (e: Exception){
            // Any failure while mapping or posting is only logged, so no ErrorEvent reaches
            // subscribers.
            Timber.e(e)
        }
    }

    private fun accessStringResource(resourceName: Int): String {
        return Songa.instance.resources.getString(resourceName)
    }

    fun showError(throwable: Throwable){
        if (throwable is RetrofitException){
                handleException(throwable)
        }else{
            EventBus.getDefault().post(ErrorEvent(accessStringResource(R.string.unexpected_error)))
        }
    }
}
