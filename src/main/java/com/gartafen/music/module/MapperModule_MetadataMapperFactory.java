/*
 * Dagger factory for the playback mapper binding. Each get pulls a MetadataMapper from its
 * provider and passes it through MapperModule.metadataMapper, so any reuse of instances comes from
 * the provider or the component, not from this class.
 */
package com.gartafen.music.module;

import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.playback.Mapper;
import com.gartafen.music.playback.MetadataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmObject;

import javax.inject.Provider;

public final class MapperModule_MetadataMapperFactory
    implements Factory<Mapper<MediaMetadataCompat, RealmObject>> {
  private final MapperModule module;

  private final Provider<MetadataMapper> metadataMapperProvider;

  public MapperModule_MetadataMapperFactory(
      MapperModule module, Provider<MetadataMapper> metadataMapperProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert metadataMapperProvider != null;
    this.metadataMapperProvider = metadataMapperProvider;
  }

  @Override
  public Mapper<MediaMetadataCompat, RealmObject> get() {
    // A null returned by the module fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.metadataMapper(metadataMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<MediaMetadataCompat, RealmObject>> create(
      MapperModule module, Provider<MetadataMapper> metadataMapperProvider) {
    return new MapperModule_MetadataMapperFactory(module, metadataMapperProvider);
  }
}
