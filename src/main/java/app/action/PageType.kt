/*
 * Turns a server-supplied ActionResult, whose integer type picks a PageType constant and whose
 * value and extraValue carry its arguments, into an in-app navigation: opening an activity, a web
 * page, a dialog or a login prompt. Callers come in through navigate or navigateWithUpdateCheck.
 * That method first checks AppConfig.routeMap for a version rule tied to the action's type and may
 * divert to UpdateAskingActivity; otherwise it hands off to handleAction. handleAction resolves
 * the type with findPageType and dispatches in one large when. Pages that need a session build a
 * Login action that wraps the target page and re-enter navigateWithUpdateCheck. Any exception
 * thrown during dispatch is caught and the app falls back to the home screen.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import alarm.ActionResults
import alarm.ContextUtils
import app.core.AppConfig
import app.fivehours.address.AddressDialogUtils
import app.giftbox.navigation.GiftBoxRoute
import app.intent.AppLinkLauncher
import app.intent.JsonUtils
import navigation.Navigator
import navigation.Navigator.CartNavigator
import navigation.Navigator.CheckOutNavigator
import navigation.Navigator.GoodsNavigator
import navigation.Navigator.HomeNavigator
import navigation.Navigator.HotSaleNavigator
import navigation.Navigator.LimitBuyNavigator
import navigation.Navigator.LiveNavigator
import navigation.Navigator.MemberNavigator
import navigation.Navigator.ReceiptNavigator
import navigation.Navigator.SearchNavigator
import navigation.Navigator.TrackNavigator
import navigation.Navigator.VodNavigator
import navigation.Navigator.WebPageNavigator
import navigation.Navigator.XiaoiNavigator
import app.intent.UrlCheckUtils
import app.util.UrlConstants
import app.launch.UpdateType as UpdateType2
import logging.Logger
import app.page.PageTarget
import app.zallanor.ZallaNorTab
import app.prefs2.AppPrefs
import app.promo.model.PromoStatus
import app.recycler2.CategoriesMenuDialog
import app.search.inject.SearchModule
import app.search.params.GalveRiaNavigator
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.text.SafeExecutor
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.system.AppUpdateResult
import com.dorviria.mobile.shoppingv2.android.makeup.FenneRoActivity
import com.dorviria.mobile.shoppingv2.android.modules.asiayo.AsiaYoActivity
import com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay.OtpDisplayActivity
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity
import com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.RecyclingEdmActivity
import com.dorviria.mobile.shoppingv2.android.modules.update.UpdateAskingActivity
import com.dorviria.mobile.shoppingv2.android.R
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Each constant pairs a numeric code, compared against ActionResult.type, with a readable label
 * that getPageName returns. The codes have gaps and are not ordered, so lookups scan values()
 * rather than indexing. Every code in the enum is distinct, so a find on code matches at most one
 * constant.
 */
@Suppress("unused")
enum class PageType(val code: Int, val label: String) {
    NativePage(-999, "-999"),
    /**
     * Null and Empty are both handled as a no-op in handleAction, so an action carrying code -10
     * or 9999 does nothing at all.
     */
    Null(-10, "不前往任何地方"),
    /**
     * NoResponse is also what findPageType returns for any code missing from this enum, including
     * a null type, which handleAction turns into -1. Unknown actions therefore open the home
     * screen with its home menu instead of failing.
     */
    NoResponse(99, "首頁"),
    Empty(9999, "不前往任何地方"),
    /**
     * Shows a non-cancelable confirm dialog built from the action's value and an optional title;
     * it is ignored when value is empty.
     */
    TrackActionInfoDialog(1001, "跳Dialog點擊確定無反應"),

