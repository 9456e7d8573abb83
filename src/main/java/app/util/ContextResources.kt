package app.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.Locale

/** The colour resource, resolved with this context's theme. */
@ColorInt
fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/** The drawable resource, or null when it can't be loaded. */
fun Context.drawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

/**
 * The string resource in Traditional Chinese, whatever the device language, so text that the
 * listing formats reads the same on every device.
 */
fun Context.getStringZh(@StringRes resId: Int): String {
    val config = Configuration(resources.configuration)
    config.setLocale(Locale.TRADITIONAL_CHINESE)
    return createConfigurationContext(config).getString(resId)
}
