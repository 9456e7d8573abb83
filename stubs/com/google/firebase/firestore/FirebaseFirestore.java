// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore, not served here): only the members this
// app calls. It holds the FirebaseApp it belongs to and talks to no server.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private final FirebaseApp app;

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return new FirebaseFirestore(app);
    }

    public FirebaseApp getApp() {
        return app;
    }
}