    Appweb(1, "appwebview"),
    Web(2, "外開browser"),
    LimitBuyList(6, "限搶列表"),
    LimitBuyInfo(7, "限搶詳細頁"),
    Search(8, "搜尋主頁"),
    Member(9, "會員中心"),
    Classification(10, "分類頁"),
    GoodsInfo(11, "商品詳細頁"),
    News(12, "最新消息webview"),
    Hot(13, "熱銷榜"),
    Track(14, "追蹤清單"),
    SearchOrder(15, "訂單查詢"),
    ChangeAddress(16, "更換配送地址"),
    OrderQuestion(17, "訂單提問"),
    CouponList(18, "折價券列表"),
    ShipmentNotification(19, "補貨通知"),
    PwdChange(20, "密碼修改"),
    DataChange(21, "個人資料修改"),
    PwdForgot(22, "忘記密碼"),
    Register(23, "註冊"),
    CustomerService(24, "聯絡客服"),
    ServiceRecode(25, "客服聯絡記錄"),
    Login(26, "登入"),
    HotTopic(27, "首頁"),
    ShoppingCart(28, "購物車"),
    EcticketList(29, "電子票卷"),
    FAQ(30, "FAQ常見問題"),
    RecentlyPurchased(31, "買過清單"),
    MemberBuy(33, "購物說明頁面"),
    PlayVod(34, "播放影片頁"),
    PointList(35, "紅利金"),
    DepositList(36, "暫收款"),
    SearchGuestOrder(37, "訪客訂單"),
    Optional(38, "任選頁"),
    SearchResult(41, "搜尋結果頁或品牌專區"),
    Live(43, "直播頁"),
    BankToPoint(44, "銀行兌換紅利金"),
    Prize(45, "得獎公告"),
    RegPromoList(46, "登記活動查詢"),
    TransferRecords(47, "個人資料"),
    PushHistory(49, "推播紀錄頁"),
    ZenraRel(50, "問問"),
    RedEnvelope(52, "紅包列表頁"),
    MomoCard(57, "shop卡申辦"),
    MyMusic(58, "MyMusic"),
    MoPoint(59, "shop幣列表頁"),
    RecyclingEDM(60, "舊機回收 EDM"),
    RecyclingProgress(61, "舊機回收 查詢進度"),
    FiveHoursMainPage(62, "5H主頁"),
    FiveHoursGoodsDetail(63, "5H商品詳細頁"),
    FiveHoursClassification(64, "5H分類頁"),
    FiveHoursSearchResult(65, "5H搜尋結果頁"),
    EvleDorHome(66, "生活繳費列表頁"),
    MarketingSearchResult(67, "行銷專區頁"),
    Xiaoi(68, "數位客服"),
    ShoppingHelper(69, "購物小幫手"),
    Period(70, "週期購"),
    RenreTro(71, "中獎發票超商列印專區"),
    AsiaYo(72, "AsiaYo"),
    NotCheckedOutShoppingCart(73, "未結帳購物車"),
    AuthenticationOtp(74, "推播認證碼頁"),
    ReviewGoods(75, "商品評論"),
    HotKeywordHashTag(76, "搜尋結果頁或品牌專區(熱搜HashTag)"),
    VideoZone(77, "影音專區"),
    RegedPromoList(78, "已登記活動查詢"),
    InviteFriend(79, "邀請朋友"),
    GiftBox(80, "禮物紀錄"),
    SendGiftDetail(81, "送禮詳細頁"),
    ReceiveGiftDetail(82, "收禮詳細頁"),
    Makeup(83, "美妝"),
    GalveRiaMarketSearch(84, "5H行銷專區頁"),

    RecyclingEvaluation(65536, "舊機回收 立即估價");

