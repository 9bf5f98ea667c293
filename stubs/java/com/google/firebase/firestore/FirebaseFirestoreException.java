// Stand-in for Firestore's error type (com.google.firebase.firestore is not served).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
