package livedata

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that starts with a value and is never read as null. */
class InitialValueLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
