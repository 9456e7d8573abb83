package com.dorviria.mobile.shoppingv2.android.modules.track.goods

/**
 * What the tracked goods list hands to its page (written from TalleZoFragmentV3's listener and the
 * goods row's taps): a row's checkbox in edit mode, its delete button, and a long press, which
 * offers the row's goods to another list.
 */
interface TalleZoListener {
    fun onGoodsSelected(goodsCode: String, selected: Boolean)

    fun onGoodsRemoved(position: Int, goodsCode: String)

    fun onAddToList(goodsCode: String)
}
