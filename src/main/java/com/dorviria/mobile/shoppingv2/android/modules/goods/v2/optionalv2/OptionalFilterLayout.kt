/*
 * Filter layout variant that reroutes the base layout's filter clicks to a caller-supplied
 * ViewCallbacks. Accuracy, row-toggle, sort and advance clicks invoke its onHeart, onBuyNow,
 * onSubmit and onShare handlers. Clearing the settings instead redraws the advanced full-screen
 * dialog view from the given params, using this layout's own filter state. Clicks that arrive
 * before setFakeListener has been called do nothing, and filter-change and parameter-change events
 * are ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2

import android.content.Context
import android.util.AttributeSet

import callbacks.ViewCallbacks
import search.filter.SearchFilterState
import app.search.share.SearchSortType

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout

class OptionalFilterLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FilterLayout(context, attr, defStyle) {

    private var fakeLayoutVisible = false
    /**
     * The same state object that is passed to the advanced dialog update when settings are
     * cleared.
     */
    val advanceHelper: SearchFilterState = SearchFilterState(context)

    private var fakeListener: ViewCallbacks? = null

    private var syncInfoListener: SyncInfoListener? = null

    init {
        setOnFilterItemClickListener(object : OptionalSearchCallback {
            override fun onAccuracyClicked() {
                fakeListener?.onHeart?.invoke()
            }

            override fun onDisplayRowToggled() {
                fakeListener?.onBuyNow?.invoke()
            }

            override fun onSortChanged(search: SearchSortType) {
                fakeListener?.onSubmit?.invoke(search)
            }

            override fun onSettingCleared(params: BaseSearchParam) {
                // Each clear passes false and a fresh empty list along with the params.
                updateAdvanceFullScreenDialogView(
                    params,
                    advanceHelper,
                    false,
                    mutableListOf()
                )
            }

            override fun onAdvanceClicked() {
                fakeListener?.onShare?.invoke()
            }

            override fun onFilterChanged() {}

            override fun onParamsUpdated(params: BaseSearchParam) {}
        })
    }

    fun setFakeListener(l: ViewCallbacks) {
        fakeListener = l
    }

    fun setInitFilterLayoutData(params: BaseSearchParam, fakeLayoutVisible: Boolean) {
        // Always passes true as the third argument. The parameter shadows the fakeLayoutVisible
        // field, so this call does not change the field.
        setInitFilterData(params, fakeLayoutVisible, true)
    }

    fun setSyncInfoListener(l: SyncInfoListener) {
        syncInfoListener = l
    }

    fun showFakeLayout() {
        fakeLayoutVisible = true
    }

    interface SyncInfoListener
}
