/*
 * Fills RadioPlayerFragment's playbackManager from a Provider. injectMembers rejects a null
 * fragment and then takes the value from the provider; the static injectPlaybackManager makes the
 * same assignment without the null check. create is a factory for the injector.
 */
package com.gartafen.music.player.fragment;

import com.gartafen.music.playback.PlaybackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioPlayerFragment_MembersInjector implements MembersInjector<RadioPlayerFragment> {
  private final Provider<PlaybackManager> playbackManagerProvider;

  public RadioPlayerFragment_MembersInjector(Provider<PlaybackManager> playbackManagerProvider) {
    // This assert only fires when Java assertions are enabled at runtime.
    assert playbackManagerProvider != null;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public void injectMembers(RadioPlayerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether the same instance is reused is up to the provider.
    instance.playbackManager = playbackManagerProvider.get();
  }

  public static MembersInjector<RadioPlayerFragment> create(
      Provider<PlaybackManager> playbackManagerProvider) {
    return new RadioPlayerFragment_MembersInjector(playbackManagerProvider);
  }

  public static void injectPlaybackManager(
      RadioPlayerFragment instance, Provider<PlaybackManager> playbackManagerProvider) {
    instance.playbackManager = playbackManagerProvider.get();
  }
}
