// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore, not served here): only the members this
// app calls. It holds the FirebaseApp it belongs to and reads documents from a Firestore-like HTTP host (the backend
// stand-in, under firestore.googleapis.com): no cache, no realtime updates.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    /** The documents' host; Backend.pointAppAt moves it under the backend stand-in. */
    public static String host = "https://firestore.googleapis.com/v1/";

    private final FirebaseApp app;
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return new FirebaseFirestore(app);
    }

    public FirebaseApp getApp() {
        return app;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /** The collection at this path of the app's project. */
    public CollectionReference collection(String path) {
        return new CollectionReference(host + "projects/" + app.getName() + "/databases/(default)/documents/" + path);
    }
}
