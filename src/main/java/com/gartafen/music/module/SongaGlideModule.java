package com.gartafen.music.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.gartafen.music.network.HostRedirect;

import java.io.InputStream;

/**
 * The app's Glide module, in the package where GlideApp lives: every image URL Glide fetches (by
 * GlideApp or Glide.with) goes where HostRedirect sends it. The GlideApp API beside it and
 * com.bumptech.glide.GeneratedAppGlideModuleImpl are written by hand, as Glide's annotation
 * processor does not run here.
 */
@GlideModule
public final class SongaGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new HttpGlideUrlLoader() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        return super.buildLoadData(HostRedirect.glideUrl(url), width, height, options);
                    }
                };
            }
        });
    }
}
