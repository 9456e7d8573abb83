package launcher

import android.app.Activity
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2

/**
 * The activity classes the launcher starts.
 */
object LauncherClasses {

    /** The main (home) activity. */
    @JvmStatic
    fun mainActivity(): Class<out Activity> = HomeActivityV2::class.java
}
