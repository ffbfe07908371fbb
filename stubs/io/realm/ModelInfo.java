// Part of the in-memory stand-in for Realm 5 (its native core is not served): what the store
// needs to know about a model class, found by reflection on its fields.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {
    static final int VALUE = 0, LINK = 1, LIST = 2;
    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final Field[] fields;
    final int[] kinds;
    /** The linked class of a LINK or LIST field. */
    final Class<?>[] targets;
    final Field primaryKey;
    private final Map<String, Field> byName = new HashMap<>();
    private final Constructor<?> constructor;

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    private ModelInfo(Class<?> type) {
        this.type = type;
        List<Field> list = new ArrayList<>();
        Field pk = null;
        for (Class<?> k = type; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
                byName.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) pk = f;
            }
        }
        primaryKey = pk;
        fields = list.toArray(new Field[0]);
        kinds = new int[fields.length];
        targets = new Class<?>[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Class<?> t = fields[i].getType();
            if (RealmList.class.isAssignableFrom(t)) {
                kinds[i] = LIST;
                targets[i] = (Class<?>) ((ParameterizedType) fields[i].getGenericType()).getActualTypeArguments()[0];
            } else if (RealmModel.class.isAssignableFrom(t)) {
                kinds[i] = LINK;
                targets[i] = t;
            }
        }
        // Any no-argument constructor is accepted here, private ones included, because it is made
        // accessible before use; Realm's annotation processor instead rejects a model class that
        // declares a custom constructor without also declaring a public one that takes no
        // arguments.
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
        }
        return f;
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, Field f, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyOf(Object o) {
        return primaryKey == null ? null : get(o, primaryKey);
    }

    RealmObject newInstance() {
        try {
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create a " + type.getName(), e);
        }
    }

    /** The schema this class asks for, in the form a migration writes. */
    RealmObjectSchema schema() {
        RealmObjectSchema s = new RealmObjectSchema(type.getSimpleName());
        for (int i = 0; i < fields.length; i++) {
            String name = fields[i].getName();
            if (kinds[i] == VALUE) s.addField(name, fields[i].getType());
            else s.addLink(name, kinds[i] == LIST ? "list" : "object", targets[i].getSimpleName());
        }
        if (primaryKey != null) s.primaryKey = primaryKey.getName();
        return s;
    }
}
