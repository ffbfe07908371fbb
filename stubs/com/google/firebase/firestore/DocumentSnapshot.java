// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served):
// a copy of one document as it was read; data is null when the document does not exist.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /** The fields mapped onto a new T by field name (null when the document does not exist). */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }

    /** A deep copy holding the types Firestore stores: whole numbers as Long, others as Double. */
    @SuppressWarnings("unchecked")
    static <V> V copy(V value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return (V) out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(copy(o));
            return (V) out;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return (V) Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Float) return (V) Double.valueOf(((Float) value).doubleValue());
        return value;
    }
}
