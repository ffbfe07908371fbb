/*
 * Declares a realmGet$/realmSet$ accessor pair for each of eight notification fields, so callers
 * read and write them through this interface.
 */
package io.realm;

public interface com_gartafen_music_notifications_model_SongaNotificationRealmProxyInterface {
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$itemId();
    public void realmSet$itemId(String value);
    public String realmGet$itemType();
    public void realmSet$itemType(String value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
    /**
     * isRead is the only primitive field, so it can never be null, unlike the seven String fields.
     */
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
}
