/*
 * Lets anything that asks for Mapper<MediaMetadataCompat, RealmObject> receive the injected
 * MetadataMapper. @Singleton keeps one instance per component.
 */
package com.gartafen.music.module;

import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.playback.Mapper;
import com.gartafen.music.playback.MetadataMapper;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmObject;

import javax.inject.Singleton;

/**
 * Binds the playback item mapper to MetadataMapper.
 */
@Module
public class MapperModule {

    @Provides
    @Singleton
    Mapper<MediaMetadataCompat, RealmObject> metadataMapper(MetadataMapper metadataMapper) {
        return metadataMapper;
    }
}
