// Stand-in for the telecom (TWM) sign-in SDK's error codes (a sign-in SDK, not served): the codes the app's pieces of the SDK name.
package com.ixvinix.twmid.common.enum_

enum class TwmSignInError {
    UNKNOWN,
    CLIENT_ID_NOT_FOUND
}
