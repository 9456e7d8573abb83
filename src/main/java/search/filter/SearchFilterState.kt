/*
 * Builds and holds the contents of a search filter panel from a search result and the current
 * search parameter. The panel has category, brand, brand-series and index groups. Rows are stored
 * in itemsByKey under their group title. Side-index titles go to fixedItems for category, brand
 * and series and to dynamicItems for index groups. bindSearchResult has to run first because many
 * methods read the lateinit mSearchParameter; it clears the display structures and then calls
 * buildCategoryItems, updateBrandSeries and buildIndexItems in that order. Check state lives on
 * the rows: setItemChecked and updateCountForItem keep the brand and series counters in step with
 * it. buildIndexInfoList and the getSelected methods read the checked rows back for the next
 * search.
 */
package search.filter

import android.content.Context

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.CategoryListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R

import app.search2.CategoryRow
import app.search2.CodedContentRow
import app.search2.ContentRow
import app.search2.SearchRow
import app.search2.TitleEntry

import app.search.share.DisplayMode

import util.ViewUtils

/**
 * 搜尋篩選的資料狀態管理（Model 層）
 *
 * 負責維護篩選項目的資料結構與計數邏輯。
 *
 * 資料結構說明：
 * - [itemsByKey]：所有篩選群組的項目清單，key 為群組標題
 * - [fixedItems] / [dynamicItems]：左側 indexBar 的兩個區段
 * - [brandNameMap] / [indexItemsByName] 等：暫存查詢用的對應表
 */
class SearchFilterState(private val context: Context) {

    // ── 篩選項目資料結構 ───────────────────────────────────────────────────────

    /** 固定區段的標題項目（分類、品牌、品牌系列） */
    val fixedItems = mutableListOf<TitleEntry>()

    /** 動態區段的標題項目（指標篩選） */
    var dynamicItems = mutableListOf<TitleEntry>()

    /** 所有篩選群組的項目清單，key 為群組標題 */
    val itemsByKey = mutableMapOf<String, List<SearchRow>>()

    // ── 品牌/品牌系列計數 ─────────────────────────────────────────────────────

    /** 品牌群組已勾選項目的商品數加總 */
    var brandPrimaryCount: Int = 0

    /** 品牌群組所有項目的商品數加總 */
    private var brandTotalCount: Int = 0

    /** 品牌系列群組已勾選項目的商品數加總 */
    var seriesPrimaryCount: Int = 0

    /** 品牌系列群組所有項目的商品數加總 */
    private var seriesTotalCount: Int = 0

    // ── 查詢輔助資料 ──────────────────────────────────────────────────────────

    /** 品牌名稱對應表：brandName → Pair(brandCount, brandCode) */
    private val brandNameMap = mutableMapOf<String, Pair<String, String>>()

    /** 品牌系列對應表：seriesName → Pair(seriesCount, seriesNo) */
    private val brandSeriesMap = mutableMapOf<String, Pair<String, String>>()

    /** 搜尋參數沒有預選品牌時建立的品牌項目暫存 */
    private val selectedCategoryItems = mutableListOf<ContentRow>()

    /** 動態標題對應的索引項目，key 為標題名稱 */
    private val indexItemsByName = mutableMapOf<String, List<CodedContentRow>>()

    /** 搜尋參數沒有預選品牌系列時建立的品牌系列項目暫存 */
    private val selectedSeriesItems = mutableListOf<ContentRow>()

    // ── 初始搜尋結果狀態 ─────────────────────────────────────────────────────

    /** 是否為初始載入（第一次綁定搜尋結果） */
    var firstLoad = true

    /** 初始載入時依品牌、指標、分類清單是否有資料所計算的旗標 */
    var noFilterResults: Boolean = false

    // ── 公開屬性 ──────────────────────────────────────────────────────────────

    /** 目前的搜尋參數（於 bindSearchResult 設定） */
    lateinit var mSearchParameter: BaseSearchParam

    /** 目前的搜尋結果 */
    private var searchResult: BaseSearchDataResult? = null

    /** The search param the filter was last set up with; null before the first setup. */
    val filterParam: BaseSearchParam? get() = if (::mSearchParameter.isInitialized) mSearchParameter else null

    // ── 總查詢 ────────────────────────────────────────────────────────────────

    /**
     * 重新用目前搜尋結果更新品牌群組
     *
     * [searchResult] 不為 null 才會觸發。
     */
    fun refreshCurrentResult() {
        // Does nothing until bindSearchResult has stored a result. The brand and series title
        // entries are removed first because updateBrandSeries appends fresh ones to fixedItems, so
        // without the removal each refresh would leave a second copy of each.
        searchResult?.let {
            fixedItems.removeAll { entry -> entry.title == getBrandGroupTitle() || entry.title == getBrandSeriesTitle() }
            // itemsByKey is not cleared here, so the current series group is still present when
            // updateBrandSeries checks it for preserveAllSelected. updateBrandSeries zeroes the
            // counters itself before summing them again; keepSelection takes its default of false.
            updateBrandSeries(it)
        }
    }

    /**
     * 重建動態指標項目。
     *
     * 先清空 [dynamicItems]，再用 [searchResult] 重新產生。
     */
    fun rebuildIndexItems() {
        // Only dynamicItems is emptied. Index rows in itemsByKey are replaced one group at a time
        // as buildIndexItems writes each index name again, and groups whose name no longer appears
        // in the result keep their old rows.
        if (dynamicItems.isNotEmpty()) dynamicItems.clear()
        buildIndexItems(searchResult)
    }

