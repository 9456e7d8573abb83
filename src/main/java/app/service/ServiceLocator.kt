package app.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide message post: the launch check posts its result line here, and any screen may observe
 * the latest one.
 */
object ServiceLocator {
    private val messageData = MutableLiveData<String>()

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    /** The ad-measurement trackers are services this build doesn't reach: their own no-op forms. */
    fun getAnalyticsTracker(): app.social.AnalyticsTracker = app.social.AnalyticsTracker.Companion.getNoOp()

    fun getEventTracker(): app.tracking3.EventTracker = app.tracking3.EventTracker.Companion.noOp

    val messages: LiveData<String> get() = messageData

    /** Safe from any thread; observers get the latest message. */
    fun postMessage(message: String) {
        messageData.postValue(message)
    }
}
