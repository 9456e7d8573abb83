/*
 * The outcome of a sign-in is one of three cases: an auth code with optional state, an error with
 * optional description, or a web sign-in.
 */
package com.ixvinix.twmid.client.signin.model

import com.ixvinix.twmid.common.enum_.TwmSignInError

sealed class SignInResult {

    // sign in success
    data class Success(val authCode: String, val state: String?) : SignInResult()

    data class Fail(val error: TwmSignInError, val desc: String? = null) : SignInResult()

    object SignInFromWeb : SignInResult()
}