    /**
     * 更新群組項目清單
     *
     * 依搜尋參數的預選項目與目前狀態，合併或替換 [itemsByKey] 中該群組的項目。
     *
     * @param rowsFromSearchResult 搜尋參數中已預選的項目清單
     * @param selectedRows 目前群組內已知要顯示的項目清單
     * @param rootTitle 對應 [itemsByKey] 的 key
     * @param keepSelection 是否保留已選取的項目
     * @param preserveAllSelected 為 true 時直接採用 [selectedRows]
     */
    fun updateGroupItems(
        rowsFromSearchResult: List<SearchRow>,
        selectedRows: List<SearchRow>,
        rootTitle: String,
        keepSelection: Boolean,
        preserveAllSelected: Boolean = false
    ) {
        // With no preselected rows from the search parameter there is nothing to merge, so the
        // group shows the rows built from the result as they are.
        if (rowsFromSearchResult.isEmpty()) {
            itemsByKey[rootTitle] = selectedRows
            return
        }

        val selectedCount = rowsFromSearchResult.size
        // Worked merge: preselected [A checked] with cached unchecked [A, B, C] gives the union
        // order A(checked), A, B, C. distinctBy on content keeps the first row for each content,
        // so the result is A(checked), B, C; putting the preselected list first is what keeps the
        // checked copy. The brand title picks the brand cache and any other title picks the series
        // cache.
        if (keepSelection) {
            // 合併預選項目與該群組未勾選的暫存項目（品牌或品牌系列），依內容去重
            itemsByKey[rootTitle] = (rowsFromSearchResult union (if (rootTitle == getBrandGroupTitle()) selectedCategoryItems else selectedSeriesItems).filter { !it.isExpanded })
                .asSequence()
                .distinctBy { it.content }
                .toMutableList()
        } else if (hasActiveFilter() || preserveAllSelected) {
            // With any filter active in the search parameter, or when the caller asks to preserve
            // selection, the rows built from the result are used without merging the cache.
            itemsByKey[rootTitle] = selectedRows
        } else {
            // 顯示項目少於預選項目時，直接採用顯示項目
            if (selectedRows.size < selectedCount) {
                // Example: two brands are preselected but the result yields only one row, so 1 < 2
                // and the built rows are used instead of a merge.
                itemsByKey[rootTitle] = selectedRows
            } else if (rootTitle == getBrandGroupTitle()) {
                // Otherwise the preselected brand rows are merged with the unchecked cached brand
                // rows, keeping the first row per content as in the keepSelection branch.
                itemsByKey[rootTitle] = (rowsFromSearchResult union selectedCategoryItems.filter { !it.isExpanded })
                    .asSequence()
                    .distinctBy { it.content }
                    .toMutableList()
            } else {
                // Same merge for any non-brand title, using the series cache.
                itemsByKey[rootTitle] = (rowsFromSearchResult union selectedSeriesItems.filter { !it.isExpanded })
                    .asSequence()
                    .distinctBy { it.content }
                    .toMutableList()
            }
        }
    }

    /**
     * 更新群組的主要／總商品數（依 [itemsByKey] 中的選取狀態加總）。
     *
     * 分別加總「所有項目」的 totalCount 與「已勾選項目」的 selectedCount，
     * 供 UI 顯示「全部 XXX」與「已選 XXX」。
     *
     * @param group 群組類型，僅處理 2147483645（品牌）與 2147483643（品牌系列）
     * @param rootTitle 要統計的群組標題，對應 [itemsByKey] 的 key
     */
    fun updateCounts(group: Int, rootTitle: String) {
        // Totals are added onto the current counter values rather than assigned, so callers must
        // zero them first, as updateBrandSeries does. Counts come from the name maps keyed by row
        // content, and a row without an entry adds 0. Example: brand rows A (count "10", checked)
        // and B (count "5") add 15 to brandTotalCount and 10 to brandPrimaryCount.
        itemsByKey[rootTitle]?.forEach { item ->
            if (2147483645 == group) {
                brandTotalCount += parseCount(brandNameMap[item.content]?.first ?: "0")
            }
            // Any group value other than the two matched here leaves every counter unchanged.
            if (2147483643 == group) {
                seriesTotalCount += parseCount(brandSeriesMap[item.content]?.first ?: "0")
            }
        }
        // A second pass over the same rows takes only the checked ones and gives the selected sum.
        itemsByKey[rootTitle]?.filter { it.isExpanded }?.forEach { item ->
            if (2147483645 == group) {
                brandPrimaryCount += parseCount(brandNameMap[item.content]?.first ?: "0")
            }
            if (2147483643 == group) {
                seriesPrimaryCount += parseCount(brandSeriesMap[item.content]?.first ?: "0")
            }
        }
    }

