/*
 * Lets a managed Wrapper proxy be parceled by handing it straight to the Wrapper$$Parcelable
 * constructor it extends.
 */
package io.realm;

import com.gartafen.music.common.model.Wrapper$$Parcelable;

public class com_gartafen_music_common_model_WrapperRealmProxy$$Parcelable extends Wrapper$$Parcelable {

  public com_gartafen_music_common_model_WrapperRealmProxy$$Parcelable(com_gartafen_music_common_model_WrapperRealmProxy realmVal) {
    super(realmVal);
  }

}
