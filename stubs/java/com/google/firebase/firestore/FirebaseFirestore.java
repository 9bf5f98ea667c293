// Stand-in for Firestore (com.google.firebase.firestore is not served): an in-memory document store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private FirebaseFirestoreSettings firestoreSettings;

    public static synchronized FirebaseFirestore getInstance() {
        // Needs no initialized FirebaseApp, unlike Firestore, whose getInstance throws
        // IllegalStateException without one.
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** Drops every document, listener and the instance (for tests). */
    public static synchronized void reset() {
        documents.clear();
        listeners.clear();
        instance = null;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        // Null until settings are set in this stub; Firestore returns its defaults.
        return firestoreSettings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Accepted at any time here; Firestore throws IllegalStateException once the instance has
        // started.
        firestoreSettings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    private static final class Listener {
        final String path;
        final boolean collection;
        final EventListener<Object> target;
        Listener(String path, boolean collection, EventListener<Object> target) {
            this.path = path;
            this.collection = collection;
            this.target = target;
        }
    }

    @SuppressWarnings("unchecked")
    static synchronized ListenerRegistration listen(String path, boolean collection, EventListener<?> target) {
        Listener listener = new Listener(path, collection, (EventListener<Object>) target);
        listeners.add(listener);
        deliver(listener);
        return () -> {
            synchronized (FirebaseFirestore.class) {
                listeners.remove(listener);
            }
        };
    }

    static synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, new HashMap<>(data));
        String parent = path.substring(0, path.lastIndexOf('/'));
        for (Listener listener : listeners) {
            if (listener.path.equals(listener.collection ? parent : path)) deliver(listener);
        }
    }

    private static void deliver(Listener listener) {
        Object snapshot = listener.collection ? query(listener.path) : document(listener.path);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean active;
            synchronized (FirebaseFirestore.class) {
                active = listeners.contains(listener);
            }
            // The error argument is always null; this stub never reports a listener failure.
            if (active) listener.target.onEvent(snapshot, null);
        });
    }

    private static DocumentSnapshot document(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(data == null ? null : new HashMap<>(data));
    }

    private static QuerySnapshot query(String path) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (String key : documents.keySet()) {
            if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) found.add(document(key));
        }
        return new QuerySnapshot(found);
    }
}
