// Stand-in for io.realm.DynamicRealm (Realm 5): the schema view a migration gets. getInstance
// opens a store without checking its schema against model classes (a new store starts empty, at
// the configuration's schema version), so an older schema can be laid down and then migrated.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {
    private final Store store;

    DynamicRealm(Store store) {
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Store.open(configuration, true));
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store.schema);
    }

    @Override
    public void close() {
    }
}
