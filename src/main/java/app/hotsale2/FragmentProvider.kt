/*
 * Hands back the fragment it was built with, on every call.
 */
package app.hotsale2

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
