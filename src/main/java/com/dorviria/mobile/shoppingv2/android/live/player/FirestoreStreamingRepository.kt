/*
 * Exposes the live state of a media ID as a Flow built from the Firestore document with that ID.
 * resolveUrl delegates to streamStatus. Its snapshot listener emits one StreamingState per
 * snapshot, and Finished when the listener reports an error or the document is missing. The
 * listener lives only while the flow is collected.
 */
package com.dorviria.mobile.shoppingv2.android.live.player

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.live.player.StreamUrlProvider
import timber.log.Timber

class FirestoreStreamingRepository : StreamUrlProvider {

    private val app = Firebase.app("streaming")

    /**
     * Settings are applied at creation, before any read, because Firestore refuses settings
     * changes after first use. With persistence off, snapshots are not served from a local cache.
     */
    private val firestore = Firebase.firestore(app).apply {
        firestoreSettings = firestoreSettings { setPersistenceEnabled(false) }
    }

    override fun resolveUrl(mediaId: String): Flow<StreamingState> {
        return streamStatus(mediaId)
    }

    fun streamStatus(mediaId: String): Flow<StreamingState> = callbackFlow {
        val docRef = firestore.collection("tencent-push-callback").document(mediaId)

        val listener = docRef.addSnapshotListener { snapshot, error ->
            if (error != null) {
                Timber.tag("MomoStreaming").d("firestore failed")
                trySend(StreamingState.Finished.INSTANCE)
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {
                val data = snapshot.data

                // Firestore returns integer fields as Long, so a stored 1 matches 1L. A missing
                // field or any other value falls to the else branch.
                val event = when (data?.get("event_type")) {
                    1L -> "pushed"
                    else -> "stopped"
                }

                Timber.tag("MomoStreaming").d("$mediaId is $event")

                if (event == "pushed") {
                    trySend(StreamingState.Offline.INSTANCE)
                } else if (event == "stopped") {
                    trySend(StreamingState.Live.INSTANCE)
                }
            } else {
                Timber.tag("MomoStreaming").d("Current data: null")
                trySend(StreamingState.Finished.INSTANCE)
            }
        }

        // Suspends until the collector cancels, then unregisters the listener so no snapshots
        // arrive after collection ends.
        awaitClose { listener.remove() }
    }

    companion object {
        private var instance: FirestoreStreamingRepository? = null
        fun getInstance(): FirestoreStreamingRepository =
            instance ?: FirestoreStreamingRepository().apply { instance = this }
    }
}
