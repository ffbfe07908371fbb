/*
 * Holds permission names as string constants, so code can refer to each permission without
 * retyping its literal value.
 */
package com.gartafen.music;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE = "com.gartafen.music.MAPS_RECEIVE";
    public static final String C2D_MESSAGE = "com.gartafen.music.permission.C2D_MESSAGE";
    public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
  }
}
