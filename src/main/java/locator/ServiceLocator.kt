package locator

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.social.FacebookLoginHandler
import linelogin.LineLoginClient
import signin.SignInHelper

/**
 * Hands out the sign-in clients. The Google and LINE sign-in SDKs are not part of this build, so
 * the clients are stand-ins: sign-in cannot start (no intent, the failure callback says so) and no
 * result is ever a success.
 */
object ServiceLocator {

    interface Component {
        fun getSignInHelper(): SignInHelper
        fun getLineLoginClient(): LineLoginClient
        fun getFacebookLoginHandler(): FacebookLoginHandler
    }

    private val component = object : Component {
        override fun getSignInHelper(): SignInHelper = UnavailableSignIn
        override fun getLineLoginClient(): LineLoginClient = UnavailableLineLogin
        // Stand-in for the unpublished Facebook login SDK: the no-op handler never signs in.
        override fun getFacebookLoginHandler(): FacebookLoginHandler = FacebookLoginHandler.FacebookLoginHandlerCompanion.NoOp
    }

    @JvmStatic
    fun getComponent(): Component = component

    private const val UNAVAILABLE = "sign-in service unavailable"

    /** Stand-in for the unpublished Google sign-in client: never signs in. */
    private object UnavailableSignIn : SignInHelper {
        override fun getSignInIntent(activity: FragmentActivity, webClientId: String, onFailure: (String) -> Unit): Intent? {
            onFailure(UNAVAILABLE)
            return null
        }

        override fun handleSignInResult(
            data: Intent,
            onSuccess: (displayName: String, idToken: String, id: String) -> Unit,
            onFailure: (String) -> Unit
        ) {
            onFailure(UNAVAILABLE)
        }

        override fun signOut(activity: FragmentActivity) {}
    }

    /** Stand-in for the unpublished LINE login client: never logs in. */
    private object UnavailableLineLogin : LineLoginClient {
        override fun getLoginIntent(context: Context, channelId: String): Intent? = null

        override fun handleLoginResult(
            data: Intent,
            onSuccess: (accessToken: String, userId: String, name: String) -> Unit,
            onCancel: () -> Unit,
            onError: (respondCode: String, errorData: String) -> Unit
        ) {
            onError("", UNAVAILABLE)
        }
    }
}