    /**
     * 綁定搜尋結果，重新建立分類、品牌系列與指標資料
     *
     * 依序呼叫 [buildCategoryItems] → [updateBrandSeries] → [buildIndexItems]，
     * 初始載入時再更新 [firstLoad] 與 [noFilterResults] 旗標。
     *
     * @param parameter 原始搜尋參數
     * @param result API 回傳的搜尋結果
     * @param isVerticalMode 傳入 [updateBrandSeries] 的 keepSelection
     */
    fun bindSearchResult(parameter: BaseSearchParam, result: BaseSearchDataResult, isVerticalMode: Boolean) {
        // The parameter is stored before anything else because every build step reads
        // mSearchParameter, including the title lookups. Calling those methods before the first
        // bind throws, since the property is lateinit.
        mSearchParameter = parameter
        searchResult = result
        // The three display structures are rebuilt from scratch. brandNameMap, brandSeriesMap and
        // the two row caches are kept, so entries from earlier results stay until a later result
        // writes the same name.
        if (fixedItems.isNotEmpty()) fixedItems.clear()
        if (dynamicItems.isNotEmpty()) dynamicItems.clear()
        if (itemsByKey.isNotEmpty()) itemsByKey.clear()
        // This call order fixes the order of fixedItems: the category entry first, then brand,
        // then brand series.
        buildCategoryItems(result)
        // isVerticalMode becomes keepSelection, which updateBrandSeries also passes on to
        // buildBrandSeriesItems.
        updateBrandSeries(result, isVerticalMode)
        buildIndexItems(result)
        // The flag is computed only on the first bind; later binds leave noFilterResults as it
        // was. It is true when at least one of the brand name, index or category lists has items.
        if (firstLoad) {
            noFilterResults = (ViewUtils.hasItems(result.brandNameList) || ViewUtils.hasItems(result.indexInfoList)
                || ViewUtils.hasItems(result.categoryList))
            firstLoad = false
        }
    }

    /**
     * 更新子項目的勾選狀態，同時刷新計數。
     *
     * 目前支援品牌系列（2147483642）與品牌（2147483645）群組，透過 [group] 判斷目標清單。
     *
     * @param content 項目的顯示內容，用來比對是否為目標項目
     * @param isExpanded 要設定的勾選狀態
     * @param group 目標群組
     */
    fun setItemChecked(content: String, isExpanded: Boolean, group: Int) {
        // Group 2147483642 edits the series group, 2147483645 edits the brand group, and any other
        // value does nothing. Every row whose content matches is set. The counter then changes
        // once by that content's count, even when no row matched.
        when (group) {
            2147483642 -> {
                getItemsByKey(getBrandSeriesTitle()).forEach { item ->
                    if (content == item.content) item.setExpanded(isExpanded)
                }
                // updateCountForItem handles 2147483642 the same way as 2147483643, so the series
                // counter is the one updated.
                updateCountForItem(content, isExpanded, group)
            }
            2147483645 -> {
                getItemsByKey(getBrandGroupTitle()).forEach { item ->
                    if (content == item.content) item.setExpanded(isExpanded)
                }
                updateCountForItem(content, isExpanded, group)
            }
        }
    }

    /**
     * 依據勾選狀態更新群組的主要選取數，並重新計算該選項的商品數量。
     *
     * @param content 項目內容，用來查詢對應的商品數量
     * @param expanded 是否已勾選
     * @param group 目標群組（影響由哪個 Map 取得 count 字串）
     */
    fun updateCountForItem(content: String, expanded: Boolean, group: Int) {
        // Series groups read the count string from brandSeriesMap and the brand group reads it
        // from brandNameMap. Unknown groups or contents fall back to "0", which changes nothing.
        val countStr = when (group) {
            2147483642, 2147483643 -> brandSeriesMap[content]?.first ?: "0"
            2147483645 -> brandNameMap[content]?.first ?: "0"
            else -> "0"
        }
        val count = parseCount(countStr)
        // Example: with brandNameMap["X"] = ("25", code), checking X adds 25 to brandPrimaryCount
        // and unchecking subtracts 25. The change does not look at the row's earlier state, so two
        // calls with true add 50.
        when (group) {
            2147483642, 2147483643 -> seriesPrimaryCount += if (expanded) count else -count
            2147483645 -> brandPrimaryCount += if (expanded) count else -count
            else -> {}
        }
    }

    /**
     * 依群組標題與位置設定項目的勾選狀態
     *
     * @param position 項目在清單中的位置
     * @param key 群組標題
     * @param isExpanded 要設定的勾選狀態
     */
    fun setItemCheckedAt(position: Int, key: String, isExpanded: Boolean) {
        // Throws IndexOutOfBoundsException when position is outside the group, including for an
        // unknown key, which yields an empty list. Counters are not touched; setItemChecked is the
        // path that keeps brand and series counts in step.
        getItemsByKey(key)[position].setExpanded(isExpanded)
    }

    /**
     * 依 key 群組與 content 內容設定項目的勾選狀態（通用版本）
     *
     * @param key 目標群組標題，對應 [itemsByKey] 的 key
     * @param content 項目內容，用來比對是否為目標項目
     * @param isExpanded 要設定的勾選狀態
     */
    fun setCheckedByKey(key: String, content: String, isExpanded: Boolean) {
        // Sets every row in the group whose content matches; the counters are not updated.
        getItemsByKey(key).forEach { item ->
            if (content == item.content) item.setExpanded(isExpanded)
        }
    }

    // ── 計數 ─────────────────────────────────────────────────────────────────

    fun resetPrimaryBrandCount() {
        // With zero, getBrandSelectedCount falls back to brandTotalCount.
        brandPrimaryCount = 0
    }

    fun resetPrimarySeriesCount() {
        // With zero, getSeriesSelectedCount falls back to seriesTotalCount.
        seriesPrimaryCount = 0
    }

