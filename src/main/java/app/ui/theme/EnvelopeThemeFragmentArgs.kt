/*
 * Rebuilds the navigation arguments from a Bundle. The "theme" key must be present and must hold a
 * non-null parcelable array; otherwise an IllegalArgumentException is thrown.
 */
package app.ui.theme

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.Theme

data class EnvelopeThemeFragmentArgs(val theme: Array<Theme>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnvelopeThemeFragmentArgs {
            // The class loader is set first so that the Bundle can unparcel the Theme objects it
            // holds.
            bundle.classLoader = EnvelopeThemeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("theme")) {
                throw IllegalArgumentException("Required argument \"theme\" is missing and does not have an android:defaultValue")
            } else {
                // Each element is cast with "as", so a non-Theme entry throws ClassCastException
                // instead of being skipped.
                val themes: Array<Theme>? = bundle.getParcelableArray("theme")?.map { it as Theme }?.toTypedArray()

                if (themes == null) {
                    throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
                } else {
                    return EnvelopeThemeFragmentArgs(themes)
                }
            }
        }
    }
}
