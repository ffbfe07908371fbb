/*
 * Wraps a RequestManager for one context, activity or fragment. Each method starts a request from
 * it and rewraps the result as a GlideRequest, so callers stay in the app's API.
 */
package com.gartafen.music.module;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.RequestManager;

/**
 * Starts loads through a Glide RequestManager and hands them on as GlideRequest.
 */
public class GlideRequests {
    private final RequestManager requestManager;

    /**
     * Package-private: GlideApp is what creates these.
     */
    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Sets only the Bitmap output type; the model comes from a later load on the returned request.
     */
    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(Bitmap.class, requestManager.asBitmap());
    }

    /**
     * The three load overloads all start a Drawable request and differ only in the model passed to
     * Glide.
     */
    public GlideRequest<Drawable> load(String string) {
        return new GlideRequest<>(Drawable.class, requestManager.load(string));
    }

    public GlideRequest<Drawable> load(Integer resourceId) {
        return new GlideRequest<>(Drawable.class, requestManager.load(resourceId));
    }

    public GlideRequest<Drawable> load(Drawable drawable) {
        return new GlideRequest<>(Drawable.class, requestManager.load(drawable));
    }

    /**
     * Cancels the view's pending load and frees its resources.
     */
    public void clear(View view) {
        // Goes through the same RequestManager, so it applies within that context's lifecycle.
        requestManager.clear(view);
    }
}
