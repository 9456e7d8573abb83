package com.galsaro.molog.type

/**
 * The values that MoLogEventHelper sends in its events. Each enum has a map to the text the log
 * carries; the update event sends UpdateType's constant name itself.
 */

enum class BtnName { MICROPHONE }

enum class BtnLocation { APP_BAR }

enum class Permission { GRANTED, DENIED }

/** How the app was opened. */
enum class LinkType { TOUCH, SCHEME, APP_LINK, LOCAL_NOTIFICATION, REMOTE_NOTIFICATION }

/** The steps of the OAuth flow. */
enum class OAuthStep { ENTER, CLIENT_INFO, OAUTH_CODE, EXIT }

/** Where a streaming event started from. */
enum class StreamFromType {
    TS, SHOP_BAG, PROD_CLICK, PROD_BUY_BTN, OUTSIDE_SHARE_LINK, GO_CART, CLICK_COUPON_BTN,
    CART_ICON, APP_SHARE, ADD_CART
}

/** The page a stream plays on. */
enum class StreamPage { LIVE, VIDEO }

enum class StreamingType { LIVE, VIDEO }

/** The app-update prompt and the user's choice on it. */
enum class UpdateType { NO_UPDATE, RECOMMEND_UPDATE, FORCE_UPDATE, STORE, NEXT, CANCEL }

enum class WebViewUrlStatus { FINISH }

val btnNameMap: Map<BtnName, String> = mapOf(BtnName.MICROPHONE to "microphone")

val btnLocationMap: Map<BtnLocation, String> = mapOf(BtnLocation.APP_BAR to "appBar")

val permissionMap: Map<Permission, String> = mapOf(
    Permission.GRANTED to "granted",
    Permission.DENIED to "denied",
)

val linkTypeMap: Map<LinkType, String> = mapOf(
    LinkType.TOUCH to "touch",
    LinkType.SCHEME to "scheme",
    LinkType.APP_LINK to "appLink",
    LinkType.LOCAL_NOTIFICATION to "localNotification",
    LinkType.REMOTE_NOTIFICATION to "remoteNotification",
)

val oauthStepMap: Map<OAuthStep, String> = mapOf(
    OAuthStep.ENTER to "enter",
    OAuthStep.CLIENT_INFO to "clientInfo",
    OAuthStep.OAUTH_CODE to "oauthCode",
    OAuthStep.EXIT to "exit",
)

val streamFromType: Map<StreamFromType, String> = mapOf(
    StreamFromType.TS to "ts",
    StreamFromType.SHOP_BAG to "shopBag",
    StreamFromType.PROD_CLICK to "prodClick",
    StreamFromType.PROD_BUY_BTN to "prodBuyBtn",
    StreamFromType.OUTSIDE_SHARE_LINK to "outsideShareLink",
    StreamFromType.GO_CART to "goCart",
    StreamFromType.CLICK_COUPON_BTN to "clickCouponBtn",
    StreamFromType.CART_ICON to "cartIcon",
    StreamFromType.APP_SHARE to "appShare",
    StreamFromType.ADD_CART to "addCart",
)

val streamPageMap: Map<StreamPage, String> = mapOf(
    StreamPage.LIVE to "live",
    StreamPage.VIDEO to "video",
)

val streamTypeMap: Map<StreamingType, String> = mapOf(
    StreamingType.LIVE to "live",
    StreamingType.VIDEO to "video",
)

val webViewUrlStatusMap: Map<WebViewUrlStatus, String> = mapOf(WebViewUrlStatus.FINISH to "finish")
