/*
 * Fills the playbackManager field of a MusicPlaybackService from a provider. injectMembers does
 * this for a whole instance and rejects null, while the static injectPlaybackManager sets the same
 * field with no null check. Both write the field directly.
 */
package com.gartafen.music.playback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlaybackService_MembersInjector
    implements MembersInjector<MusicPlaybackService> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  public MusicPlaybackService_MembersInjector(
      Provider<PlaybackManager> playbackManagerProvider) {
    assert playbackManagerProvider != null;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  public static MembersInjector<MusicPlaybackService> create(
      Provider<PlaybackManager> playbackManagerProvider) {
    return new MusicPlaybackService_MembersInjector(playbackManagerProvider);
  }

  @Override
  public void injectMembers(MusicPlaybackService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the result is the same PlaybackManager depends on
    // that provider.
    instance.playbackManager = playbackManagerProvider.get();
  }

  public static void injectPlaybackManager(
      MusicPlaybackService instance, Provider<PlaybackManager> playbackManagerProvider) {
    instance.playbackManager = playbackManagerProvider.get();
  }
}
