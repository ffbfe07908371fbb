/*
 * Runtime-retained injection scope annotation, which PlaybackManager carries.
 */
package com.gartafen.music.playback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PlayerScope {
}
