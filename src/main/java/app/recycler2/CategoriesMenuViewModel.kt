/*
 * Drives a two-pane category side menu: a list of parent categories and the child rows for the
 * selected parent, published through LiveData for the view to observe. Loads run through the
 * repository in viewModelScope coroutines. JSON results are parsed into ParentInfo or ChildInfo
 * and turned into row wrappers by applyParentInfo and applyChildInfo. Most methods read and write
 * the same state: selectedKey, defaultKey, parentCategories, childInfoCache and offsetByCode, with
 * parts mirrored into AppConfig so restoreCachedState can bring them back. A synthetic
 * browse-record parent sits at position zero whenever CategoryCache holds browse records, which
 * shifts parent indices by one.
 */
package app.recycler2

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppConfig
import app.list.LimitProvider
import app.repository.category.CategoryRepository
import app.text.SafeExecutor
import cache.CategoryCache
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.CategoryMapper
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.ChildInfo
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.ParentInfo
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.ParentInfo.ParentCategory
import kotlinx.coroutines.launch
import logging.Logger
import sidemenu.categories.ChildExtraListWrapper
import sidemenu.categories.ChildHeaderWrapper
import sidemenu.categories.ChildItemWrapper
import sidemenu.categories.ChildRecordTypeWrapper
import sidemenu.categories.ChildSeparatorWrapper
import sidemenu.categories.ChildSpacerWrapper
import sidemenu.categories.ChildTitleWrapper
import sidemenu.categories.ExtraChildHeaderWrapper
import sidemenu.categories.ParentInfoWrapper
import time.Clock
import tracking.Tracker
import util.ViewUtils

/**
 * LiveData values are assigned directly with .value, including inside viewModelScope coroutines,
 * which run on the main dispatcher, so every public method expects to be called on the main
 * thread.
 */
