package argument

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a fragment argument by key. The default is returned when the fragment has no arguments,
 * the key is absent, or its value is not of the default's type.
 */
class ArgumentDelegate<T : Any>(
    private val key: String,
    private val defaultValue: T
) : ReadOnlyProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val value = thisRef.arguments?.get(key) ?: return defaultValue
        @Suppress("UNCHECKED_CAST")
        return if (defaultValue.javaClass.isInstance(value)) value as T else defaultValue
    }
}
