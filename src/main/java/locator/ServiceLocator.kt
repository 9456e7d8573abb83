package locator

import android.app.Activity
import app.social.FacebookLoginHandler
import app.social.FacebookLoginHandlerImpl
import linelogin.LineLoginClient
import signin.SignInHelper
import signin.StandInGoogleSignIn
import signin.StandInLineLogin
import signin.TwmSignInStandInActivity

/**
 * Hands out the sign-in clients. The Google, LINE and TWM sign-in SDKs are not served to this build, so
 * their clients, and TWM's sign-in screen, are the plain sign-in stand-in's (stubs/signin).
 */
object ServiceLocator {

    interface Component {
        fun getSignInHelper(): SignInHelper
        fun getLineLoginClient(): LineLoginClient
        fun getFacebookLoginHandler(): FacebookLoginHandler
        fun getTwmSignInActivity(): Class<out Activity>
    }

    private val component = object : Component {
        override fun getSignInHelper(): SignInHelper = StandInGoogleSignIn
        override fun getLineLoginClient(): LineLoginClient = StandInLineLogin
        override fun getTwmSignInActivity(): Class<out Activity> = TwmSignInStandInActivity::class.java
        // The Facebook login SDK is served: its handler
        private val facebookLoginHandler = FacebookLoginHandlerImpl()
        override fun getFacebookLoginHandler(): FacebookLoginHandler = facebookLoginHandler
    }

    @JvmStatic
    fun getComponent(): Component = component
}
