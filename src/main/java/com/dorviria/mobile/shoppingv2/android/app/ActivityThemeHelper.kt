package com.dorviria.mobile.shoppingv2.android.app

import android.app.Activity
import android.os.Build
import android.view.View
import app.ui.theme2.ColorSource
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Puts a screen in the app's current colour mode. The app mode ColorSource.Error is the dark
 * mode (MainThemeV2Dark); every other mode keeps the theme the manifest gives.
 */
object ActivityThemeHelper {

    private fun isDarkMode(): Boolean = App.getInstance().appMode is ColorSource.Error

    /**
     * Must run before super.onCreate, so that the views are inflated with the theme.
     */
    @JvmStatic
    fun applyTheme(activity: Activity) {
        if (isDarkMode()) {
            activity.setTheme(R.style.MainThemeV2Dark)
        }
    }

    /**
     * Dark status-bar icons on the light theme, light icons on the dark one. Only the
     * light-status-bar flag of the view changes.
     */
    @JvmStatic
    fun applySystemUiFlags(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val flags = view.systemUiVisibility
        view.systemUiVisibility = if (isDarkMode()) {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
