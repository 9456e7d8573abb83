package helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Publishes that the member's login state has changed, with the way the login happened ("" for
 * the web login form). Screens that show member data observe [loginChanged] to reload.
 */
object LoginStateHelper {
    private val changed = MutableLiveData<String>()

    val loginChanged: LiveData<String>
        get() = changed

    /** Called once a login has been stored; safe from any thread. */
    @JvmStatic
    fun update(source: String) {
        changed.postValue(source)
    }
}
