/*
 * Declares the application-wide dependency graph built from ApplicationModule and MapperModule. It
 * exposes the Context and the metadata-to-Realm mapper to dependent components, and it accepts
 * activities and fragments for injection.
 */
package com.gartafen.music.component;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.activity.BaseActivity;
import com.gartafen.music.common.fragment.BaseFragment;
import com.gartafen.music.module.ApplicationModule;
import com.gartafen.music.module.MapperModule;
import com.gartafen.music.playback.Mapper;

import dagger.Component;

import io.realm.RealmObject;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                MapperModule.class
        }
)
public interface ApplicationComponent{
    Context context();
    Mapper<MediaMetadataCompat, RealmObject> mapper();
    void inject(BaseActivity baseActivity);
    void inject(BaseFragment baseFragment);
}
