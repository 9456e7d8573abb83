package app.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.social.AnalyticsTracker
import app.social.FacebookShareHandlerImpl
import app.social.ShareHandler
import app.tracking3.EventTracker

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

    /** The locator itself, for Java callers. */
    @JvmStatic
    fun getInstance(): ServiceLocator = this

    /** Ad-network event trackers: their SDKs are not part of this build, so both drop every event. */
    fun getAnalyticsTracker(): AnalyticsTracker = AnalyticsTracker.AnalyticsTrackerCompanion.NoOp

    fun getEventTracker(): EventTracker = EventTracker.Companion.noOp

    /** The Facebook share dialog (the Facebook SDK's, in its facebook-common library): one handler for each caller. */
    fun getShareHandler(): ShareHandler = FacebookShareHandlerImpl()
}
