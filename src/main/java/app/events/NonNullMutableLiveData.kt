package app.events

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that always holds a value: it starts with [initialValue] and its value reads
 * as non-null.
 */
class NonNullMutableLiveData<T : Any>(initialValue: T) : MutableLiveData<T>(initialValue) {

    override fun getValue(): T = super.getValue()!!
}