    companion object {

        @JvmStatic
        fun navigate(context: Context?, actionResult: ActionResult?, isFilterAffProtocol: Boolean, fromWhere: String) {
            navigateWithUpdateCheck(context, actionResult, isFilterAffProtocol, fromWhere)
        }

        /**
         * Dispatches one action to its destination. The isShowSubscribeBrandDialog flag is
         * forwarded to most navigators, and fromWhere names the caller for branches that change
         * behaviour by origin. transitionParameter enables shared-element transitions for goods
         * pages, and activityResultCallBackContinue is used only by Makeup. Callers are expected
         * to go through navigateWithUpdateCheck, which passes its isFilterAffProtocol flag in as
         * isShowSubscribeBrandDialog.
         */
        fun handleAction(
            context: Context?,
            actionResult: ActionResult?,
            isShowSubscribeBrandDialog: Boolean,
            fromWhere: String,
            transitionParameter: GoodsDetailActivity.TransitionParameter?,
            activityResultCallBackContinue: ActivityResultLauncher<Intent>?,
        ) {
            // A null context or action is a silent no-op; nothing is logged and there is no
            // fallback navigation.
            if (context == null || actionResult == null) return
            // The whole dispatch sits inside runCatching, so an exception from any parse, cast,
            // substring or navigator call ends in the onFailure block below. That block opens the
            // home screen instead of crashing.
            runCatching {
                Logger.instance.log(String.format("[Action][%s] %s", findPageType(actionResult.type), actionResult.toString()))

                // A null type becomes -1 and a null value becomes "", so the branches below can
                // use value without null checks. Because -1 matches no constant, a null type
                // resolves to NoResponse.
                val type = actionResult.type ?: -1
                val value = actionResult.value ?: ""
                val extraValue = actionResult.extraValue

                // The code is resolved again here rather than using the logged lookup; both calls
                // map unknown codes to NoResponse.
                when (findPageType(type)) {
                    Null, Empty -> {}

                    NoResponse -> HomeNavigator.instance.openHomeActivityWithOnlyHomeMenu(context, false)

                    TrackActionInfoDialog -> {
                        // The return leaves handleAction entirely (it is inside the runCatching
                        // lambda, which is inlined), so an empty message shows no dialog.
                        if (value.isEmpty()) return
                        ConfirmDialogBuilder(context)
                            .setCancelable(false)
                            .setMessage(value)
                            .addCloseButton(R.string.text_sure)
                            .apply {
                                // The title is set only when titleMessage has text; otherwise the
                                // dialog keeps its default title.
                                if (ViewUtils.hasText(extraValue?.titleMessage)) {
                                    setTitle(extraValue?.titleMessage ?: "")
                                }
                            }
                            .show()
                    }

                    // The value can come in three formats, tried in order: an absolute http(s)
                    // URL, a "url#title#footbar" string that is not JSON, or a JSON
                    // WebPageURLResult. Promotion-detail URLs are diverted to the native marketing
                    // search page instead of a web view.
                    Appweb -> {
                        var webPageURLResult = WebPageURLResult()
                        if (value.startsWith("http://") || value.startsWith("https://")) {
                            if (value.contains("promoDtList.shop") && value.contains("promoNo=")) {
                                val marketingActionResult = ActionResult()
                                marketingActionResult.type = MarketingSearchResult.code
                                marketingActionResult.toolbarTitle = actionResult.toolbarTitle
                                val extra = ExtraValueResult()
                                // 取 "promoDtList.shop?" 之後的參數
                                extra.urlParameter = value.substring(value.indexOf("promoDtList.shop?") + 17)
                                extra.isFromCart = extraValue?.isFromCart ?: false
                                marketingActionResult.extraValue = extra
                                SearchNavigator.instance.openMarketingSearch(context, marketingActionResult, "")
                                return
                            }
                            // Plain absolute URLs always open with the footbar shown, using the
                            // original actionResult.value as the URL.
                            webPageURLResult.isFootbar = true
                            webPageURLResult.url = actionResult.value
                        } else if (!isJson(value) && value.contains("#")) {
                            val list = value.split("#")
                            if (list.size >= 1) webPageURLResult.url = list.getOrNull(0)
                            if (list.size >= 2) webPageURLResult.title = list.getOrNull(1)
                            if (list.size >= 3) webPageURLResult.isFootbar = list.getOrNull(2).toBoolean()
                        } else {
                            // If fromJson returns null, the non-null cast throws and the
                            // runCatching fallback opens the home screen.
                            webPageURLResult = JsonUtils.fromJson(actionResult.value, WebPageURLResult::class.java) as WebPageURLResult
                        }

                        // All three formats end here. The -1 argument and the subscribe-dialog
                        // flag are passed through unchanged.
                        WebPageNavigator.openBrowser(context, webPageURLResult, -1, isShowSubscribeBrandDialog, fromWhere)
                    }

                    Web -> AppLinkLauncher.openWebUrl(context, value)

                    LimitBuyList -> LimitBuyNavigator.instance.openLimitBuy(context, extraValue?.sortedAheadLimitGoods, extraValue?.limitGoodsSellInterval, isShowSubscribeBrandDialog)

                    LimitBuyInfo -> LimitBuyNavigator.instance.openLimitBuy(context, value, isShowSubscribeBrandDialog)
                    Search -> SearchNavigator.openSearch(context, value)
                    Member -> if (value.isEmpty()) {
                        MemberNavigator.instance.openMainPage(context, "", isShowSubscribeBrandDialog)
                    } else {
                        MemberNavigator.instance.openMainPage(context, actionResult.value, isShowSubscribeBrandDialog)
                    }

                    // The third argument is true unless fromWhere contains the simple name of
                    // CategoriesMenuDialog. The caller's origin therefore changes how the goods
                    // landing page opens.
                    Classification -> GoodsNavigator.instance.openGoodsLandingPage(context, actionResult, (fromWhere.contains(CategoriesMenuDialog::class.java.simpleName)).not(), isShowSubscribeBrandDialog)

                    // keyword and recommendId are passed on only when they have text; otherwise
                    // they become null, so blank strings never reach the goods page.
                    GoodsInfo -> {
                        val keyword = if (extraValue != null && ViewUtils.hasText(extraValue.keyword)) extraValue.keyword else null
                        val recommendId = if (extraValue != null && ViewUtils.hasText(extraValue.recommendId)) extraValue.recommendId else null
                        val activity = context as? Activity
                        // The shared-element path needs both a shared view and a context that is
                        // itself an Activity. With either missing, the normal GoodsNavigator
                        // launch is used. A negative bannerPosition is clamped to 0. The current
                        // activity's simple name, or "" if none is found, is passed along.
                        if (transitionParameter?.sharedView != null && activity != null) {
                            val currentActivityName = ContextUtils.findActivity(context)?.javaClass?.simpleName ?: ""
                            val bannerPosition = if (transitionParameter.bannerPosition > 0) transitionParameter.bannerPosition else 0
                            GoodsDetailActivity.startWithTransition(activity, value, actionResult, transitionParameter.sharedView, bannerPosition, currentActivityName)
                        } else {
                            GoodsNavigator.openGoodsByGoodsDetailActivity(context, value, keyword, recommendId, actionResult, isShowSubscribeBrandDialog)
                        }
                    }

                    // An empty value opens nothing. Otherwise the literal substrings "?token=" and
                    // "&token=" are removed, while any text that follows them is kept.
                    // appendShowTabBar is then applied, and the page opens without a footbar.
                    News -> {
                        if (value.isEmpty()) return
                        val webPageURLResult = WebPageURLResult()
                        webPageURLResult.isFootbar = false
                        webPageURLResult.url = value.replace("?token=", "").replace("&token=", "").appendShowTabBar()
                        WebPageNavigator.openBrowser(context, webPageURLResult, -1, isShowSubscribeBrandDialog, fromWhere)
                    }

                    Hot -> HotSaleNavigator.instance.openHotSale(context, isShowSubscribeBrandDialog, false)
                    Track -> TrackNavigator.instance.openTrackOrLogin(context, isShowSubscribeBrandDialog, false)

                    // Logged-in users go to the order URL in value, or to the pre-order list when
                    // value is blank. Guests are sent to Login instead.
                    SearchOrder -> {
                        if (SessionManager.isLoggedIn()) {
                            if (ViewUtils.hasText(value)) {
                                MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                            } else {
                                MemberNavigator.instance.openPreOrderList(context, isShowSubscribeBrandDialog, true)
                            }
                        } else {
                            // This pattern recurs in several branches. A Login action is wrapped
                            // with the page to return to and its value, then re-enters
                            // navigateWithUpdateCheck. That subjects it to Login's own update
                            // rule, and the Login branch below then reads its value as the next
                            // action.
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), SearchOrder, "")
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        }
                    }

                    SearchGuestOrder -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openOrderNonMember(context, isShowSubscribeBrandDialog)
                    }

                    ChangeAddress -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openChangeAddrOrderUrl(context, isShowSubscribeBrandDialog)
                    }

