package app.text

import android.view.View
import androidx.fragment.app.Fragment

/** Kotlin names of FragmentExt.isPortrait / isLandscape: the fragment's screen orientation. */
val Fragment.isPortrait: Boolean
    get() = FragmentExt.isPortrait(this)

val Fragment.isLandscape: Boolean
    get() = FragmentExt.isLandscape(this)

/** Kotlin name of ViewLayoutExt.awaitLayout: suspends until the view is laid out, and gives it back. */
suspend fun <T : View> T.awaitLayout(): T {
    @Suppress("UNCHECKED_CAST")
    return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont -> ViewLayoutExt.awaitLayout(this, cont) } as T
}
