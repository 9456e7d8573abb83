// Stand-in for Firebase Performance Monitoring's URL-connection wrapper (firebase-perf, not among the build's libraries): hands the connection back unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
