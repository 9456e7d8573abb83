package app.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Binds a fragment's view with the generated binding class given: calls its static bind(View) on
 * the fragment's view.
 */
class ViewBindingBinder<T : ViewBinding>(private val bindingClass: Class<T>) {
    private val bindMethod: Method by lazy { bindingClass.getMethod("bind", View::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun bind(fragment: Fragment): T = bindMethod.invoke(null, fragment.requireView()) as T
}
