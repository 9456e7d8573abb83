package com.galsaro.molog

import com.galsaro.molog.type.BtnLocation
import com.galsaro.molog.type.BtnName
import com.galsaro.molog.type.LinkType
import com.galsaro.molog.type.OAuthStep
import com.galsaro.molog.type.Permission
import com.galsaro.molog.type.StreamFromType
import com.galsaro.molog.type.StreamPage
import com.galsaro.molog.type.StreamingType
import com.galsaro.molog.type.UpdateType
import com.galsaro.molog.type.WebViewUrlStatus
import com.galsaro.molog.type.btnLocationMap
import com.galsaro.molog.type.btnNameMap
import com.galsaro.molog.type.linkTypeMap
import com.galsaro.molog.type.oauthStepMap
import com.galsaro.molog.type.permissionMap
import com.galsaro.molog.type.streamFromType
import com.galsaro.molog.type.streamPageMap
import com.galsaro.molog.type.streamTypeMap
import com.galsaro.molog.type.webViewUrlStatusMap
import com.galsaro.molog.utils.DeviceHelper
import com.galsaro.molog.utils.filterOutPrivacyCookieRawData
import com.galsaro.molog.utils.filterOutPrivacyTokenRawData
import com.galsaro.molog.utils.filterOutPrivacyUrlRawData
import com.galsaro.molog.utils.filterOutPrivacyUserAgentData
import com.google.gson.JsonObject

/**
 * @brief: MoLog SDK 的輔助類，提供快捷方法來追踪各種事件
 */
object MoLogEventHelper {
	/**
	 * @brief: AR success
	 * @param: url
	 */
	@JvmStatic
	fun AR(url: String) {
		// These AR events all share the type "AR" and differ only in the description text.
		val eventData = JsonObject()
		eventData.addProperty("type", "AR")
		eventData.addProperty("url", url)
		eventData.addProperty("description", "Success")

		MoLog.track(eventData)
	}

	/**
	 * @brief: AR error
	 * @param: url
	 */
	@JvmStatic
	fun ARError(url: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "AR")
		eventData.addProperty("url", url)
		eventData.addProperty("description", "Error")

