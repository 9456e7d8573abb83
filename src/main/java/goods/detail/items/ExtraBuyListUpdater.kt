/*
 * Turns the picked add-on goods of a PurchaseData into ExtraBuyGoodsItem rows held by a
 * GoodsDetailAdapter, one row per entry of extraBuyGoodsSelectionList. bind appends the first set
 * of rows and stores the action listener. updateList later rebuilds every row with that stored
 * listener and applies only the differences through DiffUtil. Calling updateList before bind gives
 * the rows the default no-op listener.
 */
package goods.detail.items

import androidx.recyclerview.widget.DiffUtil
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import adapter.GoodsDetailAdapter
import adapter.GoodsDetailAdapter.AdapterItem

class ExtraBuyListUpdater(
    private val adapter: GoodsDetailAdapter = GoodsDetailAdapter().apply {
        notifyEnable = false
    }
) {
    // No-op until bind stores the caller's listener; updateList hands this same listener to every
    // row it rebuilds.
    private var actionListener: (AdapterItem, Int, Int) -> Unit = { _, _, _ -> }

    fun getAdapter(): GoodsDetailAdapter = adapter

    // Appends one thumb per picked add-on goods, each given its index. Items already in the adapter are
    // kept.
    fun bind(purchaseData: PurchaseData, actionListener: (AdapterItem, Int, Int) -> Unit) {
        this.actionListener = actionListener

        purchaseData.extraBuyGoodsSelectionList.forEachIndexed { index, _ ->
            adapter.addItem(ExtraBuyGoodsItem().apply {
                setPurchaseData(purchaseData, index, actionListener)
            })
        }
    }

    fun updateList(purchaseData: PurchaseData) {
        val newItems = purchaseData.extraBuyGoodsSelectionList.mapIndexed { index, _ ->
            ExtraBuyGoodsItem().apply {
                setPurchaseData(purchaseData, index, actionListener)
            }
        }
        val oldItems = adapter.getItems()

        // The diff must be computed before oldItems is cleared, because the callback reads that
        // same list; clearing first would compare against an empty list. Example: old rows with
        // indexes 0, 1, 2 and two picks now dispatch one removal at position 2.
        val diffResult = DiffUtil.calculateDiff(ExtraBuyDiffCallback(oldItems, newItems))
        oldItems.clear()
        oldItems.addAll(newItems)
        diffResult.dispatchUpdatesTo(adapter)
    }

    private class ExtraBuyDiffCallback(
        private val oldList: List<Any?>,
        private val newList: List<Any?>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Content equality reuses the index check, so a row whose index is unchanged gets no
         * change dispatched.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both lists must hold only ExtraBuyGoodsItem; any other entry throws
            // ClassCastException.
            val old = oldList[oldItemPosition] as ExtraBuyGoodsItem
            val new = newList[newItemPosition] as ExtraBuyGoodsItem
            return old.getGoodsIndex() == new.getGoodsIndex()
        }
    }
}
