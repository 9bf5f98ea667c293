// Stand-in for Firestore's document reference (com.google.firebase.firestore is not served).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(path + "/" + id);
    }

    /** Stores the document as the server would and fires the listeners on it and its collection. */
    public void set(Map<String, Object> data) {
        FirebaseFirestore.write(path, data);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(path, false, listener);
    }
}
