// Stand-in for the Cloud Firestore KTX SDK (not served here): only the members this app calls.
package com.google.firebase.firestore.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** The Firestore of the given app. */
fun Firebase.firestore(app: FirebaseApp): FirebaseFirestore = FirebaseFirestore.getInstance(app)

/** The Firestore of the default app (FirebaseApp.getInstance() throws when none was set up). */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance(FirebaseApp.getInstance())

/** Settings built by the given block. */
fun firestoreSettings(init: com.google.firebase.firestore.FirebaseFirestoreSettings.Builder.() -> Unit): com.google.firebase.firestore.FirebaseFirestoreSettings =
    com.google.firebase.firestore.FirebaseFirestoreSettings.Builder().apply(init).build()
