package app.observer

import androidx.lifecycle.Observer

/** A LiveData observer written as a lambda (`LiveDataObserver { value: T -> … }`), which can be removed again. */
fun interface LiveDataObserver<T> : Observer<T>
