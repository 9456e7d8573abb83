// Plain stand-in for the LINE, Google and TWM sign-in SDKs (sign-in services, not rebuilt; none of the SDKs is served): a
// screen that asks for the provider's account id, the two clients the LINE and Google login helpers use, which start it
// and read its result, and TWM's sign-in screen, which answers in the form TwmSignInClient parses. A sign-in hands back
// the account and a token naming them; cancelling hands back a cancel.
package signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import linelogin.LineLoginClient
import java.util.UUID

/** The provider's sign-in screen: an account id, "Sign in" and "Cancel". */
open class SignInStandInActivity : Activity() {

    protected open val provider: String get() = intent.getStringExtra(EXTRA_PROVIDER).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = EditText(this).apply { tag = "account"; hint = "Account id" }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@SignInStandInActivity).apply { text = "Sign in with $provider" })
            addView(account)
            addView(Button(this@SignInStandInActivity).apply {
                tag = "signIn"; text = "Sign in"
                setOnClickListener {
                    val id = account.text.toString().trim()
                    if (id.isNotEmpty()) finishWith(RESULT_OK, STATUS_SUCCESS, id, token(provider, id))
                }
            })
            addView(Button(this@SignInStandInActivity).apply {
                tag = "cancel"; text = "Cancel"
                setOnClickListener { finishWith(RESULT_CANCELED, STATUS_CANCEL, "", "") }
            })
        }
        setContentView(layout)
    }

    protected open fun finishWith(resultCode: Int, status: String, id: String, token: String) {
        setResult(resultCode, Intent().putExtra(EXTRA_STATUS, status).putExtra(EXTRA_ID, id)
            .putExtra(EXTRA_NAME, id).putExtra(EXTRA_TOKEN, token))
        finish()
    }

    companion object {
        const val EXTRA_PROVIDER = "signin.provider"
        const val EXTRA_CLIENT_ID = "signin.clientId"
        const val EXTRA_STATUS = "signin.status"
        const val EXTRA_ID = "signin.id"
        const val EXTRA_NAME = "signin.name"
        const val EXTRA_TOKEN = "signin.token"
        const val STATUS_SUCCESS = "success"
        const val STATUS_CANCEL = "cancel"

        /** A token of the provider for the account: provider:id:nonce (the backend stand-in checks the first two). */
        fun token(provider: String, id: String) = "$provider:$id:${UUID.randomUUID()}"

        fun intent(context: Context, provider: String, clientId: String): Intent =
            Intent(context, SignInStandInActivity::class.java)
                .putExtra(EXTRA_PROVIDER, provider).putExtra(EXTRA_CLIENT_ID, clientId)
    }
}

/**
 * TWM's sign-in screen, started by the intent TwmSignInClient.buildSignInIntent builds: a sign-in hands back the client's
 * state with an auth code naming the account (the SDK's result form); a cancel hands back RESULT_CANCELED alone.
 */
class TwmSignInStandInActivity : SignInStandInActivity() {

    override val provider: String get() = "twm"

    override fun finishWith(resultCode: Int, status: String, id: String, token: String) {
        val result = Intent()
        if (status == STATUS_SUCCESS) {
            result.putExtra("result_key_auth_state", intent.getStringExtra("extra_param_auth_state"))
                .putExtra("result_key_auth_code", token)
        }
        setResult(resultCode, result)
        finish()
    }
}

/** The LINE login client on the stand-in screen. */
object StandInLineLogin : LineLoginClient {

    override fun getLoginIntent(context: Context, channelId: String): Intent? =
        SignInStandInActivity.intent(context, "line", channelId)

    override fun handleLoginResult(
        data: Intent,
        onSuccess: (accessToken: String, userId: String, name: String) -> Unit,
        onCancel: () -> Unit,
        onError: (respondCode: String, errorData: String) -> Unit
    ) {
        when (data.getStringExtra(SignInStandInActivity.EXTRA_STATUS)) {
            SignInStandInActivity.STATUS_SUCCESS -> onSuccess(
                data.getStringExtra(SignInStandInActivity.EXTRA_TOKEN)!!,
                data.getStringExtra(SignInStandInActivity.EXTRA_ID)!!,
                data.getStringExtra(SignInStandInActivity.EXTRA_NAME)!!
            )
            SignInStandInActivity.STATUS_CANCEL -> onCancel()
            else -> onError("INTERNAL_ERROR", "no sign-in result")
        }
    }
}

/** The Google sign-in client on the stand-in screen; a cancel is a failure, as Google's sign-in reports it. */
object StandInGoogleSignIn : SignInHelper {

    override fun getSignInIntent(activity: FragmentActivity, webClientId: String, onFailure: (String) -> Unit): Intent? =
        SignInStandInActivity.intent(activity, "google", webClientId)

    override fun handleSignInResult(
        data: Intent,
        onSuccess: (displayName: String, idToken: String, id: String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        if (data.getStringExtra(SignInStandInActivity.EXTRA_STATUS) == SignInStandInActivity.STATUS_SUCCESS) {
            onSuccess(
                data.getStringExtra(SignInStandInActivity.EXTRA_NAME)!!,
                data.getStringExtra(SignInStandInActivity.EXTRA_TOKEN)!!,
                data.getStringExtra(SignInStandInActivity.EXTRA_ID)!!
            )
        } else {
            onFailure("sign-in cancelled")
        }
    }

    override fun signOut(activity: FragmentActivity) {}
}
