// Stand-in for ExoPlayer 2.5's SimpleExoPlayerView: a plain FrameLayout (video output is a device)
// whose controller is shown (telling the visibility listener) and handles media keys.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private PlaybackControlView.VisibilityListener controllerVisibilityListener;
    private int controllerVisibility = View.GONE;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    /**
     * Nothing here sets the controller back to GONE, so the listener hears VISIBLE at most once;
     * the library's controller hides itself after a timeout.
     */
    public void showController() {
        setControllerVisibility(View.VISIBLE);
    }

    private void setControllerVisibility(int visibility) {
        if (controllerVisibility == visibility) return;
        controllerVisibility = visibility;
        if (controllerVisibilityListener != null) controllerVisibilityListener.onVisibilityChange(visibility);
    }

    /** Play/pause, play, pause, fast forward (15 s) and rewind (5 s) on the player; true when handled. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        if (player == null || event == null) return false;
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (down) player.setPlayWhenReady(!player.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (down) player.setPlayWhenReady(event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY);
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (down && player.isCurrentWindowSeekable()) {
                    // The target is not clamped: rewinding at 3000 ms seeks to -2000 ms, where the
                    // library's controller stops at zero.
                    player.seekTo(player.getCurrentPosition() + (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND ? -5000 : 15000));
                }
                return true;
            default:
                return false;
        }
    }
}
