package com.dorviria.module.utils.delegate.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that creates the view binding on first read with [viewBinder] and keeps it.
 * When the owner is a fragment, the binding lives as long as the fragment's view: it is dropped
 * when the view is destroyed, and the next read after a new view binds again.
 */
class ViewBindingDelegate<R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T,
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it }
        val created = viewBinder(thisRef)
        if (thisRef is Fragment) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        binding = created
        return created
    }
}
