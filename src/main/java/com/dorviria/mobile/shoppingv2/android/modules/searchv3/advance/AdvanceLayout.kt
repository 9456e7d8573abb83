/*
 * Shows a horizontally scrolling strip of filter titles above a two-column option list that slides
 * down for the tapped title, with clear, OK and category buttons beneath the list. setInitLayout
 * must run before any tap: it stores the search params and the SearchFilterState helper, wires the
 * buttons and creates one title view per filter entry. A title tap goes through onTitleClick,
 * which loads that title's rows into a new adapter and, 200 ms later, calls toggleExpanded.
 * toggleExpanded flips the shared expanded flag, sizes the list from its first row, animates the
 * list and button bar by translation, and runs the supplied action when the button bar's animation
 * ends. The debounced OK and background listeners do their work in that action, using
 * lastClickTitle to decide which filter to apply, and the OK path writes selections into
 * searchParams and hands them out through onSearchParamsChanged.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AnalyticsTracker
import alarm.NameStripper
import app.search.share.DisplayMode
import app.search2.SearchRow
import app.search2.TitledItem
import app.text.StringExtKt.removeWhitespace
import com.dorviria.mobile.domain.data.model.search.UpperCategoryButtonResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils.dpToPx as dp
import util.ViewUtils.hasText
import util.DimensionUtil.dpToPx
import kotlin.jvm.internal.Ref.LongRef
import search.filter.SearchFilterState
import util.ViewUtils
import extensions.getString as getFormattedStringRes
import extensions.getString as getStringRes
import android.animation.Animator
import extensions.getString as getResString
import extensions.getString as getFormattedResString

/**
 * Advance Panel Layout.
 *
 */
open class AdvanceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SearchAdvanceAdapter.CategoryClickListener {

    /**
     * Callbacks to the host screen. onExpandedChanged fires synchronously at the start of every
     * toggle, before any animation has run. onTitleTapped fires on every title tap, before any
     * open or close work. onSearchParamsChanged receives the same searchParams instance after its
     * fields have been changed in place. onCategorySelected is called from onCategoryItemClick.
     * onCategoryPicked is called only from AdvanceCategoryButtonAction.
     */
    interface ToggleListener {
        fun onExpandedChanged(expanded: Boolean)
        fun onTitleTapped()
        fun onCategoryPicked(categoryCode: String, categoryName: String?)
        fun onCategorySelected(categoryCode: String)
        fun onSearchParamsChanged(params: BaseSearchParam)
    }

    /**
     * Null until setOnToggleListener is called; every call site checks for null, so events are
     * silently dropped when no listener is set.
     */
    private var toggleListener: ToggleListener? = null
    /**
     * Assigned only in setInitLayout; brandTitle and the OK-button paths read it, so they throw if
     * they run before that call.
     */
    private lateinit var searchParams: BaseSearchParam

    private var advanceRoot: LinearLayout
    var btnLayout: ConstraintLayout
    var scrollView: AdvanceScrollView
    var contentTitleLayout: LinearLayout
    var contentRv: RecyclerView
    private var clearButton: Button
    private var okButton: Button
    private var categoryButton: Button
    /**
     * Also assigned only in setInitLayout; it supplies the rows, selection counts and index-info
     * lists for every title.
     */
    private lateinit var advanceHelper: SearchFilterState

    private var brandEnabled: Boolean = false
    private var trackFilterEnabled: Boolean = false
    /**
     * Holds the stripped title of the title opened most recently. The empty string means no title
     * has been opened yet, and the listeners' when blocks treat that value as a no-op case.
     */
    var lastClickTitle: String = ""
    /**
     * Set in onTitleClick immediately after the delayed expand is scheduled, so the image lookup
     * in that delayed toggleExpanded already sees the new view.
     */
    lateinit var lastClickTitleView: TextView
    /**
     * Row list for the open title. onUpdateViewHolder and the clear listener change rows in it and
     * push it back with replaceItems.
     */
    private var advanceItems: MutableList<SearchRow> = ArrayList()
    private lateinit var advanceAdapter: SearchAdvanceAdapter
    /**
     * True while the list panel is open. Only toggleExpanded flips it, and it flips on each call
     * whatever the current state is.
     */
    private var expanded: Boolean = false
    /**
     * Maps each title text view to the image view in the same title layout; toggleExpanded shows
     * that image while its title is open and hides it on collapse.
     */
    private val titleImageViews: MutableMap<TextView, ImageView> = mutableMapOf()

