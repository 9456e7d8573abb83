package com.dorviria.module.utils.delegate.viewbinding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that binds an activity's views with [viewBinder] on first read and keeps
 * the binding for the activity's lifetime.
 */
class ActivityViewBindingDelegate<A : Activity, T : ViewBinding>(
    private val viewBinder: (A) -> T,
) : ReadOnlyProperty<A, T> {

    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T =
        binding ?: viewBinder(thisRef).also { binding = it }
}
