/*
 * Assembles the player graph on top of an ApplicationComponent. The Context and the mapper are
 * pulled from that parent through two small adapter providers, while Playback and PlaybackManager
 * come from PlaybackModule. Playback is built from the Context, and PlaybackManager from Playback
 * plus the mapper. Both are wrapped in DoubleCheck, so the playback service, the track and radio
 * player fragments and the mini player all receive the same manager. The parent component must be
 * set on the Builder before build().
 */
package com.gartafen.music.component;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.activity.BaseActivity;
import com.gartafen.music.module.PlaybackModule;
import com.gartafen.music.module.PlaybackModule_PlaybackFactory;
import com.gartafen.music.module.PlaybackModule_PlaybackManagerFactory;
import com.gartafen.music.playback.Mapper;
import com.gartafen.music.playback.MusicPlaybackService;
import com.gartafen.music.playback.MusicPlaybackService_MembersInjector;
import com.gartafen.music.playback.Playback;
import com.gartafen.music.playback.PlaybackManager;
import com.gartafen.music.player.fragment.MiniPlayer;
import com.gartafen.music.player.fragment.MiniPlayer_MembersInjector;
import com.gartafen.music.player.fragment.RadioPlayerFragment;
import com.gartafen.music.player.fragment.RadioPlayerFragment_MembersInjector;
import com.gartafen.music.player.fragment.TrackPlayerFragment;
import com.gartafen.music.player.fragment.TrackPlayerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.RealmObject;

import javax.inject.Provider;

public final class DaggerPlayerComponent implements PlayerComponent {
  /**
   * This provider is not memoized here: each get() calls back into the parent's context(), so any
   * caching belongs to the parent.
   */
  private Provider<Context> contextProvider;

  private Provider<Playback> playbackProvider;

  private Provider<Mapper<MediaMetadataCompat, RealmObject>> mapperProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private MembersInjector<MusicPlaybackService> musicPlaybackServiceMembersInjector;

  private MembersInjector<TrackPlayerFragment> trackPlayerFragmentMembersInjector;

  private MembersInjector<RadioPlayerFragment> radioPlayerFragmentMembersInjector;

  private MembersInjector<MiniPlayer> miniPlayerMembersInjector;

  private DaggerPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. playbackProvider needs contextProvider, and
   * playbackManagerProvider needs playbackProvider and mapperProvider. Reordering these
   * assignments would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        new com_gartafen_music_component_ApplicationComponent_context(builder.applicationComponent);
    this.playbackProvider =
        DoubleCheck.provider(
            PlaybackModule_PlaybackFactory.create(builder.playbackModule, contextProvider));
    this.mapperProvider =
        new com_gartafen_music_component_ApplicationComponent_mapper(builder.applicationComponent);
    // Because of the DoubleCheck wrapper, the first injection creates the PlaybackManager and
    // every later injection from this component gets that same object.
    this.playbackManagerProvider =
        DoubleCheck.provider(
            PlaybackModule_PlaybackManagerFactory.create(
                builder.playbackModule, playbackProvider, mapperProvider));
    // All four injectors share playbackManagerProvider, so the service and the UI fragments work
    // against one manager.
    this.musicPlaybackServiceMembersInjector =
        MusicPlaybackService_MembersInjector.create(playbackManagerProvider);
    this.trackPlayerFragmentMembersInjector =
        TrackPlayerFragment_MembersInjector.create(playbackManagerProvider);
    this.radioPlayerFragmentMembersInjector =
        RadioPlayerFragment_MembersInjector.create(playbackManagerProvider);
    this.miniPlayerMembersInjector = MiniPlayer_MembersInjector.create(playbackManagerProvider);
  }

  @Override
  public void inject(MusicPlaybackService musicPlaybackService) {
    musicPlaybackServiceMembersInjector.injectMembers(musicPlaybackService);
  }

  @Override
  public void inject(TrackPlayerFragment trackPlayerFragment) {
    trackPlayerFragmentMembersInjector.injectMembers(trackPlayerFragment);
  }

  @Override
  public void inject(RadioPlayerFragment radioPlayerFragment) {
    radioPlayerFragmentMembersInjector.injectMembers(radioPlayerFragment);
  }

  @Override
  public void inject(MiniPlayer miniPlayer) {
    miniPlayerMembersInjector.injectMembers(miniPlayer);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // BaseActivity gets no members from this component, so this call changes nothing.
    MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
  }

  public static final class Builder {
    private PlaybackModule playbackModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * playbackModule falls back to a new default instance, but the parent component cannot be
     * defaulted, and its absence throws IllegalStateException.
     */
    public PlayerComponent build() {
      if (playbackModule == null) {
        this.playbackModule = new PlaybackModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayerComponent(this);
    }

    public Builder playbackModule(PlaybackModule playbackModule) {
      this.playbackModule = Preconditions.checkNotNull(playbackModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here at once, so build() reports a missing parent only when this setter
      // was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's mapper() method to a Provider so the module factory can take it like any
   * other dependency. get() throws NullPointerException if the parent returns null.
   */
  private static class com_gartafen_music_component_ApplicationComponent_mapper
      implements Provider<Mapper<MediaMetadataCompat, RealmObject>> {
    private final ApplicationComponent applicationComponent;

    com_gartafen_music_component_ApplicationComponent_mapper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Mapper<MediaMetadataCompat, RealmObject> get() {
      return Preconditions.checkNotNull(
          applicationComponent.mapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter for context(). It keeps the parent reference and calls it on every get()
   * instead of caching the result.
   */
  private static class com_gartafen_music_component_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_gartafen_music_component_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
