// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served):
// one document of FirebaseFirestore's in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore.store) {
            data = firestore.documents(collectionPath).get(id);
        }
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : DocumentSnapshot.copy(data)));
    }

    /** Replaces the whole document with the data (a Map, or an object whose fields are taken). */
    public Task<Void> set(Object data) {
        write(data);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    void write(Object data) {
        // Unlike Firestore, which maps an object through its public getters and fields and keeps
        // whole numbers as Long, Gson here reads every field and turns every number into a Double,
        // so an int 2 is stored as 2.0.
        Map<String, Object> fields = data instanceof Map ? (Map<String, Object>) data
                : new Gson().<Map<String, Object>>fromJson(new Gson().toJson(data),
                        new TypeToken<Map<String, Object>>() { }.getType());
        synchronized (firestore.store) {
            firestore.documents(collectionPath).put(id, DocumentSnapshot.copy(fields));
        }
    }
}
