/*
 * Subscribes to and unsubscribes from Firebase Cloud Messaging topics, first rewriting the topic
 * name with normalizeString. Results arrive asynchronously through completion listeners and are
 * only logged. The log lines show the caller's original topic, not the normalized one.
 */
package com.gartafen.music.utils

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

object FirebaseUtil {

    fun subscribeToTopic(topic: String) {
        val normalizedTopic = normalizeString(topic)

        // An IllegalArgumentException thrown while subscribing is logged rather than rethrown to
        // the caller.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(normalizedTopic)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Timber.i("Successfully subscribed to topic: $topic")
                        } else {
                            Timber.i("Error subscribing to topic")
                        }
                    }
        }catch (e: IllegalArgumentException){
            Timber.e(e)
        }
    }

    fun unsubscribeFromTopic(topic: String) {
        val normalizedTopic = normalizeString(topic)

        FirebaseMessaging.getInstance().unsubscribeFromTopic(normalizedTopic)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.i("Successfully unsubscribed from topic $topic")
                    } else {
                        Timber.i("Error unsubscribing from topic")
                    }
                }
    }

    /**
     * This method replaces any spaces with underscores,
     * any ampersands with "_n_" and removes apostrophes.
     * */

    private fun normalizeString(topic: String): String {
        // For example, "Rock & Roll's" becomes "Rock_&_Roll's", then "Rock__n__Roll's", then
        // "Rock__n__Rolls".
        return topic.replace(" ", "_").replace("&", "_n_")
                .replace("'", "")
    }
}
