// Stand-in for the Cloud Firestore SDK's document (not served here): only the members this app calls. A listener gets
// the document once, as its host holds it when the listener is added (a missing one as a snapshot that doesn't exist),
// on the main thread; the stand-in has no realtime channel.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DocumentReference {
    private final String url;

    DocumentReference(String url) {
        this.url = url;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] removed = {false};
        Thread fetch = new Thread(() -> {
            DocumentSnapshot snapshot = null;
            FirebaseFirestoreException error = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                int status = c.getResponseCode();
                if (status == 404) {
                    snapshot = new DocumentSnapshot(null);
                } else if (status / 100 == 2) {
                    Map<String, Object> fields = new Gson().fromJson(read(c.getInputStream()),
                            new TypeToken<Map<String, Object>>() { }.getType());
                    snapshot = new DocumentSnapshot(fields);
                } else {
                    error = new FirebaseFirestoreException("HTTP " + status);
                }
            } catch (Exception e) {
                error = new FirebaseFirestoreException(e.toString());
            }
            DocumentSnapshot s = snapshot;
            FirebaseFirestoreException x = error;
            main.post(() -> {
                if (!removed[0]) listener.onEvent(s, x);
            });
        });
        fetch.setDaemon(true);
        fetch.start();
        return () -> removed[0] = true;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
