// Stand-in for ExoPlayer 2.5's MetadataRenderer: only its Output callback interface. The stand-in
// player decodes no stream, so it finds no timed metadata to send.
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {
    public interface Output {
        void onMetadata(Metadata metadata);
    }

    private MetadataRenderer() {
    }
}
