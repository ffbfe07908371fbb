/*
 * Declares realmGet$/realmSet$ accessor pairs for a report's three String fields: id, name and
 * scope.
 */
package io.realm;

public interface com_gartafen_music_reporting_model_ReportRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$scope();
    public void realmSet$scope(String value);
}
