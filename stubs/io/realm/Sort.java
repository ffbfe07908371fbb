// Stand-in for io.realm.Sort (Realm 5).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
