/*
 * Declares getter and setter pairs for four string fields that tie a track id to an offline key,
 * an online key and a stream value.
 */
package io.realm;

public interface com_gartafen_music_download_model_DrmKeyRealmProxyInterface {
    public String realmGet$offlineKey();
    public void realmSet$offlineKey(String value);
    public String realmGet$onlineKey();
    public void realmSet$onlineKey(String value);
    public String realmGet$stream();
    public void realmSet$stream(String value);
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
}
