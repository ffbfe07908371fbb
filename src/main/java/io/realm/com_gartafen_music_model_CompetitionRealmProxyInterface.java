/*
 * Declares the Realm getter and setter pairs for a competition with a string id, name and status,
 * start and end dates, and one Picture.
 */
package io.realm;

import com.gartafen.music.common.model.Picture;

public interface com_gartafen_music_model_CompetitionRealmProxyInterface {
    /**
     * Start and end dates are plain strings, so no date parsing or start-before-end check happens
     * at this layer.
     */
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Picture realmGet$picture();
    public void realmSet$picture(Picture value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
