// Stand-in for Firestore's settings (com.google.firebase.firestore is not served); the in-memory store keeps nothing on disk.
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {
    public static class Builder {
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
