// Stand-in for ExoPlayer 2.5's AudioRendererEventListener. Audio output is a device here: the
// stand-in player only reports the audio session it plays on.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
    void onAudioSessionId(int audioSessionId);
}
