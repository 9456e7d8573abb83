/*
 * Keeps one shared repository that saves published goods in the background and exposes the stored
 * goods as a flow of GoodsResult. publishGoods writes to a state flow, and a collector started at
 * construction on the repository's own scope passes each non-null value to savePreference.
 * goodsFlow reads the stored GoodsHistory list and converts each entry. fetchGoods clears the
 * source, and updateGoods removes one entry by code.
 */
package app.limitbuy3

import app.model2.GoodsHistory
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.GoodsResult
import com.dorviria.mobile.domain.data.model.common.PriceResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import localdata.hourly.PreferenceDataSource
import localdata.hourly.PreferenceDataSourceImpl
import kotlin.coroutines.CoroutineContext

/**
 * The constructor is private, so instances come only from obtain.
 */
class GoodsSyncRepository private constructor(private val dispatcher: CoroutineDispatcher, private val source: PreferenceDataSource) : GoodsDataSource, CoroutineScope {

    /**
     * If a save throws, the error is printed and saving continues; the supervisor keeps the scope usable.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + dispatcher

    /**
     * A StateFlow does not re-emit a value equal to the current one, and quick updates can be
     * merged, so only the latest may be saved.
     */
    private val _goods = MutableStateFlow<GoodsHistory?>(null)
    private val goods = _goods.asStateFlow()

    init {
        flow {
            // This skips the initial null, so nothing is saved until publishGoods is first called.
            goods.collect { if (it != null) emit(it) }
        }.onEach {
            try {
                source.savePreference(it)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
            .launchIn(this)
    }

    override suspend fun fetchGoods() {
        source.clearPreferences()
    }

    override suspend fun updateGoods(value: GoodsResult) {
        // A null code is passed on as an empty string key.
        source.removePreference(value.code.orEmpty())
    }

    override fun goodsFlow(): Flow<List<GoodsResult>> {
        // The cast is unchecked, so a wrong element type fails only when an element is read in the
        // mapping below.
        @Suppress("UNCHECKED_CAST")
        return (source.observeLoginState(false) as Flow<List<GoodsHistory>>)
            .distinctUntilChanged()
            .onEach {
                try {
                    // With 21 stored entries, updatePreference gets the first one; with 20 or
                    // fewer, nothing is called.
                    if (it.size > 20) {
                        source.updatePreference(it.first())
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                }
            }
            .map { list ->
                list.map {
                    GoodsResult(
                        code = it.goodsCode,
                        name = MoString(it.name),
                        subTitle = it.subTitle,
                        price = PriceResult(it.originalPrice, it.promoPrice),
                        picture = it.picture
                    )
                }
            }
    }

    fun publishGoods(value: GoodsResult) {
        _goods.value = GoodsHistory(value)
    }

    companion object {

        /**
         * Volatile lets other threads see the instance as soon as it is assigned.
         */
        @Volatile
        private var instance: GoodsSyncRepository? = null

        @JvmStatic
        @JvmOverloads
        fun obtain(
            dispatcher: CoroutineDispatcher = Dispatchers.Default,
            source: PreferenceDataSource = PreferenceDataSourceImpl(null, 1, null)
        ): GoodsSyncRepository {
            // After the first call, later arguments are ignored and the existing instance is
            // returned.
            return instance ?: synchronized(this) {
                instance ?: GoodsSyncRepository(dispatcher, source).also {
                    instance = it
                }
            }
        }
    }
}
