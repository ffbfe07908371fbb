package com.gartafen.music.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, in the package where GlideApp lives. It changes no Glide defaults; the
 * GlideApp API beside it is written by hand, as Glide's annotation processor does not run here.
 */
@GlideModule
public final class SongaGlideModule extends AppGlideModule {
}
