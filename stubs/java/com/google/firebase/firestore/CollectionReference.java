// Stand-in for Firestore's collection reference (com.google.firebase.firestore is not served).
package com.google.firebase.firestore;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String id) {
        // A null id is accepted here; Firestore throws.
        return new DocumentReference(path + "/" + id);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.listen(path, true, listener);
    }
}