    init {
        val root: View = LayoutInflater.from(context).inflate(R.layout.advance_layout, this, true)
        advanceRoot = root.requireViewById<LinearLayout>(R.id.advance_root)
        btnLayout = root.requireViewById<ConstraintLayout>(R.id.advance_btn_layout)
        scrollView = root.requireViewById<AdvanceScrollView>(R.id.advance_scrollview)
        contentTitleLayout = root.requireViewById<LinearLayout>(R.id.advance_content_layout)
        contentRv = root.requireViewById<RecyclerView>(R.id.advance_rv)
        clearButton = root.requireViewById<Button>(R.id.setting_clear)
        okButton = root.requireViewById<Button>(R.id.setting_ok)
        categoryButton = root.requireViewById<Button>(R.id.setting_category)

        // Two columns. AdvanceSpanSizeLookup gives every item one span, so each grid row holds two
        // items, and the row-height estimate in toggleExpanded relies on that.
        contentRv.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = AdvanceSpanSizeLookup()
        }
        contentRv.setHasFixedSize(true)

        // advanceRoot is the dimmed backdrop behind the open list. It stays non-clickable until
        // toggleExpanded opens the panel, so taps on it only reach this collapse listener while
        // the list is showing.
        advanceRoot.setOnClickListener(DebouncedAdvanceBrandClickListener(LongRef(), 700L, this@AdvanceLayout))
        advanceRoot.isClickable = false
    }

    private val brandTitle: String
        get() {
            // Reads searchParams, so this getter is valid only after setInitLayout. When
            // specialGoodsType equals "1" it returns the book-brand title resource; otherwise it
            // returns the general brand title. The comparisons in onTitleClick and in the
            // listeners follow whichever one it returns.
            return if (searchParams.data.specialGoodsType == "1") {
                getStringRes(R.string.search_advance_book_brand_title)
            } else {
                getStringRes(R.string.search_advance_branding_title)
            }
        }

    private val categoryTitle: String
        get() = getStringRes(R.string.search_advance_category_title)

    private val getBrandSeriesTitle: String
        get() = getStringRes(R.string.search_advance_brand_series_title)

    private val smallestScreenWidthDp: Int
        get() = resources.configuration.smallestScreenWidthDp

    val advanceScrollView: AdvanceScrollView
        get() = scrollView

    private fun setScrollViewElevation(value: Float) {
        scrollView.elevation = value
    }

    /**
     * Closes the panel without an end action. It does nothing when the panel is already closed,
     * because toggleExpanded would otherwise open it.
     */
    fun collapse() {
        if (expanded) {
            toggleExpanded(lastClickTitleView) {}
        }
    }

    /**
     * Inflates one title chip for the strip. Selected entries show "title (order)" on the selected
     * background in the accent colour; others show the plain title in grey. A selected entry whose
     * order is 0 is hidden. The view is inflated with this layout as parent but not attached, so
     * it carries LinearLayout params that setInitLayout can cast.
     */
    private fun createTitleView(c: TitledItem): View {
        val v = LayoutInflater.from(context).inflate(R.layout.search_title_view, this, false)
        val titleView = v.requireViewById<TextView>(R.id.title)
        titleView.gravity = Gravity.CENTER
        titleView.includeFontPadding = false
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_drop_down, 0)

        // Index 2 of compoundDrawables is the right-hand drawable set just above. mutate gives
        // this view its own drawable state, so the tint does not spread to other users of the same
        // arrow resource.
        var dropRight = titleView.compoundDrawables[2]
        // The tag holds the unformatted title; onTitleClick passes it into the open tracking label
        // for category and index titles.
        titleView.tag = c.title
        var color: Int
        if (c.isSelected) {
            titleView.text = String.format("%s (%s)", c.title, c.order)
            titleView.background = ViewUtils.getDrawable(context, R.drawable.bg_search_selected)
            color = ViewUtils.getColor(context, R.color.momo_color)
            titleView.setTextColor(color)
            if (c.order == 0) {
                ViewUtils.gone(v)
            }
        } else {
            titleView.text = c.title
            titleView.background = ViewUtils.getDrawable(context, R.drawable.bg_search_non_selected)
            color = ViewUtils.getColor(context, R.color.grey_454545)
            titleView.setTextColor(color)
        }

        dropRight?.let {
            DrawableCompat.setTint(it.mutate(), color)
        }

        return v
    }

    /**
     * Toggles the panel and restyles clickTextView to match the new state. The list is first
     * measured at the root's width with unbounded height. Its height is then capped by the first
     * row's measured height: with a 100 px row, small screens cap at 100×4 + 100/2 = 450 px and
     * others at 100×6 + 50 = 650 px. If position 0 has no laid-out view, the cap is 0. whenFinish
     * runs when the button bar's animation ends.
     */
    open fun toggleExpanded(clickTextView: TextView, whenFinish: @JvmSuppressWildcards () -> Unit) {
        expanded = !expanded
        val viewWidth = advanceRoot.measuredWidth
        contentRv.measure(
            MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // findViewByPosition returns only a view that is already laid out, so this can be null
        // right after an adapter swap, which leaves measureHeight at 0.
        val firstRowView = contentRv.layoutManager?.findViewByPosition(0)
        val HEIGHT_OFFSET_RATIO = 2
        var measureHeight: Int
        // The expanded list shows at most four and a half rows on small screens, six and a half otherwise
        if (smallestScreenWidthDp <= 380) {
            var height = 0
            if (firstRowView != null) {
                val aboveSecondRow = firstRowView.measuredHeight * 4
                val firstRow = firstRowView.measuredHeight / HEIGHT_OFFSET_RATIO
                height = aboveSecondRow + firstRow
            }
            measureHeight = height
        } else {
            var height = 0
            if (firstRowView != null) {
                val aboveThirdRow = firstRowView.measuredHeight * 6
                val firstRow = firstRowView.measuredHeight / HEIGHT_OFFSET_RATIO
                height = aboveThirdRow + firstRow
            }
            measureHeight = height
        }
        var recyclerHeight = contentRv.measuredHeight
        if (recyclerHeight > measureHeight) {
            recyclerHeight = measureHeight
        }
        val buttonLayoutHeight = btnLayout.measuredHeight
        // The listener is attached to the button bar's animator before the posted animation
        // starts. Only the button bar carries whenFinish, so the action runs after its 300 ms
        // opening or 200 ms closing animation.
        btnLayout.animate().setListener(AdvanceAnimationEndListener(whenFinish))
        if (toggleListener != null) {
            toggleListener!!.onExpandedChanged(expanded)
        }
        if (expanded) {
            // Runs on a later frame, after the new layout params and the measurements above.
            // Opening fixes the list to the capped height, darkens the backdrop and makes it
            // clickable, then slides the list down by its height and the button bar by list plus
            // bar height. onLayout parks both just above the strip's bottom edge, so these offsets
            // bring them into view.
            post {
                setScrollViewElevation(0f)
                contentRv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, recyclerHeight)
                advanceRoot.setBackgroundColor(ViewUtils.getColor(context, R.color.black90))
                advanceRoot.isClickable = true
                contentRv.animate()
                    .setDuration(300)
                    .translationY(recyclerHeight.toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                btnLayout.animate()
                    .setDuration(300)
                    .translationY((recyclerHeight + buttonLayoutHeight).toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // titleImageViews is keyed by lastClickTitleView, not by clickTextView, so the image
            // that is shown or hidden belongs to whichever title was recorded last.
            val imageView = titleImageViews[lastClickTitleView]
            if (imageView != null) {
                ViewUtils.show(imageView)
            }
        } else {
            // Closing restores elevation, lets the list wrap its content and clears the backdrop.
            // translationY sets an absolute offset from the laid-out position, so the list and bar
            // move to negative offsets above that spot.
            post {
                setScrollViewElevation(12f)
                contentRv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                advanceRoot.setBackgroundColor(0)
                advanceRoot.isClickable = false
                contentRv.animate().setDuration(150).translationY(-recyclerHeight.toFloat()).start()
                btnLayout.animate().setDuration(200).translationY(-(recyclerHeight + buttonLayoutHeight).toFloat()).setInterpolator(
                    DecelerateInterpolator()
                ).start()
            }
            val imageView = titleImageViews[lastClickTitleView]
            if (imageView != null) {
                ViewUtils.hide(imageView)
            }
        }
        val dropDownResId = R.drawable.icon_arrow_drop_down
        var dropUpResId = R.drawable.icon_arrow_drop_up
        val colorMomo = ViewUtils.getColor(context, R.color.momo_color)
        val colorGrey = ViewUtils.getColor(context, R.color.grey_454545)
        // Matches text that ends in a parenthesised run of digits, such as "Price (2)" as written
        // by createTitleView for selected entries. That decides between the selected and the
        // non-selected background pair and between the accent and grey colours.
        val numberRegex = "^.*\\([0-9]*\\)$"
        val hasBeenClickedNumber = clickTextView.text.toString().matches(numberRegex.toRegex())
        var selectedColor = colorMomo
        if (hasBeenClickedNumber) {
            clickTextView.background = if (expanded) ViewUtils.getDrawable(context, R.drawable.bg_search_expand_selected) else ViewUtils.getDrawable(context, R.drawable.bg_search_selected)
        } else {
            clickTextView.background = if (expanded) ViewUtils.getDrawable(context, R.drawable.bg_search_collapse_selected) else ViewUtils.getDrawable(context, R.drawable.bg_search_non_selected)
            selectedColor = colorGrey
        }
        clickTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (expanded) dropUpResId else dropDownResId,
            0
        )
        clickTextView.setTextColor(selectedColor)
        // The drawable was replaced just above, so it is mutated and tinted again to keep the
        // arrow the same colour as the text.
        DrawableCompat.setTint(clickTextView.compoundDrawables[2].mutate(), selectedColor)
    }

    /**
     * After normal layout, the strip is pinned to the top. The list is placed so its bottom meets
     * the strip's bottom, and the button bar so its bottom meets the list's bottom. Both start
     * covered by or above the strip, and toggleExpanded's translations reveal them.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scrollView.layout(left, 0, right, scrollView.measuredHeight)
        contentRv.layout(
            left,
            scrollView.bottom - contentRv.measuredHeight,
            right,
            scrollView.bottom
        )
        btnLayout.layout(left, contentRv.bottom - btnLayout.measuredHeight, right, contentRv.bottom)
    }

    /**
     * Adapter callback when a row's toggle changes. The row at position is updated and the whole
     * list is pushed back to the adapter. The OK label then counts the open brand or series
     * selections: 3 selected brands gives the numbered label with 3, and 0 gives the plain label.
     * For any other title the label is always plain.
     */
    override fun onUpdateViewHolder(
        isOpenBrand: Boolean,
        isOpenBrandSeries: Boolean,
        position: Int,
        toggleChecked: Boolean
    ) {
        advanceItems.get(position).setExpanded(toggleChecked)
        advanceAdapter.replaceItems(advanceItems)
        var selectedCount = 0
        if (isOpenBrand) {
            selectedCount = advanceHelper.getBrandSelectedCount()
        } else if (isOpenBrandSeries) {
            selectedCount = advanceHelper.getSeriesSelectedCount()
        }
        if (isOpenBrand || isOpenBrandSeries) {
            if (selectedCount == 0) {
                okButton.text = getStringRes(R.string.search_btn_ok_setting_txt)
            } else {
                okButton.text = getFormattedStringRes(R.string.search_btn_ok_setting_number_txt,
                    selectedCount
                )
            }
        } else {
            okButton.text = getStringRes(R.string.search_btn_ok_setting_txt)
        }
    }

    /**
     * Order matters here. If a panel is already open, the helper is refreshed, the panel closes,
     * and tapping the same title again ends with a close event, which makes the title a toggle.
     * Otherwise the button bar is configured for this title and the title's rows go into a new
     * adapter. The expand is delayed by 200 ms, the length of the longest closing animation, so it
     * does not start while the previous close is still moving.
     */
    private fun onTitleClick(title: String, searchResult: BaseSearchDataResult, tv: TextView, view: View) {
        if (toggleListener != null) {
            toggleListener!!.onTitleTapped()
        }
        // The open tracking event is sent only when the panel is closed, so switching directly
        // from one open title to another sends none.
        if (title == categoryTitle) {
            if (!expanded) {
                sendTrackEvent(getFormattedStringRes(R.string.ga_label_open, view.tag))
            }
        } else if (title == brandTitle || title == getBrandSeriesTitle) {
            var advanceSelectCount = 0
            if (title == brandTitle) {
                advanceSelectCount = advanceHelper.getBrandSelectedCount()
            } else if (title == getBrandSeriesTitle) {
                advanceSelectCount = advanceHelper.getSeriesSelectedCount()
            }
            if (advanceSelectCount == 0) {
                okButton.text = getStringRes(R.string.search_btn_ok_setting_txt)
            } else {
                okButton.text = getFormattedStringRes(R.string.search_btn_ok_setting_number_txt,
                    advanceSelectCount
                )
            }
            if (!expanded) {
                sendTrackEvent(getFormattedStringRes(R.string.ga_label_open, removeWhitespace(title)))
            }
        } else {
            okButton.text = getStringRes(R.string.search_btn_ok_setting_txt)
            if (!expanded) {
                sendTrackEvent(getFormattedStringRes(R.string.ga_label_advance_index_info_open, view.tag))
            }
        }
        if (expanded) {
            advanceHelper.refreshCurrentResult()
            advanceHelper.rebuildIndexItems()
            toggleExpanded(lastClickTitleView) {}
            if (lastClickTitle == title) {
                sendCloseEventForLastClick()
                return
            }
        }
        if (categoryTitle == title) {
            ViewUtils.gone(clearButton)
            ViewUtils.gone(okButton)
            // The category title has no clear or OK action. The bar is 68 dp tall when the
            // upper-category button has text and 10 dp when it has none; the new height applies at
            // the next layout.
            if (searchResult.upperCategoryButton?.upperCategoryButtonText.isNullOrEmpty()) {
                ViewUtils.gone(categoryButton)
                btnLayout.layoutParams.height = dp(10f).toInt()
            } else {
                ViewUtils.show(categoryButton)
                btnLayout.layoutParams.height = dp(68f).toInt()
            }
        } else {
            ViewUtils.show(clearButton)
            ViewUtils.show(okButton)
            btnLayout.layoutParams.height = dp(68f).toInt()
            ViewUtils.gone(categoryButton)
        }
        // Both lists are separate copies from getItemsByKey, but replaceItems later pushes
        // advanceItems into the adapter, so edits made through advanceItems still reach the
        // screen.
        advanceItems = advanceHelper.getItemsByKey(title).toMutableList()
        advanceAdapter = SearchAdvanceAdapter(this@AdvanceLayout, advanceHelper)
        advanceAdapter.setItems(advanceHelper.getItemsByKey(title).toMutableList())
        contentRv.adapter = advanceAdapter
        advanceAdapter.notifyDataSetChanged()
        Handler(Looper.getMainLooper()).postDelayed({ toggleExpanded(tv) {} }, 200)
        lastClickTitleView = tv
        lastClickTitle = title
    }

    /**
     * Does anything only while the panel is open. After the close animation it resets the list
     * params and backdrop and scrolls the strip to its start. It also clears searchValue, sets
     * cateCode from the upper-category button's action, and hands searchParams to the listener.
     * The submit tracking event is sent immediately, whether or not the panel was open.
     */
    private fun onSubmitClick(data: UpperCategoryButtonResult?, view: View) {
        if (expanded) {
            toggleExpanded(lastClickTitleView) {
                setScrollViewElevation(12f)
                contentRv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                advanceRoot.setBackgroundColor(0)
                advanceRoot.isClickable = false
                scrollView.scrollTo(0, 0)
                searchParams.data.searchValue = ""
                searchParams.data.cateCode = data!!.action?.extraValue?.categoryCode
                if (toggleListener != null) {
                    toggleListener!!.onSearchParamsChanged(searchParams)
                }
            }
        }
        sendTrackEvent(categoryButton.getFormattedStringRes(R.string.ga_label_advance_category_submit, lastClickTitle))
    }

    /**
     * Looks up the confirmed code in the helper's current category list. rootCategoryName is used
     * when it has text, otherwise categoryName. When no entry matches, the name is null, and
     * toString turns it into the text "null" in the label.
     */
    private fun trackCategoryConfirm(categoryCode: String) {
        val result = advanceHelper.getSearchResult()?.categoryList?.find { it.categoryCode == categoryCode }
        val currentCategoryName = if (hasText(result?.rootCategoryName)) result?.rootCategoryName else result?.categoryName
        sendTrackEvent(getStringRes(R.string.ga_label_advance_confirm))
        sendTrackEvent(
            getFormattedStringRes(R.string.ga_label_advance_category_confirm, currentCategoryName.toString())
        )
    }

    private fun bindClearButton() {
        clearButton.setOnClickListener(DebouncedAdvanceClearClickListener(LongRef(), 700L, this@AdvanceLayout))
    }

    private fun bindOkButton() {
        okButton.setOnClickListener(DebouncedAdvanceScrollTopClickListener(LongRef(), 700L, this@AdvanceLayout))
    }

    /**
     * The selection callback waits for the close animation to finish, but the confirm tracking
     * runs right away, before the panel has closed.
     */
    override fun onCategoryItemClick(categoryCode: String, categoryName: String, categoryCount: String) {
        toggleExpanded(lastClickTitleView) {
            if (toggleListener != null) {
                toggleListener!!.onCategorySelected(categoryCode)
            }
        }
        trackCategoryConfirm(categoryCode)
    }

    /**
     * All tracking goes through this method and is skipped unless setEnableTrackFilterEvent(true)
     * was called; the flag starts false.
     */
    private fun sendTrackEvent(label: String) {
        if (trackFilterEnabled) {
            AnalyticsTracker.trackCategoryView(
                getStringRes(R.string.ga_label_search_result),
                listOf(getStringRes(R.string.ga_label_search_result_filter_list)),
                listOf(Pair(null, label))
            )
        }
    }

    private fun sendCloseEvent(label: String, isIndex: Boolean = false) {
        if (isIndex) {
            sendTrackEvent(getFormattedStringRes(R.string.ga_label_advance_index_info_close, label))
        } else {
            sendTrackEvent(getFormattedStringRes(R.string.ga_label_close, label))
        }
    }

    /**
     * Category, brand and brand-series titles use the general close label. Any other non-empty
     * title is treated as an index filter and uses the index-info close label.
     */
    private fun sendCloseEventForLastClick() {
        if (trackFilterEnabled) {
            if (lastClickTitle == categoryTitle || lastClickTitle == brandTitle || lastClickTitle == getBrandSeriesTitle) {
                sendCloseEvent(removeWhitespace(lastClickTitle))
            } else {
                sendCloseEvent(removeWhitespace(lastClickTitle), true)
            }
        }
    }

    fun setEnableTrackFilterEvent(enable: Boolean) {
        trackFilterEnabled = enable
    }

    fun setOnToggleListener(listener: ToggleListener) {
        toggleListener = listener
    }

    /**
     * Must run before any title tap or button press. It binds the helper to the result, sets the
     * category button text and handler, wires the debounced clear and OK listeners, and rebuilds
     * the strip from the helper's entries. It can be called again; the strip is cleared and
     * rebuilt each time.
     */
    fun setInitLayout(
        params: BaseSearchParam,
        helper: SearchFilterState,
        result: BaseSearchDataResult,
        brandEnabled: Boolean,
        needUpdateTitleLayoutGone: Boolean
    ) {
        this.searchParams = params
        advanceHelper = helper
        this.brandEnabled = brandEnabled

        advanceHelper.bindSearchResult(params, result, needUpdateTitleLayoutGone)

        val upperCategoryButton = result.upperCategoryButton
        categoryButton.text = upperCategoryButton?.upperCategoryButtonText
        categoryButton.setOnClickListener { view -> onSubmitClick(upperCategoryButton, view) }
        bindClearButton()
        bindOkButton()

        contentTitleLayout.removeAllViews()

        val margin = dpToPx(12)
        val filterList = advanceHelper.getTitleEntries(DisplayMode.ALL)

        for (index in filterList.indices) {
            val c = filterList[index]
            // When brandEnabled is true, the entry whose title equals brandTitle is left out of
            // the strip.
            if (c.title == brandTitle && brandEnabled) continue
            if (needUpdateTitleLayoutGone && categoryTitle == c.title) continue
            // The check is on the index in filterList, so if the last entry was skipped above, no
            // chip gets the 12 dp end margin.
            if (index == filterList.size - 1) { // Last
                val title = createTitleView(c)
                val parm = title.layoutParams as LayoutParams
                parm.marginEnd = margin
                contentTitleLayout.addView(title, parm)
            } else {
                contentTitleLayout.addView(createTitleView(c))
            }
        }

        // Walks the chips that were actually added. Each click handler captures the displayed text
        // after NameStripper.stripSuffix, and that value is what onTitleClick compares against the
        // title getters and stores in lastClickTitle.
        for (i in 0 until contentTitleLayout.childCount) {
            val tv = contentTitleLayout.getChildAt(i)
                .requireViewById<TextView>(R.id.title)
            val image = contentTitleLayout.getChildAt(i)
                .requireViewById<ImageView>(R.id.image)
            val strippedText = NameStripper.Companion().stripSuffix(tv.text.toString())
            titleImageViews[tv] = image
            tv.setOnClickListener { v -> onTitleClick(strippedText, result, tv, v) }
        }
    }

    /**
     * Rebuilds the strip from the helper's stored result with needUpdateTitleLayoutGone set, which
     * leaves out the category title. When the helper has no result, nothing changes.
     */
    fun updateResultViewGone(params: BaseSearchParam, helper: SearchFilterState, brandEnabled: Boolean) {
        val result: BaseSearchDataResult? = helper.getSearchResult()
        if (result != null) {
            setInitLayout(params, helper, result, brandEnabled, true)
        }
    }

    class AdvanceDismissAction : Function0<Unit> {
        override operator fun invoke() {
        }
    }

    class AdvanceResetAction : Function0<Unit> {
        override operator fun invoke() {
        }
    }

    /**
     * Runs its action only from onAnimationEnd; start, repeat and cancel do nothing.
     * toggleExpanded gives each toggle a new instance, which replaces the previous listener on the
     * button bar's animator.
     */
    class AdvanceAnimationEndListener(
        private val action: Function0<Unit>
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            action.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Sends onCategoryPicked with the search type's string as the first argument and the
     * upper-category action's category code, possibly null, as the second.
     */
    class AdvanceCategoryButtonAction(
        private val layout: AdvanceLayout,
        private val result: UpperCategoryButtonResult?
    ) : Function0<Unit> {
        override fun invoke() {
            notifyCategorySelected()
        }

        private fun notifyCategorySelected() {
            layout.toggleListener
                ?.onCategoryPicked(
                    layout.searchParams.data.searchType.toString(),
                    result?.action?.extraValue?.categoryCode
                )
        }
    }

    /**
     * OK-button handler. A LongRef starting at 0 holds the last accepted click time, so the first
     * click is always accepted. With 700 ms and a click accepted at 10,000, a click at 10,500 is
     * ignored and one at 10,701 is accepted. Only accepted clicks update the time. The panel
     * closes first, and the filter is applied in the close animation's end action.
     */
    class DebouncedAdvanceScrollTopClickListener(
        private val lastClickTime: LongRef,
        private val intervalMillis: Long,
        private val layout: AdvanceLayout
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClickTime.element > intervalMillis) {
                layout
                    .toggleExpanded(layout.lastClickTitleView) {
                        layout.apply {
                            when (layout.lastClickTitle) {
                                // Brand submit writes the selected names and codes from the
                                // helper's pair, rebuilds the index-info list for this title, and
                                // restarts paging at "1".
                                brandTitle -> {
                                    searchParams.let { params ->
                                        val data = params.data
                                        val helper = advanceHelper
                                        data.brandName =
                                            (helper.getSelectedBrandNamesAndCodes().first as List<String>)
                                        data.brandCode =
                                            (helper.getSelectedBrandNamesAndCodes().second as List<String>)
                                        data.indexInfoList = helper.buildIndexInfoList(lastClickTitle)
                                        data.curPage = "1"

                                        // 未選任何品牌時一併清空品牌系列
                                        if (advanceHelper.getSelectedBrandNamesAndCodes().second.isEmpty()) {
                                            data.brandSeriesList = emptyList()
                                        }

                                        this.toggleListener?.onSearchParamsChanged(params)
                                        // GA (submit)
                                        sendTrackEvent(
                                            getFormattedResString(
                                                R.string.ga_label_advance_brand_submit,
                                                removeWhitespace(lastClickTitle)
                                            )
                                        )
                                    }
                                }

                                // The series list changes here and paging restarts at the first
                                // page; indexInfoList keeps its current value.
                                getBrandSeriesTitle -> {
                                    searchParams.let { params ->
                                        params.data.brandSeriesList = advanceHelper.getSelectedBrandSeries()
                                        params.data.curPage = "1"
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

                // Runs immediately, not in the end action, so the strip scrolls back to its start
                // while the close animation is still playing.
                layout.scrollView.fullScroll(View.FOCUS_LEFT)

                lastClickTime.element = currentTime
            }
        }
    }

    /**
     * Clear-button handler with the same 700 ms debounce. It does not close the panel. The count
     * is read before the reset calls below, so with 5 brands the label shows the numbered text
     * with 5, and with 0 it shows the plain label. The category title has no clear action.
     */
    class DebouncedAdvanceClearClickListener(
        private val lastClickTime: LongRef,
        private val intervalMillis: Long,
        private val layout: AdvanceLayout
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()

            if (currentTime - lastClickTime.element > intervalMillis) {
                layout.apply {
                    val count = if (lastClickTitle == brandTitle) {
                        advanceHelper.getBrandTotalCount()
                    } else if (lastClickTitle == getBrandSeriesTitle) {
                        advanceHelper.getSeriesTotalCount()
                    } else {
                        0
                    }
                    when (lastClickTitle) {
                        categoryTitle -> {
                            // do nothing
                        }

                        // Each row's toggle is switched off and the list is pushed back. The
                        // helper's primary count for the open title is reset only after the label
                        // and tracking event have used the earlier count.
                        brandTitle, getBrandSeriesTitle -> {
                            advanceItems.forEach {
                                it.setExpanded(false)
                            }
                            advanceAdapter.replaceItems(advanceItems)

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
                                    removeWhitespace(lastClickTitle)
                                )
                            )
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

    /**
     * Backdrop handler with the same 700 ms debounce. After the close animation, a brand title
     * refreshes the helper's current result, and any other non-empty title, including brand series
     * and category, rebuilds the index items. A close event follows in either case.
     */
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
                                    advanceHelper.refreshCurrentResult()
                                }

                                "" -> {
                                }

                                else -> {
                                    advanceHelper.rebuildIndexItems()
                                }
                            }
                            sendCloseEventForLastClick()
                        }
                    }
                }

                lastClickTime.element = currentTime
            }
        }
    }

    /**
     * Every position takes one of the two spans, so items always pair up two per row.
     */
    class AdvanceSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    /**
     * The companion can be used as a no-argument action that does nothing.
     */
    companion object : Function0<Unit> {
        override fun invoke() {
            // do nothing
        }
    }
}