    /**
     * 將數量字串轉為 Int，解析失敗回傳 0
     *
     * @param count 數量字串（如 API 回傳的 brandCount）
     * @return 解析後的 Int 值，解析失敗回傳 0
     */
    fun parseCount(count: String?): Int {
        // Examples: "42" gives 42 and null gives 0. "", "1,200" and a value beyond Int range such
        // as "3000000000" make toInt throw NumberFormatException, so they give 0.
        return try {
            count?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        }
    }

    /** 取得品牌群組所有項目的商品數加總 */
    fun getBrandTotalCount(): Int = brandTotalCount

    /**
     * 取得品牌群組的已選取數量。
     *
     * 若使用者未手動選取任何品牌，預設回傳 [brandTotalCount]（全選狀態）；
     * 否則回傳手動選取的 [brandPrimaryCount]。
     *
     * @return 目前選取的品牌商品總數
     */
    fun getBrandSelectedCount(): Int =
        if (brandPrimaryCount == 0) brandTotalCount else brandPrimaryCount

    /**
     * 取得品牌群組的顯示標題。
     *
     * 由 [mSearchParameter] 的 specialGoodsType 判斷，為 "1" 時使用書籍品牌標題。
     *
     * @return 品牌群組標題字串
     */
    fun getBrandGroupTitle(): String = if (mSearchParameter.data.specialGoodsType == "1") {
        // Reads mSearchParameter, so it needs a prior bindSearchResult. The title is also the
        // itemsByKey and fixedItems key, so the brand group is stored under a different key
        // depending on specialGoodsType.
        getString(R.string.search_advance_book_brand_title)
    } else {
        getString(R.string.search_advance_branding_title)
    }

    /**
     * 以 "##" 分割字串，回傳 Pair(前段, 後段)。
     * 若無後段則第二個值為空字串。
     */
    fun parseBrandNameStr(brandNameStr: String): Pair<String, String> {
        // split always returns at least one element, so parts[0] exists even for an empty string.
        // "Red##R01" gives ("Red", "R01"), "Red" gives ("Red", ""), and "a##b##c" gives ("a",
        // "b"), dropping everything after the second part.
        val parts = brandNameStr.split("##")
        return if (parts.isNotEmpty() && parts.size >= 2) {
            Pair(parts[0], parts[1])
        } else {
            Pair(parts[0], "")
        }
    }

    /**
     * 取得左側索引的標題項目。
     *
     * 搜尋參數沒有指標篩選時，先移除沒有任何項目的動態標題；
     * 否則依搜尋參數的指標建立已勾選標題與勾選數量，再與未勾選的動態標題合併。
     *
     * @param type 要取得的區段
     */
    fun getTitleEntries(type: DisplayMode): List<TitleEntry> {
        val indexInfoList = mSearchParameter.data.indexInfoList
        // Without index filters in the parameter, index titles whose group has no rows are removed
        // from dynamicItems itself, so the pruning lasts beyond this call.
        if (indexInfoList.isNullOrEmpty()) {
            dynamicItems = dynamicItems.filter { getItemsByKey(it.title).isNotEmpty() }.toMutableList()
            return when (type) {
                DisplayMode.FIX -> fixedItems
                DisplayMode.DYNAMIC -> dynamicItems
                // ALL puts the fixed entries before the dynamic ones.
                DisplayMode.ALL -> (fixedItems union dynamicItems).toList()
            }
        }
        // Builds one entry per index in the parameter, always marked selected. Each entry carries
        // the number of checked rows in its group, or 0 when the group is missing or has nothing
        // checked.
        val selectedTitles = mutableListOf<TitleEntry>()
        indexInfoList.forEach { indexInfo ->
            val selectedRows = itemsByKey[indexInfo.indexName]?.filter { it.isExpanded }?.toMutableList()
                ?: mutableListOf()
            if (selectedRows.isEmpty()) {
                selectedTitles.add(TitleEntry(indexInfo.indexName, true, 0))
            } else {
                selectedTitles.add(TitleEntry(indexInfo.indexName, true, selectedRows.size))
            }
        }
        return when (type) {
            DisplayMode.FIX -> fixedItems
            // Parameter entries come first and distinctBy keeps the first entry per title, so an
            // index named in the parameter shows with its current checked count. Example: Color
            // has 2 checked, and dynamicItems holds Color (selected) and Size. The result is
            // Color(selected, 2), then Size.
            DisplayMode.DYNAMIC -> (selectedTitles union dynamicItems.filter { !it.isSelected })
                .distinctBy { it.title }
                .toList()
            // ALL joins the fixed entries with the same dynamic list, without the per-title
            // distinct step that DYNAMIC applies.
            DisplayMode.ALL -> (fixedItems union (selectedTitles union dynamicItems.filter { !it.isSelected })).toList()
        }
    }

    /** 取得品牌群組目前選取的品牌名稱與代碼列表 */
    fun getSelectedBrandNamesAndCodes(): Pair<ArrayList<String>, ArrayList<String>> {
        // The two lists run in parallel, so the code at index i belongs to the name at index i. A
        // checked brand missing from brandNameMap gets the code "0".
        val brandNames = ArrayList<String>()
        val brandCodes = ArrayList<String>()
        itemsByKey[getBrandGroupTitle()]
            ?.filter { it.isExpanded }
            ?.forEach { item ->
                brandNames.add(item.content)
                brandCodes.add(brandNameMap[item.content]?.second ?: "0")
            }
        return brandNames to brandCodes
    }

