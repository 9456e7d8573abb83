/*
 * Defines a filter bar for the classification screen, built on FilterLayout. At construction it
 * registers a callback that forwards the sort, advance, accuracy and row-toggle events to a
 * ViewCallbacks listener supplied later through setFakeListener. The other events are ignored. The
 * setup and dialog methods pass their arguments to FilterLayout. The dialog methods all share one
 * SearchFilterState, so the advance dialog and the full-screen dialog work from the same filter
 * state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.content.Context
import android.util.AttributeSet
import callbacks.ViewCallbacks
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalSearchCallback
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout
import search.filter.SearchFilterState
import app.search.share.SearchSortType

class ClassificationFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FilterLayout(context, attrs, defStyle) {

    private var syncInfoListener: SyncInfoListener? = null
    /**
     * Null until setFakeListener runs. Each forwarding call uses safe calls on the listener and on
     * its callback property, so clicks before that, or a callback left null, do nothing.
     */
    private var fakeListener: ViewCallbacks? = null

    interface SyncInfoListener

    /**
     * One instance lives as long as the layout and is passed to both setAdvanceDialogViewData and
     * updateAdvanceFullScreenDialogView, so selections made in one dialog stay in place for the
     * other.
     */
    val advanceHelper = SearchFilterState(context)

    init {
        // Maps the events this way: sort change to onSubmit (with the new sort type), advance to
        // onShare, accuracy to onHeart, row toggle to onBuyNow. Filter, parameter and clear events
        // are left as no-ops.
        setOnFilterItemClickListener(
            object : OptionalSearchCallback {
                override fun onSortChanged(search: SearchSortType) {
                    fakeListener?.onSubmit?.invoke(search)
                }

                override fun onAdvanceClicked() {
                    fakeListener?.onShare?.invoke()
                }

                override fun onAccuracyClicked() {
                    fakeListener?.onHeart?.invoke()
                }

                override fun onDisplayRowToggled() {
                    fakeListener?.onBuyNow?.invoke()
                }

                override fun onFilterChanged() {}

                override fun onParamsUpdated(params: BaseSearchParam) {}

                override fun onSettingCleared(params: BaseSearchParam) {}
            }
        )
    }
    private var fakeLayoutShown = false

    fun showFakeLayout() {
        fakeLayoutShown = true
    }

    fun setSyncInfoListener(l: SyncInfoListener) {
        syncInfoListener = l
    }

    fun setFakeListener(l: ViewCallbacks) {
        fakeListener = l
    }

    fun setInitFilterLayoutData(
        params: BaseSearchParam,
        isUsingV2: Boolean,
        isSkipNew: Boolean
    ) {
        // The new-view visibility is set before setInitFilterData runs.
        if (isSkipNew) {
            hideNewView()
        } else {
            showNewView()
        }
        setInitFilterData(params, isUsingV2, true)
    }

    fun setOnFilterItemClickListenerClassification(listener: FilterListener) {
        setOnFilterItemClickListener(listener)
    }

    fun setAdvanceDialogViewData(
        params: BaseSearchParam,
        isUsingV2: Boolean,
        filterListV2: List<GroupFilterItem>
    ) {
        // toMutableList hands FilterLayout a new list, so it never receives the caller's read-only
        // list itself.
        setAdvanceDialogViewData(params, advanceHelper, isUsingV2, filterListV2.toMutableList())
    }

    fun updateAdvanceFullScreenDialogView(
        params: BaseSearchParam,
        isUsingV2: Boolean,
        filterListV2: List<GroupFilterItem>,
        isShowForPremiumSpecial: Boolean = false,
        isFromPremiumSearch: Boolean = false
    ) {
        updateAdvanceFullScreenDialogView(params, advanceHelper, isUsingV2, filterListV2.toMutableList())
    }
}
