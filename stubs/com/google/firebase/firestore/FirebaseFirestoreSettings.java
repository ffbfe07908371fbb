// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (firebase-firestore, not
// served): holds the options the app sets; the in-memory store is the same either way.
package com.google.firebase.firestore;

/**
 * The library's class also offers getters such as isPersistenceEnabled(), but here the stored
 * values can't be read back.
 */
public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;
    private final boolean timestampsInSnapshotsEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
        timestampsInSnapshotsEnabled = builder.timestampsInSnapshotsEnabled;
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;
        private boolean timestampsInSnapshotsEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public Builder setTimestampsInSnapshotsEnabled(boolean enabled) {
            timestampsInSnapshotsEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
