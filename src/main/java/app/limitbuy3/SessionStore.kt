package app.limitbuy3

import app.model2.User
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import localdata.hourly.BannerDataSource
import localdata.hourly.BannerDataSourceImpl
import kotlin.coroutines.CoroutineContext

/** Holds the current [User] and persists its changes through [source]. */
class SessionStore(
    private val dispatcher: CoroutineDispatcher,
    private val source: BannerDataSource
) : GoodsScreenActions, CoroutineScope {
    /**
     * This is a getter, so job is read on each access. The init block runs after job is assigned.
     */
    override val coroutineContext: CoroutineContext get() = job + dispatcher

    private val job = SupervisorJob()

    private val stateFlow = MutableStateFlow<User?>(null)

    override fun getConfig(): User? = stateFlow.value

    override fun getTitle(): String = stateFlow.value?.userCustNo ?: ""

    /** Checks if user is [User.isLogin]. */
    override fun isLoading(): Boolean = stateFlow.value?.isLogin ?: false

    /** Applies [block] to the current [User] and publishes a copy of it. */
    override fun setOnDismissListener(listener: Function1<Any?, Any?>) {
        @Suppress("UNCHECKED_CAST") val block = listener as User.() -> Unit
        // Until a User has loaded, the change is silently dropped.
        val current = stateFlow.value ?: return
        // The block changes the held instance in place. The state flow gets a new value only when
        // observeBanners emits.
        current.block()
        updatesFlow.value = current.copy()
    }

    val account: String get() = stateFlow.value?.jSessionId ?: ""
    val region: String get() = stateFlow.value?.userToken ?: ""
    val custNo: String get() = stateFlow.value?.userId ?: ""

    val state = stateFlow.asStateFlow()

    private val updatesFlow = MutableStateFlow<User?>(null)

    private val updates = updatesFlow.asStateFlow()

    /** The last update written to [source]. */
    @Volatile
    private var stored: User? = null
    val scope = SupervisorJob()

    init {
        // Load the stored User, store a default one if none exists, then mirror the stored values into the state.
        launch {
            // The suspending stateIn waits for the first stored value, so the null check below
            // sees what is actually stored.
            val state = source.observeBanners()
                .stateIn(this)
            if (state.value == null) source.updateBanner(User())
            state.collect { banners ->
                // A value read back from an earlier update while a later one is still being stored would drop the
                // changes made since (a setter changes the held instance): it waits for the latest one's.
                if (updatesFlow.value.let { it == null || it === stored || it.toString() == banners.toString() }) stateFlow.value = banners as User?
                // Cancelling scope makes it a one-shot signal that the first value has loaded.
                // Later values leave it alone.
                if (scope.isActive) scope.cancel() // The first value has arrived.
            }
        }
        // Persist every non-null update.
        flow { updates.collect { if (it != null) emit(it) } }
            .onEach { source.insertBanner(it); stored = it }.launchIn(this)
    }

    /**
     * Sets JSessionId on User and updates subscribers.
     * @param jsessionID account for session.
     */
    fun setJsessionId(jsessionID: String) {
        stateFlow.value?.let {
            it.jSessionId = jsessionID
            updatesFlow.value = it.copy()
        }
    }


    /**
     * Sets custNo on User and updates subscribers.
     * @param custNo customer number.
     */
    fun setCustNo(custNo: String) {
        stateFlow.value?.let {
            it.userCustNo = custNo
            updatesFlow.value = it.copy()
        }
    }

    /**
     * Replaces the User with a new one that keeps only the device-level fields, and updates subscribers.
     */
    fun clearCredentials() {
        val user = stateFlow.value ?: return
        val deviceId = user.deviceId
        val firstOpenApp = user.firstOpenApp
        val fcmToken = user.fcmToken
        val isReceiverPushMsg = user.isReceiverPushMsg
        // Only these four fields survive. Every other field takes the default from User.
        updatesFlow.value = User().apply {
            this.deviceId = deviceId
            this.firstOpenApp = firstOpenApp
            this.fcmToken = fcmToken
            this.isReceiverPushMsg = isReceiverPushMsg
        }
    }

    /**
     * Sets loggedIn on User and updates subscribers.
     * @param loggedIn state of loggedIn.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        stateFlow.value?.let {
            it.isLogin = loggedIn
            updatesFlow.value = it.copy()
        }
    }

    /**
     * Sets the token on User and updates subscribers.
     * @param token user token.
     */
    fun setToken(token: String) {
        stateFlow.value?.let {
            it.userToken = token
            updatesFlow.value = it.copy()
            Logger.log("setToken")
        }
    }

    companion object {
        /**
         * Volatile lets threads reading outside the lock see an instance that was set inside it.
         */
        @Volatile
        private var instance: SessionStore? = null

        @JvmStatic
        @JvmOverloads
        fun getOrCreate(
            dispatcher: CoroutineDispatcher = Dispatchers.Default,
            source: BannerDataSource = BannerDataSourceImpl(null, 1, null)
        ) = instance ?: synchronized(this) {
            instance ?: SessionStore(dispatcher, source).also { instance = it }
        }
    }
}
