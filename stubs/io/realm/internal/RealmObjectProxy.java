// Stand-in for io.realm.internal.RealmObjectProxy (Realm 5): the transformed models test for it.
// The in-memory store makes no proxies, so no class implements it.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
