package app.ui2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Binds an activity's (or a fragment's) view with the generated binding class given: calls its
 * static bind(View) on the view that [viewProvider] finds. By default that is the root of the
 * activity's content view.
 */
class ViewBindingFactory<T : ViewBinding> @JvmOverloads constructor(
    private val bindingClass: Class<T>,
    private val viewProvider: (Activity) -> View = { activity -> activity.contentRoot() },
) {
    private val bindMethod: Method by lazy { bindingClass.getMethod("bind", View::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun bind(activity: Activity): T = bindMethod.invoke(null, viewProvider(activity)) as T

    @Suppress("UNCHECKED_CAST")
    fun bind(fragment: Fragment): T = bindMethod.invoke(null, fragment.requireView()) as T
}

/** The first child of the activity's content frame: the root of the layout set as content view. */
private fun Activity.contentRoot(): View =
    (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