                    OrderQuestion -> {
                        if (value.isEmpty()) actionResult.value = "0"
                        MemberNavigator.instance.openContactUsFlag1Url(context, isShowSubscribeBrandDialog, true)
                    }

                    // Coupons need a session. Logged-in users get MyCouponActivity with an empty
                    // Bundle; guests are routed through Login with CouponList as the follow-up
                    // page.
                    CouponList -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), CouponList, "")
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            Navigator.launchActivity(context, MyCouponActivity::class.java, Bundle(), true)
                        }
                    }

                    ShipmentNotification -> MemberNavigator.instance.openCUSTaskPage(context, isShowSubscribeBrandDialog)
                    PwdChange -> MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, UrlConstants.memberModifyUrl, true)
                    DataChange -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, UrlConstants.memberModifyUrl, true)
                    }

                    PwdForgot -> MemberNavigator.instance.openLoginPage(context, null, isShowSubscribeBrandDialog)
                    Register -> MemberNavigator.instance.openMemberRegisterUrl(context, isShowSubscribeBrandDialog)
                    CustomerService -> MemberNavigator.instance.openContactUsFlag2Url(context, isShowSubscribeBrandDialog)

                    // The login check comes first, so a guest never reaches either the explicit
                    // URL or the inquiry list.
                    ServiceRecode -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), ServiceRecode, "")
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else if (ViewUtils.hasText(value)) {
                            MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                        } else {
                            MemberNavigator.instance.openMemberInquiry(context, isShowSubscribeBrandDialog, true)
                        }
                    }

                    // Builds the action to run after login. Example: "14#abc" (not JSON) gives
                    // type 14 and value "abc". A non-numeric first part gives a null type, which
                    // later resolves to NoResponse. Any other value is parsed as a JSON
                    // ActionResult; a null parse throws at the cast and triggers the home-screen
                    // fallback.
                    Login -> {
                        var nextActionResult = ActionResult()
                        if (!isJson(value) && value.contains("#")) {
                            val list = value.split("#")
                            nextActionResult.type = list.getOrNull(0)?.toIntOrNull()
                            nextActionResult.value = list.getOrNull(1)
                        } else {
                            nextActionResult = JsonUtils.fromJson(value, ActionResult::class.java) as ActionResult
                        }
                        MemberNavigator.instance.openLoginPage(context, nextActionResult, isShowSubscribeBrandDialog)
                    }

                    // The alert message from extraValue, or "" when absent, is handed to the home
                    // screen.
                    HotTopic -> HomeNavigator.instance.openHomeActivity(context, extraValue?.alertMsg ?: "", false)
                    ShoppingCart -> CartNavigator.openCart(context, isShowSubscribeBrandDialog)
                    EcticketList -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openEticket(context, isShowSubscribeBrandDialog, value, fromWhere)
                    } else {
                        MemberNavigator.instance.openEcTicketList(context, isShowSubscribeBrandDialog)
                    }

                    // With a URL in value, the FAQ browser opens it without a footbar, always
                    // passing true instead of the caller's subscribe-dialog flag. Without a URL,
                    // the default FAQ page opens.
                    FAQ -> if (ViewUtils.hasText(value)) {
                        val webPageURLResult = WebPageURLResult()
                        webPageURLResult.isFootbar = false
                        webPageURLResult.url = value
                        WebPageNavigator.openFaqBrowser(context, webPageURLResult, -1, true, fromWhere)
                    } else {
                        MemberNavigator.instance.openFaqUrl(context, isShowSubscribeBrandDialog)
                    }

                    RecentlyPurchased -> MemberNavigator.instance.openRecentUrl(context, isShowSubscribeBrandDialog)
                    MemberBuy -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openBuyUrl(context, isShowSubscribeBrandDialog)
                    }

                    // The value is itself a JSON ActionResult describing the video. A failed parse
                    // yields null through SafeExecutor.getOrNull instead of throwing. The video
                    // URL is read from the first extraData entry's value3, and "" is used when any
                    // part is missing, which then takes the non-YouTube player path.
                    PlayVod -> {
                        val vodActionResult = SafeExecutor.getOrNull { JsonUtils.fromJson(actionResult.value, ActionResult::class.java) as ActionResult? }
                        val videoUrl = vodActionResult?.extraData?.getOrNull(0)?.value3 ?: ""
                        if (UrlCheckUtils.isYouTubeUrl(videoUrl)) {
                            VodNavigator.instance.openYoutubeVodPlay(context, vodActionResult, isShowSubscribeBrandDialog)
                        } else {
                            VodNavigator.instance.openVodPlay(context, vodActionResult, isShowSubscribeBrandDialog)
                        }
                    }

                    // Guests are sent to Login with the original value kept for the follow-up
                    // action. Logged-in users get the bonus detail for the saveAmtSeq query
                    // parameter.
                    PointList -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), PointList, value)
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            // The offset 11 is the length of "saveAmtSeq=". Example:
                            // "a?saveAmtSeq=123&b=2" gives afterSeq "123&b=2". If the key is
                            // absent, afterSeq is "".
                            val afterSeq = runCatching {
                                val index = value.indexOf("saveAmtSeq=")
                                if (index != -1) value.substring(index + 11) else ""
                            }.getOrDefault("")
                            // 沒有 "&" 時取整段
                            val amtSeq = runCatching { afterSeq.substring(0, afterSeq.indexOf("&")) }.getOrDefault(afterSeq)
                            // Continuing the example, amtSeq is "123" and 123L is passed. When
                            // there is no "&", substring(0, -1) throws and the whole afterSeq is
                            // used. A non-numeric or empty result becomes 0L.
                            MemberNavigator.instance.openBonusDetail(context, amtSeq.toLongOrNull() ?: 0L, isShowSubscribeBrandDialog)
                        }
                    }

                    DepositList -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openDepositListUrl(context, isShowSubscribeBrandDialog, true)
                    }

                    Optional -> GoodsNavigator.instance.openGoodsLandingPage(context, actionResult, false, isShowSubscribeBrandDialog)

                    SearchResult, HotKeywordHashTag -> SearchModule.SearchSourceLocator.INSTANCE.getSource(context).trackAction(context, actionResult)

                    // Both extraValue and its videoDirection must be present, or nothing opens.
                    // The direction is converted with ViewUtils.toIntOrDefault using 1 as the
                    // default. A conversion failure is logged and also leaves it at 1.
                    Live -> {
                        if (extraValue == null) return
                        if (extraValue.videoDirection == null) return
                        var directionType = 1
                        runCatching {
                            val videoDirection = extraValue.videoDirection
                            directionType = if (videoDirection != null) ViewUtils.toIntOrDefault(videoDirection, 1) else 1
                        }.onFailure {
                            Timber.tag(this::class.java.simpleName).e(it.cause)
                        }

                        val videoInfo = extraValue.videoInfo
                        // With non-empty videoInfo, that info is passed as the stream source with
                        // false. Otherwise value is passed in both positions with true. The
                        // snapshot, ad id and sharer number are forwarded in either case.
                        if (videoInfo != null && videoInfo.isNotEmpty()) {
                            LiveNavigator.instance.openLiveWithMobileNetworkWarning(context, value, videoInfo, directionType, actionResult.streamingSnapshot, false, false, extraValue.adId, extraValue.sharerEnCustNo)
                        } else {
                            LiveNavigator.instance.openLiveWithMobileNetworkWarning(context, value, value, directionType, actionResult.streamingSnapshot, false, true, extraValue.adId, extraValue.sharerEnCustNo)
                        }
                    }

                    BankToPoint -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openCashRefundUrl(context, isShowSubscribeBrandDialog, true)
                    }

                    Prize -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openRegPromoListUrl(context, isShowSubscribeBrandDialog)
                    }

                    // Only the "promoting" list requires login. RegedPromoList below opens the
                    // registered list without checking the session; both pass the PromoStatus
                    // ordinal and the raw value.
                    RegPromoList -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), RegPromoList, "")
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            MemberNavigator.instance.openRegisterCenter(context, PromoStatus.Promoting.ordinal, value, isShowSubscribeBrandDialog)
                        }
                    }

                    RegedPromoList -> MemberNavigator.instance.openRegisterCenter(context, PromoStatus.Registered.ordinal, value, isShowSubscribeBrandDialog)

                    TransferRecords -> if (ViewUtils.hasText(value)) {
                        MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, true)
                    } else {
                        MemberNavigator.instance.openMemberBindExtBrandUrl(context, isShowSubscribeBrandDialog)
                    }

                    PushHistory -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), PushHistory, "")
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            MemberNavigator.instance.openPushPage(context, actionResult, fromWhere, isShowSubscribeBrandDialog, false)
                        }
                    }

                    ZenraRel -> MemberNavigator.instance.openZenraRelList(context, isShowSubscribeBrandDialog)
                    RedEnvelope -> MemberNavigator.openMyRedEnvelope(context, value, isShowSubscribeBrandDialog)
                    MomoCard -> MemberNavigator.instance.openMomoCard(context, value, isShowSubscribeBrandDialog)

                    MyMusic -> {
                        // An empty value opens nothing. Otherwise every backslash is removed from
                        // value before it is passed, while the unmodified actionResult is passed
                        // alongside.
                        if (TextUtils.isEmpty(value)) return
                        MemberNavigator.instance.openMusicPage(context, actionResult, value.replace("\\", ""), isShowSubscribeBrandDialog)
                    }

                    MoPoint -> {
                        if (SessionManager.isLoggedIn()) {
                            if (ViewUtils.hasText(value)) {
                                MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, value, false)
                            } else {
                                MemberNavigator.instance.openMoPointsListUrl(context, isShowSubscribeBrandDialog)
                            }
                        } else {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), MoPoint, "")
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        }
                    }

                    // RecyclingEDM, RecyclingEvaluation, RecyclingProgress and EvleDorHome all
                    // need an Activity found from the context. When ContextUtils.findActivity
                    // returns null, the branch returns and nothing opens. Both ZallaNor cases
                    // start the same activity and differ only in the initial tab.
                    RecyclingEDM -> {
                        val activity = ContextUtils.findActivity(context) ?: return
                        RecyclingEdmActivity.Companion().launch(activity, value)
                    }

                    RecyclingEvaluation -> {
                        val activity = ContextUtils.findActivity(context) ?: return
                        ZallaNorActivity.start(activity, ZallaNorTab.SELECT_SERVICES)
                    }

                    RecyclingProgress -> {
                        val activity = ContextUtils.findActivity(context) ?: return
                        ZallaNorActivity.start(activity, ZallaNorTab.RECYCLING_RECORD)
                    }

                    FiveHoursMainPage -> GalveRiaNavigator.openGalveRia(context)

                    // The saved address is checked first. With none stored, a non-cancelable
                    // dialog is shown whose confirm button opens FiveHoursMainPage through
                    // onFiveHoursDialogClick. The goods page is not opened in that case.
                    FiveHoursGoodsDetail -> {
                        val fragmentActivity = context as? FragmentActivity
                        // 尚未設定地址時先提示
                        if (AppPrefs.getLastAddress().isEmpty()) {
                            ConfirmDialogBuilder(context)
                                .setMessage(ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.search_result_not_input_address))
                                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure)) { dialog, which ->
                                    onFiveHoursDialogClick(context, dialog, which)
                                }
                                .setCancelable(false)
                                .show()
                            return
                        }
                        // The transition path needs a FragmentActivity context, unlike the
                        // GoodsInfo branch, which accepts any Activity. The parsed search address
                        // gets its whCode replaced by the one resolved from this action, and an
                        // empty AddressSearchData is used when parsing returns null.
                        // bannerPosition is clamped to 0 or above.
                        if (transitionParameter?.sharedView != null && fragmentActivity != null) {
                            val currentActivityName = ContextUtils.findActivity(context)?.javaClass?.simpleName ?: ""
                            val bannerPosition = if (transitionParameter.bannerPosition > 0) transitionParameter.bannerPosition else 0
                            val addressSearchData = AddressDialogUtils.parseSearchAddress()?.copy(whCode = GalveRiaNavigator.resolveWhCode(actionResult))
                                ?: AddressSearchData()
                            GoodsDetailActivity.startWithTransition(fragmentActivity, value, actionResult, transitionParameter.sharedView, bannerPosition, currentActivityName, addressSearchData)
                        } else {
                            // The non-transition path passes transitionParameter's bannerPosition
                            // when present and 0 otherwise, without the clamp used above.
                            GalveRiaNavigator.openGoodsDetail(context, actionResult, transitionParameter?.bannerPosition ?: 0)
                        }
                    }

                    FiveHoursClassification, FiveHoursSearchResult -> GalveRiaNavigator.openGalveRiaSearch(context, actionResult)

                    EvleDorHome -> {
                        val activity = ContextUtils.findActivity(context) ?: return
                        EvleDorHomeActivity.start(activity, value)
                    }

                    MarketingSearchResult -> SearchNavigator.instance.openMarketingSearch(context, actionResult, "")

                    // A non-empty value opens the given branch; an empty one opens the default
                    // entry with false.
                    Xiaoi -> if (value.isNotEmpty()) XiaoiNavigator.openXiaoiBranch(context, value) else XiaoiNavigator.instance.openXiaoi(context, false)

                    ShoppingHelper -> Navigator.instance.openMemberBranchUrl(context, value, false)

                    Period -> Navigator.instance.openCycleListUrl(context, value, false)

                    RenreTro -> ReceiptNavigator.instance.openReceipt(context, false)

                    AsiaYo -> AsiaYoActivity.launch(context, PageTarget.MAIN_PAGE, value)

                    NotCheckedOutShoppingCart -> CheckOutNavigator.openCheckOut(context, value)

                    AuthenticationOtp -> OtpDisplayActivity.Companion().start(context, actionResult)

                    // Inside MemberBranchActivityV2 the existing fragment tagged "BrowserFragment"
                    // is asked to open the comments. If no such fragment exists, nothing happens.
                    // Elsewhere the value opens as a member branch URL after replaceSourceType.
                    ReviewGoods -> {
                        if (context is MemberBranchActivityV2) {
                            val fragment = context.supportFragmentManager.findFragmentByTag("BrowserFragment") as BrowserFragment?
                            fragment?.openGoodsComment(value, false)
                        } else {
                            MemberNavigator.openMemberBranch(context, isShowSubscribeBrandDialog, replaceSourceType(value, fromWhere), true)
                        }
                    }

                    VideoZone -> Navigator.instance.openGoodsVideoList(context, actionResult, true)

                    // The title argument is null when toolbarTitle is null. Only an empty
                    // toolbarTitle is replaced by the invite-friend string resource.
                    InviteFriend -> MemberNavigator.instance.openInviteFriendListUrl(
                        context,
                        isShowSubscribeBrandDialog,
                        value,
                        actionResult.toolbarTitle?.ifEmpty { ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.member_invite_friend) },
                        true
                    )

                    // Gift pages need a session. The route URI is built from value and opened in
                    // GiftBoxActivity. From PassSingleTaskActivityV2 it is started for a result
                    // with request code 1018 and a "bundle_from" extra naming that activity; from
                    // any other context it is a plain start.
                    GiftBox -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), GiftBox, value)
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            val uri = GiftBoxRoute.GIFT_BOX.buildUri(value)
                            val intent = Intent(Intent.ACTION_VIEW, uri, context, GiftBoxActivity::class.java)
                            if (context is PassSingleTaskActivityV2) {
                                intent.putExtra("bundle_from", PassSingleTaskActivityV2::class.java.simpleName)
                                context.startActivityForResult(intent, 1018)
                            } else {
                                context.startActivity(intent)
                            }
                        }
                    }

                    SendGiftDetail -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), GiftBox, value)
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            // The detail value is URL-encoded in UTF-8 before it is put into the
                            // route URI. Example: "a b&c" becomes "a+b%26c", so reserved
                            // characters survive as a single path or query piece. The launch then
                            // follows the same two cases as GiftBox.
                            val url = URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
                            val uri = GiftBoxRoute.GIFT_SEND_DETAIL.buildUri(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri, context, GiftBoxActivity::class.java)
                            if (context is PassSingleTaskActivityV2) {
                                intent.putExtra("bundle_from", PassSingleTaskActivityV2::class.java.simpleName)
                                context.startActivityForResult(intent, 1018)
                            } else {
                                context.startActivity(intent)
                            }
                        }
                    }

                    ReceiveGiftDetail -> {
                        if (!SessionManager.isLoggedIn()) {
                            val loginActionResult = ActionResults.wrapBackAction(ActionResults.withType(ActionResult(), Login), GiftBox, value)
                            navigateWithUpdateCheck(context, loginActionResult, fromWhere = this::class.java.simpleName)
                        } else {
                            val url = URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
                            val uri = GiftBoxRoute.GIFT_RECEIVE_DETAIL.buildUri(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri, context, GiftBoxActivity::class.java)
                            if (context is PassSingleTaskActivityV2) {
                                intent.putExtra("bundle_from", PassSingleTaskActivityV2::class.java.simpleName)
                                context.startActivityForResult(intent, 1018)
                            } else {
                                context.startActivity(intent)
                            }
                        }
                    }

                    // value must parse as a JSON PurchaseData, or the branch returns. isLimitBuy
                    // is forced to true and the share and limit-buy extras are taken from
                    // extraValue. The intent is started only through
                    // activityResultCallBackContinue; when that launcher is null, nothing opens.
                    Makeup -> {
                        val purchaseData: PurchaseData = JsonUtils.fromJson(value, PurchaseData::class.java) as PurchaseData? ?: return
                        val intent = Intent(context, FenneRoActivity::class.java)
                        purchaseData.isLimitBuy = true
                        intent.putExtra("purchase_data", purchaseData)
                        intent.putExtra("limit_buy_share_url", extraValue?.limitBuyShareURL)
                        intent.putExtra("limit_buy_share_image_url", extraValue?.urlParameter)
                        intent.putExtra("limit_buy_info_result", extraValue?.limitBuyInfoResult)
                        activityResultCallBackContinue?.launch(intent)
                    }

                    // Without a stored local warehouse code, the 5H main page opens instead. With
                    // one, promotion-detail URLs are rebuilt into a GalveRiaMarketSearch action
                    // carrying the query after "promoDtList.shop?" (offset 17), the toolbar title
                    // and isFromCart. Other values reuse the incoming action; both paths pass
                    // fromWhere.
                    GalveRiaMarketSearch -> {
                        if (AppPrefs.getLocalWhCode().isNotEmpty()) {
                            if (UrlCheckUtils.isPromoDetailPageUrl(value)) {
                                val marketingActionResult = ActionResult()
                                marketingActionResult.type = GalveRiaMarketSearch.code
                                marketingActionResult.toolbarTitle = actionResult.toolbarTitle
                                val extra = ExtraValueResult()
                                extra.urlParameter = value.substring(value.indexOf("promoDtList.shop?") + 17)
                                extra.isFromCart = extraValue?.isFromCart ?: false
                                marketingActionResult.extraValue = extra
                                SearchNavigator.instance.openMarketingSearch(context, marketingActionResult, fromWhere)
                            } else {
                                SearchNavigator.instance.openMarketingSearch(context, actionResult, fromWhere)
                            }
                        } else {
                            GalveRiaNavigator.openGalveRia(context)
                        }
                    }

                    else -> {
                        if ((type == NativePage.code || extraValue == null || extraValue.originalUrl.isNullOrEmpty())) return

                        val result = WebPageURLResult()
                        result.url = extraValue.originalUrl

                        WebPageNavigator.openBrowser(context, result, -1, isShowSubscribeBrandDialog, fromWhere)
                    }
                }
            }.onFailure {
                // Any exception in the dispatch is logged through Timber under this class's simple
                // name. The home screen is then opened with true, unlike the false used for
                // NoResponse.
                Timber.tag(this::class.java.simpleName).e(it.cause)
                HomeNavigator.instance.openHomeActivityWithOnlyHomeMenu(context, true)
            }
        }

        /**
         * Returns the label of the constant whose code equals integer. A null or unknown code
         * gives the fixed text "page name not found" instead of throwing.
         */
        fun getPageName(integer: Int?): String = values().find { it.code == integer }?.label ?: "page name not found"

        /**
         * Unlike getPageName, this never returns a "not found" result: null or unknown codes map
         * to NoResponse, which handleAction treats as a request for the home screen.
         */
        fun findPageType(integer: Int?): PageType = values().find { it.code == integer } ?: NoResponse

        /**
         * Only a JSON object counts. A JSON array or plain text makes the JSONObject constructor
         * throw JSONException, which gives false. It is used to keep the "#"-separated formats
         * from being split when the value is actually JSON.
         */
        fun isJson(s: String): Boolean {
            return try {
                JSONObject(s)
                true
            } catch (e: JSONException) {
                false
            }
        }

        /**
         * Rewrites every "sourceType=01" to "sourceType=02", but only when the caller's fromWhere
         * equals PushActivity's simple name. Example: "x?sourceType=01" from PushActivity becomes
         * "x?sourceType=02"; from any other caller it is returned unchanged.
         */
        fun replaceSourceType(value: String, fromWhere: String): String {
            return if ((fromWhere == PushActivity::class.java.simpleName) && value.contains("sourceType=01")) {
                value.replace("sourceType=01", "sourceType=02")
            } else value
        }

        /**
         * Entry point that may divert to the update screen before dispatching. Defaults let
         * recursive login redirects pass only context, action and fromWhere. When actionResult is
         * null, the check is skipped and handleAction returns at once.
         */
        fun navigateWithUpdateCheck(
            context: Context?,
            actionResult: ActionResult?,
            isFilterAffProtocol: Boolean = true,
            fromWhere: String,
            transitionParameter: GoodsDetailActivity.TransitionParameter? = null,
            activityResultCallBackContinue: ActivityResultLauncher<Intent>? = null,
        ) {
            if (actionResult != null) {
                // routeMap is keyed by the type's string form, so a null type looks up "null".
                // With no entry, an empty Version is used, and its blank fields make needUpdate
                // false.
                val version: AppUpdateResult.Version =
                    AppConfig.routeMap.getOrDefault(actionResult.type.toString(), AppUpdateResult.Version()) as AppUpdateResult.Version
                // An update is required only when both the version and the updateType have text. A
                // force flag set without a version is never acted on.
                val hasVersion = ViewUtils.hasText(version.version)
                val needUpdate = hasVersion && ViewUtils.hasText(version.updateType)
                // 強制更新
                val force = version.updateType == UpdateType2.FORCE_UPDATE.code
                // Only types known to this enum are passed on to the update screen; for unknown
                // codes it receives null.
                val targetActionResult: ActionResult? =
                    if (values().any { it.code == actionResult.type }) {
                        actionResult
                    } else {
                        null
                    }

                // The update prompt needs a context. When it is shown, the action is not
                // dispatched here; only targetActionResult is handed to UpdateAskingActivity
                // together with the force flag.
                if (needUpdate && context != null) {
                    UpdateAskingActivity.Companion().start(context, targetActionResult, force)
                    return
                }
            }

            // Reached when no update is needed or context is null. isFilterAffProtocol fills
            // handleAction's isShowSubscribeBrandDialog parameter.
            PageType.handleAction(context, actionResult, isFilterAffProtocol, fromWhere, transitionParameter, activityResultCallBackContinue)
        }

        /**
         * 加上 showTB=0，讓 webview 上方不顯示 TabBar
         */
        fun String.appendShowTabBar(): String {
            return when {
                this.contains("shop.example") -> {
                    val showTb0 = this.contains("showTB=0")
                    val contain = this.contains("?")
                    // The separator is "&" when the URL already has a "?", and "?" otherwise. If
                    // showTB=0 is already present, an empty string is appended and the URL is
                    // returned as-is.
                    this + when {
                        contain -> if (showTb0.not()) "&showTB=0" else ""
                        else -> if (showTb0.not()) "?showTB=0" else ""
                    }
                }
                else -> this
            }
        }

        /**
         * 五花 dialogClick
         */
        private fun onFiveHoursDialogClick(
            context: Context,
            dialog: DialogInterface,
            which: Int,
        ) {
            // Builds a bare action of type FiveHoursMainPage with no value. It goes through
            // navigate with an empty fromWhere, so it also passes the update check for that type
            // before GalveRiaNavigator opens the main page.
            val actionResult =
                ActionResult().apply { type = FiveHoursMainPage.code }// 跳轉五花-首頁
            navigate(context, actionResult, true, "")
        }
    }
}
