package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import livedata.SingleLiveEvent

/**
 * Base of the view models that need no application context (the optional-goods page's): a loading
 * flag and a one-shot error event (the identify key of the request that failed) for the screen to
 * observe, and the disposables of their Rx requests, disposed when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val error = SingleLiveEvent<String>()
    private val disposables = CompositeDisposable()

    fun loadingLiveData(): MutableLiveData<Boolean> = loading

    fun errorEvent(): MutableLiveData<String> = error

    fun disposableHolder(): CompositeDisposable = disposables

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
