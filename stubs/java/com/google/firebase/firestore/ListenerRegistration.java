// Stand-in for Firestore's listener registration (com.google.firebase.firestore is not served).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
