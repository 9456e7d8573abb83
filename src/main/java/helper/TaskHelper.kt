package helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import launcher.LauncherClasses

/**
 * Questions about the app's task stack.
 */
object TaskHelper {

    /** True when one of the app's tasks has the main activity at its root. */
    @JvmStatic
    fun hasMainActivity(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val mainName = LauncherClasses.mainActivity().name
        return manager.appTasks.any { it.taskInfo.baseActivity?.className == mainName }
    }
}
