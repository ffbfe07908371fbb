// Stand-in for io.realm.RealmChangeListener (Realm 5).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
