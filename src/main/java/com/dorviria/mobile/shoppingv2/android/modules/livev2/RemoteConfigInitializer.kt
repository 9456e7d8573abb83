package com.dorviria.mobile.shoppingv2.android.modules.livev2

import mh.l_2.b_2

/**
 * A single shared instance that passes 0L to settings.e each time it is applied.
 */
object RemoteConfigInitializer : (b_2) -> Unit {
    override fun invoke(settings: b_2) {
        settings.e(0L)
    }
}
