// Stand-in for io.realm.Realm (Realm 5, whose native core is not served): an in-memory database
// of model instances. getInstance gives one cached instance per thread and configuration, counted
// by its opens and closes; the stored data lives in the configuration's Store.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the database in memory through a Store per configuration. getInstance caches one Realm per
 * thread, keyed only by the configuration's name, so two configurations with the same name share
 * it, and counts each open. close must run on the opening thread; only the last close cancels an
 * unfinished write transaction and unregisters the instance, and extra closes are ignored. Reads
 * check the thread and that the count is above zero, and writes also need the Store's transaction
 * from beginTransaction or executeTransaction. copyToRealmOrUpdate returns an object already
 * stored here, and not deleted, as the same instance.
 */
public class Realm implements Closeable {
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private final Thread thread = Thread.currentThread();
    private int references;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /** The module Realm's annotation processor makes for the app's own model classes, if there is one. */
    public static Object getDefaultModule() {
        try {
            java.lang.reflect.Constructor<?> c = Class.forName("io.realm.DefaultRealmModule").getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Map<String, Realm> open = INSTANCES.get();
        Realm realm = open.get(configuration.name);
        if (realm == null) {
            realm = new Realm(configuration, Store.open(configuration, false));
            open.put(configuration.name, realm);
            Store.opened(realm.store, 1);
        }
        realm.references++;
        return realm;
    }

    /** Drops the stored data of configuration; no instance of it may be open on any thread. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return Store.drop(configuration.name);
    }

    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (references == 0 || --references > 0) return;
        if (store.inTransaction()) store.cancel();
        INSTANCES.get().remove(configuration.name);
        Store.opened(store, -1);
    }

    public boolean isClosed() {
        return references == 0;
    }

    private void checkOpen() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
        if (references == 0) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        checkOpen();
        if (!store.inTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    /** Runs transaction in a write transaction: committed after it, cancelled if it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store.inTransaction()) store.cancel();
            throw e;
        }
        if (store.inTransaction()) store.commit();
    }

    /** The stored object for object (inserted, or the stored one with its primary key updated in place). */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        for (E o : objects) out.add(copyToRealmOrUpdate(o));
        return out;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        RealmObject o = (RealmObject) object;
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        if (o.realm$store == store && !o.realm$deleted) {
            store.adopt(o, done);
            return object;
        }
        return (E) store.copyIn(o, done);
    }

    /** A deep unmanaged copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) Store.copyOut(checkStored(realmObject), new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> out = new ArrayList<>();
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (E o : realmObjects) out.add((E) Store.copyOut(checkStored(o), done));
        return out;
    }

    private RealmObject checkStored(RealmModel object) {
        checkOpen();
        RealmObject o = (RealmObject) object;
        if (o == null || o.realm$store == null || o.realm$deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return o;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz, null);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.deleteAll(clazz);
    }
}
