// Stand-in for io.realm.RealmObject (Realm 5): the base class of the models. A stored model
// instance is itself the managed object; its managed state sits in these transient fields.
package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object (kept after it is deleted); null while unmanaged. */
    transient Store realm$store;
    transient Object realm$key;
    transient boolean realm$deleted;
    transient List<Store.Reg> realm$listeners;

    public final boolean isManaged() {
        return realm$store != null;
    }

    public final boolean isValid() {
        return !realm$deleted;
    }

    public final void deleteFromRealm() {
        if (realm$store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (realm$deleted) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        realm$store.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (realm$store == null) throw new IllegalArgumentException("Cannot add change listener for an unmanaged RealmObject. Only managed objects can be observed.");
        synchronized (this) {
            if (realm$listeners == null) realm$listeners = new CopyOnWriteArrayList<>();
        }
        realm$listeners.add(new Store.Reg(this, listener));
    }

    public final void removeAllChangeListeners() {
        if (realm$listeners != null) realm$listeners.clear();
    }
}
