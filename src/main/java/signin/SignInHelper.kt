package signin

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Google account sign-in as the login helpers use it: an intent to start, the reading of its
 * result, and sign-out.
 */
interface SignInHelper {

    /**
     * The intent that starts sign-in for [webClientId], or null when sign-in cannot start; then
     * [onFailure] receives the reason.
     */
    fun getSignInIntent(activity: FragmentActivity, webClientId: String, onFailure: (String) -> Unit): Intent?

    /** Reads the sign-in result: the account's display name, id token and id, or a failure text. */
    fun handleSignInResult(
        data: Intent,
        onSuccess: (displayName: String, idToken: String, id: String) -> Unit,
        onFailure: (String) -> Unit
    )

    fun signOut(activity: FragmentActivity)
}
