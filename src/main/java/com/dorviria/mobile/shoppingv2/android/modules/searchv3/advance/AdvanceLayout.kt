package com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref.LongRef
import com.dorviria.mobile.domain.data.model.search.UpperCategoryButtonResult
import com.dorviria.mobile.shoppingv2.android.R
import text.removeWhitespace
import resources.getResString
import resources.getFormattedResString

/**
 * Advance Panel Layout.
 *
 */
class AdvanceLayout {
    /**
     * Calling this does nothing.
     */
    class AdvanceDismissAction : Function0<Unit> {
        override operator fun invoke() {
        }
    }

    /**
     * Calling this does nothing.
     */
    class AdvanceResetAction : Function0<Unit> {
        override operator fun invoke() {
        }
    }

    class AdvanceAnimationEndListener(
        private val action: Function0<Unit>
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * On Android a cancelled Animator also calls onAnimationEnd, so the action runs after a
         * cancel as well.
         */
        override fun onAnimationEnd(animation: Animator) {
            action.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    class AdvanceCategoryButtonAction(
        private val layout: AdvanceLayout,
        private val result: UpperCategoryButtonResult?
    ) : Function0<Unit> {
        override fun invoke() {
            notifyCategorySelected()
        }

        private fun notifyCategorySelected() {
            // categoryCode is null when result or any field on the way to it is null, and that
            // null is passed on as is.
            layout.toggleListener
                ?.onCategoryPicked(
                    layout.searchParams.data.searchType.toString(),
                    result?.action?.extraValue?.categoryCode
                )
        }
    }

    class DebouncedAdvanceScrollTopClickListener(
        private val lastClickTime: LongRef,
        private val intervalMillis: Long,
        private val layout: AdvanceLayout
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()

            // A click counts only if more than intervalMillis has passed since the last accepted
            // click; a click exactly at the interval is dropped. The timestamp updates only for
            // accepted clicks, so rapid repeats never extend the wait.
            if (currentTime - lastClickTime.element > intervalMillis) {
                layout
                    .toggleExpanded(layout.lastClickTitleView) {
                        layout.apply {
                            when (layout.lastClickTitle) {
                                brandTitle -> {
                                    searchParams.let { params ->
                                        val data = params.data
                                        val helper = advanceHelper
                                        data.brandName =
                                            (helper.getSelectedBrandNamesAndCodes().first as List<String>)
                                        // Names and codes come from separate calls, so the
                                        // selection must not change between them or the two lists
                                        // can fall out of step.
                                        data.brandCode =
                                            (helper.getSelectedBrandNamesAndCodes().second as List<String>)
                                        data.indexInfoList = helper.buildIndexInfoList(lastClickTitle)
                                        // The filter changed, so paging restarts at the first page
                                        // instead of keeping an offset into the old result set.
                                        data.curPage = "1"

                                        // 未選任何品牌時一併清空品牌系列
                                        if (advanceHelper.getSelectedBrandNamesAndCodes().second.isEmpty()) {
                                            data.brandSeriesList = emptyList()
                                        }

                                        // The brand lists, index info and page are all set before
                                        // listeners are told of the change.
                                        this.toggleListener?.onSearchParamsChanged(params)
                                        // GA (submit)
                                        sendTrackEvent(
                                            getFormattedResString(
                                                R.string.ga_label_advance_brand_submit,
                                                lastClickTitle.removeWhitespace()
                                            )
                                        )
                                    }
                                }

                                // Only the series list changes here; curPage and indexInfoList
                                // keep their current values.
                                getBrandSeriesTitle -> {
                                    searchParams.let { params ->
                                        params.data.brandSeriesList = advanceHelper.getSelectedBrandSeries()
                                        this.toggleListener?.onSearchParamsChanged(params)
                                        // GA (submit)
                                        sendTrackEvent(
                                            getFormattedResString(
                                                R.string.ga_label_advance_brand_submit,
                                                lastClickTitle
                                            )
                                        )
                                    }
                                }

                                "" -> {
                                }

                                else -> {
                                    // Any title other than brand, series or empty is treated as an
                                    // index-info filter.
                                    val newInfoList = advanceHelper.buildIndexInfoList(lastClickTitle)
                                    searchParams.let { params ->
                                        params.data.indexInfoList = newInfoList
                                        params.data.curPage = "1"
                                        this.toggleListener?.onSearchParamsChanged(params)
                                        // GA (submit)
                                        sendTrackEvent(
                                            getFormattedResString(
                                                R.string.ga_label_advance_index_info_submit,
                                                lastClickTitle
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                // This scroll is not inside the toggleExpanded block, so it runs on every accepted
                // click, whatever title is open.
                layout.scrollView.fullScroll(View.FOCUS_LEFT)

                lastClickTime.element = currentTime
            }
        }
    }

    class DebouncedAdvanceClearClickListener(
        private val lastClickTime: LongRef,
        private val intervalMillis: Long,
        private val layout: AdvanceLayout
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClickTime.element > intervalMillis) {
                layout.apply {
                    // Only brand and series have a count; for other titles the value is 0 and is
                    // not used.
                    val count = if (lastClickTitle == brandTitle) {
                        advanceHelper.getBrandTotalCount()
                    } else if (lastClickTitle == getBrandSeriesTitle) {
                        advanceHelper.getSeriesTotalCount()
                    } else {
                        0
                    }
                    when (lastClickTitle) {
                        // Clearing does nothing while the category panel is open.
                        categoryTitle -> {
                            // do nothing
                        }

                        brandTitle, getBrandSeriesTitle -> {
                            // Every item is collapsed, and the list is then handed back to the
                            // adapter so the collapsed state is redrawn.
                            advanceItems.forEach {
                                it.setExpanded(false)
                            }
                            advanceAdapter.replaceItems(advanceItems)

                            // With a count of 0 the plain label is shown; with, say, 3 the
                            // numbered label is formatted with 3.
                            okButton.text =
                                if (count == 0) {
                                    getResString(R.string.search_btn_ok_setting_txt)
                                } else {
                                    getFormattedResString(R.string.search_btn_ok_setting_number_txt, count)
                                }

                            // GA (clear)
                            sendTrackEvent(
                                getFormattedResString(
                                    R.string.ga_label_advance_brand_clear,
                                    lastClickTitle.removeWhitespace()
                                )
                            )
                            // The counts are reset only after count was read above, so the button
                            // label still shows the count from before the reset.
                            if (brandTitle == lastClickTitle) {
                                advanceHelper.resetPrimaryBrandCount()
                            }
                            if (getBrandSeriesTitle == lastClickTitle) {
                                advanceHelper.resetPrimarySeriesCount()
                            }
                        }

                        "" -> {
                        }

                        else -> {
                            advanceItems.forEach {
                                it.setExpanded(false)
                            }
                            advanceAdapter.replaceItems(advanceItems)

                            // GA (clear)
                            sendTrackEvent(
                                getFormattedResString(
                                    R.string.ga_label_advance_index_info_clear,
                                    lastClickTitle
                                )
                            )
                        }
                    }
                }

                lastClickTime.element = currentTime
            }
        }
    }

    class DebouncedAdvanceBrandClickListener(
        private val lastClickTime: LongRef,
        private val intervalMillis: Long,
        private val layout: AdvanceLayout
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClickTime.element > intervalMillis) {
                layout.apply {
                    toggleExpanded(lastClickTitleView) {
                        layout.apply {
                            when (lastClickTitle) {
                                brandTitle -> {
                                    // The brand panel refreshes its current result, and other
                                    // non-empty titles rebuild their index items.
                                    advanceHelper.refreshCurrentResult()
                                }

                                "" -> {
                                }

                                else -> {
                                    advanceHelper.rebuildIndexItems()
                                }
                            }
                            // The close event is sent for every title, the empty one included.
                            sendCloseEventForLastClick()
                        }
                    }
                }

                lastClickTime.element = currentTime
            }
        }
    }

    class AdvanceSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every item takes exactly one span of the grid.
         */
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    /**
     * Calling the companion does nothing.
     */
    companion object : Function0<Unit> {
        override fun invoke() {
            // do nothing
        }
    }
}