    /** 取得品牌系列目前選取的品牌系列列表 */
    fun getSelectedBrandSeries(): List<BrandSeriesListResult> {
        // Only checked rows are returned. A name missing from brandSeriesMap gives an empty code
        // and count, and the constructor receives name, code, count in that order.
        val brandSeriesNo = arrayListOf<BrandSeriesListResult>()
        itemsByKey[getBrandSeriesTitle()]
            ?.filter { it.isExpanded }
            ?.forEach { item ->
                val (count, code) = brandSeriesMap[item.content] ?: Pair("", "")
                brandSeriesNo.add(
                    BrandSeriesListResult(
                        item.content,
                        code,
                        count
                    )
                )
            }
        return brandSeriesNo
    }

    /** 取得篩選面板所有群組的清單（來自 [BaseSearchDataResult.filterListV2]） */
    fun getFilterGroups(): List<GroupFilterItem> = getSearchResult()?.filterListV2 ?: emptyList()

    /** 取得品牌系列群組所有項目的商品數加總 */
    fun getSeriesTotalCount(): Int = seriesTotalCount

    /**
     * 取得品牌系列的已選取數量。
     *
     * 若使用者未手動選取任何品牌系列，預設回傳 [seriesTotalCount]（全選狀態）；
     * 否則回傳手動選取的 [seriesPrimaryCount]。
     *
     * @return 目前選取的品牌系列商品總數
     */
    fun getSeriesSelectedCount(): Int =
        if (seriesPrimaryCount == 0) seriesTotalCount else seriesPrimaryCount

    /** 取得品牌系列群組的顯示標題 */
    fun getBrandSeriesTitle(): String = getString(R.string.search_advance_brand_series_title)

    /**
     * 組出最終執行搜尋所需的指標篩選清單。
     *
     * 只包含有勾選內容的指標群組；與 [lastClickTitle] 相同的群組排在最前面。
     *
     * @param lastClickTitle 最後點選的群組標題
     * @return 指標篩選片段清單
     */
    fun buildIndexInfoList(lastClickTitle: String): List<GoodsDataParameter.GoodsParameterIndexInfoList> {
        // A group counts as an index group when its first row is a CodedContentRow. Its title and
        // secondaryCode come from that first row, and every checked row in it is read as a
        // CodedContentRow for its code. Names and codes are collected together, so they stay
        // paired by position.
        val indexInfoList = ArrayList<GoodsDataParameter.GoodsParameterIndexInfoList>()

        // 組出指標群組篩選資訊
        itemsByKey.values.forEach { items ->
            if (items.isNotEmpty() && items.first() is CodedContentRow) {
                val groupTitle = (items.first() as CodedContentRow).rootTitle
                val secondaryCode = (items.first() as CodedContentRow).secondaryCode
                val selectedList = mutableListOf<String>()
                val codeList = mutableListOf<String>()
                items.forEach { row ->
                    if (row.isExpanded) {
                        selectedList.add(row.content)
                        codeList.add((row as CodedContentRow).code)
                    }
                }
                // The group matching lastClickTitle is inserted at position 0; the others are
                // appended in the iteration order of itemsByKey.
                if (lastClickTitle == groupTitle) {
                    indexInfoList.add(0, GoodsDataParameter.GoodsParameterIndexInfoList(groupTitle, secondaryCode, selectedList, codeList))
                } else {
                    indexInfoList.add(GoodsDataParameter.GoodsParameterIndexInfoList(groupTitle, secondaryCode, selectedList, codeList))
                }
            }
        }

        // Groups with no checked rows are dropped at the end. Example: Color has Red checked, Size
        // has nothing checked, and lastClickTitle is "Size". Size is placed first and then
        // removed, leaving only Color.
        return indexInfoList.filter { !it.indexContent.isNullOrEmpty() }.toMutableList()
    }

    /** 依群組標題取得對應的項目清單（回傳空清單防止 NPE） */
    fun getItemsByKey(key: String): List<SearchRow> {
        // A missing group gives a new empty list, which is not stored in itemsByKey.
        return itemsByKey[key] ?: arrayListOf()
    }

