/*
 * Tracks one media item's viewing session. Interaction methods change a single PlayingLog through
 * updatePlayingLog, and recordStart and recordStop add up watch time in milliseconds.
 * flushPlayingLog reports the totals to MoLogEventHelper and then replaces the log with a fresh
 * one. Product, cart and share methods send their events at once, and the product view, list and
 * purchase methods also set flags for the next flush. A separate coroutine loop sends periodic
 * timestamp events while it is started, and recordStop should run before flushPlayingLog so that
 * the current span is counted.
 */
package app.screen2

import app.core.AppConfig
import app.text.cancelSafely
import app.util.ViewUtils
import com.galsaro.molog.MoLogEventHelper
import com.galsaro.molog.type.StreamFromType
import com.galsaro.molog.type.StreamingType
import ge0.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * 媒體觀看追蹤類別
 *
 * 用於追蹤直播或影片的觀看時長、互動次數及商品相關事件，
 * 並在適當時機觸發 MoLog 記錄
 */
class StreamingTracker(
    private val mediaId: String,
    private val isLive: Boolean = true,
    private val intervalSeconds: Long = 10,
) {
    companion object

    /**
     * 播放記錄
     */
    private var playingLog = PlayingLog(mediaId, isLive)

    /**
     * 直播或影片標題
     */
    private var title: String = ""

    /**
     * 播放進度通報任務
     */
    private var timestampJob: Job? = null
    /**
     * Only startTimestampLoop launches work here, and its ticks run off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * 追蹤商品點擊
     * 紀錄商品資訊
     */
    fun trackProductView(goodsCode: String, goodsName: String) {
        // The flag is kept for the next flush, while the click event is sent at once with the
        // product code and name.
        updatePlayingLog {
            it.viewProduct = true
            MoLogEventHelper.streamingProdClick(StreamFromType.PROD_CLICK, mediaId, goodsCode, goodsName)
            a_2.r("PlayingEvent").a("vProd, $it")
        }
    }

    /**
     * 追蹤商品列表點擊
     * 紀錄商品列表
     */
    fun trackProductListView() {
        updatePlayingLog {
            MoLogEventHelper.streamingShopBagClick(mediaId)
            it.viewProductList = true
            a_2.r("PlayingEvent").a("vList, $it")
        }
    }

    /**
     * 追蹤商品購買
     */
    fun trackPurchase(goodsCode: String, goodsName: String) {
        updatePlayingLog {
            it.purchase = true
            MoLogEventHelper.streamingProdClick(StreamFromType.PROD_BUY_BTN, mediaId, goodsCode, goodsName)
            a_2.r("PlayingEvent").a("Prchs, $it")
        }
    }

    /**
     * 追蹤商品加入購物車
     */
    fun trackAddToCart(goodsCode: String, goodsName: String) {
        MoLogEventHelper.streamingAddCart(mediaId, goodsCode, goodsName)
    }

    /**
     * 追蹤商品前往購物車
     */
    fun trackGoToCart(goodsCode: String, goodsName: String) {
        MoLogEventHelper.streamingGoCart(mediaId, goodsCode, goodsName)
    }

    /**
     * 提交播放日誌 (提交後重置播放記錄)
     */
    fun flushPlayingLog() {
        val logger = a_2
        logger.r("PlayingEvent").a("send , $playingLog")
        playingLog.run {
            // Only whole seconds are reported: a duration of 999 ms gives 0 and nothing is sent,
            // while 12500 ms is sent as 12.
            if (duration / 1000 != 0L) {
                MoLogEventHelper.streamingPage(
                    mediaId,
                    if (isLive) StreamingType.LIVE else StreamingType.VIDEO,
                    title,
                    ViewUtils.toAgeRange(AppConfig.age),
                    AppConfig.sex,
                    (duration / 1000).toInt(),
                    msgCnt,
                    likeCnt,
                    purchase,
                    viewProductList,
                    viewProduct
                )
                logger.r("MoLog").a("---------------------- stream page start ----------------------")
                logger.r("MoLog").a("- mediaId : $mediaId")
                logger.r("MoLog").a("- streamingType : ${if (isLive) StreamingType.LIVE else StreamingType.VIDEO}")
                logger.r("MoLog").a("- title : $title")
                logger.r("MoLog").a("- age : ${AppConfig.age}")
                logger.r("MoLog").a("- gender : ${AppConfig.sex}")
                logger.r("MoLog").a("- duration : ${duration / 1000}")
                logger.r("MoLog").a("- msgCnt : $msgCnt")
                logger.r("MoLog").a("- likeCnt : $likeCnt")
                logger.r("MoLog").a("- purchase : $purchase")
                logger.r("MoLog").a("- viewProductList : $viewProductList")
                logger.r("MoLog").a("- viewProduct : $viewProduct")
                logger.r("MoLog").a("---------------------- stream page end   ----------------------")
            }
        }
        // The log is replaced even when nothing was sent, so sub-second time and counts are
        // dropped and only the title carries over. Any running startTime is cleared, so a
        // recordStop after this adds nothing.
        playingLog = PlayingLog(mediaId, isLive, title)
    }

    /**
     * 開始計時
     */
    fun recordStart() {
        updatePlayingLog {
            // Calling this again before recordStop overwrites the start, so the earlier unstopped
            // span is not counted.
            it.startTime = System.currentTimeMillis()
            a_2.r("PlayingEvent").a("start, $it")
        }
    }

    /**
     * 停止計時
     */
    fun recordStop() {
        updatePlayingLog {
            // A zero start means timing is not running, so a stop without a start, or a second
            // stop, adds nothing.
            if (it.startTime == 0L) {
                return@updatePlayingLog
            }
            // Example: a start at 1000 and a stop at 4500 add 3500 ms, and resetting startTime
            // makes that span count only once.
            it.duration += System.currentTimeMillis() - it.startTime
            it.startTime = 0L
            a_2.r("PlayingEvent").a("stop , $it")
        }
    }

    /**
     * 開始通報時間戳記 (播放中)
     * 使用協程，每 [intervalSeconds] 秒 (為 0 時改用 10 秒) 通報一次
     */
    fun startTimestampLoop() {
        // With the default of 10 the ticker period is 10000 ms, and zero falls back to the same 10
        // seconds.
        val interval = intervalSeconds.takeIf { it != 0L } ?: 10L
        // The previous job is cancelled first, so a restart replaces the running loop instead of
        // adding a second one.
        timestampJob?.cancelSafely()
        timestampJob = scope.launch {
            // The ticker waits one full period before its first tick, so no timestamp is sent at
            // the moment of starting.
            ticker(interval.seconds.inWholeMilliseconds).consumeAsFlow().collect {
                MoLogEventHelper.streamingTs(mediaId)
            }
        }
    }

    /**
     * 停止通報時間戳記 (播放中)
     */
    fun stopTimestampLoop() {
        timestampJob?.cancelSafely()
    }

    /**
     * 記錄按讚事件
     */
    fun recordLike() {
        updatePlayingLog {
            it.likeCnt++
            a_2.r("PlayingEvent").a("+Like, $it")
        }
    }

    /**
     * 記錄留言事件
     */
    fun recordMessage() {
        updatePlayingLog {
            it.msgCnt++
            a_2.r("PlayingEvent").a("+Msg , $it")
        }
    }

    /**
     * 記錄分享事件 (App內分享)
     */
    fun trackAppShare() {
        MoLogEventHelper.streamingShareEvent(StreamFromType.APP_SHARE, mediaId)
    }

    /**
     * 記錄分享事件 (外部分享連結，帶會員編號)
     */
    fun trackOutsideShare(custNo: String) {
        MoLogEventHelper.streamingShareEvent(StreamFromType.OUTSIDE_SHARE_LINK, mediaId, custNo)
    }

    /**
     * 記錄購物車圖示事件
     */
    fun trackCartIcon() {
        MoLogEventHelper.streamingCartIcon(mediaId)
    }

    /**
     * 對目前的播放記錄執行更新
     */
    fun updatePlayingLog(action: (PlayingLog) -> Unit) {
        // The action runs synchronously on the current log object, so its changes are what the
        // next flushPlayingLog reads.
        action(playingLog)
    }

    /**
     * 設定直播 / 影片標題
     */
    fun setTitle(title: String) {
        // The stored title seeds each fresh log created at flush, while the second assignment
        // updates the log already in progress.
        this.title = title
        playingLog.title = title
    }

    /**
     * Holds one session's totals: duration is in accumulated milliseconds, a startTime of 0 means
     * timing is stopped, and the counts and flags cover events since the last flush.
     */
    data class PlayingLog(
        val mediaId: String,
        val isLive: Boolean,
        var title: String = "",
        var startTime: Long = 0L,
        var duration: Long = 0L,
        var msgCnt: Int = 0,
        var likeCnt: Int = 0,
        var viewProductList: Boolean = false,
        var viewProduct: Boolean = false,
        var purchase: Boolean = false
    )
}
