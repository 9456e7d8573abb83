// Stand-in for the unpublished Firebase Auth SDK: only the members this app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

/**
 * No one is ever signed in, and anonymous sign-in always fails, so callers take their
 * "sign-in failed" path.
 */
public class FirebaseAuth {
    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth();
    }

    /** Always null: the stand-in has no signed-in user. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** A task that has already failed. */
    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available in this build"));
    }
}
