/*
 * Sets a MiniPlayer's playbackManager field from a Provider. injectMembers rejects a null
 * instance, while the static injectPlaybackManager writes the field without that check.
 */
package com.gartafen.music.player.fragment;

import com.gartafen.music.playback.PlaybackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiniPlayer_MembersInjector implements MembersInjector<MiniPlayer> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  public MiniPlayer_MembersInjector(Provider<PlaybackManager> playbackManagerProvider) {
    assert playbackManagerProvider != null;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  public static MembersInjector<MiniPlayer> create(
      Provider<PlaybackManager> playbackManagerProvider) {
    return new MiniPlayer_MembersInjector(playbackManagerProvider);
  }

  @Override
  public void injectMembers(MiniPlayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider decides whether fragments share one
    // manager.
    instance.playbackManager = playbackManagerProvider.get();
  }

  public static void injectPlaybackManager(
      MiniPlayer instance, Provider<PlaybackManager> playbackManagerProvider) {
    instance.playbackManager = playbackManagerProvider.get();
  }
}
