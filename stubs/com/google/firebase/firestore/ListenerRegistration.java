// Stand-in for the Cloud Firestore SDK's listener registration (not served here).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
