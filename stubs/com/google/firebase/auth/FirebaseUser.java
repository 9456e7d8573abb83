// Stand-in for the unpublished Firebase Auth SDK: only the members this app calls.
package com.google.firebase.auth;

/** A signed-in user; the stand-in never creates one. */
public abstract class FirebaseUser {
}
