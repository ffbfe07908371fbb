// Stand-in for io.realm.RealmModel (Realm 5): the marker of model classes.
package io.realm;

public interface RealmModel {
}
