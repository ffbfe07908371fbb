// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served):
// documents are kept in memory, per collection, for the whole process, so what one job writes
// another reads within the same run. Calls answer with completed Tasks, whose listeners run on
// the main thread as the real ones do.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** collection path -> document id -> fields; documents sorted by id, as queries return them. */
    final Map<String, TreeMap<String, Map<String, Object>>> store = new HashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of a collection, created empty on first use. Callers hold the lock. */
    TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        TreeMap<String, Map<String, Object>> docs = store.get(collectionPath);
        if (docs == null) store.put(collectionPath, docs = new TreeMap<>());
        return docs;
    }
}
