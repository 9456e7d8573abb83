package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * A single shared instance that sets the minimum fetch interval to 0L each time it is applied.
 */
object RemoteConfigInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(0L)
    }
}
