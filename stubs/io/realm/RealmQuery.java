// Stand-in for io.realm.RealmQuery (Realm 5): filters the stored objects of a class (or of a
// managed RealmList) by reading their fields by name; sort and distinct apply in call order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Conditions are kept as field-and-value pairs and tested with Objects.equals when run() executes,
 * so equalTo with null matches null fields; findAll gives RealmResults a copy of the query, not a
 * list of matches. Sorting puts nulls first; descending reverses that order, so names null, "b",
 * "a" become "b", "a", null. distinct keeps the first object for each value.
 */
public class RealmQuery<E> {
    private final Store store;
    private final Class<E> clazz;
    private final RealmList<E> base;
    private final ModelInfo info;
    private final List<Object[]> conditions = new ArrayList<>();
    /** {field, Sort} for a sort, {field, null} for a distinct. */
    private final List<Object[]> ordering = new ArrayList<>();

    RealmQuery(Store store, Class<E> clazz, RealmList<E> base) {
        this.store = store;
        this.clazz = clazz;
        this.base = base;
        this.info = ModelInfo.of(clazz);
    }

    RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(store, clazz, base);
        q.conditions.addAll(conditions);
        q.ordering.addAll(ordering);
        return q;
    }

    Store store() {
        return store;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Object[]{info.field(fieldName), value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(new Object[]{info.field(fieldName), value});
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        ordering.add(new Object[]{info.field(fieldName), sortOrder});
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        ordering.add(new Object[]{info.field(fieldName), null});
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy());
    }

    /** Runs at once, so the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> out = new ArrayList<>();
        synchronized (store) {
            for (Object o : base != null ? new ArrayList<Object>(base.items) : store.all(clazz)) {
                if (matches(o)) out.add((E) o);
            }
        }
        for (Object[] step : ordering) {
            Field f = (Field) step[0];
            if (step[1] == null) {
                Set<Object> seen = new HashSet<>();
                out.removeIf(o -> !seen.add(ModelInfo.get(o, f)));
            } else {
                Comparator<Object> c = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
                Comparator<E> byField = (a, b) -> c.compare(ModelInfo.get(a, f), ModelInfo.get(b, f));
                out.sort(step[1] == Sort.ASCENDING ? byField : byField.reversed());
            }
        }
        return out;
    }

    private boolean matches(Object o) {
        for (Object[] c : conditions) {
            if (!Objects.equals(ModelInfo.get(o, (Field) c[0]), c[1])) return false;
        }
        return true;
    }
}
