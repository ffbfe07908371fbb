// Part of the in-memory stand-in for Realm 5 (its native core is not served): one store per
// configuration name. The stored objects are the model instances themselves, per class and
// primary key. A write transaction holds the write lock and a snapshot of every stored object's
// fields, used to roll back and, at commit, to find the changed objects (whose link and list
// fields are then brought under management, as Realm's managed setters would) and to notify.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Object NULL_KEY = new Object();

    final String name;
    long schemaVersion;
    final Map<String, RealmObjectSchema> schema = new LinkedHashMap<>();
    private final Set<Class<?>> classes = new HashSet<>();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private int openInstances;
    /** Raised by every change, so live results know to evaluate again. */
    volatile long version;
    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile Thread writer;
    private Snapshot snapshot;
    private final List<Reg> collectionListeners = new CopyOnWriteArrayList<>();

    private Store(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store of c, made on first use. A Realm (not dynamic) open checks the recorded schema
     * against c's classes, after running c's migration if the store is at a lower version.
     */
    static synchronized Store open(RealmConfiguration c, boolean dynamic) {
        Store s = STORES.get(c.name);
        boolean created = s == null;
        if (created) STORES.put(c.name, s = new Store(c.name, c.schemaVersion));
        if (dynamic) return s;
        Map<String, RealmObjectSchema> wanted = new LinkedHashMap<>();
        for (Class<?> k : c.classes()) wanted.put(k.getSimpleName(), ModelInfo.of(k).schema());
        if (!created) {
            if (s.schemaVersion > c.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + c.schemaVersion + " is less than last set version " + s.schemaVersion + ".");
            }
            if (s.schemaVersion < c.schemaVersion && c.migration != null) {
                c.migration.migrate(new DynamicRealm(s), s.schemaVersion, c.schemaVersion);
            }
            String problem = s.mismatch(wanted);
            if (problem != null) throw new RealmMigrationNeededException(c.name, "Migration is required: " + problem);
        }
        s.schema.putAll(wanted);
        s.classes.addAll(c.classes());
        s.schemaVersion = c.schemaVersion;
        return s;
    }

    private String mismatch(Map<String, RealmObjectSchema> wanted) {
        for (RealmObjectSchema w : wanted.values()) {
            RealmObjectSchema have = schema.get(w.className);
            if (!w.equals(have)) return "class " + w.className + " is " + have + ", the model needs " + w;
        }
        return null;
    }

    static synchronized void opened(Store s, int delta) {
        s.openInstances += delta;
    }

    static synchronized boolean drop(String name) {
        Store s = STORES.get(name);
        if (s != null && s.openInstances > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + name);
        }
        return STORES.remove(name) != null;
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> k) {
        if (!classes.contains(k)) throw new IllegalArgumentException(k.getSimpleName() + " is not part of the schema for this Realm");
        return tables.computeIfAbsent(k, x -> new LinkedHashMap<>());
    }

    synchronized List<Object> all(Class<?> k) {
        return new ArrayList<Object>(table(k).values());
    }

    // ---- transactions

    boolean inTransaction() {
        return writer == Thread.currentThread();
    }

    void checkWrite() {
        if (!inTransaction()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    void begin() {
        if (inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        writeLock.lock();
        synchronized (this) {
            writer = Thread.currentThread();
            snapshot = takeSnapshot();
        }
    }

    void commit() {
        Set<RealmObject> changed;
        synchronized (this) {
            changed = changedSince(snapshot);
            Map<Object, RealmObject> done = new IdentityHashMap<>();
            for (RealmObject o : changed) if (!o.realm$deleted) adopt(o, done);
            end();
        }
        writeLock.unlock();
        if (changed.isEmpty()) return;
        for (RealmObject o : changed) {
            if (o.realm$listeners != null) for (Reg r : o.realm$listeners) r.deliver(o);
        }
        for (Reg r : collectionListeners) r.deliver(r.owner);
    }

    void cancel() {
        synchronized (this) {
            restore(snapshot);
            end();
        }
        writeLock.unlock();
    }

    private void end() {
        snapshot = null;
        writer = null;
        version++;
    }

    private static final class Snapshot {
        final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
    }

    private Snapshot takeSnapshot() {
        Snapshot s = new Snapshot();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
            s.tables.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            for (RealmObject o : e.getValue().values()) s.values.put(o, read(o));
        }
        return s;
    }

    /** The field values of o; a list field as {list, copy of its items}. */
    private static Object[] read(RealmObject o) {
        ModelInfo mi = ModelInfo.of(o.getClass());
        Object[] v = new Object[mi.fields.length];
        for (int i = 0; i < v.length; i++) {
            Object x = ModelInfo.get(o, mi.fields[i]);
            v[i] = mi.kinds[i] == ModelInfo.LIST && x != null ? new Object[]{x, new ArrayList<>(((RealmList<?>) x).items)} : x;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private void restore(Snapshot s) {
        for (LinkedHashMap<Object, RealmObject> t : tables.values()) {
            for (RealmObject o : t.values()) if (!s.values.containsKey(o)) o.realm$deleted = true;
        }
        tables.clear();
        tables.putAll(s.tables);
        for (Map.Entry<RealmObject, Object[]> e : s.values.entrySet()) {
            RealmObject o = e.getKey();
            ModelInfo mi = ModelInfo.of(o.getClass());
            Object[] v = e.getValue();
            for (int i = 0; i < v.length; i++) {
                Object x = v[i];
                if (mi.kinds[i] == ModelInfo.LIST && x != null) {
                    RealmList<Object> list = (RealmList<Object>) ((Object[]) x)[0];
                    list.items.clear();
                    list.items.addAll((List<Object>) ((Object[]) x)[1]);
                    x = list;
                }
                ModelInfo.set(o, mi.fields[i], x);
            }
            o.realm$deleted = false;
        }
    }

    private Set<RealmObject> changedSince(Snapshot s) {
        Set<RealmObject> out = Collections.newSetFromMap(new IdentityHashMap<>());
        for (LinkedHashMap<Object, RealmObject> t : tables.values()) {
            for (RealmObject o : t.values()) {
                Object[] old = s.values.get(o);
                if (old == null || !Arrays.deepEquals(old, read(o))) out.add(o);
            }
        }
        for (RealmObject o : s.values.keySet()) if (o.realm$deleted) out.add(o);
        return out;
    }

    // ---- copying in, out, deleting

    /**
     * The stored object for src: src itself when it is stored here, else the stored object with
     * its primary key (updated in place) or a new one, with every field
     * copied from src and linked objects copied in the same way. src itself is never stored.
     */
    synchronized RealmObject copyIn(RealmObject src, Map<Object, RealmObject> done) {
        if (src.realm$store == this) {
            if (src.realm$deleted) throw new IllegalArgumentException("This object has been deleted from the Realm and can no longer be copied.");
            return src;
        }
        RealmObject t = done.get(src);
        if (t != null) return t;
        checkWrite();
        ModelInfo mi = ModelInfo.of(src.getClass());
        LinkedHashMap<Object, RealmObject> table = table(src.getClass());
        Object pk = mi.primaryKeyOf(src);
        Object key = mi.primaryKey == null ? new Object() : pk == null ? NULL_KEY : pk;
        t = table.get(key);
        if (t == null) {
            t = mi.newInstance();
            t.realm$store = this;
            t.realm$key = key;
            table.put(key, t);
        }
        done.put(src, t);
        for (int i = 0; i < mi.fields.length; i++) setManaged(t, mi, i, ModelInfo.get(src, mi.fields[i]), done);
        version++;
        return t;
    }

    /** Brings the link and list fields of the stored o under management (what a managed setter does). */
    synchronized void adopt(RealmObject o, Map<Object, RealmObject> done) {
        ModelInfo mi = ModelInfo.of(o.getClass());
        for (int i = 0; i < mi.fields.length; i++) {
            Object v = ModelInfo.get(o, mi.fields[i]);
            boolean managed = mi.kinds[i] == ModelInfo.LINK ? v == null || ((RealmObject) v).realm$store == this
                    : mi.kinds[i] == ModelInfo.VALUE || v instanceof RealmList && ((RealmList<?>) v).owner == o;
            if (!managed) setManaged(o, mi, i, v, done);
        }
    }

    @SuppressWarnings("unchecked")
    private void setManaged(RealmObject t, ModelInfo mi, int i, Object v, Map<Object, RealmObject> done) {
        Field f = mi.fields[i];
        if (mi.kinds[i] == ModelInfo.LINK && v != null) {
            v = copyIn((RealmObject) v, done);
        } else if (mi.kinds[i] == ModelInfo.LIST) {
            List<Object> items = new ArrayList<>();
            if (v != null) for (Object e : (List<?>) v) if (e != null) items.add(copyIn((RealmObject) e, done));
            Object cur = ModelInfo.get(t, f);
            RealmList<Object> list = cur instanceof RealmList && ((RealmList<?>) cur).owner == t ? (RealmList<Object>) cur : new RealmList<>();
            list.manage(this, t, (Class<Object>) mi.targets[i]);
            list.items.clear();
            list.items.addAll(items);
            v = list;
        }
        ModelInfo.set(t, f, v);
    }

    /** A deep unmanaged copy of the stored o (shared objects stay shared, cycles are kept). */
    static RealmObject copyOut(RealmObject o, Map<Object, RealmObject> done) {
        RealmObject c = done.get(o);
        if (c != null) return c;
        ModelInfo mi = ModelInfo.of(o.getClass());
        c = mi.newInstance();
        done.put(o, c);
        for (int i = 0; i < mi.fields.length; i++) {
            Object v = ModelInfo.get(o, mi.fields[i]);
            if (mi.kinds[i] == ModelInfo.LINK && v != null) {
                v = copyOut((RealmObject) v, done);
            } else if (mi.kinds[i] == ModelInfo.LIST && v != null) {
                RealmList<RealmObject> l = new RealmList<>();
                for (Object e : (List<?>) v) l.items.add(copyOut((RealmObject) e, done));
                v = l;
            }
            ModelInfo.set(c, mi.fields[i], v);
        }
        return c;
    }

    /** Removes o and every link and list entry that points to it. */
    synchronized void delete(RealmObject o) {
        checkWrite();
        table(o.getClass()).remove(o.realm$key);
        o.realm$deleted = true;
        for (LinkedHashMap<Object, RealmObject> t : tables.values()) {
            for (RealmObject p : t.values()) {
                ModelInfo mi = ModelInfo.of(p.getClass());
                for (int i = 0; i < mi.fields.length; i++) {
                    Object v = mi.kinds[i] == ModelInfo.VALUE ? null : ModelInfo.get(p, mi.fields[i]);
                    if (v == o) ModelInfo.set(p, mi.fields[i], null);
                    else if (v instanceof RealmList) ((RealmList<?>) v).items.removeIf(e -> e == o);
                }
            }
        }
        version++;
    }

    synchronized void deleteAll(Class<?> k) {
        for (Object o : all(k)) delete((RealmObject) o);
    }

    // ---- listeners

    /** A change listener, called on the looper thread it was added on (at once when that is this thread or none). */
    static final class Reg {
        final Object owner;
        final RealmChangeListener<Object> listener;
        /**
         * On a thread without a looper, listeners are called at once on the committing thread,
         * whereas Realm throws IllegalStateException when a listener is added on a thread with no
         * Looper.
         */
        private final Looper looper = Looper.myLooper();

        @SuppressWarnings("unchecked")
        Reg(Object owner, RealmChangeListener<?> listener) {
            if (listener == null) throw new IllegalArgumentException("Listener should not be null");
            this.owner = owner;
            this.listener = (RealmChangeListener<Object>) listener;
        }

        void deliver(Object arg) {
            if (looper == null || looper == Looper.myLooper()) listener.onChange(arg);
            else new Handler(looper).post(() -> listener.onChange(arg));
        }
    }

    void addListener(Object collection, RealmChangeListener<?> listener) {
        // Adding the same listener for the same collection twice registers it twice, so each
        // commit calls it twice; Realm ignores the repeat.
        collectionListeners.add(new Reg(collection, listener));
    }

    void removeListener(Object collection, RealmChangeListener<?> listener) {
        collectionListeners.removeIf(r -> r.owner == collection && r.listener == listener);
    }
}
