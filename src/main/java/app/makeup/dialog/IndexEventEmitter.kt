/*
 * Forwards each integer a flow emits to the makeup callbacks as the current goods index.
 */
package app.makeup.dialog

import com.dorviria.mobile.shoppingv2.android.makeup.MakeupViewCallbacks
import kotlinx.coroutines.flow.FlowCollector

class IndexEventEmitter(private val event: MakeupViewCallbacks) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        event.updateMakeupGoodIndex(value)
    }
}