    /**
     * 從搜尋結果建立「品牌」與「品牌系列」群組。
     *
     * 執行流程：
     * 1. 歸零 [brandTotalCount]、[brandPrimaryCount]、[seriesTotalCount]、[seriesPrimaryCount]
     * 2. 將 brandNameList 解析後填入 [brandNameMap]
     * 3. 將 brandSeriesList 填入 [brandSeriesMap]，並轉換為 [ContentRow] 建立 [itemsByKey]
     * 4. 呼叫 [updateGroupItems] 與 [updateCounts] 更新兩群組的狀態
     * 5. 向 [fixedItems] 登記導引項目
     *
     * @param result 搜尋結果，為 null 時直接略過
     * @param keepSelection 是否保留已選取狀態（預設 false）
     */
    fun updateBrandSeries(result: BaseSearchDataResult?, keepSelection: Boolean = false) {
        // A null result leaves all state, counters included, unchanged.
        result?.let { baseSearchResult ->
            val brandFilter = baseSearchResult.brandFilter
            val brandNameList = baseSearchResult.brandNameList
            val brandSeriesList = baseSearchResult.brandSeriesList ?: emptyList()

            val brandItems = arrayListOf<ContentRow>()
            // The counters are zeroed here because updateCounts only adds to them; without this,
            // each call would stack on the previous sums.
            brandPrimaryCount = 0
            brandTotalCount = 0
            seriesPrimaryCount = 0
            seriesTotalCount = 0

            //region 品牌
            brandNameList?.forEach { brandName ->
                val brandNameStr = parseBrandNameStr(brandName.brandNameStr).second
                // Each brand name maps to its count string and to the code taken from the part of
                // brandNameStr after "##".
                brandNameMap[brandName.brandName] = Pair(brandName.brandCount, brandNameStr)
            }
            brandSeriesList.forEach { series ->
                val brandSeriesName = series.brandSeriesName ?: ""
                // Null series fields become empty strings. An empty count later parses to 0, and
                // series with a null name share the "" key.
                brandSeriesMap[brandSeriesName] = Pair(series.brandSeriesCount ?: "", series.brandSeriesNo ?: "")
            }

            // 依搜尋參數中已選取的品牌建立選取清單
            val brandSelected = arrayListOf<ContentRow>()
            // Brands preselected in the search parameter become checked rows. Their codes come
            // from brandNameMap and are empty when unknown.
            mSearchParameter.data.brandName?.forEach { brand ->
                val brandNo = brandNameMap[brand]?.second ?: ""
                brandSelected.add(ContentRow(getBrandGroupTitle(), brand, true, brandNo))
            }

            // 建立品牌篩選項目，已在選取清單中的品牌維持勾選
            if (brandSelected.isEmpty()) selectedCategoryItems.clear()
            // Display rows come from brandFilter rather than brandNameList. When brandFilter is
            // null, brandItems stays empty and no brand title entry is added below.
            brandFilter?.let { brands ->
                brands.forEach { brandFilterItem ->
                    brandFilterItem.brandName?.forEach { brand ->
                        val brandNo = brandNameMap[brand]?.second ?: ""
                        // With no preselected brand, every brand is also cached in
                        // selectedCategoryItems. That list is emptied before such a call refills
                        // it; updateGroupItems drops repeats by content when it merges it in.
                        if (brandSelected.isEmpty()) {
                            // The cached row and the display row are separate objects, so checking
                            // a displayed row leaves the cached copy unchecked for later merges.
                            selectedCategoryItems.add(ContentRow(getBrandGroupTitle(), brand, false, brandNo))
                            brandItems.add(ContentRow(getBrandGroupTitle(), brand, false, brandNo))
                        } else {
                            // 若選取清單中已有此品牌，設為勾選
                            val item = brandSelected.find { brand == it.content }
                            // A brand is shown checked when its display name matches one in the
                            // preselected list.
                            if (item != null) {
                                brandItems.add(ContentRow(getBrandGroupTitle(), brand, true, brandNo))
                            } else {
                                brandItems.add(ContentRow(getBrandGroupTitle(), brand, false, brandNo))
                            }
                        }
                    }
                }
            }

            // preserveAllSelected reads the series group as it stands before buildBrandSeriesItems
            // below rebuilds it. After bindSearchResult has cleared itemsByKey it is false; when
            // reached from refreshCurrentResult it reflects series rows already checked.
            updateGroupItems(
                rowsFromSearchResult = brandSelected,
                selectedRows = brandItems,
                rootTitle = getBrandGroupTitle(),
                keepSelection = keepSelection,
                preserveAllSelected = getSelectedBrandSeries().isNotEmpty() // 若有選取品牌系列，保留品牌選取狀態
            )
            // Has to run after updateGroupItems, because it sums over the group that call just
            // stored.
            updateCounts(2147483645, getBrandGroupTitle())
            //endregion

            // 向左側索引登記品牌項目（附上已勾選數量）
            if (brandItems.isNotEmpty()) {
                // Counts the checked rows in the stored group after merging, not in brandItems.
                val selectedBrands = itemsByKey[getBrandGroupTitle()]?.filter { it.isExpanded }?.toMutableList()
                    ?: mutableListOf()
                if (selectedBrands.isEmpty()) {
                    fixedItems.add(TitleEntry(getBrandGroupTitle(), false, 0))
                } else {
                    fixedItems.add(TitleEntry(getBrandGroupTitle(), true, selectedBrands.size))
                }
            }

            //region 品牌系列
            if (brandSeriesList.isNotEmpty()) {
                // Series rows are built only when the result has series. Otherwise the series
                // group and its title entry are left out and the series counters stay 0.
                buildBrandSeriesItems(brandSeriesList, keepSelection)
                val selectedSeries = itemsByKey[getBrandSeriesTitle()]?.filter { it.isExpanded }?.toMutableList()
                    ?: emptyList()
                if (selectedSeries.isEmpty()) {
                    fixedItems.add(TitleEntry(getBrandSeriesTitle(), false, 0))
                } else {
                    fixedItems.add(TitleEntry(getBrandSeriesTitle(), true, selectedSeries.size))
                }
            }
            //endregion
        }
    }

