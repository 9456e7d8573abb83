package app.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide message post: the launch check posts its result line here, and any screen may observe
 * the latest one.
 */
object ServiceLocator {
    private val messageData = MutableLiveData<String>()

    val messages: LiveData<String> get() = messageData

    /** Safe from any thread; observers get the latest message. */
    fun postMessage(message: String) {
        messageData.postValue(message)
    }
}
