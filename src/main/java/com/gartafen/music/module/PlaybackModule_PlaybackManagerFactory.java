/*
 * Dagger factory for PlaybackManager. Each get resolves a Playback and a mapper from their
 * providers, in that order, and passes both to PlaybackModule.playbackManager. Whether those are
 * shared instances depends on the providers it was created with.
 */
package com.gartafen.music.module;

import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.playback.Mapper;
import com.gartafen.music.playback.Playback;
import com.gartafen.music.playback.PlaybackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmObject;

import javax.inject.Provider;

public final class PlaybackModule_PlaybackManagerFactory implements Factory<PlaybackManager> {
  private final PlaybackModule module;

  private final Provider<Playback> playbackProvider;

  private final Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider;

  /**
   * Providers, not instances, are stored, so nothing is resolved until get is called.
   */
  public PlaybackModule_PlaybackManagerFactory(
      PlaybackModule module,
      Provider<Playback> playbackProvider,
      Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider) {
    assert module != null;
    this.module = module;
    assert playbackProvider != null;
    this.playbackProvider = playbackProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PlaybackManager get() {
    // A null manager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.playbackManager(playbackProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaybackManager> create(
      PlaybackModule module,
      Provider<Playback> playbackProvider,
      Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider) {
    return new PlaybackModule_PlaybackManagerFactory(module, playbackProvider, mapperProvider);
  }
}
