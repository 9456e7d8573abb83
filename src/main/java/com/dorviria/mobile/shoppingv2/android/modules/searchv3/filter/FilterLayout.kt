/*
 * A search sort-and-filter bar that shows four sort options, a list-layout toggle and an
 * advanced-filter entry, and reports taps to one FilterListener. setInitFilterData stores the
 * search params, decides whether the accuracy option is hidden, and then calls applySortType and
 * updateSortBarColors, which color the bar from sortType and currentParams. Each handled tap
 * updates the local sort state first, then fires the specific callback and finally
 * onFilterChanged. The full-screen dialog is built lazily and reports back through clearAllSetting
 * and update, which only forward to the listener. The row mode is shared through
 * IntPreferenceStore.instance, which is read at construction and written on each toggle.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import advance.dialog.AdvanceFullScreenDialog
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.FilterLayoutBinding
import extensions.getColor
import extensions.getString
import util.ViewUtils.hide
import util.ViewUtils.show
import app.core.IntPreferenceStore
import search.filter.SearchFilterState
import app.search.share.SearchSortType
import util.ViewUtils.hasItems as isNotEmpty
import util.ViewUtils.isNotEmpty as isNotNullOrEmpty

open class FilterLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), AdvanceFullScreenDialog.SearchParamListener {

    /**
     * Starts as UnKnow, so the first price tap always selects PriceLowHigh; it is overwritten by
     * applySortType from setInitFilterData or from a tap.
     */
    private var sortType: SearchSortType = SearchSortType.UnKnow

    /**
     * Set only by setInitFilterData; while it is null, hasAdvanceFilter and hasFlagFilter return
     * false and the advanced label stays grey.
     */
    private var currentParams: BaseSearchParam? = null

    /**
     * Holds a single receiver; until it is set, taps still change sortType and colors but notify
     * nobody.
     */
    private var filterListener: FilterListener? = null

    private val binding: FilterLayoutBinding by lazy {
        FilterLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Built on first access by setAdvanceDialogViewData or updateAdvanceFullScreenDialogView, with
     * this view passed as the dialog's SearchParamListener.
     */
    private val advanceDialog: AdvanceFullScreenDialog by lazy {
        AdvanceFullScreenDialog(this@FilterLayout.context, this@FilterLayout)
    }

    /**
     * Reading binding here forces the lazy inflation during property initialization, so the layout
     * exists before the init block attaches listeners.
     */
    private val sortViews: List<TextView> =
        listOf(binding.searchAccuracy, binding.searchNew, binding.searchHot, binding.searchPrice)

    /**
     * Records only the hideAccuracy argument, not the other reasons setInitFilterData hides the
     * accuracy view; hasAdvanceFilter uses it to decide whether brand names count.
     */
    private var accuracyHidden = false

    private var isBrandSeriesPage: Boolean = false

    init {
        // Every click listener below ignores taps that come within 700 ms of the last handled one.
        binding.searchAccuracy.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own timestamp, so taps on two different buttons are
            // not throttled against each other.
            var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) {
                    // Re-tapping the already selected option skips the sort callbacks and only
                    // fires onFilterChanged.
                    if (sortType != SearchSortType.Accuracy) {
                        applySortType(SearchSortType.Accuracy)
                        filterListener?.onSortChanged(SearchSortType.Accuracy)
                        filterListener?.onAccuracyClicked()
                    }
                    filterListener?.onFilterChanged()
                    lastClickTime = now
                }
            }
        })

        binding.searchNew.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) {
                    if (sortType != SearchSortType.New) {
                        applySortType(SearchSortType.New)
                        filterListener?.onSortChanged(SearchSortType.New)
                    }
                    filterListener?.onFilterChanged()
                    lastClickTime = now
                }
            }
        })

        binding.searchHot.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700) {
                    if (sortType != SearchSortType.Hot) {
                        applySortType(SearchSortType.Hot)
                        filterListener?.onSortChanged(SearchSortType.Hot)
                    }
                    filterListener?.onFilterChanged()
                    lastClickTime = now
                }
            }
        })

        binding.searchPrice.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) {
                    // Price toggles between its two directions: PriceLowHigh becomes PriceHighLow
                    // and back, and from any other sort, e.g. Hot, it starts at PriceLowHigh.
                    // Because of this, onSortChanged fires on every handled price tap.
                    val newSortType = when (sortType) {
                        SearchSortType.PriceHighLow -> SearchSortType.PriceLowHigh
                        SearchSortType.PriceLowHigh -> SearchSortType.PriceHighLow
                        else -> SearchSortType.PriceLowHigh
                    }
                    applySortType(newSortType)
                    filterListener?.onSortChanged(newSortType)
                    filterListener?.onFilterChanged()
                    lastClickTime = now
                }
            }
        })

        binding.searchDisplayIcon.apply {
            // A stored value other than SINGLE_ROW or DOUBLE_ROW leaves the icon as the layout
            // defines it.
            when (IntPreferenceStore.instance.value) {
                SINGLE_ROW -> {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.icon_filter_single_row
                        )
                    )
                }

                DOUBLE_ROW -> {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.icon_filter_double_row
                        )
                    )
                }
            }
        }

        // Toggles between the single-row and double-row list layouts.
        binding.searchDisplayIcon.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) {
                    // If the stored value is neither mode, nothing is written and the icon is
                    // unchanged, yet both callbacks below still fire.
                    when (IntPreferenceStore.instance.value) {
                        SINGLE_ROW -> {
                            IntPreferenceStore.instance.value =
                                DOUBLE_ROW
                            binding.searchDisplayIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.icon_filter_double_row
                                )
                            )
                        }

                        DOUBLE_ROW -> {
                            IntPreferenceStore.instance.value =
                                SINGLE_ROW
                            binding.searchDisplayIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.icon_filter_single_row
                                )
                            )
                        }
                    }
                    filterListener?.onDisplayRowToggled()
                    filterListener?.onFilterChanged()
                    lastClickTime = now
                }
            }
        })

        binding.advanced.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) {
                    filterListener?.onAdvanceClicked()
                    filterListener?.onFilterChanged()
                    lastClickTime = now
                }
            }
        })
    }

    /**
     * A flag counts as set when it passes isNotNullOrEmpty and is not exactly "N"; for example,
     * "Y" counts and "N" does not.
     */
    private fun isFlagSet(flag: String?): Boolean = isNotNullOrEmpty(flag) && "N" != flag

    private fun hasAdvanceFilter(): Boolean {
        val data = currentParams?.data ?: return false

        // Brand names count only when setInitFilterData was not told to hide accuracy.
        val brandCheck = !accuracyHidden && isNotEmpty(data.brandName)

        // Brand series never count on a brand-series page, since there the series is part of the
        // page rather than a chosen filter.
        val brandSeriesCheck = !isBrandSeriesPage && isNotEmpty(data.brandSeriesList)

        return brandCheck || isNotEmpty(data.indexInfoList) || hasFlagFilter() || brandSeriesCheck
    }

    private fun hasFlagFilter(): Boolean {
        val data = currentParams?.data ?: return false
        // True if any listed flag field is set or either price bound is present; the price bounds
        // only need to pass isNotNullOrEmpty, whatever their value.
        return isFlagSet(data.cp) || isFlagSet(data.nam) || isFlagSet(data.stockYN) || isFlagSet(
            data.first
        ) || isFlagSet(data.prefere) || isFlagSet(data.superstore) || isFlagSet(data.tvshop) || isFlagSet(
            data.freeze
        ) || isFlagSet(data.video) || isFlagSet(data.cycle) || isFlagSet(data.cod) || isFlagSet(
            data.superstorePay
        ) || isNotNullOrEmpty(data.priceS) || isNotNullOrEmpty(data.priceE)
    }

    /**
     * Dialog callback; it forwards to the listener and resets nothing in this view.
     */
    override fun clearAllSetting(params: BaseSearchParam) {
        filterListener?.onSettingCleared(params)
    }

    /**
     * Uses black rather than the grey of unselected options and leaves the price arrow icon as it
     * was.
     */
    private fun resetSortColors() {
        sortViews.forEach {
            it.setTextColor(getColor(R.color.black))
        }
    }

    /**
     * Matches by view id. The selected view gets momo_color, and if it is the price view it shows
     * a down arrow for PriceHighLow and an up arrow otherwise. Every other view turns grey, and
     * the price view among them returns to the up-down arrow.
     */
    private fun highlightSortOption(actualType: SearchSortType, selectedView: TextView) {
        sortViews.forEach { view ->
            if (view.id == selectedView.id) {
                view.setTextColor(getColor(R.color.momo_color))
                if (R.id.search_price == selectedView.id) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, if (SearchSortType.PriceHighLow == actualType) {
                            R.drawable.icon_arrow_down
                        } else {
                            R.drawable.icon_arrow_up
                        }, 0
                    )
                }
            } else {
                view.setTextColor(getColor(R.color.grey_454545))
                if (R.id.search_price == view.id) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_arrow_up_down, 0
                    )
                }
            }
        }
    }

    // Highlights the advanced-filter label and its arrow while any advanced filter is active.
    private fun updateSortBarColors(): Unit = with(binding.advanced) {
        // The end drawable is set again on every call so that index 2 of compoundDrawables is this
        // arrow; if it comes back null, the method returns before any text color is set.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_down, 0)
        val drawable = compoundDrawables[2] ?: return

        val indexInfoList = currentParams?.data?.indexInfoList
        val hotKeywordsFilter = currentParams?.data?.hotKeywordsFilter
        val brandsList = currentParams?.data?.brandName ?: emptyList()

        // Counts index entries that also appear in the hot-keyword filter; for example, [a, b]
        // against [b, c] gives 1, which highlights the label.
        val intersectSize = indexInfoList?.intersect(hotKeywordsFilter ?: emptyList())?.size ?: 0
        // Without hot keywords, the full hasAdvanceFilter check decides. With hot keywords, only
        // brand names, a shared index entry or a flag filter highlight the label, and
        // accuracyHidden and the brand-series rule are not consulted.
        val color = if (hotKeywordsFilter.isNullOrEmpty()) {
            if (hasAdvanceFilter()) {
                // apply returns the color int, so the same value sets the text color and later
                // tints the arrow.
                getColor(R.color.momo_color).apply { setTextColor(this) }
            } else {
                getColor(R.color.grey_454545).apply {
                    setTextColor(getColor(R.color.grey_454545))
                }
            }
        } else {
            if (brandsList.isEmpty() && intersectSize <= 0 && !hasFlagFilter()) {
                getColor(R.color.grey_454545).apply {
                    setTextColor(getColor(R.color.grey_454545))
                }
            } else {
                getColor(R.color.momo_color).apply { setTextColor(this) }
            }
        }

        // mutate gives this view its own drawable state, so the tint does not spread to other
        // users of the same resource.
        DrawableCompat.setTint(drawable.mutate(), color)
    }

    /**
     * Stores the type before painting so that later taps compare against it; both price directions
     * highlight the same view and differ only in the arrow.
     */
    private fun applySortType(type: SearchSortType) {
        sortType = type
        when (type) {
            SearchSortType.PriceLowHigh -> highlightSortOption(type, binding.searchPrice)
            SearchSortType.PriceHighLow -> highlightSortOption(type, binding.searchPrice)
            SearchSortType.Accuracy -> highlightSortOption(type, binding.searchAccuracy)
            SearchSortType.New -> highlightSortOption(type, binding.searchNew)
            SearchSortType.Hot -> highlightSortOption(type, binding.searchHot)
            SearchSortType.UnKnow -> resetSortColors()
        }
    }

    /**
     * These visibility helpers change no sort state; a hidden option keeps its color and can still
     * be the current sortType.
     */
    fun hideDisplayIconView() = hide(binding.searchDisplayIcon)

    fun hideHotView() = hide(binding.searchHot)

    fun hideNewView() = hide(binding.searchNew)

    fun hideSearchLineView() = hide(binding.searchLine)

    /**
     * Works as a toggle: if the dialog is already showing it is dismissed and all arguments are
     * ignored; otherwise it is bound and shown. isBrandSeriesPage comes from the last
     * setInitFilterData call.
     */
    fun setAdvanceDialogViewData(
        params: BaseSearchParam,
        helper: SearchFilterState,
        showPriceFilter: Boolean,
        filterListV2: MutableList<GroupFilterItem> = arrayListOf(),
        isMedRegIsolation: Boolean = false,
        showSearchBrandFilter: Boolean = false,
        hasTagFilter: Boolean = false
    ) {
        if (advanceDialog.isShowing) {
            advanceDialog.dismiss()
        } else {
            with(advanceDialog) {
                bindSearchParams(
                    params,
                    helper,
                    showPriceFilter,
                    isBrandSeriesPage,
                    filterListV2,
                    isMedRegIsolation,
                    showSearchBrandFilter,
                    hasTagFilter
                )
                show()
            }
        }
    }

    /**
     * isBrandSeriesPage is set first because the hide condition below reads it. This method only
     * ever hides the accuracy view, so bringing it back needs showAccuracyView.
     */
    fun setInitFilterData(params: BaseSearchParam, hideAccuracy: Boolean, isRecommend: Boolean = false) {
        isBrandSeriesPage = params.data.isBrandSeriesPage ?: false
        if (hideAccuracy) {
            hide(binding.searchAccuracy)
        } else if (params is GalveRiaSearchParam && params.data.searchValue.isNullOrEmpty()) {
            hide(binding.searchAccuracy)
        } else if (params.data.isHotKeywords == true || isNotNullOrEmpty(params.data.promoNo) || (params is SearchParam && isNotNullOrEmpty(
                params.data.couponCode
            )) || isBrandSeriesPage || isNotNullOrEmpty(params.data.authorNo)
        ) {
            hide(binding.searchAccuracy)
        }

        accuracyHidden = hideAccuracy
        // Must be stored before updateSortBarColors, which reads it.
        currentParams = params
        binding.searchAccuracy.text = getString(if (isRecommend) R.string.search_filter_recommend else R.string.search_filter_accuracy)
        // searchType is converted to a string and mapped by fromCode; applySortType treats the
        // resulting UnKnow like any other type and resets the colors.
        applySortType(SearchSortType.companion.fromCode(params.data.searchType.toString()))
        updateSortBarColors()
    }

    /**
     * Replaces any earlier listener; there is no way to clear it back to null.
     */
    fun setOnFilterItemClickListener(listener: FilterListener) {
        filterListener = listener
    }

    /**
     * True shows the publishing label on the new-sort view, false restores the new label; sortType
     * is unaffected.
     */
    fun setPublishingView(boolean: Boolean) = with(binding.searchNew) {
        if (boolean) text = this@FilterLayout.getString(R.string.search_filter_publishing)
        else text = this@FilterLayout.getString(R.string.search_filter_new)
    }

    /**
     * Changes only the icon and writes no preference; any mode other than SINGLE_ROW shows the
     * double-row icon.
     */
    fun setSyncFilterBarRowIcon(rowMode: Int) = with(binding.searchDisplayIcon) {
        when (rowMode) {
            SINGLE_ROW -> {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@FilterLayout.context, R.drawable.icon_filter_single_row
                    )
                )
            }

            DOUBLE_ROW -> {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@FilterLayout.context, R.drawable.icon_filter_double_row
                    )
                )
            }

            else -> {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@FilterLayout.context, R.drawable.icon_filter_double_row
                    )
                )
            }
        }
    }

    fun showAccuracyView() = show(binding.searchAccuracy)

    fun showHotView() = show(binding.searchHot)

    fun showNewView() = show(binding.searchNew)

    /**
     * Dialog callback; currentParams is not updated here, so the bar colors change only through
     * setInitFilterData or updateAdvanceFullScreenDialogView.
     */
    override fun update(params: BaseSearchParam) {
        filterListener?.onParamsUpdated(params)
    }

    fun updateAdvanceFullScreenDialogView(
        params: BaseSearchParam,
        helper: SearchFilterState,
        showPriceFilter: Boolean,
        filterListV2: MutableList<GroupFilterItem>,
        isMedRegIsolation: Boolean = false,
        showSearchBrandFilter: Boolean = false,
        hasTagFilter: Boolean = false
    ) {
        // Recolors from currentParams as last set by setInitFilterData; the params argument goes
        // only to the dialog.
        updateSortBarColors()
        val dialog = advanceDialog
        // When the dialog is not showing, nothing is rebound, though this access still creates the
        // dialog on first use.
        if (dialog.isShowing) {
            dialog.bindSearchParams(
                params,
                helper,
                showPriceFilter,
                isBrandSeriesPage,
                filterListV2,
                isMedRegIsolation,
                showSearchBrandFilter,
                hasTagFilter
            )
        }
    }

    /**
     * Callbacks from this bar: tap handlers call the sort, accuracy, advance and row callbacks,
     * and the dialog paths call onParamsUpdated and onSettingCleared.
     */
    interface FilterListener {
        /**
         * Called last for every handled tap, after any more specific callback.
         */
        fun onFilterChanged()

        fun onParamsUpdated(params: BaseSearchParam)

        fun onSortChanged(sortType: SearchSortType)

        fun onAdvanceClicked()

        /**
         * Called only when accuracy becomes the new sort, after onSortChanged.
         */
        fun onAccuracyClicked()

        fun onSettingCleared(params: BaseSearchParam)

        fun onDisplayRowToggled()
    }

    /**
     * Row-mode values as stored in IntPreferenceStore and passed to setSyncFilterBarRowIcon.
     */
    companion object {
        const val DOUBLE_ROW = 2
        const val SINGLE_ROW = 1
    }
}
