/*
 * Dagger factory that builds MediaPlayback from providers of its context, AudioManager and
 * WifiLock, then applies the members injector to the new object.
 */
package com.gartafen.music.playback;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MediaPlayback_Factory implements Factory<MediaPlayback> {
  private final MembersInjector<MediaPlayback> mediaPlaybackMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<WifiManager.WifiLock> wifiLockProvider;

  public MediaPlayback_Factory(
      MembersInjector<MediaPlayback> mediaPlaybackMembersInjector,
      Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<WifiManager.WifiLock> wifiLockProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert mediaPlaybackMembersInjector != null;
    this.mediaPlaybackMembersInjector = mediaPlaybackMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
    assert wifiLockProvider != null;
    this.wifiLockProvider = wifiLockProvider;
  }

  @Override
  public MediaPlayback get() {
    // Each call reads all three providers and constructs a new MediaPlayback before member
    // injection.
    return MembersInjectors.injectMembers(
        mediaPlaybackMembersInjector,
        new MediaPlayback(
            contextProvider.get(), audioManagerProvider.get(), wifiLockProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments to the constructor.
   */
  public static Factory<MediaPlayback> create(
      MembersInjector<MediaPlayback> mediaPlaybackMembersInjector,
      Provider<Context> contextProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<WifiManager.WifiLock> wifiLockProvider) {
    return new MediaPlayback_Factory(
        mediaPlaybackMembersInjector, contextProvider, audioManagerProvider, wifiLockProvider);
  }
}
