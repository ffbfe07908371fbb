package com.gartafen.music.module;

import com.bumptech.glide.RequestBuilder;

/**
 * A Glide request of the app's API: a RequestBuilder carrying the model and options of the one it
 * was made from.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }
}