    /** 將搜尋結果中的分類清單轉換為 [itemsByKey] 的分類群組與 [fixedItems] */
    fun buildCategoryItems(result: BaseSearchDataResult?) {
        // A null result or category list stores no category group and adds no title entry.
        val categories = result?.categoryList
        val categoryItems = arrayListOf<CategoryRow>()
        val data = this@SearchFilterState.mSearchParameter.data
        categories?.forEach { categoryInfo ->
            val content = if (categoryInfo.goodsCount.isNullOrEmpty()) {
                categoryInfo.categoryName ?: ""
            } else {
                String.format(
                    ViewUtils.getString(context, R.string.search_category_content),
                    categoryInfo.categoryName,
                    categoryInfo.goodsCount
                )
            }
            categoryItems.add(
                CategoryRow(
                    getCategoryTitle(),
                    content,
                    false,
                    categoryInfo.categoryCode ?: "",
                    categoryInfo.categoryName ?: "",
                    categoryInfo.goodsCount ?: "",
                    categoryInfo.rootCategoryColor,
                    categoryInfo.rootCategoryName
                )
            )
        }
        if (categoryItems.isNotEmpty()) {
            // When the result reports the last category level, the first category row starts
            // checked.
            result?.isLastLevel?.let { if (it) categoryItems[0].setExpanded(true) }
            itemsByKey[getCategoryTitle()] = categoryItems
            // The entry starts unselected with a count of 0, even when the first row was checked
            // above.
            fixedItems.add(TitleEntry(getCategoryTitle(), false, 0))
        }
    }

    /**
     * 從搜尋結果建立指標群組。
     *
     * 若搜尋參數中沒有任何指標（indexInfoList 為空），
     * 則全部指標標題移入 [dynamicItems]，項目皆為未勾選；
     * 若已有指標，則已選取的指標標題在前、其餘指標標題在後，一併放入 [dynamicItems]，
     * 已選取的內容排在各群組最前面並設為勾選。
     *
     * @param result 搜尋結果
     */
    fun buildIndexItems(result: BaseSearchDataResult?) {
        // A null result leaves dynamicItems and the index groups as they are.
        result?.let { baseSearchResult ->
            val indexInfoList = baseSearchResult.indexInfoList
            val searchParamIndexInfoList = arrayListOf<TitleEntry>()
            val indexSelectedList = mutableMapOf<String, List<String>>()
            // Each index in the parameter adds a selected title entry and stores its selected
            // contents by name, with a null name mapped to "".
            mSearchParameter.data.indexInfoList?.forEach { indexInfoItem ->
                searchParamIndexInfoList.add(TitleEntry(indexInfoItem.indexName, true))
                indexSelectedList[indexInfoItem.indexName.orEmpty()] = indexInfoItem.indexContent as MutableList<String>
            }

            if (indexSelectedList.isEmpty()) {
                // 沒有任何被選取的指標，全部索引項目都移入動態區
                indexInfoList?.forEach { indexInfo ->
                    val indexItems = arrayListOf<CodedContentRow>()
                    // Every index becomes an unselected title with a count of 0.
                    dynamicItems.add(TitleEntry(indexInfo.indexName, false, 0))
                    // Each content string splits at "##" into a display name and a code; empty
                    // strings are skipped.
                    indexInfo.indexContentStr?.forEach { content ->
                        if (content.isNotEmpty()) {
                            val (name, code) = parseBrandNameStr(content)
                            indexItems.add(
                                CodedContentRow(indexInfo.indexName, name, false, indexInfo.indexSpecialType, code)
                            )
                        }
                    }
                    // indexItemsByName is filled only in this branch.
                    indexItemsByName[indexInfo.indexName.orEmpty()] = indexItems
                    itemsByKey[indexInfo.indexName.orEmpty()] = indexItems
                }
            } else {
                // 已選取部分指標：已選取的指標標題在前，其餘指標標題在後
                val notSelectedList = arrayListOf<TitleEntry>()
                indexInfoList?.forEach { info ->
                    notSelectedList.add(TitleEntry(info.indexName, false))
                }
                // Parameter titles come first and distinctBy on title keeps the first, so an index
                // named in both places stays selected. Example: parameter [Color] and result
                // [Size, Color] give Color(selected), then Size.
                dynamicItems = (searchParamIndexInfoList union notSelectedList)
                    .asSequence()
                    .distinctBy { it.title }
                    .toMutableList()

                // Indexes named only in the parameter get a title entry but no rows.
                indexInfoList?.forEach { indexInfo ->
                    val indexItems = arrayListOf<CodedContentRow>()
                    // 所有可用的指標內容
                    val possibleContent = mutableListOf<String>()
                    val contentNameCodeMap = mutableMapOf<String, String>()
                    // 本次查詢已選取的指標內容
                    val selectedIndex = indexSelectedList[indexInfo.indexName] ?: arrayListOf()
                    val selectedContent = mutableListOf<String>()
                    // The name-to-code map keeps the last code when a display name repeats.
                    indexInfo.indexContentStr?.forEach { content ->
                        val (name, code) = parseBrandNameStr(content)
                        possibleContent.add(name)
                        contentNameCodeMap[name] = code
                    }
                    // Selected values from the parameter are compared against display names. Only
                    // those the result still offers are kept, in parameter order.
                    selectedIndex.forEach { code ->
                        if (possibleContent.contains(code)) selectedContent.add(code)
                    }
                    // 所有指標選項（已勾選 + 未勾選）
                    var i = 0
                    // union yields a set with the selected names first and the rest in result
                    // order, each once, so the first selectedContent.size items are the checked
                    // ones. Example: possible [A, B, C] with selected [C] gives C checked, then A
                    // and B unchecked.
                    selectedContent.union(possibleContent).forEach { content ->
                        val code = contentNameCodeMap[content] ?: ""
                        if (i < selectedContent.size) {
                            // 已勾選的指標選項
                            indexItems.add(
                                CodedContentRow(indexInfo.indexName, content, true, indexInfo.indexSpecialType, code)
                            )
                        } else {
                            // 未勾選的指標選項
                            indexItems.add(
                                CodedContentRow(indexInfo.indexName, content, false, indexInfo.indexSpecialType, code)
                            )
                        }
                        i++
                    }
                    itemsByKey[indexInfo.indexName.orEmpty()] = indexItems
                }
            }
        }
    }

