// Stand-in for the telecom (TWM) sign-in SDK's logger (a sign-in SDK, not served): the log call TwmSignInClient makes, written to the Android log.
package sdklog

import android.util.Log

interface SignInLogger {
    fun log(tag: String, params: Map<String, Any?>)
}

class DefaultSignInLogger : SignInLogger {
    override fun log(tag: String, params: Map<String, Any?>) {
        Log.d(tag, params.toString())
    }
}
