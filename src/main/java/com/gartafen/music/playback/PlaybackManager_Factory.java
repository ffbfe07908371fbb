/*
 * Builds a PlaybackManager for the injection graph, taking a fresh Playback and metadata mapper
 * from their providers on each get call. create wraps the two providers. The constructor's null
 * checks are plain asserts, which run only when Java assertions are enabled.
 */
package com.gartafen.music.playback;

import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.Factory;

import io.realm.RealmObject;

import javax.inject.Provider;

public final class PlaybackManager_Factory implements Factory<PlaybackManager> {
  private final Provider<Playback> playbackProvider;
  private final Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider;

  public PlaybackManager_Factory(
      Provider<Playback> playbackProvider,
      Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider) {
    assert playbackProvider != null;
    this.playbackProvider = playbackProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PlaybackManager get() {
    return new PlaybackManager(playbackProvider.get(), mapperProvider.get());
  }

  public static Factory<PlaybackManager> create(
      Provider<Playback> playbackProvider,
      Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider) {
    return new PlaybackManager_Factory(playbackProvider, mapperProvider);
  }
}
