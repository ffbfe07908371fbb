/*
 * Formats a millisecond duration as MM:SS, or as HH:MM:SS when hours are non-zero, padding each
 * field to two digits.
 */
package com.gartafen.music.playback

object TimeUtil {

    fun convertMillisToMinsSecs(milliseconds: Long): String {
        val seconds = (milliseconds / 1000).toInt() % 60
        val minutes = (milliseconds / (1000 * 60) % 60).toInt()
        // Hours wrap at 24, so 90,061,000 ms (25 h 1 min 1 s) gives "01:01:01".
        val hours = (milliseconds / (1000 * 60 * 60) % 24).toInt()


        var secsText = "" + seconds
        if (seconds < 10)
            secsText = "0$seconds"

        var minsText = "" + minutes
        if (minutes < 10)
            minsText = "0$minutes"

        var hrsText = "" + hours
        if (hours < 10)
            hrsText = "0$hours"


        var text = "$minsText:$secsText"

        // For example, 65,000 ms gives "01:05" with no hour field.
        if (hours != 0)
            text = "$hrsText:$minsText:$secsText"

        return text
    }
}
