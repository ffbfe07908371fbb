// Stand-in for io.realm.RealmObjectSchema (Realm 5): one class of the recorded schema of an
// in-memory store (field name -> type), as a migration edits it.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Records one class as field name mapped to a type string, such as "int?" for Integer or
 * "list<Dog>" for a RealmList of Dog, and equality covers the class name, the fields in order and
 * the primary key. Unlike Realm's class, fields can only be added, not removed or renamed, and
 * PRIMARY_KEY is the only attribute.
 */
public class RealmObjectSchema {
    final String className;
    final Map<String, String> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        String type = typeName(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        put(fieldName, type);
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.PRIMARY_KEY) {
                if (primaryKey != null) throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
                primaryKey = fieldName;
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addLink(fieldName, "object", objectSchema.className);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addLink(fieldName, "list", objectSchema.className);
    }

    RealmObjectSchema addLink(String fieldName, String kind, String target) {
        put(fieldName, kind + "<" + target + ">");
        return this;
    }

    private void put(String fieldName, String type) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, type);
    }

    /** Realm's storage type of a value field; primitives are required, boxed types nullable ("?"). */
    static String typeName(Class<?> t) {
        if (t == String.class) return "string";
        if (t == int.class || t == long.class || t == short.class || t == byte.class) return "int";
        if (t == Integer.class || t == Long.class || t == Short.class || t == Byte.class) return "int?";
        if (t == boolean.class) return "bool";
        if (t == Boolean.class) return "bool?";
        if (t == double.class) return "double";
        if (t == Double.class) return "double?";
        if (t == float.class) return "float";
        if (t == Float.class) return "float?";
        if (t == java.util.Date.class) return "date";
        if (t == byte[].class) return "binary";
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmObjectSchema)) return false;
        RealmObjectSchema s = (RealmObjectSchema) o;
        return className.equals(s.className) && fields.equals(s.fields) && Objects.equals(primaryKey, s.primaryKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(className, fields, primaryKey);
    }

    @Override
    public String toString() {
        return className + fields + (primaryKey == null ? "" : " pk=" + primaryKey);
    }
}
