// Stand-in for the Cloud Firestore SDK's collection (not served here): only the members this app calls.
package com.google.firebase.firestore;

public class CollectionReference {
    private final String url;

    CollectionReference(String url) {
        this.url = url;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(url + "/" + id);
    }
}
