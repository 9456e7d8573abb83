// Stand-in for the unpublished Firebase Auth SDK: only the members this app calls.
package com.google.firebase.auth;

/** The result of a sign-in; the stand-in never produces one. */
public interface AuthResult {
}
