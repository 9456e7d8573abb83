/*
 * Starts a sign-in from the given activity. A missing client id is reported as a failure event and
 * ends the call. Otherwise the code builds a `SignInInput` with a freshly generated state and the
 * app's package name, stores it and a `SettingInfo` on the activity, launches the flow with them,
 * and then logs the parameters.
 */
package app.signin

import bundle.logError
import com.ixvinix.twmid.client.signin.activity.TwmSignInActivity
import com.ixvinix.twmid.client.signin.model.SettingInfo
import com.ixvinix.twmid.client.signin.model.SignInInput
import com.ixvinix.twmid.client.signin.model.SignInResult
import com.ixvinix.twmid.common.enum_.TwmSignInError
import events.SignInEvents
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.processSignIn(
    activity: TwmSignInActivity,
    clientId: String?,
    redirectUrl: String?,
    fromWeb: Boolean
) {
    if (clientId == null) {
        activity.I.logError("${activity.H} processSignIn(), clientId is null")
        // The failure is delivered through `SignInEvents` instead of being thrown, so the caller
        // sees only a normal return.
        SignInEvents.postResult(SignInResult.Fail(TwmSignInError.CLIENT_ID_NOT_FOUND))
        return
    }

    // State value of length 15 sent along with the sign-in request
    val state = activity.G.value.generate(15)

    activity.O = SignInInput(
        clientId = clientId,
        packageName = activity.packageName,
        redirectUrl = redirectUrl,
        state = state
    )

    activity.P = SettingInfo(activity.L, activity.M)

    // The stored input and settings are passed back in explicitly, so `launch` gets the same
    // objects that the activity keeps.
    activity.N.value.launch(
        context = activity,
        signInInput = activity.O,
        fromWeb = fromWeb,
        settingInfo = activity.P
    )

    // Logging happens only after `launch` returns normally; `redirectUrl` may be logged as null.
    activity.I.log("${activity.H} processSignIn()", mapOf(
        "clientId" to clientId,
        "redirectUrl" to redirectUrl,
        "state" to state,
        "fromWeb" to fromWeb
    ))
}
