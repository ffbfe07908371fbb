// Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm 5): the stored schema does
// not match the configuration's model classes and no migration made it match.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String realmName, String detailMessage) {
        super(detailMessage + " (Realm '" + realmName + "')");
    }
}
