package locator

import app.social.FacebookLoginHandler
import app.social.FacebookLoginHandlerImpl
import linelogin.LineLoginClient
import signin.SignInHelper
import signin.StandInGoogleSignIn
import signin.StandInLineLogin

/**
 * Hands out the sign-in clients. The Google and LINE sign-in SDKs are not served to this build, so
 * their clients are the plain sign-in stand-in's (stubs/signin).
 */
object ServiceLocator {

    interface Component {
        fun getSignInHelper(): SignInHelper
        fun getLineLoginClient(): LineLoginClient
        fun getFacebookLoginHandler(): FacebookLoginHandler
    }

    private val component = object : Component {
        override fun getSignInHelper(): SignInHelper = StandInGoogleSignIn
        override fun getLineLoginClient(): LineLoginClient = StandInLineLogin
        // The Facebook login SDK is served: its handler
        private val facebookLoginHandler = FacebookLoginHandlerImpl()
        override fun getFacebookLoginHandler(): FacebookLoginHandler = facebookLoginHandler
    }

    @JvmStatic
    fun getComponent(): Component = component
}