    /**
     * 將品牌系列清單轉換為 [itemsByKey] 的品牌系列群組項目。
     *
     * 先以 [mSearchParameter] 已選取的系列建立選取集合，
     * 再比對新搜尋結果：若已在選取集合中則保持勾選，反之初始設為未勾選。
     *
     * @param brandSeriesData 新搜尋結果中的品牌系列清單
     * @param keepSelection 是否保留已選取狀態
     */
    fun buildBrandSeriesItems(brandSeriesData: List<BrandSeriesListResult>, keepSelection: Boolean) {
        // 以目前已選取的品牌系列建立選取集合
        val brandSeriesRows = arrayListOf<ContentRow>()
        // Series preselected in the parameter become checked rows with group 2147483643; they are
        // passed to updateGroupItems as its preselected rows.
        val selectedItems = arrayListOf<ContentRow>()
        mSearchParameter.data.brandSeriesList?.forEach { series ->
            selectedItems.add(
                ContentRow(
                    getBrandSeriesTitle(),
                    series.brandSeriesName ?: "",
                    true,
                    series.brandSeriesNo ?: "",
                    2147483643
                )
            )
        }
        // With no preselected series, every row is also cached in selectedSeriesItems. That list is
        // emptied before such a call refills it.
        if (selectedItems.isEmpty()) selectedSeriesItems.clear()
        // Matching against the preselected set is by series name. Cached and displayed rows are
        // built as separate objects, as in the brand path.
        brandSeriesData.forEach { series ->
            if (selectedItems.isEmpty()) {
                // 目前無選取集合，全部初始為未勾選
                selectedSeriesItems.add(
                    ContentRow(
                        getBrandSeriesTitle(),
                        series.brandSeriesName ?: "",
                        false,
                        series.brandSeriesNo ?: "",
                        2147483643
                    )
                )
                brandSeriesRows.add(
                    ContentRow(
                        getBrandSeriesTitle(),
                        series.brandSeriesName ?: "",
                        false,
                        series.brandSeriesNo ?: "",
                        2147483643
                    )
                )
            } else {
                // 若系列已在選取集合中則勾選
                val selected = selectedItems.find { series.brandSeriesName == it.content }
                if (selected != null) {
                    brandSeriesRows.add(
                        ContentRow(
                            getBrandSeriesTitle(),
                            series.brandSeriesName ?: "",
                            true,
                            series.brandSeriesNo ?: "",
                            2147483643
                        )
                    )
                } else {
                    brandSeriesRows.add(
                        ContentRow(
                            getBrandSeriesTitle(),
                            series.brandSeriesName ?: "",
                            false,
                            series.brandSeriesNo ?: "",
                            2147483643
                        )
                    )
                }
            }
        }
        // keepSelection decides whether the preselected rows merge with the unchecked cached
        // series; preserveAllSelected keeps its default of false here.
        updateGroupItems(selectedItems, brandSeriesRows, getBrandSeriesTitle(), keepSelection)
        // Adds the series sums onto counters that updateBrandSeries zeroed just before.
        updateCounts(2147483643, getBrandSeriesTitle())
    }

    /**
     * 檢查搜尋參數中是否有已套用的篩選。
     *
     * 若以下任一條件成立，則認定有已套用的篩選：
     * - 指標索引列表不為空
     * - 最高金額或最低金額不為空
     * - 各種布林旗標為 "Y"
     */
    fun hasActiveFilter(): Boolean {
        // Any one condition is enough, and a flag counts only when it equals "Y" exactly. When
        // this returns true, updateGroupItems keeps the built rows without merging the cache.
        val searchParam = mSearchParameter.data
        return (ViewUtils.hasItems(searchParam.indexInfoList)
            || ViewUtils.hasText(searchParam.priceS)
            || ViewUtils.hasText(searchParam.priceE)
            || searchParam.cp == "Y"
            || searchParam.nam == "Y"
            || searchParam.first == "Y"
            || searchParam.prefere == "Y"
            || searchParam.superstore == "Y"
            || searchParam.tvshop == "Y"
            || searchParam.stockYN == "Y"
            || searchParam.freeze == "Y"
            || searchParam.video == "Y"
            || searchParam.cycle == "Y"
            || searchParam.cod == "Y"
            || searchParam.superstorePay == "Y")
    }

    /** 取得分類清單（來自目前搜尋結果） */
    fun getCategoryList(): List<CategoryListResult> = searchResult?.categoryList.orEmpty()

    /** 取得分類群組的顯示標題 */
    fun getCategoryTitle(): String = getString(R.string.search_advance_category_title)

    /** 取得 string resource 字串 */
    fun getString(resId: Int): String {
        // Resolves the resource through the context given at construction.
        return ViewUtils.getString(context, resId)
    }

    /** 取得目前的搜尋結果 */
    fun getSearchResult(): BaseSearchDataResult? = searchResult
}
