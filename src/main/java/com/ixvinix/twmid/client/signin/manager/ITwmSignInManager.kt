package com.ixvinix.twmid.client.signin.manager

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * signIn takes an optional lifecycle, while registerCallback requires one. removeObservers drops
 * everything registered through registerCallback.
 */
interface ITwmSignInManager {

    /*
     * single sign-on
     */
    fun signIn(
        context: Context,
        signInCallback: ITwmSignInCallback? = null,
        notRequestedResultLifecycle: LifecycleOwner? = null,
        notRequestedResult: Boolean? = false,
        launchSignIn: Boolean? = false
    )


    /*
     * register result receiver to get result from sign in
     */
    fun registerCallback(signInCallback: ITwmSignInCallback? = null, lifecycle: LifecycleOwner)


    /*
     * remove all observers from registerCallback
     */
    fun removeObservers()

}
