/*
 * Declares the player-scoped graph. It depends on ApplicationComponent for the Context and the
 * mapper, adds PlaybackModule bindings, and injects the playback service, three player fragments
 * and BaseActivity.
 */
package com.gartafen.music.component;

import com.gartafen.music.activity.BaseActivity;
import com.gartafen.music.module.PlaybackModule;
import com.gartafen.music.playback.MusicPlaybackService;
import com.gartafen.music.playback.PlayerScope;
import com.gartafen.music.player.fragment.MiniPlayer;
import com.gartafen.music.player.fragment.RadioPlayerFragment;
import com.gartafen.music.player.fragment.TrackPlayerFragment;

import dagger.Component;

@PlayerScope
@Component(dependencies = ApplicationComponent.class, modules = PlaybackModule.class)
public interface PlayerComponent {
    void inject(MusicPlaybackService service);
    void inject(TrackPlayerFragment trackPlayerFragment);
    void inject(RadioPlayerFragment radioPlayerFragment);
    void inject(MiniPlayer miniPlayer);
    void inject(BaseActivity baseActivity);
}
