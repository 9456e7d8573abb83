package membercenter

/**
 * The member centre's preferences: signed in, the system's and the member's notification switches,
 * biometric sign-in and whether this device is bound. Written in Kotlin from the decompiled data class
 * PreferenceData.java, which stays out of the build as its second copy.
 */
data class PreferenceData(
    val loggedIn: Boolean = false,
    val systemNotificationEnabled: Boolean = false,
    val remoteNotificationEnabled: Boolean = false,
    val biometricAuthenticationEnabled: Boolean = false,
    val deviceBound: Boolean = false,
)
