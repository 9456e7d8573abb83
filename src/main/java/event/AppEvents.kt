package event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide events that open screens listen to.
 */
object AppEvents {

    private val goodsDetailUpdates = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Each emission asks the open goods-detail pages to reload; the number itself is not used. */
    val goodsDetailEvents: SharedFlow<Int> = goodsDetailUpdates.asSharedFlow()
}
