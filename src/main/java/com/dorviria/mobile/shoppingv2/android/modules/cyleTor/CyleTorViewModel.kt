/*
 * Loads the paged comments for one goods code and turns each response into a flat row list of a
 * banner, a filter bar and comment cards, which Compose reads from `items`. `loadComments` moves
 * the page counter, calls the comment service in a view-model coroutine and passes the result to
 * `applyResult`. `applyResult` picks the new layout from its flags and from `isLoading`. It also
 * overwrites `maxPage`, which later paging checks rely on. `toggleLike` updates a card's like
 * state locally before the server call and puts the earlier list back if the call fails.
 */
package com.dorviria.mobile.shoppingv2.android.modules.cyleTor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import api.service.GoodsCommentApi
import app.alarm.db.BuyAlarmDao
import app.goods.banner.BannerData
import app.goods.banner.BaseRateData
import app.goods.banner.CardData
import app.goods.banner.FilterData
import cyletor.filterList
import cyletor.scoreSummary
import app.session.SessionManager
import compose.list.ListFooterState
import util.isNotNullOrEmpty
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentLikeParam
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListParam
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListResult
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class CyleTorViewModel @Inject constructor(
    private val awsCommentService: GoodsCommentApi,
    private val userDao: BuyAlarmDao,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Set by every `loadComments` call that gets past the duplicate-filter check; it is true only
     * when that call asked for the next page.
     */
    var isRefreshing = false
        private set

    // 頁面所對應的商品編號
    val goodsCode by lazy { state.get<String>("RATE_GOODS_CODE").orEmpty() }

    /**
     * 1-based page counter. `maxPage` is replaced on every `applyResult` call, including the
     * placeholder and error paths, which pass a default result.
     */
    private var currentPage = 1
    private var maxPage = 1

    /**
     * Holds the most recent load. A new filter cancels it. A next-page request only replaces the
     * reference and leaves any earlier job running.
     */
    private var loadJob: Job? = null

    // 目前所點選的篩選項目
    var filterTypes: List<String> = listOf("")
        private set

    // 是否正在載入資料
    var isLoading by mutableStateOf(true)
        private set

    /**
     * Starts at End. It becomes Loading while more pages remain and Refresh after a failed
     * next-page load.
     */
    var footerState by mutableStateOf<ListFooterState>(ListFooterState.EndState.INSTANCE)
        private set

    // 是否可以顯示空畫面(Layout)
    var isEmpty by mutableStateOf(false)
        private set

    /**
     * In a normal layout, row 0 is the banner, row 1 is the filter and comments start at row 2;
     * `toggleLike` skips the first two rows on that basis.
     */
    var items by mutableStateOf<List<BaseRateData>>(emptyList())

    // toast訊息
    var toastMessage by mutableStateOf<FeedbackMessage>(FeedbackMessage.EmptyMessage.EMPTY)

    /**
     * 判斷當下是否有登入
     */
    val isLoggedIn get() = SessionManager.getCustNo().isNotEmpty() && SessionManager.isLoggedIn()

    /**
     * `isLoading` is still true at this point, so the default result lands in the placeholder
     * branch and shows `scoreSummary` and `filterList` until the first response arrives.
     */
    init {
        applyResult()
        // `isFirst` skips the 500 ms wait, so the first page is requested at once.
        loadComments(listOf(GoodsCommentListParam.FilterType.HasComment.type), isFirst = true)
    }

    /**
     * 取得評論列表資料
     *
     * @param filterType 設定要取的評論清單
     * @param refresh 是否為更新下一頁資料
     * @param isFirst 是否為初次載入(不延遲)
     */
    fun loadComments(filterType: List<String>, refresh: Boolean = false, isFirst: Boolean = false) {
        // Choosing the filter that is already active does nothing, while a next-page request
        // always continues. For example, tapping HasComment twice sends only one request.
        if (filterTypes == filterType && !refresh) return
        filterTypes = filterType
        isRefreshing = refresh

        // Because a filter change cancels the job, even during its delay, quickly switching
        // filters sends only the last filter's request.
        if (!refresh) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when {
                // 還有下一頁
                refresh -> {
                    // On the last page a next-page request stops here, before `isLoading` or the
                    // footer are touched.
                    if (currentPage == maxPage) {
                        return@launch
                    }
                    currentPage++
                }
                else -> {
                    // A new filter always restarts at page 1, and the success path then replaces
                    // the list instead of appending to it.
                    currentPage = 1
                }
            }
            isLoading = true
            if (!isFirst) {
                delay(500)
            }
            // The customer number comes from the local user record; a null number is sent as an
            // empty string.
            val custNo = userDao.getUser().userCustNo.orEmpty()
            val param = GoodsCommentListParam(
                goodsCode = goodsCode,
                custNo = custNo,
                curPage = currentPage.toString(),
                multiFilterType = filterType
            )
            val res = awsCommentService.getGoodsCommentList(param)
            if (res is ApiResult.Success) {
                isLoading = false
                isEmpty = false
                // This call must run before the footer check, because `applyResult` stores the new
                // `maxPage` that the check compares against.
                applyResult(
                    result = res.data,
                    isMore = refresh
                )
                // With `maxPage` 3, page 2 shows the loading footer and page 3 shows the end
                // footer.
                footerState = if(currentPage != maxPage) ListFooterState.LoadingState.INSTANCE else ListFooterState.EndState.INSTANCE
            } else {
                isLoading = false
                when {
                    refresh -> {
                        // Rolling the counter back makes the next next-page request ask for the
                        // same page again.
                        currentPage--
                        footerState = ListFooterState.RefreshState.INSTANCE
                    }
                    else -> {
                        // A failed first-page load passes an empty result. The list then becomes a
                        // single blank banner row, and `maxPage` takes the default result's value.
                        isEmpty = true
                        applyResult(
                            isEmpty = isEmpty
                        )
                    }
                }
            }
        }
    }

    /**
     * AWS回傳資料顯示設定
     *
     * @param result AWS回傳結果
     *
     * @param isMore 是否為更新下一頁資料
     *
     * @param isEmpty 是否要將原始資料清空
     */
    fun applyResult(
        result: GoodsCommentListResult = GoodsCommentListResult(),
        isMore: Boolean = false, isEmpty: Boolean = false
    ) {
        // 頁數設定
        maxPage = result.maxPage

        // The branch order matters: an empty result wins over appending, and appending wins over
        // the loading placeholder. The success path clears `isLoading` before calling, so a
        // response never reaches the placeholder branch.
        items = when {
            isEmpty -> {
                val newItems = mutableListOf<BaseRateData>().apply {
                    // banner
                    add(
                        BaseRateData(
                            BannerData(
                                0, false, GoodsCommentListResult.GoodsHeaderInfo()
                            ), null, null
                        )
                    )
                }
                newItems.toList()
            }
            isMore -> {
                val newItems = items.toMutableList().apply {
                    // Inside `apply`, `items` still refers to the old list, so new card ids
                    // continue from its size. For example, with 12 existing rows the appended
                    // comments get ids 12, 13 and so on.
                    result.goodsCommentList?.forEachIndexed { index, item ->
                        add(
                            BaseRateData(
                                null, CardData(
                                    index + items.count(),
                                    false, item
                                ), null
                            )
                        )
                    }
                }
                newItems.toList()
            }
            isLoading -> {
                val newItems = mutableListOf<BaseRateData>().apply {
                    // banner
                    add(
                        BaseRateData(
                            scoreSummary, null, null
                        )
                    )
                    // Filter
                    add(BaseRateData(null, null, filterList))
                }
                newItems.toList()
            }
            else -> {
                val newItems = mutableListOf<BaseRateData>().apply {
                    // The response counts as content if it has a header, any filters or any
                    // comments; otherwise the else branch marks the page as empty.
                    if (result.goodsHeaderInfo != null || result.filterList.isNullOrEmpty().not() || result.goodsCommentList.isNullOrEmpty().not()) {
                        // banner
                        result.goodsHeaderInfo?.let { data ->
                            add(
                                BaseRateData(
                                    BannerData(
                                        0, false, data
                                    ), null, null
                                )
                            )
                        }
                        // Filter
                        if (result.filterList.isNotNullOrEmpty()) {
                            add(
                                BaseRateData(
                                    null, null, FilterData(
                                        1, true, result.filterList ?: emptyList()
                                    )
                                )
                            )
                        }
                        // comment
                        if (result.goodsCommentList.isNotNullOrEmpty()) {
                            // Card ids start at 2 whether or not the banner and filter rows were
                            // added above.
                            result.goodsCommentList?.forEachIndexed { index, item ->
                                add(
                                    BaseRateData(
                                        null, CardData(
                                            // 前兩項保留給 banner 與篩選
                                            index + 2,
                                            false, item
                                        ), null
                                    )
                                )
                            }
                        }
                    } else {
                        // This sets the view model's `isEmpty` property, not the parameter, so an
                        // empty successful response also shows the empty layout.
                        this@CyleTorViewModel.isEmpty = true
                        // banner
                        add(
                            BaseRateData(
                                BannerData(
                                    0, false, GoodsCommentListResult.GoodsHeaderInfo()
                                ), null, null
                            )
                        )
                    }
                }
                newItems.toList()
            }
        }
    }

    /**
     * 評論按讚/取消
     *
     * @param index 評論在強綁單元中的index
     */
    fun toggleLike(index: Int) {
        viewModelScope.launch {
            // An index out of range, a row that is not a card, or a card without info is ignored
            // without a request.
            val data = items.getOrNull(index) ?: return@launch
            val card = data.card ?: return@launch
            val info = card.info ?: return@launch
            val isLike = !info.isLike
            // For example, an unliked comment with 5 likes becomes liked with 6, and liking it
            // again returns it to 5.
            val likeCount = if (isLike) info.likeCount + 1 else info.likeCount - 1

            // The list before the change is kept so it can be put back if the server call fails.
            val previousItems = items
            items = items.mapIndexed { i, rate ->
                // 前兩項為 banner 與篩選，不是評論
                if (i < 2) return@mapIndexed rate
                val commentData = rate.card ?: return@mapIndexed rate
                val commentInfo = commentData.info ?: return@mapIndexed rate
                // Rows are matched by `commentId`, so every row holding the same comment gets the
                // new like state and count.
                if (info.commentId == commentInfo.commentId) {
                    return@mapIndexed rate.copy(
                        rate.banner,
                        commentData.copy(commentData.cardId, commentData.sticky, commentData.comment).apply {
                            this.info =
                                commentInfo.copy(
                                    commentInfo.customName, commentInfo.date, commentInfo.goodsType, commentInfo.score,
                                    commentInfo.comment, commentInfo.videoThumbnailImg, commentInfo.videoUrl,
                                    commentInfo.imageUrlList, commentInfo.replyDate, commentInfo.replyContent,
                                    !commentInfo.isLike, commentInfo.isShowLike, likeCount, commentInfo.commentId
                                )
                        },
                        rate.filter
                    )
                } else {
                    return@mapIndexed rate
                }
            }
            // This captures the reference of the locally updated list. The rollback below checks
            // against it to see whether anything replaced `items` since.
            val updatedItems = items
            val custNo = userDao.getUser().userCustNo.orEmpty()
            val param = GoodsCommentLikeParam(
                commentId = info.commentId,
                goodsCode = goodsCode,
                custNo = custNo,
                isLike = isLike
            )
            val res = awsCommentService.setCommentLikeInfo(param)
            if(res is ApiResult.Success) {
                toastMessage = if(isLike) FeedbackMessage.AddTrackMessage(
                    R.string.txt_add_like_ok, ""
                ) else FeedbackMessage.CancelTrackMessage(
                    R.string.txt_cancel_like_ok, ""
                )
            } else if (items === updatedItems) {
                items = previousItems
            }
        }
    }
}
