/*
 * Declares realmGet$/realmSet$ accessor pairs for a radio station's fields: five String values, an
 * Artwork list and an affiliate flag.
 */
package io.realm;

import com.gartafen.music.common.model.Artwork;

public interface com_gartafen_music_radio_model_StationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$stream();
    public void realmSet$stream(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * The artwork list uses the same Artwork type as the playlist and track interfaces.
     */
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
    public boolean realmGet$affiliate();
    public void realmSet$affiliate(boolean value);
}
