/*
 * Keeps one shared repository that turns limit-buy alarms into data-source writes and reads.
 * publishItem and setCodeState only set state flows, and collectors started in init on the
 * repository's own scope insert the published alarm or delete by code. observeItems maps stored
 * alarms into result objects, and observeSearch reports whether a code has an entry.
 */
package app.limitbuy3

import app.model2.LimitBuyAlarm
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import localdata.hourly.MainInfoDataSource
import localdata.hourly.MainInfoDataSourceImpl

@Suppress("MemberVisibilityCanBePrivate")
class LimitBuyRepositoryImpl private constructor(
    private val dispatcher: CoroutineDispatcher,
    private val device: MainInfoDataSource
) : SearchKeywordSource, CoroutineScope {
    /**
     * A supervisor job keeps a failure in one collector from cancelling the other.
     */
    private val job = SupervisorJob()
    /**
     * Starts as null, which the insert collector filters out, so nothing is inserted until
     * publishItem runs.
     */
    private val itemsState = MutableStateFlow<LimitBuyAlarm?>(null)
    private val items = itemsState.asStateFlow()
    @Suppress("UNCHECKED_CAST")
    fun observeItems(): Flow<List<LimitBuyItemResult>> = (device.observeMainInfo() as Flow<List<LimitBuyAlarm>>)
            .map<List<LimitBuyAlarm>, List<LimitBuyItemResult>> { result ->
                val now = System.currentTimeMillis()
                result.map { item ->
                    // 時間到後刪除
                    if (now > (item.fsShowStartDate?.time ?: 0L)) {
                        device.updateMainInfo(item)
                    }
                    LimitBuyItemResult().apply {
                        this.fsCode = item.fsCode
                        // goods is not assigned here, so the name is set only if goods is already
                        // non-null.
                        this.goods?.name = MoString(item.fsName)
                        this.startDate = item.fsShowStartDate
                    }
                }
            }

    override val coroutineContext: CoroutineContext
        get() = job + dispatcher

    /**
     * An empty string means no deletion is pending.
     */
    private val codeState = MutableStateFlow("")
    private val codes = codeState.asStateFlow()

    fun setCodeState(fsCode: String) {
        codeState.value = fsCode
    }

    override fun observeSearch(fsCode: String): Flow<Boolean> = (device.observeFeatureDiscovery(fsCode) as Flow<Any?>)
            .map { item -> item != null }

    fun publishItem(fsCode: String, fsName: String, fsShowStartDate: Date) {
        // StateFlow keeps only the latest value, so quick successive calls may reach the insert
        // collector as a single insert.
        itemsState.value = LimitBuyAlarm(null, fsCode, fsName, fsShowStartDate)
    }

    init {
        items.filter { it != null }
                .onEach {
                    try {
                        // Insert failures are printed and swallowed, so the collector keeps
                        // running.
                        device.insertMainInfo(it!!)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            .launchIn(this)

        codes.filter { it.isNotEmpty() }
                .onEach {
                    device.deleteMainInfo(it)
                    // Resetting to empty lets the same code be set again later and still trigger a
                    // delete, since StateFlow skips equal values.
                    codeState.value = ""
                }
            .launchIn(this)
    }

    companion object {
        @Volatile
        private var INSTANCE: LimitBuyRepositoryImpl? = null

        @JvmStatic
        @JvmOverloads
        fun getInstance(dispatcher: CoroutineDispatcher = Dispatchers.Default,
                        source: MainInfoDataSource = MainInfoDataSourceImpl(null, 1, null)): LimitBuyRepositoryImpl =
                INSTANCE ?: synchronized(this) {
                    // Checked again inside the lock so two racing callers cannot both create an
                    // instance; later arguments are ignored.
                    INSTANCE ?: LimitBuyRepositoryImpl(dispatcher, source).also { INSTANCE = it }
                }
    }
}
