// Stand-in for io.realm.RealmMigration (Realm 5).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
