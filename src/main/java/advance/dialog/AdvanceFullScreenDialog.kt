/*
 * Shows a full-screen search filter panel: a three-column grid of filter rows and buttons, with a
 * Compose top bar holding a close action and a clear-settings action that appears only when
 * needed. bindSearchParams must run first; it stores the params and options, copies the filter
 * fields into searchMapValueHelper, and builds the grid from them. Callbacks write into that map,
 * and collectSearchParams copies it back onto the same BaseSearchParam, with price bounds
 * normalized. Confirm, brand and index-info selections send the params to the listener with the
 * page reset to "1". The clear action restores defaults and calls clearAllSetting.
 */
package advance.dialog

import advance.select.AdvanceSelectDialog
import ads.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.search.filter.SearchDialogItemBuilder
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import topbar.TopBarType
import app.binding.AdvanceDialogBinding
import util.ViewUtils
import search.filter.SearchFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme2.MomoTheme
import resources.FragmentResourceUtils

/**
 * Handles two listener interfaces: grid row events from SearchDialogAdapter and selection results
 * from AdvanceSelectDialog. The Compose top bar runs on a Recomposer owned by this dialog.
 */
class AdvanceFullScreenDialog(
    private val viewContext: Context,
    private val listener: SearchParamListener?
) : AppCompatDialog(viewContext, R.style.FullScreenDialog), SearchDialogAdapter.Listener, AdvanceSelectDialog.Listener {
    /**
     * The owner receives either the edited params through update or the reset params through
     * clearAllSetting. The listener may be null, in which case results are only written into the
     * bound params.
     */
    interface SearchParamListener {
        fun clearAllSetting(searchParam: BaseSearchParam)
        fun update(searchParam: BaseSearchParam)
    }

    /**
     * The adapter is given this dialog as its listener, so row events reach the override methods
     * below. It is lazy because the span lookup in init refers to it before the adapter is
     * attached.
     */
    private val searchDialogAdapter by lazy {
        SearchDialogAdapter(this)
    }
    private val searchDialogItemBuilder by lazy { SearchDialogItemBuilder(context) }
    /**
     * Holds pending filter values keyed by the strings used in putSearchValues; the nam field is
     * stored under "NAM". Values may be null because they are copied straight from the params.
     * After bindSearchParams it always holds all 14 keys, and the close action empties it.
     */
    private val searchMapValueHelper = LinkedHashMap<String, String?>()
    /**
     * Both lateinit fields are set only by bindSearchParams. Any callback, clear action or
     * updateDefaultState call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var searchParams: BaseSearchParam
    private lateinit var advanceHelper: SearchFilterState
    private val binding: AdvanceDialogBinding

    /**
     * The flags and filterListV2 are copied in bindSearchParams. The three empty*Defaults flags
     * decide whether a field's default is "" or "N", both in the clear action and in
     * updateDefaultState.
     */
    private var itemBuilderFlag = false
    private var keepBrandSeries = false
    private var emptyShippingDefaults = false
    private var emptyCpDefault = false
    private var emptyAllDefaults = false
    private var filterListV2 = emptyList<GroupFilterItem>()
    /**
     * Holds the root view's flags from before ActivityThemeHelper changed them, so
     * onDetachedFromWindow can restore them.
     */
    private var systemUiVisibility = 0
    /**
     * Holds the recomposer from the latest onStart so onStop can cancel it.
     */
    private var recomposer: Recomposer? = null

    init {
        // 無 title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = AdvanceDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val searchRecyclerView = binding.searchRv
        searchRecyclerView.addItemDecoration(GridItemDecoration())
        val layoutManager = GridLayoutManager(
            searchRecyclerView.context, SPAN_COUNTS
        ).apply {
            // Button items take 1 of the 3 spans, so up to three sit on a row. Every other item
            // spans the full width of 3.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (searchDialogAdapter.isButton(position)) {
                        1
                    } else {
                        SPAN_COUNTS
                    }
                }
            }
        }
        searchRecyclerView.layoutManager = layoutManager
        searchRecyclerView.setHasFixedSize(true)
        searchRecyclerView.adapter = searchDialogAdapter
        // Confirm applies the pending filters; it is the only view listener set here.
        binding.dialogOk.setOnClickListener { view ->
            onSearchButtonClick(view)
        }

        // Sets the enter and exit animations on the window's own attributes; it does nothing if
        // the window is null.
        window?.attributes?.windowAnimations = R.style.BottomSheetDialogFragmentAnimation
    }

    private fun onSearchButtonClick(view: View) {
        // The map is empty only when the close action has cleared it and bindSearchParams has not
        // run again. In that case confirm just dismisses, with no tracking and no listener call.
        if (searchMapValueHelper.isNotEmpty()) {
            AnalyticsTracker.trackCategoryView(
                FragmentResourceUtils.getString(
                    view,
                    R.string.ga_label_search_result
                ),
                listOf(
                    FragmentResourceUtils.getString(
                        view,
                        R.string.ga_label_search_result_sort
                    ),
                    FragmentResourceUtils.getString(
                        view,
                        R.string.ga_label_search_result_filter
                    )
                ),
                listOf(
                    null to FragmentResourceUtils.getString(
                        view,
                        R.string.ga_label_search_result_filter_confirm
                    )
                ),
            )
            // Writes the map back into searchParams and returns that same object, not a copy.
            val searchParamNew = collectSearchParams()
            // Changed filters always restart the result list from the first page.
            searchParamNew.data.curPage = "1"
            AnalyticsTracker.INSTANCE.trackSearchResult(context, searchParamNew)
            // Dismissal follows whether or not a listener exists.
            listener?.update(searchParamNew)
        }
        dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The current flags are saved before they are overwritten, so the restore in
        // onDetachedFromWindow brings back the window's earlier state.
        systemUiVisibility = binding.root.systemUiVisibility
        ActivityThemeHelper.applySystemUiFlags(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 讓ComposeView能取得activity的lifecycle、ViewModelStore與SavedStateRegistry
        binding.root.setViewTreeLifecycleOwner(activity)
        binding.root.setViewTreeViewModelStoreOwner(activity)
        binding.root.setViewTreeSavedStateRegistryOwner(activity)


        // Dialog.show runs onCreate and onStart before the window is added, so the recomposer set
        // in onStart is assigned before this content is composed.
        binding.cymeTor.setContent {
            // Recomposes whenever defaultState changes, because the title slot reads
            // defaultState.value.
            MomoTheme {
                CymeTorCompact(
                    TopBarType.CLOSE,
                    onBackClick = {
                        AnalyticsTracker.trackCategoryView(
                            FragmentResourceUtils.getString(
                                binding.root,
                                R.string.ga_label_search_result
                            ),
                            listOf(
                                FragmentResourceUtils.getString(
                                    binding.root,
                                    R.string.ga_label_search_result_sort
                                ),
                                FragmentResourceUtils.getString(
                                    binding.root,
                                    R.string.ga_label_search_result_filter
                                )
                            ),
                            listOf(
                                null to FragmentResourceUtils.getString(
                                    binding.root,
                                    R.string.ga_label_search_result_filter_close
                                )
                            ),
                        )
                        searchMapValueHelper.clear()
                        dismiss()
                    },
                    title = stringResource(R.string.search_filter_filter),
                    titleContent = {
                        when (defaultState.value) {
                            // The clear action is drawn only while defaultState is true, meaning
                            // at least one field differs from its default; otherwise the slot is
                            // empty.
                            true -> Text(
                                "清除設定",
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false, radius = 24.dp)
                                    ) {
                                        // Resets the bound params in place. Each field gets the
                                        // same default that updateDefaultState checks for, so
                                        // after this block the check yields false.
                                        searchParams.data.apply {
                                            specialGoodsType = ""
                                            // The cp reset is "" when emptyCpDefault or
                                            // emptyAllDefaults is set, otherwise "N". The shipping
                                            // fields below follow emptyShippingDefaults or
                                            // emptyAllDefaults in the same way, and the other
                                            // flag fields follow emptyAllDefaults.
                                            cp = "".takeIf { emptyCpDefault || emptyAllDefaults } ?: "N"
                                            nam = "".takeIf { emptyAllDefaults } ?: "N"
                                            stockYN = "".takeIf { emptyAllDefaults } ?: "N"
                                            first = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            prefere = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            superstore = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            tvshop = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            freeze = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            // The price bounds always reset to "", regardless of
                                            // the flags.
                                            priceS = ""
                                            priceE = ""
                                            video = "".takeIf { emptyAllDefaults } ?: "N"
                                            cycle = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            cod = "".takeIf { emptyAllDefaults } ?: "N"
                                            superstorePay = "".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N"
                                            // Brand and index selections get fresh empty lists.
                                            // The brand series list is kept as it is when
                                            // keepBrandSeries is set, but brandName and brandCode
                                            // are cleared either way.
                                            brandName = ArrayList()
                                            brandCode = ArrayList()
                                            brandSeriesList = if (keepBrandSeries) searchParams.data.brandSeriesList else ArrayList()
                                            indexInfoList = ArrayList()
                                            curPage = "1"
                                        }
                                        // Copies the reset fields back into the map. Without this
                                        // step, a later collectSearchParams would write the old
                                        // pending values over the defaults.
                                        putSearchValues()
                                        listener?.clearAllSetting(searchParams)
                                        // Hides the clear action directly instead of recomputing
                                        // it, since the reset values match the defaults.
                                        defaultState.value = false
                                    },
                                color = Color(MomoTheme.colors.onPrimarySurface.toULong())
                            )

                            else -> Unit
                        }
                    }
                )
            }
        }
    }

    /**
     * A new Recomposer is built on every start because onStop cancels the previous one, and a
     * cancelled recomposer cannot be reused.
     */
    override fun onStart() {
        super.onStart()
        // 為ComposeView建立獨立的Recomposer
        val uiContext = AndroidUiDispatcher.CurrentThread
        val coroutineScope = CoroutineScope(uiContext)
        val recomposer = Recomposer(uiContext)
        this.recomposer = recomposer
        binding.cymeTor.compositionContext = recomposer
        // Runs the recompose loop on the UI dispatcher; the loop returns once the recomposer is
        // cancelled.
        coroutineScope.launch {
            recomposer.runRecomposeAndApplyChanges()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling ends the loop launched in onStart; recomposer stays null if onStart never
        // ran.
        recomposer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Restores the flags saved in onAttachedToWindow.
        binding.root.systemUiVisibility = systemUiVisibility
    }

    /**
     * Resolved on first use by unwrapping viewContext to its activity. The cast throws
     * ClassCastException if that activity is not an AppCompatActivity.
     */
    private val activity: AppCompatActivity by lazy {
        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
            viewContext
        ) as AppCompatActivity
    }

    /**
     * 依searchMapValueHelper的資料更新searchParams並回傳
     */
    private fun collectSearchParams(): BaseSearchParam {
        // Each map key updates its matching field, so a key that is missing leaves the field
        // unchanged. The price case runs once for "priceS" and again for "priceE", reading both
        // keys each time, so the second pass repeats the same result.
        searchMapValueHelper.forEach { (key, value) ->
            when (key) {
                "cp" -> searchParams.data.cp = value
                "NAM" -> searchParams.data.nam = value
                "stockYN" -> searchParams.data.stockYN = value
                "first" -> searchParams.data.first = value
                "prefere" -> searchParams.data.prefere = value
                "superstore" -> searchParams.data.superstore = value
                "tvshop" -> searchParams.data.tvshop = value
                "freeze" -> searchParams.data.freeze = value
                "priceS", "priceE" -> {
                    val priceStart = searchMapValueHelper["priceS"] ?: ""
                    val priceEnd = searchMapValueHelper["priceE"] ?: ""
                    when {
                        // Example: "" and "" clear both bounds. "" and "500" give "0" to "500".
                        // "800" and "" give "800" to "9999999". "800" and "300" are swapped to
                        // "300" to "800". A null map value counts as "".
                        priceStart.isEmpty() && priceEnd.isEmpty() -> {
                            searchParams.data.apply {
                                priceS = ""
                                priceE = ""
                            }
                        }

                        priceStart.isEmpty() -> {
                            searchParams.data.apply {
                                priceS = "0"
                                priceE = priceEnd
                            }
                        }

                        priceEnd.isEmpty() -> {
                            searchParams.data.apply {
                                priceS = priceStart
                                priceE = "9999999"
                            }
                        }

                        // The numeric comparison uses ViewUtils.toInt, so the swap depends on how
                        // that call converts each string.
                        ViewUtils.toInt(priceStart) > ViewUtils.toInt(priceEnd) -> {
                            searchParams.data.apply {
                                priceS = priceEnd
                                priceE = priceStart
                            }
                        }

                        else -> {
                            searchParams.data.apply {
                                priceS = priceStart
                                priceE = priceEnd
                            }
                        }
                    }
                }

                "cod" -> searchParams.data.cod = value
                "cycle" -> searchParams.data.cycle = value
                "video" -> searchParams.data.video = value
                "superstorePay" -> searchParams.data.superstorePay = value
            }
        }
        // Callers such as the brand and index callbacks apply further edits to this same object,
        // so those edits also land in the bound params.
        return searchParams
    }

    /**
     * 設定搜尋參數，並依此建立篩選項目
     */
    fun bindSearchParams(
        params: BaseSearchParam,
        helper: SearchFilterState,
        itemBuilderFlag: Boolean,
        keepBrandSeries: Boolean,
        filterListV2: List<GroupFilterItem>,
        emptyShippingDefaults: Boolean,
        emptyCpDefault: Boolean,
        emptyAllDefaults: Boolean
    ) {
        // Must run before the dialog is used. Calling it again replaces the params, options and
        // grid, and also refills the map.
        this.searchParams = params
        this.advanceHelper = helper
        this.itemBuilderFlag = itemBuilderFlag
        this.keepBrandSeries = keepBrandSeries
        this.filterListV2 = filterListV2
        this.emptyShippingDefaults = emptyShippingDefaults
        this.emptyCpDefault = emptyCpDefault
        this.emptyAllDefaults = emptyAllDefaults

        // The map is filled before the items are built because buildFilterItems reads the pending
        // values from it.
        putSearchValues()

        searchDialogAdapter.submitList(
            searchDialogItemBuilder.buildFilterItems(
                params,
                searchMapValueHelper,
                helper,
                itemBuilderFlag,
                filterListV2,
            )
        )
        searchDialogAdapter.notifyDataSetChanged()
        // Sets whether the clear action shows for the newly bound params.
        updateDefaultState()
    }

    /** Copies the search params' filter values into searchMapValueHelper. */
    private fun putSearchValues() {
        searchMapValueHelper.apply {
            put("cp", searchParams.data.cp)
            put("NAM", searchParams.data.nam)
            put("stockYN", searchParams.data.stockYN)
            put("first", searchParams.data.first)
            put("prefere", searchParams.data.prefere)
            put("superstore", searchParams.data.superstore)
            put("tvshop", searchParams.data.tvshop)
            put("freeze", searchParams.data.freeze)
            put("priceS", searchParams.data.priceS)
            put("priceE", searchParams.data.priceE)
            put("video", searchParams.data.video)
            put("cycle", searchParams.data.cycle)
            put("cod", searchParams.data.cod)
            put("superstorePay", searchParams.data.superstorePay)
        }
    }

    /**
     * Receives a brand selection made in AdvanceSelectDialog and writes it, together with all
     * pending map values, onto the bound params.
     */
    override fun onBrandSelected(
        item: List<String>,
        itemCode: List<String>,
        itemSeries: List<BrandSeriesListResult>,
        finish: Boolean
    ) {
        // The brand lists are set after collectSearchParams, so they override any brand data
        // already in the params.
        val searchParamNew = collectSearchParams().apply {
            data.brandName = item
            data.brandCode = itemCode
            data.brandSeriesList = itemSeries
            data.curPage = "1"
        }

        AnalyticsTracker.trackCategoryView(
            FragmentResourceUtils.getString(
                binding.root,
                R.string.ga_label_search_result
            ),
            listOf(
                FragmentResourceUtils.getString(
                    binding.root,
                    R.string.ga_label_search_result_sort
                ),
                FragmentResourceUtils.getString(
                    binding.root,
                    R.string.ga_label_search_result_filter
                )
            ),
            listOf(
                null to String.format(
                    FragmentResourceUtils.getString(
                        binding.root,
                        R.string.ga_label_advance_index_info_submit
                    ),
                    searchParamNew.data.brandName
                )
            ),
        )

        listener?.update(searchParamNew)
        // When finish is false, the panel stays open after the listener has been updated.
        if (finish) dismiss()
    }

    /**
     * Unlike onKeywordSelected, this version does not rebuild the grid. It only records the value,
     * writes it through to the params and refreshes the clear action.
     */
    override fun onBrandSelected(
        key: String,
        value: String
    ) {
        searchMapValueHelper[key] = value
        collectSearchParams()
        updateDefaultState()
    }

    /**
     * Opens the selection dialog on the activity's fragment manager with an empty tag, passing
     * this dialog as its callback target. The run receiver is the fragment manager.
     */
    override fun onFilterAdded(
        requestCode: Int,
        pageTitle: String,
        indexInfoContentList: MutableList<out Any>?
    ) {
        activity.supportFragmentManager?.run {
            AdvanceSelectDialog(requestCode, pageTitle, advanceHelper, indexInfoContentList, this@AdvanceFullScreenDialog).show(
                this,
                ""
            )
        }
    }

    /**
     * Same flow as onFilterAdded, with the brand content list passed as the items to choose from.
     */
    override fun onFilterChanged(
        requestCode: Int,
        pageTitle: String,
        brandContentList: MutableList<out Any>
    ) {
        activity.supportFragmentManager?.run {
            AdvanceSelectDialog(requestCode, pageTitle, advanceHelper, brandContentList, this@AdvanceFullScreenDialog).show(
                this,
                ""
            )
        }
    }

    /**
     * Rebuilds the grid from the updated map so the chosen value shows at once. It then writes the
     * map through to the params and refreshes the clear action.
     */
    override fun onKeywordSelected(
        key: String,
        value: String
    ) {
        searchMapValueHelper[key] = value
        searchDialogAdapter.submitList(
            searchDialogItemBuilder.buildFilterItems(
                searchParams,
                searchMapValueHelper,
                advanceHelper,
                itemBuilderFlag,
                filterListV2,
            )
        )
        searchDialogAdapter.notifyDataSetChanged()
        collectSearchParams()
        updateDefaultState()
    }

    override fun onIndexInfoSelected(
        item: List<GoodsDataParameter.GoodsParameterIndexInfoList>,
        finish: Boolean
    ) {
        // The index list is set after collectSearchParams, so it overrides any index data already
        // in the params.
        val searchParamNew = collectSearchParams().apply {
            data.indexInfoList = item
            data.curPage = "1"
        }

        AnalyticsTracker.trackCategoryView(
            FragmentResourceUtils.getString(
                binding.root,
                R.string.ga_label_search_result
            ),
            listOf(
                FragmentResourceUtils.getString(
                    binding.root,
                    R.string.ga_label_search_result_sort
                ),
                FragmentResourceUtils.getString(
                    binding.root,
                    R.string.ga_label_search_result_filter
                )
            ),
            listOf(
                null to String.format(
                    FragmentResourceUtils.getString(
                        binding.root,
                        R.string.ga_label_advance_index_info_submit
                    ),
                    searchParamNew.data.indexInfoList?.firstOrNull()?.indexName
                )
            ),
        )

        listener?.update(searchParamNew)
        // When finish is false, the panel stays open after the listener has been updated.
        if (finish) dismiss()
    }

    /**
     * Compose state read by the title slot. True means the clear-settings action is shown.
     */
    private val defaultState = mutableStateOf(false)

    /**
     * Reads the bound params directly. Any caller that changed the map must call
     * collectSearchParams first, or the pending edits are missed.
     */
    private fun updateDefaultState() {
        val searchParamNew = searchParams

        // 跟預設值做比較，有任何不同時顯示清除設定
        defaultState.value = !(searchParamNew.data.specialGoodsType == "" &&
                searchParamNew.data.cp == ("N".takeIf { emptyCpDefault.not() && emptyAllDefaults.not() } ?: "") &&
                searchParamNew.data.nam == ("".takeIf { emptyAllDefaults } ?: "N") &&
                searchParamNew.data.stockYN == ("".takeIf { emptyAllDefaults } ?: "N") &&
                searchParamNew.data.first == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                searchParamNew.data.prefere == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                searchParamNew.data.superstore == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                searchParamNew.data.tvshop == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                searchParamNew.data.freeze == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                searchParamNew.data.priceS == "" &&
                searchParamNew.data.priceE == "" &&
                searchParamNew.data.video == ("".takeIf { emptyAllDefaults } ?: "N") &&
                searchParamNew.data.cycle == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                searchParamNew.data.cod == ("".takeIf { emptyAllDefaults } ?: "N") &&
                searchParamNew.data.superstorePay == ("".takeIf { emptyShippingDefaults || emptyAllDefaults } ?: "N") &&
                (searchParamNew.data.brandName.isNullOrEmpty() && searchParamNew.data.brandCode.isNullOrEmpty() && searchParamNew.data.brandSeriesList.isNullOrEmpty()) &&
                searchParamNew.data.indexInfoList.isNullOrEmpty() &&
                searchParamNew.data.curPage == "1")
    }

    companion object {
        /**
         * The grid's column count, which is also the span a full-width item takes.
         */
        private const val SPAN_COUNTS = 3
    }
}
