/*
 * Declares the Realm getter and setter pairs for a prime genre: a string id, name, featureable id
 * and featureable type, plus an int status.
 */
package io.realm;

public interface com_gartafen_music_genre_model_PrimeGenreRealmProxyInterface {
    public String realmGet$featureableId();
    public void realmSet$featureableId(String value);
    public String realmGet$featureableType();
    public void realmSet$featureableType(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Status is an int here, while the competition record stores its status as a String.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
}
