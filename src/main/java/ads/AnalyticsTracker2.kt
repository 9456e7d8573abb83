/*
 * Sends analytics hits (orders, item lists, groups, screens, events and actions) through the
 * shared EventTracker to the app's SDK instance. Every send method launches its own coroutine on
 * Dispatchers.IO in this object's scope, so callers return at once and separate sends are not
 * guaranteed to run in call order, including relative to initialize. The scope is a bare
 * SupervisorJob, so one failed child coroutine does not cancel the others. The user attribute
 * setters are the exception: they call the SDK synchronously on the caller's thread.
 */
package ads

import android.app.Activity
import android.app.Application
import app.intent.DeviceIdProvider
import logging.Logger
import app.remoteconfig.RemoteConfigManager
import analytics.EventTracker
import com.dorviria.mobile.shoppingv2.android.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object AnalyticsTracker2 : CoroutineScope {

    /**
     * Read at each launch, so it only needs scope to be set by the time a send runs. The context
     * holds no dispatcher, which is why every launch names Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = scope

    @JvmStatic
    fun sendOrder(
        id: String?,
        name: String?,
        quantity: Int?,
        price: Int?,
        category: String?,
        itemId: String?,
        variant: String?,
        color: String?,
        size: String?
    ) {
        launch(Dispatchers.IO) {
            // Null strings become the text "null" through Kotlin's nullable toString, not "",
            // while a null quantity or price becomes -1; for example, id = null and price = null
            // send "null" and -1.
            tracker.order(
                id.toString(),
                name.toString(),
                quantity ?: -1,
                price ?: -1,
                category.toString()
            )
                .itemId(itemId.toString())
                .variant(variant.toString())
                .color(color.toString())
                .size(size.toString())
                .send(sdk)
        }
    }

    @JvmStatic
    fun sendItems(
        category: String?,
        action: String?,
        items: List<Any>?
    ) {
        launch(Dispatchers.IO) {
            // Unlike sendOrder, null text here is sent as "", and a null list as an empty one; the
            // device id is fetched or created inside the IO coroutine.
            tracker.items()
                .category(category ?: "")
                .action(action ?: "")
                .deviceId(DeviceIdProvider.getOrCreateDeviceId())
                .items(items ?: emptyList())
                .send(sdk)
        }
    }

    @JvmStatic
    fun sendGroup(
        category: String?,
        action: String?,
        label: String?,
        items: List<Any>?
    ) {
        launch(Dispatchers.IO) {
            tracker.group()
                .category(category ?: "")
                .action(action ?: "")
                .label(label ?: "")
                .deviceId(DeviceIdProvider.getOrCreateDeviceId())
                .items(items ?: emptyList())
                .send(sdk)
        }
    }

    @JvmStatic
    fun getTracker(): EventTracker {
        // Returns the same EventTracker instance the send methods use, so calls made on it share
        // their state.
        return tracker
    }

    @JvmStatic
    fun flushTracker() {
        launch(Dispatchers.IO) {
            tracker.flush().send(sdk)
        }
    }

    fun sendDetailedEvent(
        category: String?,
        action: String?,
        label: String?,
        dimension: String?,
        metric: String?,
        value: String?
    ) {
        // All three of category, action and value must be non-empty or nothing is sent; label may
        // still be null and is passed through unchanged.
        if (category.isNullOrEmpty() || action.isNullOrEmpty() || value.isNullOrEmpty()) {
            return
        }
        launch(Dispatchers.IO) {
            tracker.screen(category)
                .action(action)
                .label(label)
                .dimension(dimension ?: "")
                .metric(metric ?: "")
                .extra(value)
                .send(sdk)
        }
    }


    fun sendDetailedSimpleEvent(
        category: String?,
        action: String?,
        label: String?,
        dimension: String?,
        metric: String?
    ) {
        // Same as sendDetailedEvent without the extra value, so label must be non-empty here.
        if (category.isNullOrEmpty() || action.isNullOrEmpty() || label.isNullOrEmpty()) {
            return
        }
        launch(Dispatchers.IO) {
            tracker.screen(category)
                .action(action)
                .label(label)
                .dimension(dimension ?: "")
                .metric(metric ?: "")
                .send(sdk)
        }
    }



    /**
     * 事件地圖 Path Tracking; skipped when [extra] is null or empty.
     */
    fun sendPath(path: String, extra: String?) {
        if (extra.isNullOrEmpty()) {
            return
        }
        launch(Dispatchers.IO) {
            tracker.screen(path)
                .extra(extra)
                .send(sdk)
        }
    }

    /**
     * 事件地圖 Simple Tracking; skipped when [action] is null or empty.
     */
    fun sendAction(category: String?, action: String?) {
        if (action.isNullOrEmpty()) {
            return
        }
        launch(Dispatchers.IO) {
            tracker.screen(category.toString())
                .action(action)
                .send(sdk)
        }
    }

    fun trackAbTestPageView() {
        // The page name is a fixed prefix followed by the remote config group label in
        // parentheses, so each test group reports as its own page.
        trackPage("APP_\u5206\u985e\u9801_\u9928\u9577\u63a8\u85a6_test(${RemoteConfigManager.getGroupLabel()})")
        Logger.instance.debug("ABTest page view")
    }

    fun trackAbTestClick(
        actCategory: String,
        actName: ActionType,
        actLabel: String,
        helperString: String
    ) {
        // The category gets an "APP_" prefix; for example, "Banner" is sent as "APP_Banner".
        trackAction("APP_$actCategory", actName, actLabel)
        Logger.instance.debug("ABTest Click from $helperString")
    }

    fun trackSlide(actCategory: String, actLabel: String) {
        trackAction(actCategory, ActionType.Slide, actLabel)
    }

    fun trackClick(actCategory: String, actLabel: String) {
        trackAction(actCategory, ActionType.Click, actLabel)
    }

    fun trackPath(path: String) {
        trackPage(path)
    }

    @JvmStatic
    fun setAge(age: String) {
        // Runs on the calling thread and reads the SDK from App at call time, unlike the send
        // methods.
        sdk.setAge(age)
    }

    @JvmStatic
    fun setAgent(agent: String) {
        sdk.setAgent(agent)
    }

    @JvmStatic
    fun setUserId(userId: String) {
        sdk.setUserId(userId)
    }

    @JvmStatic
    fun setSex(sex: String) {
        sdk.setSex(sex)
    }

    /**
     * Event tracking with a label.
     * @param label (Category另一內容 | Track event)
     * @param category (Track event&mapping)
     */
    @JvmStatic
    fun sendLabeledEvent(label: String?, category: String?, action: String?) {
        launch(Dispatchers.IO) {
            // Null arguments are sent as the text "null", not skipped.
            tracker.event(category.toString(), action.toString())
                .label(label.toString())
                .send(sdk)
        }
    }

    /**
     * 事件地圖｜ Event tracking with a numeric value
     * @param value sent as -1 when null
     */
    @JvmStatic
    fun sendMetric(label: String?, category: String?, action: String?, value: Int?) {
        launch(Dispatchers.IO) {
            tracker.event(category.toString(), action.toString())
                .label(label.toString())
                .value(value ?: -1)
                .send(sdk)
        }
    }


    /**
     * 事件地圖｜ Page Tracking; skipped when [path] is null or empty.
     */
    @JvmStatic
    fun trackPage(path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        launch(Dispatchers.IO) {
            tracker.screen(path)
                .send(sdk)
        }
    }

    /**
     * 事件地圖｜ tracking for app
     */
    @JvmStatic
    fun sendCustomEvent(category: String?, action: String?) {
        launch(Dispatchers.IO) {
            // The action argument is sent as the label, not as an action.
            tracker.screen(category.toString())
                .label(action.toString())
                .send(sdk)
        }
    }

    // activity info. for app
    @JvmStatic
    fun sendActivityEvent(activity: Activity, category: String?, action: String?) {
        launch(Dispatchers.IO) {
            tracker.activity(activity)
                .category(category.toString())
                .action(action.toString())
                .send(sdk)
        }
    }

    @JvmStatic
    fun sendChainedEvent(category: String?, label: String?, producer: String?) {
        launch(Dispatchers.IO) {
            // The label is sent as the sub-category and producer as the value, each as "null" text
            // when missing.
            tracker.screen(category.toString())
                .subCategory(label.toString())
                .value(producer.toString())
                .send(sdk)
        }
    }

    @JvmStatic
    fun initialize(application: Application) {
        launch(Dispatchers.IO) {
            // Sets up and starts the tracker on the IO pool.
            EventTracker.getInstance()
                .init(application)
                .start(sdk)
        }
    }

    fun trackAction(actCategory: String, actName: ActionType, actLabel: String) {
        // Logs before launching, so the line is written even if the send later fails.
        Logger.instance.tag(this::class.java.simpleName)
            .info("actCategory: $actCategory, actName： ${actName.value}, actLabel： $actLabel")
        launch(Dispatchers.IO) {
            tracker.event(actCategory, actName.value)
                .label(actLabel)
                .send(sdk)
        }
    }

    /**
     * A tap in a page section, sent as a click under the section's name: the label is the event
     * name, then each title and action pair joined "number-text", then the goods code, by "_".
     */
    fun trackSectionAction(
        className: String,
        eventName: String,
        title: List<Pair<String?, String?>>,
        actions: List<Pair<String?, String?>>,
        ext: String? = null
    ) {
        // Each pair keeps only its non-null parts, joined by "-", so (null, null) yields an empty
        // piece and two underscores in a row in the label.
        val pairs = (title + actions).map { (number, text) -> listOfNotNull(number, text).joinToString("-") }
        // For example, eventName "tap", title [("1","Top")], actions [(null,"Buy")] and ext "A12"
        // give the label "tap_1-Top_Buy_A12"; a null ext adds nothing.
        trackAction(className, ActionType.Click, (listOf(eventName) + pairs + listOfNotNull(ext)).joinToString("_"))
    }

    /**
     * Fetched once when the object is first used; it is the same instance initialize sets up.
     */
    private val tracker: EventTracker = EventTracker.getInstance()
    /**
     * Read from the SDK on first access and cached for the life of the process, unlike sdk below.
     */
    val sessionId: String by lazy { App.getSdkApplication().sdk.sessionId }
    val visitorId: String by lazy { App.getSdkApplication().sdk.visitorId }

    /**
     * Re-read from App on every use, so it always reflects the current SDK instance.
     */
    private val sdk get() = App.getSdkApplication().sdk

    /**
     * Parent of every launched send; it is never cancelled here, so sends keep running for the
     * life of the process.
     */
    private val scope = SupervisorJob()

    /**
     * Each value is the text sent as the event action by trackAction; for example, Impress is sent
     * as "impression".
     */
    enum class ActionType(val value: String) {
        Click("click"),
        Slide("slide"),
        Filter("filter"),
        Impress("impression"),
        View("view"),
        CART("addtocart"),
        FOLLOW("follow")
    }
}
