/*
 * Holds an error as a RetrofitException, a message string or a Throwable. Each constructor fills
 * only its own field and leaves the other two null, so readers must check which one is set.
 */
package com.gartafen.music.events

import com.gartafen.music.network.RetrofitException

class ErrorEvent {
    var retrofitException: RetrofitException? = null
    var message: String? = null
    var throwable: Throwable? = null

    constructor(retrofitException: RetrofitException) {
        this.retrofitException = retrofitException
    }

    constructor(message: String) {
        this.message = message
    }

    constructor(throwable: Throwable) {
        this.throwable = throwable
    }
}
