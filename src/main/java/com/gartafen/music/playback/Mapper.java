package com.gartafen.music.playback;

/**
 * Converts between two representations of the same item: map turns a B into an A, reverse turns
 * an A back into a B.
 */
public abstract class Mapper<A, B> {

    public abstract A map(B source);

    public abstract B reverse(A source);
}
