package app.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that holds merge(a, b) and recomputes it whenever either source changes. A source
 * that has not been set yet is passed as null.
 */
fun <A, B, R> mergeLiveData(a: LiveData<A>, b: LiveData<B>, merge: (A?, B?) -> R): LiveData<R> =
    MediatorLiveData<R>().apply {
        addSource(a) { value = merge(it, b.value) }
        addSource(b) { value = merge(a.value, it) }
    }
