// Stand-in for io.realm.RealmResults (Realm 5): the live result of a query, evaluated again after
// any change to its store; iterators work on the state at the time they were made.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long evaluated = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        long v = query.store().version;
        if (rows == null || v != evaluated) {
            rows = query.run();
            evaluated = v;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return r.get(0);
    }

    public boolean deleteFirstFromRealm() {
        List<E> r = rows();
        if (r.isEmpty()) return false;
        ((RealmObject) r.get(0)).deleteFromRealm();
        return true;
    }

    public boolean isLoaded() {
        // Always true in this stub; Realm gives false for an async query until its first result
        // has arrived.
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean isValid() {
        // Always true here, while Realm gives false once the Realm holding these results is
        // closed.
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.store().addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.store().removeListener(this, listener);
    }

    /** Emits these results now and after every commit, until cancelled. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
