// Stand-in for io.realm.RealmList (Realm 5). Unmanaged it is a plain list. Managed (a list field
// of a stored object) it holds stored objects: adding an unmanaged object copies it in (update by
// primary key), and changes need a write transaction.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A managed list locks its Store for each change, checks for a write transaction, and then bumps
 * modCount and the Store's version. Unlike Realm, get and size read the backing Java list
 * directly, with no thread or closed check. where and sort throw UnsupportedOperationException on
 * an unmanaged list, as in Realm.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> items = new ArrayList<>();
    transient Store store;
    transient RealmObject owner;
    private transient Class<E> clazz;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) throw new IllegalArgumentException("The objects argument cannot be null");
        items.addAll(Arrays.asList(objects));
    }

    void manage(Store store, RealmObject owner, Class<E> clazz) {
        this.store = store;
        this.owner = owner;
        this.clazz = clazz;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        if (store == null) {
            items.add(location, object);
            return;
        }
        synchronized (store) {
            items.add(location, copyIn(object));
            changed();
        }
    }

    @Override
    public E set(int location, E object) {
        if (store == null) return items.set(location, object);
        synchronized (store) {
            E old = items.set(location, copyIn(object));
            changed();
            return old;
        }
    }

    @Override
    public E remove(int location) {
        if (store == null) return items.remove(location);
        synchronized (store) {
            store.checkWrite();
            E old = items.remove(location);
            changed();
            return old;
        }
    }

    @Override
    public void clear() {
        if (store == null) {
            items.clear();
            return;
        }
        synchronized (store) {
            store.checkWrite();
            items.clear();
            changed();
        }
    }

    @SuppressWarnings("unchecked")
    private E copyIn(E object) {
        store.checkWrite();
        if (object == null) throw new IllegalArgumentException("RealmList does not accept null values.");
        return (E) store.copyIn((RealmObject) object, new IdentityHashMap<>());
    }

    private void changed() {
        modCount++;
        store.version++;
    }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return items.get(0);
    }

    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(store, clazz, this);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public boolean isValid() {
        return owner == null || owner.isValid();
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        checkManaged();
        store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        checkManaged();
        store.removeListener(this, listener);
    }

    private void checkManaged() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
    }
}