class CategoriesMenuViewModel(
    repo: CategoryRepository
) : ViewModel() {
    private val repository                      =   repo

    private val _parents                        =   MutableLiveData<List<ParentInfoWrapper>>()
    val parents                                 :   LiveData<List<ParentInfoWrapper>>                   =   _parents

    private val _childItems                     =   MutableLiveData<List<LimitProvider>>()
    val childItems                              :   LiveData<List<LimitProvider>>                        =   _childItems

    private val _tabItems                       =   MutableLiveData<List<ChildTitleWrapper>>()
    val tabItems                                :   LiveData<List<ChildTitleWrapper>>                    =   _tabItems

    private val _loading                        =   MutableLiveData(false)
    val loading                                 :   LiveData<Boolean>                                   =   _loading

    private val _error                          =   MutableLiveData(false)
    val error                                   :   LiveData<Boolean>                                   =   _error

    private val _selectedFlag                   =   MutableLiveData(false)
    val selectedFlag                            :   LiveData<Boolean>                                   =   _selectedFlag

    private val _browseRecordVisible            =   MutableLiveData(false)
    val browseRecordVisible                     :   LiveData<Boolean>                                   =   _browseRecordVisible

    /**
     * Holds a remapped copy of the child rows with one row marked selected; markSelected and
     * markChildSelected emit it without replacing _childItems.
     */
    private val _selection                      =   MutableLiveData<List<LimitProvider>?>()
    val selection                               :   LiveData<List<LimitProvider>?>                       =   _selection

    /**
     * Set to the last ChildInfo passed to applyChildInfo.
     */
    var selectedChild                           :   ChildInfo?                                          =   null
        private set

    var pendingKey                              :   String                                              =   ""

    /**
     * The same list instance is assigned to _parents on each publish, so in-place isSelected
     * changes reach whatever list observers already hold.
     */
    private var parentCategories                :   MutableList<ParentInfoWrapper>                      =   mutableListOf()

    /**
     * Selected parent as (kind, code, id); kind 0 means root for isRootSelected, and
     * updateSelection also uses kind as an index into parentCategories.
     */
    private var selectedKey                     :   Triple<Int, String, String>                         =   Triple(0, "", "")

    /**
     * Selected child row as (kind, code, id); CategoryMapper.isChildSelected compares new rows
     * against it, and setSelectedInfo persists it to AppConfig.childSelection.
     */
    private var defaultKey                      :   Triple<Int, String, String>                         =   Triple(0, "", "")

    /**
     * Keyed by the kind of the selected parent, and cleared whenever the browse-record parent is
     * inserted at, or removed from, position zero.
     */
    private val childInfoCache                  =   HashMap<Int, ChildInfo>()

    /**
     * Maps a parent code to the (start, end) pair saved by cacheOffset, with an empty code stored
     * under ROOT.
     */
    private val offsetByCode                    =   HashMap<String, Pair<Int, Int>>()


    fun isRootSelected()                                                                    :   Boolean                                             =   selectedKey.first == 0

    /**
     * Returns the localized record title for the browse-record entry and the entry name otherwise;
     * null when parents are not loaded or none is selected.
     */
    fun getSelectedParentTitle()                                                            :   String?                                             =   parents.value?.firstOrNull { it.isSelected }?.let { if (RECORD == it.code) ViewUtils.getString(App.context, R.string.categories_menu_record_title) else it.name }

    /**
     * An empty code falls back to ROOT, the same key cacheOffset writes; a code with nothing saved
     * yields (0, 0).
     */
    fun getSelectedRange()                                                                  :   Pair<Int, Int>                                      =   offsetByCode[selectedKey.second.ifEmpty { ROOT }] ?: Pair(0, 0)

    fun getSelectedStart()                                                                  :   Int                                                 =   getSelectedRange().first

    fun getSelectedEnd()                                                                    :   Int                                                 =   getSelectedRange().second

    fun getChildInfoCache()                                                                 =   childInfoCache

    fun getRepository()                                                                     =   repository

    fun getTabItems()                                                                       =   tabItems.value ?: arrayListOf()

    fun getSelectedKey()                                                                    =   selectedKey

    fun getParentCategories()                                                               =   parentCategories

    fun getBrowseRecords(): List<ChildCategoriesResult>                                     =   CategoryCache.browseRecords()

    /**
     * Maps each tab's row index in the child list to the tab's own index: tabs taken from rows 0,
     * 5 and 12 give {0→0, 5→1, 12→2}.
     */
    fun getTabIndexMap()                                                                    :   Map<Int, Int>                                       =   tabItems.value?.withIndex()?.associate { it.value.position to it.index }?.toMutableMap() ?: mutableMapOf()

    fun getDefaultPair()                                                                    =   Pair(defaultKey.second, defaultKey.third)

    /**
     * Writes the pair both in memory and to AppConfig.cacheMap under the same key, so
     * restoreCachedState can reload it later.
     */
    fun cacheOffset(start: Int, end: Int) {
        offsetByCode[selectedKey.second.ifEmpty { ROOT }] = Pair(start, end)
        AppConfig.cacheMap[selectedKey.second.ifEmpty { ROOT }] = Pair(start, end)
    }

    /**
     * Builds the rows for one record group: a type header, one item per child of the first record
     * with this uiType, padding, then a separator. It returns an empty list when no record
     * matches, so callers can simply concatenate the "0" and "1" groups.
     */
    fun buildChildItems(uiType: String): List<LimitProvider> {
        val list = mutableListOf<LimitProvider>()
        val records = getBrowseRecords().filter { it.categoryUIType == uiType }

        if (records.isEmpty()) return list

        list.add(ChildRecordTypeWrapper(uiType))

        // Record rows get the parent pair (RECORD, ""), and their selection is derived from
        // defaultKey.
        records[0].childCategoriesInfo?.forEach { result ->
            list.add(ChildItemWrapper(result, uiType, CategoryMapper.isChildSelected(result.childCategoryCode, result.childCategoryName, defaultKey), Pair(RECORD, ""), false, false))
        }

        // The padding count comes from the child count; the two casts below only flag the
        // third-from-last and last slots when those slots hold item rows, and do nothing when they
        // hold padding or the header.
        list.addAll(CategoryMapper.createPaddingItems((records[0].childCategoriesInfo ?: emptyList()).size))

        (list.getOrNull(list.size - 3) as? ChildItemWrapper)?.isLastLeftItem = true
        (list.getOrNull(list.size - 1) as? ChildItemWrapper)?.isLastRightItem = true

        list.add(ChildSeparatorWrapper())
        return list
    }

    /**
     * Finds which record group holds the child by equality, checking only the first record of
     * uiType "0" and then the first of uiType "1"; returns null if neither contains it.
     */
    fun getRecordGroup(childResult: ChildCategoriesInfoResult): ChildCategoriesResult? {
        val firstType = getBrowseRecords().filter { it.categoryUIType == "0" }
        val secondType = getBrowseRecords().filter { it.categoryUIType == "1" }

        if (firstType.firstOrNull()?.childCategoriesInfo?.contains(childResult) == true) return firstType.firstOrNull()
        if (secondType.firstOrNull()?.childCategoriesInfo?.contains(childResult) == true) return secondType.firstOrNull()
        return null
    }

    /**
     * Type 2002 reads ChildHeaderWrapper titles, 2021 reads ExtraChildHeaderWrapper titles, and
     * any other type yields no tabs. Each tab stores the row index it came from, and empty titles
     * are skipped, so headers at rows 1 and 7 produce tabs for positions 1 and 7.
     */
    fun buildTabItems(items: List<LimitProvider>, type: Int): List<ChildTitleWrapper> {
        val tabs = mutableListOf<ChildTitleWrapper>()

        items.forEachIndexed { index, item ->
            val title = when (type) {
                2002 -> (item as? ChildHeaderWrapper)?.title ?: ""
                2021 -> (item as? ExtraChildHeaderWrapper)?.title ?: ""
                else -> ""
            }
            if (title.isNotEmpty()) tabs.add(ChildTitleWrapper(index, title, false))
        }

        return tabs
    }

    /**
     * The defaults read selectedKey at call time. The key is stored first, because loadRootParents
     * and updateSelection both read it. Kind 0 shows the record groups when records exist and
     * otherwise fetches root child info. Any other kind applies its cached ChildInfo, or refetches
     * it when no cache entry exists or the entry has no childCategories.
     */
    fun selectCategory(kind: Int = selectedKey.first, code: String = selectedKey.second, id: String = selectedKey.third) {
        setSelectedKey(code, kind, id)

        if (parentCategories.isEmpty())
            loadRootParents()
        else
            updateSelection()

        when (kind) {
            0 -> if (getBrowseRecords().isNotEmpty()) {
                val top = ChildSpacerWrapper()
                val list = mutableListOf<LimitProvider>()

                list.addAll(buildChildItems("0") + buildChildItems("1"))
                // The spacer goes in front of the concatenated groups.
                list.add(POSITION_ZERO, top)

                _childItems.value = list

                // The flag is set true only when tabs are published, so record lists always clear
                // it.
                _browseRecordVisible.value = false
            } else
                loadChildInfo()
            else -> childInfoCache[kind]?.let {
                if (it.childCategories.isNotEmpty()) applyChildInfo(it) else {
                    loadChildInfo(kind, code)
                    // Launched as its own coroutine, so it runs alongside the fetch started just
                    // above it.
                    clearIfStale(code)
                }
            } ?: run {
                loadChildInfo(kind, code)
                clearIfStale(code)
            }
        }
    }

    /**
     * Each field keeps its current value when AppConfig holds null. Saved offsets are merged into
     * offsetByCode, overwriting entries with the same key.
     */
    fun restoreCachedState() {
        // An empty saved code stays empty; offset lookups map it to ROOT.
        selectedKey = AppConfig.parentSelection?.let {
            Triple(it.first, it.second, it.third)
        } ?: selectedKey

        defaultKey = AppConfig.childSelection ?: defaultKey

        AppConfig.cacheMap.forEach { (k, v) -> offsetByCode[k] = v }
    }

    /**
     * The argument order is code then kind, while the stored Triple is (kind, code, id); id
     * defaults to empty.
     */
    fun setSelectedKey(code: String, kind: Int, id: String = "") {
        selectedKey = Triple(kind, code, id)
    }

    /**
     * markChildSelected relies on the kind default of -1; null code and id are stored as empty
     * strings.
     */
    fun setSelectedInfo(kind: Int = -1, code: String?, id: String?) {
        defaultKey              =   Triple(kind, code ?: "", id ?: "")
        AppConfig.childSelection = defaultKey
    }

    /**
     * Only ChildItemWrapper rows are rebuilt. The row whose code matches becomes selected, the row
     * currently colored as selected is deselected, and the first branch wins when both apply, so
     * re-picking the selected row keeps it selected. The result goes to _selection while
     * _childItems stays as it was.
     */
    fun markSelected(kind: Int, code: String?, id: String?) {
        val list = _childItems.value?.map { item ->
            when {
                item is ChildItemWrapper && code == item.code -> ChildItemWrapper(item.info, item.uiType, true, item.parentCodeId, item.isLastLeftItem, item.isLastRightItem)
                item is ChildItemWrapper && R.color.categories_item_selected == item.colorRes -> ChildItemWrapper(item.info, item.uiType, false, item.parentCodeId, item.isLastLeftItem, item.isLastRightItem)
                else -> item
            }
        }

        _selection.value = list?.toMutableList()

        setSelectedInfo(kind, code, id)
    }

    /**
     * Works like markSelected, but on ChildExtraListWrapper rows matched on both code and name
     * (against id), and it saves the selection with kind -1.
     */
    fun markChildSelected(code: String?, id: String?) {
        val list = _childItems.value?.map { item ->
            when {
                item is ChildExtraListWrapper && code == item.code && id == item.name -> ChildExtraListWrapper(item.info, true, item.isLastItem)
                item is ChildExtraListWrapper && R.color.categories_item_selected == item.textColorRes -> ChildExtraListWrapper(item.info, false, item.isLastItem)
                else -> item
            }
        }

        _selection.value = list?.toMutableList()

        setSelectedInfo(code = code, id = id)
    }

    /**
     * Reconciles the browse-record parent with the current contents of CategoryCache.
     */
    fun handleBrowseRecordSelection() {
        val first = parentCategories.getOrNull(POSITION_ZERO)

        if (RECORD == first?.code) {
            if (getBrowseRecords().isEmpty()) {
                // 記錄為空 → 移除第一個
                parentCategories.removeAt(POSITION_ZERO)

                // 這時候第一個就是真正的 root，直接讓它變成 selected
                setSelectedKey("", POSITION_ZERO)

                parentCategories.getOrNull(POSITION_ZERO)?.isSelected = true
                _parents.value = parentCategories

                // 載 root child
                loadChildInfo()
            } else {
                // 有記錄 → 顯示 uiType = 0 / 1
                val list = mutableListOf<LimitProvider>().apply { addAll(buildChildItems("0") + buildChildItems("1")) }

                val top = ChildSpacerWrapper()

                list.add(POSITION_ZERO, top)

                _childItems.value = list

                _browseRecordVisible.value = false
            }

            // Cleared in both branches, so the next non-root selection fetches child info again.
            childInfoCache.clear()
        } else {
            // 第一個不是 browse_record 且有記錄 → 重新選取 root
            if (getBrowseRecords().isNotEmpty()) {
                setSelectedKey("", POSITION_ZERO)
                // Forcing the index-based pass makes updateSelection insert the record parent at
                // position zero, because the first entry is not RECORD.
                updateSelection(true)
            }
        }
    }

    /**
     * Rebuilds the parent list from scratch. Selection priority is the entry matching the selected
     * code, then the record entry, then the first entry; if the selected code matches no entry,
     * nothing ends up selected.
     */
    fun applyParentInfo(info: ParentInfo) {
        parentCategories.clear()

        if (getBrowseRecords().isNotEmpty()) {
            parentCategories.add(ParentInfoWrapper(ParentCategory(RECORD, "", "")))
        }

        info.parentCategories.forEach { parentCategories.add(ParentInfoWrapper(it)) }

        when {
            selectedKey.second.isNotEmpty() -> {
                parentCategories.firstOrNull { it.code == selectedKey.second }?.isSelected = true
            }
            getBrowseRecords().isNotEmpty() -> {
                parentCategories.firstOrNull { it.code == RECORD }?.isSelected = true
            }
            else -> {
                parentCategories.getOrNull(POSITION_ZERO)?.isSelected = true
            }
        }

        _parents.value = parentCategories
    }

    /**
     * Child categories take precedence, and extras are used only when childCategories is empty.
     * When both are empty, an empty list is published while the tab and flag values stay
     * untouched.
     */
    fun applyChildInfo(info: ChildInfo) {
        val items = mutableListOf<LimitProvider>()
        val hasChild = info.childCategories.isNotEmpty()
        val hasExtra = info.extraCategories.isNotEmpty()

        when {
            hasChild -> {
                items.addAll(CategoryMapper.buildItems(info, defaultKey))
                // A child with uiType "3" suppresses tabs even when there are several headers.
                val recordType = info.childCategories.firstOrNull { child -> "3" == child.categoryUIType }
                val filterTab = buildTabItems(items, 2002)

                when {
                    recordType != null -> {
                        _browseRecordVisible.value = false
                        items.add(POSITION_ZERO, ChildSpacerWrapper())
                    }
                    // At least two header tabs are needed. No spacer is inserted in this branch,
                    // so the row indices that buildTabItems recorded before insertion still match
                    // the published rows.
                    filterTab.isNotEmpty() && filterTab.size > 1 -> {
                        _tabItems.value = filterTab

                        _browseRecordVisible.value = true
                    }
                    else -> {
                        _browseRecordVisible.value = false
                        val spacer = ChildSpacerWrapper()
                        items.add(POSITION_ZERO, spacer)
                    }
                }
            }

            hasExtra -> {
                info.extraCategories.forEach { child ->
                    val title = child.categoryTitle ?: ""
                    items.add(ExtraChildHeaderWrapper(child, title))

                    // At most the first three grandchildren of each extra category are shown.
                    child.childCategoriesInfo?.take(3)?.forEach { grandChild ->
                        items.add(ChildExtraListWrapper(grandChild, CategoryMapper.isChildSelected(grandChild.childCategoryCode, grandChild.childCategoryName, defaultKey), false))
                    }

                    (items.getOrNull(items.size - 1) as? ChildExtraListWrapper)?.isLastItem = true
                    // The last list row of each group is flagged just before its separator is
                    // added.
                    items.add(ChildSeparatorWrapper())
                }

                // Tabs are computed after all rows exist, and no spacer is prepended here, so the
                // tab positions match the published rows.
                val filterTabs = buildTabItems(items, 2021)

                if (filterTabs.isNotEmpty()) {
                    _tabItems.value = filterTabs

                    _browseRecordVisible.value = true
                } else
                    _browseRecordVisible.value = false
            }
        }

        _childItems.value = items
        selectedChild = info
    }

    /**
     * With t true or kind 0, each parent is marked by index == kind. If records exist and the
     * first entry is not RECORD, selectedKey becomes (kind + 1, that code, "") and RECORD is
     * inserted after the loop. For example, kind 0 with parents [A, B] marks A, stores kind 1, and
     * yields [RECORD, A, B]. Otherwise the single selected entry moves to index kind.
     */
    fun updateSelection(t: Boolean = false) {
        val depth = selectedKey.first
        if (t || depth == 0) {
            var rec = false
            parentCategories.forEachIndexed { index, item ->
                if (index == 0 && getBrowseRecords().isNotEmpty() && item.code != RECORD) {
                    setSelectedKey(item.code, depth + 1)
                    rec = true
                }
                item.isSelected = index == depth
            }
            if (rec) {
                parentCategories.add(POSITION_ZERO, ParentInfoWrapper(ParentCategory(RECORD, "", "")))

                childInfoCache.clear()
            }
        } else {
            parentCategories.firstOrNull { it.isSelected }?.isSelected = false
            parentCategories.getOrNull(depth)?.isSelected = true
        }
        // The index used here is the kind captured before any insertion, and an out-of-range index
        // gives false.
        val isRoot = parentCategories.getOrNull(depth)?.isRoot ?: false
        _selectedFlag.value = isRoot
        _parents.value = parentCategories
    }

    /**
     * Failures are ignored and touch neither loading nor error; JSON that cannot be parsed gives
     * an empty ParentInfo.
     */
    fun loadRootParents() = viewModelScope.launch {
        when (val result = repository.loadCategory("")) {
            is ApiResult.Success -> {
                val info = SafeExecutor.fromJson(result.data, ParentInfo::class.java) ?: ParentInfo()
                applyParentInfo(info)
            }
            else -> Unit
        }
    }

    /**
     * An empty response for the code that is still selected falls back to a full fetch. An empty
     * code is parsed as ParentInfo and its child is used; any other code is parsed as ChildInfo.
     * Parsed results are cached under kind.
     */
    fun loadChildInfo(kind: Int = 0, code: String = "") = viewModelScope.launch {
        when (val result = repository.loadCategory(code)) {
            is ApiResult.Success -> {
                val data = result.data
                when {
                    data.isEmpty() && selectedKey.second == code -> {
                        loadParentInfo(selectedKey.first, selectedKey.second, selectedKey.third)
                    }
                    code.isEmpty() -> {
                        val info = SafeExecutor.fromJson(data, ParentInfo::class.java)
                        info?.child?.let {
                            applyChildInfo(it)
                            childInfoCache[kind] = it
                        }
                    }
                    else -> {
                        val child = SafeExecutor.fromJson(data, ChildInfo::class.java)
                        if (child != null) {
                            applyChildInfo(child)
                            childInfoCache[kind] = child
                        }
                    }
                }
            }
            is ApiResult.Failure, is ApiResult.Error -> Unit
        }
    }

    /**
     * RECORD bypasses validation. With parents loaded, a successful validateKeyword selects
     * locally and anything else forces a full fetch; without parents, a full fetch always runs.
     */
    fun loadCategory(kind: Int = selectedKey.first, code: String = selectedKey.second, id: String = selectedKey.third) = viewModelScope.launch {
        if (RECORD == code) {
            selectCategory(kind, code, id)
            return@launch
        }
        if (parentCategories.isNotEmpty()) {
            when (repository.validateKeyword(code)) {
                is ApiResult.Success -> selectCategory(kind, code, id)
                else -> loadParentInfo(kind, code, id)
            }
        } else {
            loadParentInfo(kind, code, id)
        }
    }

    /**
     * Stores the key and raises loading before the request, so the empty-code check in
     * loadChildInfo and later reads see this selection.
     */
    fun loadParentInfo(kind: Int, code: String, id: String) = viewModelScope.launch {
        setSelectedKey(code, kind, id)
        _loading.value = true
        when (val result = repository.fetchCategories(code, id)) {
            is ApiResult.Success -> {
                val info = result.data
                if (code.isEmpty()) {
                    applyParentInfo(info)
                    // At root with browse records, the record view is shown instead of the
                    // response's own child.
                    if (selectedKey.first == 0 && getBrowseRecords().isNotEmpty())
                        handleBrowseRecordSelection()
                    else
                        info.child?.let { applyChildInfo(it) }
                    // For root the whole ParentInfo is written back, for other codes only the
                    // child; the hash comes from info.child and is empty when there is no child.
                    refreshIfStale(code, info.child?.hashCode ?: "", info)
                } else {
                    // For non-root codes the parents come from a separate load, or from a refresh
                    // of the marks when parents already exist.
                    if (parentCategories.isEmpty()) loadRootParents() else updateSelection()
                    info.child?.let { applyChildInfo(it) }
                    refreshIfStale(code, info.child?.hashCode ?: "", info.child)
                }
                _loading.value = false
                _error.value = false
            }
            is ApiResult.Failure, is ApiResult.Error -> {
                _loading.value = false
                _error.value = true
            }
        }
    }

    /**
     * Logs and tracks every call with non-null arguments, but persists only when the selected
     * parent is root (empty code) or RECORD, pairing the current kind with the given code and id.
     */
    fun saveParentSelection(code: String?, id: String?) {
        if (code == null || id == null) return

        Logger.i("Categories Menu CheckParentSave: %s", "_parentSelected:$selectedKey code:$code id:$id")
        Tracker.instance().track("MenuCheckParentSave", "_parentSelected:${selectedKey} code:$code id:$id")

        if (selectedKey.second.isEmpty() || selectedKey.second == RECORD)
            AppConfig.parentSelection = Triple(selectedKey.first, code, id)
    }

    fun clearIfStale(code: String) = viewModelScope.launch {
        when (val ts = repository.loadCategoryTree(code)) {
            is ApiResult.Success -> {
                val time = ts.data
                // A stored time of 0 means none was saved. Stored 1_000_000 with now 2_000_000
                // gives a gap of 1_000_000, which exceeds MAX, so the selection is cleared.
                if (time != 0L && Clock().nowMillis() - time > MAX) {
                    repository.saveSelection(code, "")
                }
            }
            else -> Unit
        }
    }

    /**
     * The stored hash is compared first, and a mismatch or a failed lookup writes the value. The
     * timestamp check then runs independently, so one call can write twice.
     */
    fun refreshIfStale(code: String, hash: String, value: Any?) = viewModelScope.launch {
        when (val res = repository.validateKeyword(code)) {
            is ApiResult.Success -> {
                if (res.data != hash) cacheWithTimestamp(code, hash, value)
            }
            else -> {
                cacheWithTimestamp(code, hash, value)
            }
        }
        when (val ts = repository.loadCategoryTree(code)) {
            is ApiResult.Success -> {
                val time = ts.data
                if (time != 0L && Clock().nowMillis() - time > MAX) cacheWithTimestamp(code, hash, value)
            }
            else -> Unit
        }
    }

    /**
     * The timestamp is saved before the JSON, and a null value is passed to toJson unchanged.
     */
    suspend fun cacheWithTimestamp(code: String, hash: String, value: Any?) {
        val now = Clock().nowMillis()
        repository.saveTimestamp(code, now)
        val json = SafeExecutor.toJson(value)
        repository.saveCategories(code, json, hash)
    }

    companion object {
        /**
         * The key used for an empty code in offsetByCode and AppConfig.cacheMap.
         */
        private const val ROOT                      =   "2100000000"

        /**
         * The code of the synthetic parent; it is also the parent pair of record rows and is
         * matched in getSelectedParentTitle, loadCategory and saveParentSelection.
         */
        private const val RECORD                    =   "browse_record"

        /**
         * Used both as a list index and as the kind value passed to setSelectedKey.
         */
        private const val POSITION_ZERO             =   0

        // 快取逾時：15 分鐘
        private const val MAX                       =   900_000L
    }
}
