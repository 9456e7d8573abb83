/*
 * Renders a search sort bar with accuracy/new, hot, price and advanced-filter labels plus a
 * row-layout toggle, and keeps their text colours and arrow icons matched to a sort type and the
 * current search parameters. Callers hand in parameters through setFilterViewData, which derives
 * selectedType, picks the accuracy label's title and repaints. Clicks then change selectedType,
 * write the sort code and page into the shared searchParam, and report through FilterListener.
 * refreshSortHighlight maps selectedType to the label to colour, and highlightSortView does the
 * painting. The row toggle reads and writes RowLayoutState.rowMode, which is static state held
 * outside this view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import co.TextResolver
import co.ViewVisibilityUtils
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SearchSortType
import p0.DrawableLoader
import rb.RowLayoutState
import tc.SearchFilterBinding
import yn.DimensionConverter
import zs.j_2
import zs.r_2

/**
 * The JvmOverloads constructor gives the three View constructors needed for inflation from XML.
 * The child layout is inflated the first time the lazy binding is read, which the init block does.
 */
class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onHotSorted and onPriceSorted get the same searchParam object after its searchType and
     * curPage have been overwritten, or null when no parameters were set.
     */
    interface FilterListener {
        fun onAccuracySorted(selectType: SearchSortType)
        fun onHotSorted(data: BaseSearchParam?)
        fun onPriceSorted(data: BaseSearchParam?)
        fun onAdvancedClicked()
        fun onRowToggled()
    }

    /**
     * Inflates with attachToParent true, so the children are added straight into this
     * ConstraintLayout.
     */
    private val binding by lazy {
        SearchFilterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val accuracy by lazy { binding.searchAccuracy }
    private val hot by lazy { binding.searchHot }
    private val price by lazy { binding.searchPrice }
    private val advanced by lazy { binding.searchAdvanced }
    private val changeRowIcon by lazy { binding.searchDisplayIcon }

    var listener: FilterListener? = null
    var searchParam: BaseSearchParam? = null
    var isNewSearchMode: Boolean = false
    var isArrowEnabled: Boolean = true
    private var classification: Boolean = false
    /**
     * Starts as UnKnow, which refreshSortHighlight turns into all three labels painted black.
     */
    var selectedType: SearchSortType = SearchSortType.UnKnow

    val filterSelectedType: SearchSortType get() = selectedType

    init {
        // Passes the current type unchanged and does not repaint. The caller decides what follows,
        // for example through updateAccuracyView or updateAccuracyIconView.
        accuracy.setOnClickListener { listener?.onAccuracySorted(selectedType) }
        hot.setOnClickListener {
            selectedType = SearchSortType.Hot
            refreshSortHighlight()
            // curPage goes back to "1" so results for the new sort are requested from the first
            // page.
            searchParam?.let {
                it.data.searchType = selectedType.type
                it.data.curPage = "1"
            }
            listener?.onHotSorted(searchParam)
        }
        price.setOnClickListener {
            // Cycles the price direction. Any non-price type starts at PriceLowHigh, and later
            // taps alternate: from Hot, three taps give PriceLowHigh, PriceHighLow, PriceLowHigh.
            selectedType = when (selectedType) {
                SearchSortType.PriceLowHigh -> SearchSortType.PriceHighLow
                SearchSortType.PriceHighLow -> SearchSortType.PriceLowHigh
                else -> SearchSortType.PriceLowHigh
            }
            searchParam?.let {
                it.data.searchType = selectedType.type
                it.data.curPage = "1"
            }
            listener?.onPriceSorted(searchParam)
            // Repaints after the listener runs, while the hot handler repaints before it. The
            // listener sees the same selectedType in both cases.
            refreshSortHighlight()
        }
        advanced.setOnClickListener { listener?.onAdvancedClicked() }

        // Row mode: 1 = single row, 2 = double row
        if (RowLayoutState.rowMode == 1) {
            // The initial icon comes from the shared rowMode. Any value other than 1 or 2 leaves
            // the layout's own icon.
            changeRowIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.icon_filter_single_row))
        } else if (RowLayoutState.rowMode == 2) {
            changeRowIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.icon_filter_double_row))
        }
        changeRowIcon.setOnClickListener {
            // Flips only between 1 and 2. With another stored value the mode and icon stay as they
            // are, but onRowToggled still fires.
            if (RowLayoutState.rowMode == 1) {
                RowLayoutState.rowMode = 2
                changeRowIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.icon_filter_double_row))
            } else if (RowLayoutState.rowMode == 2) {
                RowLayoutState.rowMode = 1
                changeRowIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.icon_filter_single_row))
            }
            listener?.onRowToggled()
        }
    }

    fun getColor(@ColorRes color: Int) = TextResolver.resolveColor(this, color)
    fun getString2(@StringRes id: Int): String = context.resources.getString(id)
    /**
     * A getter, so it is re-read on each use, and setClassification affects titles chosen after it
     * is called.
     */
    private val accuracyTitle get() = if (classification) getString2(R.string.search_filter_recommend) else getString2(R.string.search_filter_accuracy)
    private val newTitle get() = getString2(R.string.search_filter_new)

    /**
     * False when there are no parameters. Brand names count only outside new search mode, while
     * index entries and flag filters always count.
     */
    fun isAdvancedFilterActive(): Boolean {
        val data = searchParam?.data ?: return false
        return (!isNewSearchMode && DimensionConverter.hasItems(data.brandName)) ||
            DimensionConverter.hasItems(data.indexInfoList) ||
            hasFlagFilters()
    }

    /**
     * Each flag counts when it has text and is not exactly "N". The comparison is case-sensitive,
     * so "n" counts as set. The price bounds are checked apart from the flags. With cp = "Y" the
     * result is true whatever the others hold.
     */
    fun hasFlagFilters(): Boolean {
        val data = searchParam?.data ?: return false
        return (DimensionConverter.hasText(data.cp) && !data.cp.equals("N")) ||
            (DimensionConverter.hasText(data.nam) && !data.nam.equals("N")) ||
            (DimensionConverter.hasText(data.stockYN) && !data.stockYN.equals("N")) ||
            (DimensionConverter.hasText(data.first) && !data.first.equals("N")) ||
            (DimensionConverter.hasText(data.prefere) && !data.prefere.equals("N")) ||
            (DimensionConverter.hasText(data.superstore) && !data.superstore.equals("N")) ||
            (DimensionConverter.hasText(data.tvshop) && !data.tvshop.equals("N")) ||
            (DimensionConverter.hasText(data.freeze) && !data.freeze.equals("N")) ||
            (data.priceS != "" || data.priceE != "")
    }

    /**
     * Changes only text colour and leaves any arrow drawables in place.
     */
    fun resetTextColors() {
        accuracy.setTextColor(getColor(R.color.black))
        hot.setTextColor(getColor(R.color.black))
        price.setTextColor(getColor(R.color.black))
    }

    /**
     * Paints the active label in launch_bg. Accuracy gets a tinted drop-down arrow when arrows are
     * enabled. Price gets an up arrow for PriceLowHigh and a down arrow for PriceHighLow. Inactive
     * labels turn black, and price shows the neutral up/down arrow.
     */
    fun highlightSortView(active: TextView, vararg inactive: TextView) {
        active.setTextColor(getColor(R.color.launch_bg))
        when (active.id) {
            R.id.search_accuracy -> {
                if (isArrowEnabled) {
                    active.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_down, 0)
                    // Index 2 is the end drawable just set. mutate() gives it its own state, so
                    // the tint does not reach other users of the same resource.
                    val drawable = active.compoundDrawables[2]
                    drawable?.let { DrawableCompat.setTint(it.mutate(), TextResolver.resolveColor(active, R.color.launch_bg)) }
                } else {
                    accuracy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            R.id.search_price -> {
                when (selectedType) {
                    SearchSortType.PriceLowHigh -> active.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0)
                    SearchSortType.PriceHighLow -> active.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
                    else -> {}
                }
            }
        }

        inactive.forEach { view ->
            view.setTextColor(getColor(R.color.black))
            when (view.id) {
                R.id.search_accuracy -> {
                    if (isArrowEnabled) view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_down, 0)
                    else accuracy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                R.id.search_price -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_down, 0)
            }
        }
    }

    /**
     * Accuracy and New both light the accuracy label, since that one label shows either title.
     * Types not listed leave colours untouched.
     */
    fun refreshSortHighlight() {
        when (selectedType) {
            SearchSortType.Accuracy -> highlightSortView(accuracy, hot, price)
            SearchSortType.New -> highlightSortView(accuracy, hot, price)
            SearchSortType.Hot -> highlightSortView(hot, accuracy, price)
            SearchSortType.PriceLowHigh -> highlightSortView(price, accuracy, hot)
            SearchSortType.PriceHighLow -> highlightSortView(price, accuracy, hot)
            SearchSortType.UnKnow -> resetTextColors()
            else -> {}
        }
    }

    fun setClassification(classification: Boolean = false) {
        this.classification = classification
    }

    /**
     * The fields are assigned first because the title choice, the highlight and the advanced
     * status all read them. For a stored New type outside new mode, the text is first set to
     * accuracyTitle. updateAccuracyView then sets it to newTitle and changes selectedType to
     * Accuracy.
     */
    fun setFilterViewData(params: BaseSearchParam, isNewMode: Boolean, arrowEnabled: Boolean) {
        searchParam = params
        selectedType = SearchSortType.fromType(params.data.searchType.toString())
        isNewSearchMode = isNewMode
        isArrowEnabled = arrowEnabled
        // The "new" title is used in new search mode, for GalveRiaSearchParam, and for hot keyword
        // searches. Otherwise the accuracy or recommend title is used, depending on
        // classification.
        accuracy.text = if (!isNewMode && params !is GalveRiaSearchParam && params.data.isHotKeywords != true) {
            accuracyTitle
        } else {
            newTitle
        }
        if (selectedType == SearchSortType.Accuracy) {
            updateAccuracyView(accuracyTitle)
        } else if (selectedType == SearchSortType.New) {
            updateAccuracyView(newTitle)
        }
        // Runs even when updateAccuracyView already repainted, so Hot and price types are painted
        // here too.
        refreshSortHighlight()
        updateAdvancedTxtViewStatus()
    }

    fun setShowHotText(show: Boolean) {
        // Only visibility changes, and the hot click handler stays attached.
        if (show) ViewVisibilityUtils.show(hot) else ViewVisibilityUtils.hide(hot)
    }

    /**
     * Sets only the icon and never writes RowLayoutState. Any mode other than 1 shows the
     * double-row icon.
     */
    fun setSyncRowIcon(mode: Int) {
        when (mode) {
            1 -> changeRowIcon.setImageDrawable(
                DrawableLoader.getDrawable(context, R.drawable.icon_filter_single_row)
            )
            2 -> changeRowIcon.setImageDrawable(
                DrawableLoader.getDrawable(context, R.drawable.icon_filter_double_row)
            )
            else -> changeRowIcon.setImageDrawable(
                DrawableLoader.getDrawable(context, R.drawable.icon_filter_double_row)
            )
        }
    }

    /**
     * Replaces any earlier listener, the same as assigning the listener property.
     */
    fun setToggleListener(listener: FilterListener) {
        this.listener = listener
    }

    /**
     * Does nothing when arrows are disabled. The arrow is tinted launch_bg only while selectedType
     * is Accuracy, and search_item_clear_record_bg for every other type.
     */
    fun updateAccuracyIconView(expanded: Boolean) {
        if (isArrowEnabled) {
            if (expanded) {
                accuracy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_up, 0)
            } else {
                accuracy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_down, 0)
            }

            val drawable = accuracy.compoundDrawables[2] ?: return
            when (selectedType) {
                SearchSortType.Accuracy ->
                    DrawableCompat.setTint(drawable.mutate(), TextResolver.resolveColor(accuracy, R.color.launch_bg))
                else ->
                    DrawableCompat.setTint(drawable.mutate(), TextResolver.resolveColor(accuracy, R.color.search_item_clear_record_bg))
            }
        }
    }

    /**
     * Forces selectedType to Accuracy whatever it was before, so a Hot or price highlight moves
     * back to the accuracy label on the repaint.
     */
    fun updateAccuracyView(selectedText: CharSequence) {
        accuracy.text = selectedText
        accuracy.setTextColor(getColor(R.color.launch_bg))
        selectedType = SearchSortType.Accuracy
        refreshSortHighlight()
    }

    /**
     * Resets the advanced arrow on each call and then picks one colour for its tint. When the text
     * is active it uses the same colour. With no hot-keyword filter, the decision falls back to
     * isAdvancedFilterActive.
     */
    fun updateAdvancedTxtViewStatus() {
        advanced.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_down, 0)
        val drawable = advanced.compoundDrawables[2] ?: return

        val selectHindex = searchParam?.data?.indexInfoList
        val selectHotKeyIndex = searchParam?.data?.hotKeywordsFilter
        val brandFilters = searchParam?.data?.brandName ?: j_2.g()
        // Stays null when there is no index list. Only its size is read below, and null counts as
        // zero.
        val realFilters = selectHindex?.let {
            r_2.f0(it, selectHotKeyIndex ?: j_2.g())
        }

        val advColor = when {
            selectHotKeyIndex.isNullOrEmpty() -> {
                if (isAdvancedFilterActive()) {
                    val color = getColor(R.color.launch_bg)
                    advanced.setTextColor(color)
                    color
                } else {
                    val color = getColor(R.color.search_item_clear_record_bg)
                    advanced.setTextColor(getColor(R.color.black))
                    color
                }
            }
            // Unlike isAdvancedFilterActive, brand names count here even in new search mode.
            // Example: with no brands, an empty realFilters and no flags, the text is black and
            // the arrow uses search_item_clear_record_bg.
            brandFilters.isEmpty() && (realFilters?.size ?: 0) <= 0 && !hasFlagFilters() -> {
                val color = getColor(R.color.search_item_clear_record_bg)
                advanced.setTextColor(getColor(R.color.black))
                color
            }
            else -> {
                val color = getColor(R.color.launch_bg)
                advanced.setTextColor(color)
                color
            }
        }
        DrawableCompat.setTint(drawable.mutate(), advColor)
    }
}
