/*
 * Lets a managed Video proxy be parcelled by handing it to the Video$$Parcelable constructor.
 */
package io.realm;

import com.gartafen.music.model.Video$$Parcelable;

public class com_gartafen_music_model_VideoRealmProxy$$Parcelable
  extends Video$$Parcelable
{
  public com_gartafen_music_model_VideoRealmProxy$$Parcelable(com_gartafen_music_model_VideoRealmProxy proxy)
  {
    super(proxy);
  }
}
