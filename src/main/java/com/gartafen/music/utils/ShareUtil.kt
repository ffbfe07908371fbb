/*
 * Builds a Facebook link-share payload from a content URL, an image, a title and a description.
 */
package com.gartafen.music.utils

import android.net.Uri
import com.facebook.share.model.ShareLinkContent

object ShareUtil {
    fun buildShareContent(
        content: Uri?, image: Uri?,
        title: String?, description: String?
    ): ShareLinkContent {
        // Every argument is passed straight to the builder, nulls included.
        return ShareLinkContent.Builder()
                .setContentUrl(content)
                .setImageUrl(image)
                .setContentTitle(title)
                .setContentDescription(description)
                .build()
    }
}
