/*
 * Pairs a text description with an Int icon, which defaults to -1 when it is not given.
 */
package com.gartafen.music.billing.model

class CancellationReason(
        var description: String? = null,
        var icon: Int = -1
)
