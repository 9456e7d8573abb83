package linelogin

import android.content.Context
import android.content.Intent

/**
 * LINE login as the login helper uses it: an intent to start and the reading of its result.
 */
interface LineLoginClient {

    /** The intent that starts LINE login for the channel, or null when it cannot start. */
    fun getLoginIntent(context: Context, channelId: String): Intent?

    /** Reads the login result: success with access token, user id and name; cancel; or error. */
    fun handleLoginResult(
        data: Intent,
        onSuccess: (accessToken: String, userId: String, name: String) -> Unit,
        onCancel: () -> Unit,
        onError: (respondCode: String, errorData: String) -> Unit
    )
}
