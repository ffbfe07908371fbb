/*
 * Dagger factory for Playback. Each get takes a Context from its provider and calls
 * PlaybackModule.playback, which builds a new MediaPlayback with its own wifi lock on every call.
 */
package com.gartafen.music.module;

import android.content.Context;

import com.gartafen.music.playback.Playback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackModule_PlaybackFactory implements Factory<Playback> {
  private final PlaybackModule module;

  private final Provider<Context> contextProvider;

  public PlaybackModule_PlaybackFactory(PlaybackModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Playback get() {
    // A null from the module fails as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.playback(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Playback> create(PlaybackModule module, Provider<Context> contextProvider) {
    return new PlaybackModule_PlaybackFactory(module, contextProvider);
  }
}