		MoLog.track(eventData)
	}

	/**
	 * @brief: AR not supported
	 * @param: url
	 */
	@JvmStatic
	fun ARNotSuppoted(url: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "AR")
		eventData.addProperty("url", url)
		eventData.addProperty("description", "Not Supported")

		MoLog.track(eventData)
	}

	/**
	 * @brief: API 請求成功時發送
	 */
	@JvmStatic
	fun api(
		url: String?,               // 請求網址
		requestHeader: String,      // 請求標頭
		requestBody: String,        // 請求主體
		requestBodySize: Long,      // 請求主體大小(原始)
		responseHeader: String,     // 回傳標頭
		responseBody: String,       // 回傳主體
		zippedResponseSize: Long,   // 回傳主體大小(壓縮)
		unzippedResponseSize: Long, // 回傳主體大小(原始)
		duration: Int,              // API 回應時間
		zoneInfo: String = "",       // 時區資訊
	) {
		MoLog.track(JsonObject().apply {
			addProperty("type", "api")
			// Only the url and requestHeader pass through the privacy filters. Every other field
			// is added exactly as the caller supplied it.
			addProperty("url", filterOutPrivacyUrlRawData(url))
			addProperty("requestHeader", filterOutPrivacyUserAgentData(requestHeader))
			addProperty("requestBody", requestBody)
			addProperty("requestBodySize", requestBodySize)
			addProperty("responseHeader", responseHeader)
			addProperty("responseBody", responseBody)
			addProperty("zippedResponseSize", zippedResponseSize)
			addProperty("unzippedResponseSize", unzippedResponseSize)
			addProperty("duration", duration)
			// The zone information is sent under the key "value". There is no separate zoneInfo
			// key.
			addProperty("value", zoneInfo)
		})
	}

	/**
	 * @brief 發送 API 請求錯誤事件。
	 *
	 * 此函式會紀錄 API 請求失敗的相關資訊，包含例外類型、錯誤描述、網址、請求耗時以及請求內容，
	 * 並將這些資訊封裝成事件資料後傳送。
	 *
	 * @param exception 例外的簡短描述。
	 * @param description 詳細的錯誤訊息說明。
	 * @param url 發生錯誤的 API 網址。
	 * @param duration 該 API 請求的耗時。
	 * @param requestBody 原始請求的內容。
	 * @param requestBodySize 請求內容的大小。
	 */
	@JvmStatic
	fun apiError(
		exception: String?,
		description: String?,
		url: String?,
		duration: Int,
		requestBody: String,
		requestBodySize: Long) {

		val eventData = JsonObject().apply {
			addProperty("type", "apiError")
			addProperty("requestBody", requestBody)
			addProperty("requestBodySize", requestBodySize)
			// Both exception and description become the text "null" when they are absent. The url
			// goes through the privacy filter, which accepts null.
			addProperty("exception", exception.toString())
			addProperty("description", description.toString())
			addProperty("duration", duration)
			addProperty("url", filterOutPrivacyUrlRawData(url))
		}

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送日曆通知事件
	 */
	@JvmStatic
	fun calenderNotification(mediaID: String, title: String, value:Long) {
		val eventData = JsonObject()
		eventData.addProperty("type", "calenderNotification")
		eventData.addProperty("mediaID", mediaID)
		eventData.addProperty("title", title)
		// The number is sent as text, for example 1700 becomes "1700", not as a JSON number.
		eventData.addProperty("value", value.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送 chatRoom 錯誤訊息事件
	 */
	@JvmStatic
	fun chatRoomError(chatRoomName: String, errorMessage: String) {
		val eventData = JsonObject()
		// The type and field names here are spelled "chatroom", not the chatRoom spelling of the
		// parameter.
		eventData.addProperty("type", "chatroomError")
		eventData.addProperty("errorMessage", errorMessage)
		eventData.addProperty("chatroomName", chatRoomName)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送 chatRoom metadata 事件
	 */
	@JvmStatic
	fun chatroomMetadata(chatRoomName: String, value: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "chatroomMetadata")
		eventData.addProperty("chatroomName", chatRoomName)
		eventData.addProperty("value", value)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送 chatRoom metadata UI event事件
	 */
	@JvmStatic
	fun chatroomMetadataUiEvent(chatRoomName: String, value: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "chatroomMetadataUIEvent")
		eventData.addProperty("chatroomName", chatRoomName)
		eventData.addProperty("value", value)

		MoLog.track(eventData)
	}

	// 今日的開啟事件是否已送出
	private var canSend: Boolean = false

	/**
	 * @brief: 檢查今日是否有開啟過 APP 並發送資訊
	 */
	@JvmStatic
	fun checkAppOpenDaily() {
		// The location fields below are read from MoLog at the moment the event is built, so
		// whatever values it holds then are the ones sent.
		if (isOpenDaily()) {

			val eventData = JsonObject()
			eventData.addProperty("type", "appOpenDaily")

			eventData.addProperty("country", MoLog.country)
			eventData.addProperty("countryIsocode", MoLog.countryCode)
			eventData.addProperty("city", MoLog.city)
			eventData.addProperty("cityIsocode", MoLog.cityCode)

			MoLog.track(eventData)
		}
	}

	/**
	 * @brief: 紀錄特定 Button的訊息
	 */
	@JvmStatic
	fun click(btnName: BtnName, btnLocation: BtnLocation, permission : Permission) {

		val eventData = JsonObject()
		eventData.addProperty("type", "click")
		// A key missing from one of these maps yields null, and Gson records a null String as a
		// JSON null. It does not become an empty string.
		eventData.addProperty("btnName", btnNameMap[btnName])
		eventData.addProperty("btnLocation", btnLocationMap[btnLocation])
		eventData.addProperty("permission", permissionMap[permission])

		MoLog.track(eventData)
	}

	/**
	 * @brief: 紀錄APP有cold start行為
	 */
	@JvmStatic
	fun coldStartTime(duration: Long, value: Boolean) {
		val eventData = JsonObject()
		eventData.addProperty("type", "coldStartTime")
		eventData.addProperty("duration", duration)
		// The flag is sent as the text "true" or "false", not as a JSON boolean.
		eventData.addProperty("value", value.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: debug用 發送JSON資料
	 */
	@JvmStatic
	fun debug(jsonObject: JsonObject) {
		// The object is forwarded without any privacy filtering, and it need not carry a "type"
		// key.
		MoLog.track(jsonObject)
	}

	/**
	 * @brief: 商品頁 進入 api
	 */
	@JvmStatic
	fun goodsDetail(
		goodsCode: String?,
		goodsName: String? = "",
		goodsPrice: String? = "",
		goodsSalePrice: String? = "",
		imgUrl: String? = "",
		occurred: String? = "",
		isWebPage: Boolean
	) {
		val eventData = JsonObject()
		eventData.addProperty("type", "page")
		eventData.addProperty("occurred", "goodsDetail")
		// Kotlin's toString() on a null String? yields the four-character text "null", so a null
		// argument is sent as that text rather than as an empty value.
		eventData.addProperty("goodsCode", goodsCode.toString())
		eventData.addProperty("goodsName", goodsName.toString())
		eventData.addProperty("goodsPrice", goodsPrice.toString())
		eventData.addProperty("goodsSalePrice", goodsSalePrice.toString())
		eventData.addProperty("imgUrl", imgUrl.toString())
		eventData.addProperty("occurred", occurred.toString())
		eventData.addProperty("isWebPage", isWebPage)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 圖片錯誤
	 */
	@JvmStatic
	fun imgError(exception: String?, description: String?, url: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "imgError")
		eventData.addProperty("exception", exception.toString())
		eventData.addProperty("description", description.toString())
		eventData.addProperty("url", filterOutPrivacyUrlRawData(url))

		MoLog.track(eventData)
	}

	/**
	 * @brief: 今日的開啟事件是否需要發送
	 */
	private fun isOpenDaily(): Boolean {
		// The flag lives only in this object's memory, so it starts false in every new process. On
		// a day where appOpenDay differs from lastOpenDay, only the first call returns true, and
		// every later call returns false. When the two days match again, the flag is cleared so
		// the next differing day can report once more.
		val appOpenDay = MoLog.appOpenDay
		val lastOpenDay = MoLog.lastOpenDay

		// Equal days mean the open was already counted for this day, so nothing is sent and the
		// flag is rearmed.
		return if (appOpenDay == lastOpenDay) {
			canSend = false
			false
		} else {
			if (!canSend) {
				canSend = true

				true
			} else
				false
		}
	}

	/**
	 * @brief: 發送 JS資訊
	 */
	@JvmStatic
	fun js(key: String?, value: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "js")
		eventData.addProperty("key", key.toString())
		eventData.addProperty("value", value.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送生命週期事件，message 即為事件的 type
	 */
	@JvmStatic
	fun lifecycle(message: String) {
		val eventData = JsonObject()
		// The caller's message is used as the event type and nothing else is attached, so the type
		// string must be one the receiver expects.
		eventData.addProperty("type", message)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 紀錄 AppLink 資訊
	 * @param: from 哪種Type 來String Map對static data
	 * @param: input
	 * @param: output
	 * @param: exception
	 */
	@JvmStatic
	fun link(from: LinkType, input: String?, output: String?, exception: String?) {

		val eventData = JsonObject()
		eventData.addProperty("type", "link")
		// Unlike the toString() fields elsewhere, a null argument or a missing map entry is sent
		// here as an empty string.
		eventData.addProperty("from", linkTypeMap[from] ?: "")
		eventData.addProperty("input", input ?: "")
		eventData.addProperty("output", output ?: "")
		eventData.addProperty("exception", exception ?: "")

		MoLog.track(eventData)
	}

	/**
	 * @brief: 回報Login status
	 */
	@JvmStatic
	fun login(token: String?, custNo: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "login")
		eventData.addProperty("token", filterOutPrivacyTokenRawData(token))
		// A null custNo is stored and sent as the text "null", and customerId is overwritten even
		// in that case.
		eventData.addProperty("custNo", custNo.toString())

		// The customer id is set before track is called, so it already holds this value when the
		// event is handed over.
		MoLog.setCustomerId(custNo.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief OAuth 登入流程事件
	 * @param: oauthStep 哪個步驟 來 Map 對應 step 值
	 * @param: clientID OAuth2 客戶端ID
	 * @param: redirectURL 成功或失敗後導向的URL
	 * @param: userName 用戶名稱
	 * @param: displayName 用戶顯示名稱
	 * @param: code OAuth 授權碼
	 * @param: error OAuth 錯誤代碼
	 */
	@JvmStatic
	fun oauth(
		oauthStep: OAuthStep,
		clientID: String? = null,
		redirectURL: String? = null,
		userName: String? = null,
		displayName: String? = null,
		code: String? = null,
		error: String? = null
	) {

		val eventData = JsonObject()
		eventData.addProperty("type", "oauth")
		// A step missing from oauthStepMap is sent as JSON null. Every unset optional argument
		// below is sent as the text "null".
		eventData.addProperty("step", oauthStepMap[oauthStep])
		eventData.addProperty("clientID", clientID.toString())
		eventData.addProperty("redirectURL", redirectURL.toString())
		eventData.addProperty("momoUserName", userName.toString())
		eventData.addProperty("displayName", displayName.toString())
		eventData.addProperty("code", code.toString())
		eventData.addProperty("error", error.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief 在不同地方 進行搜尋時 呼叫的 api
	 * @param: where 指可以 搜尋的地方如果有多個可以建 Map分類 (類型由使用者自己分)
	 * @param: searchValue 搜尋後 所得到的 value
	 */
	@JvmStatic
	fun search(where: String, searchValue: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "search")
		// The place of the search is sent under "from" and the result under "value".
		eventData.addProperty("from", where)
		eventData.addProperty("value", searchValue)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播時間相關訊息
	 * @param: occurred 發生的頁面
	 * @param: duration Page duration
	 * @param: liveID live streaming ID , if not from token can place empty string
	 * @param: videoID video streaming ID , if not from token can place empty string
	 * @param: type streaming type
	 */
	@JvmStatic
	fun streaming(occurred: StreamPage, duration: Int, liveID: String, videoID: String, type: StreamingType) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		// An unmapped page or streaming type is sent as an empty string. liveID and videoID are
		// passed through unchanged.
		eventData.addProperty("occurred", streamPageMap[occurred] ?: "")
		eventData.addProperty("duration", duration)
		eventData.addProperty("liveID", liveID)
		eventData.addProperty("videoID", videoID)
		eventData.addProperty("streamingType", streamTypeMap[type] ?: "")

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播間加入購物車 api
	 */
	@JvmStatic
	fun streamingAddCart(mediaID: String, goodsCode: String?, goodsName: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		// All of these room actions share the type "streaming" and are told apart only by the
		// "from" value taken from streamFromType.
		eventData.addProperty("from", streamFromType[StreamFromType.ADD_CART] ?: "")
		eventData.addProperty("mediaID", mediaID)
		eventData.addProperty("goodsCode", goodsCode.toString())
		eventData.addProperty("goodsName", goodsName.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播間購物車 api
	 */
	@JvmStatic
	fun streamingCartIcon(mediaID: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[StreamFromType.CART_ICON] ?: "")
		eventData.addProperty("mediaID", mediaID)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播間選擇領優惠券 api
	 */
	@JvmStatic
	fun streamingCouponClick(mediaID: String, goodsCode: String, goodsName: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[StreamFromType.CLICK_COUPON_BTN] ?: "")
		eventData.addProperty("mediaID", mediaID)
		eventData.addProperty("goodsCode", goodsCode)
		eventData.addProperty("goodsName", goodsName)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送 播放直播時 發生錯誤 的 訊息
	 * @param: occurred 發生的頁面
	 * @param: errorMessage Error description
	 * @param: liveID live streaming ID , if not from token can place empty string
	 * @param: videoID video streaming ID , if not from token can place empty string
	 * @param: type streaming type
	 */
	@JvmStatic
	fun streamingError(occurred: StreamPage, errorMessage: String, liveID: String, videoID: String, type: StreamingType) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streamingError")
		eventData.addProperty("occurred", streamPageMap[occurred] ?: "")
		eventData.addProperty("errorMessage",errorMessage)
		eventData.addProperty("liveID",liveID)
		eventData.addProperty("videoID",videoID)
		eventData.addProperty("streamingType",streamTypeMap[type] ?: "")

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播間前往購物車 api
	 */
	@JvmStatic
	fun streamingGoCart(mediaID: String, goodsCode: String?, goodsName: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[StreamFromType.GO_CART] ?: "")
		eventData.addProperty("mediaID", mediaID)
		eventData.addProperty("goodsCode", goodsCode.toString())
		eventData.addProperty("goodsName", goodsName.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播結束
	 * @param: mediaID 頻道ID
	 * @param: streamType streaming type
	 * @param: title 直播標題
	 * @param: age 年齡
	 * @param: gender 性別
	 * @param: duration 看直播 的 duration
	 * @param: msgCnt 訊息數
	 * @param: likeCnt 按讚數
	 * @param: purchase Purchase or not
	 * @param: viewProductList Whether to view the product list
	 * @param: viewProduct Whether to view the product
	 */
	@JvmStatic
	fun streamingPage(
		mediaID: String,
		streamType: StreamingType,
		title: String,
		age: Int,
		gender: String,
		duration: Int,
		msgCnt: Int,
		likeCnt: Int,
		purchase: Boolean,
		viewProductList: Boolean,
		viewProduct: Boolean
	) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streamingPage")
		eventData.addProperty("mediaID", mediaID)
		eventData.addProperty("streamingType", streamTypeMap[streamType] ?: "")
		eventData.addProperty("title", title)
		// Counts and flags keep their JSON number or boolean types. Only the streaming type goes
		// through a map, falling back to an empty string.
		eventData.addProperty("age", age)
		eventData.addProperty("gender",gender)
		eventData.addProperty("duration",duration)
		eventData.addProperty("msgCnt",msgCnt)
		eventData.addProperty("likeCnt",likeCnt)
		eventData.addProperty("purchase",purchase)
		eventData.addProperty("viewProductList",viewProductList)
		eventData.addProperty("viewProduct",viewProduct)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播間商品列表 點到商品明細 api
	 * @param: goodsCode 商品資訊
	 */
	@JvmStatic
	fun streamingProdClick(fromWhere:StreamFromType,mediaID: String,goodsCode: String?,goodsName: String? = "") {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		// goodsCode has no default and becomes "null" when it is null. goodsName defaults to an
		// empty string.
		eventData.addProperty("from", streamFromType[fromWhere] ?: "")
		eventData.addProperty("mediaID", mediaID)
		eventData.addProperty("goodsCode", goodsCode.toString())
		eventData.addProperty("goodsName", goodsName.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: 點擊分享
	 */
	@JvmStatic
	fun streamingShareEvent(fromWhere:StreamFromType, mediaID: String, shareCustomID: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[fromWhere] ?: "")
		eventData.addProperty("mediaID", mediaID)
		// The share identifier is sent under "value". The overload below omits that key entirely.
		eventData.addProperty("value", shareCustomID)

		MoLog.track(eventData)
	}

	/**
	 * Same as the three-argument form, but the event carries no "value" key.
	 */
	@JvmStatic
	fun streamingShareEvent(fromWhere:StreamFromType, mediaID: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[fromWhere] ?: "")
		eventData.addProperty("mediaID", mediaID)

		MoLog.track(eventData)
	}


	/**
	 * @brief: 直播購物袋 api
	 */
	@JvmStatic
	fun streamingShopBagClick(mediaID: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[StreamFromType.SHOP_BAG] ?: "")
		eventData.addProperty("mediaID", mediaID)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 發送 直播 真實觀看 的 訊息
	 */
	@JvmStatic
	fun streamingTrueView(occurred: StreamPage, isMuted: Boolean, liveID:String, videoID:String, type: StreamingType) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streamingTrueView")
		// isMuted is sent as a JSON boolean, not converted to text.
		eventData.addProperty("isMuted", isMuted)
		eventData.addProperty("occurred", streamPageMap[occurred] ?: "")
		eventData.addProperty("liveID",liveID)
		eventData.addProperty("videoID",videoID)
		eventData.addProperty("streamingType",streamTypeMap[type] ?: "")

		MoLog.track(eventData)
	}

	/**
	 * @brief: 直播通知 api
	 */
	@JvmStatic
	fun streamingTs(mediaID: String) {
		val eventData = JsonObject()
		eventData.addProperty("type", "streaming")
		eventData.addProperty("from", streamFromType[StreamFromType.TS] ?: "")
		eventData.addProperty("mediaID",mediaID)

		MoLog.track(eventData)
	}

	/**
	 * @brief: 版本更新api
	 */
	@JvmStatic
	fun update(where:UpdateType, value: Int?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "update")
		// The enum constant's name is sent as written, so renaming a constant in UpdateType
		// changes the value that is recorded.
		eventData.addProperty("from", where.name)
		// A null value is sent as the text "null". A present one is sent as its decimal digits,
		// for example 42 becomes "42".
		eventData.addProperty("value", value.toString())

		MoLog.track(eventData)
	}

	/**
	 * @brief: 語音搜尋錯誤
	 */
	@JvmStatic
	fun voiceSearchError(errorCode: Int, errorDescription: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "voiceSearchError")
		eventData.addProperty("errorCode", errorCode)
		// A null description becomes an empty string, while errorCode is always sent as a number.
		eventData.addProperty("errorDescription", errorDescription ?: "")

		MoLog.track(eventData)
	}

	/**
	 * @brief: 語音內容和執行結果
	 */
	@JvmStatic
	fun voiceSearchResult(keyword: String?, result: String?) {
		val eventData = JsonObject()
		eventData.addProperty("type", "voiceSearch")
		// Null keyword or result is sent as an empty string.
		eventData.addProperty("keyword", keyword ?: "")
		eventData.addProperty("result", result ?: "")

		MoLog.track(eventData)
	}

	/**
	 * @brief: 瀏覽器成功 api
	 */
	@JvmStatic
	fun webView(url: String?,
				urlStatus: WebViewUrlStatus,
				useragent: String?,
				duration: Int,
				cookie: String? = "") {

		val eventData = JsonObject()
		eventData.addProperty("type", "webview")
		eventData.addProperty("url", filterOutPrivacyUrlRawData(url))
		eventData.addProperty("urlStatus", webViewUrlStatusMap[urlStatus])
		eventData.addProperty("duration", duration)
		eventData.addProperty("useragent", filterOutPrivacyUserAgentData(useragent))
		// The version is computed from the useragent argument as passed in. Only the useragent
		// field itself is filtered.
		eventData.addProperty("webviewVersion", DeviceHelper.getWebVersion(useragent))
		// cookie defaults to an empty string, but an explicit null is still passed on to the
		// cookie filter.
		eventData.addProperty("cookie", filterOutPrivacyCookieRawData(cookie))

		MoLog.track(eventData)
	}

	/**
	 * @brief: 瀏覽器失敗 api
	 */
	@JvmStatic
	fun webViewErr(code: String?, description: String?, url: String?,
				   cookie: String?,
				   useragent: String?,
				   duration: Int) {
		val eventData = JsonObject()
		eventData.addProperty("type", "webviewError")
		eventData.addProperty("code", code.toString())
		eventData.addProperty("description", description.toString())
		eventData.addProperty("url", filterOutPrivacyUrlRawData(url))
		eventData.addProperty("useragent", filterOutPrivacyUserAgentData(useragent))
		eventData.addProperty("cookie", filterOutPrivacyCookieRawData(cookie))
		eventData.addProperty("duration", duration)
		// This is read from the useragent argument as passed in, just like in webView.
		eventData.addProperty("webviewVersion", DeviceHelper.getWebVersion(useragent))

		MoLog.track(eventData)
	}
}
