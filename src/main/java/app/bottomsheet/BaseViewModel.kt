package app.bottomsheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the app's view models that call the API through ApiRequests: holds the requests'
 * disposables (disposed when the view model is cleared) and a progress flag the screen observes.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()
    private val progress = MutableLiveData<Boolean>()

    fun getDisposables(): CompositeDisposable = disposables

    fun getProgress(): MutableLiveData<Boolean> = progress

    fun getAppContext(): Application = getApplication()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
