/*
 * Runs a product chat screen: it keeps the conversation in one LiveData list and loads it through
 * a chain of requests. The chain is loadProductInfo, then loadRecords with the first-message key,
 * then loadAskNotice, then loadAskType. Sending adds a SENDING placeholder keyed by a random
 * clientMsgUUID. Once a send succeeds, a new-message load swaps that placeholder for the server
 * record with the same UUID. Any request answered with resultCode "201" goes through refreshToken
 * and then repeats the same call. Every request reads the notify params kept in SavedStateHandle,
 * so setupParams has to run before any load or send.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.ZenraRelApi
import api.service.SearchAndAdApi
import app.alarm.db.BuyAlarmDao
import app.chat.MessageType
import app.core.AppConfig
import app.intent.UrlCheckUtils
import app.preview.LinkPreviewFetcher
import app.preview.OgResult
import app.prefs2.AppPrefs
import androidx.core.util.PatternsCompat
import app.widgets.PhotoUtils
import app.widgets.ProductType
import app.widgets.ServiceType
import com.dorviria.mobile.domain.data.model.zenrarel.RecordDetailResult
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList
import com.dorviria.mobile.domain.data.model.zenrarel.RecordListItem
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNoticeMsgParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNotifyAppParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskProductParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskRecordDetailParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSendMsgParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeParams
import logging.Logger
import util.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Two services share the work: moecApiService handles the product lookup and the first token step,
 * while awsApiService handles records, notices, ask types, sending and the second token step.
 */
class ZenraRelChatViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userDao: BuyAlarmDao,
    private val awsApiService: ZenraRelApi,
    private val moecApiService: SearchAndAdApi
) : ViewModel() {

    /**
     * Starts as null; appends written as messages.value?.plus leave it null until the "200" branch
     * of loadProductInfo or an old-message load gives it a list.
     */
    private val messages = MutableLiveData<List<RecordList>?>()
    val messagesLiveData: LiveData<List<RecordList>?> = messages

    /**
     * Set by setupParams, then replaced by the first product loadProductInfo returns; its order
     * seq fields and delyType feed the record and notice requests.
     */
    private var selectedItem: RtnDataItem? = null
    /**
     * Counts image sends in sendImageMessage that return a success other than "201"; it is
     * compared with questionList.size.
     */
    private var failedSendCount = 0
    /**
     * Assigned only by the first-message load; computeDayFlag reads the date of its last record.
     */
    private var recordDetail: RecordDetailResult? = null
    /**
     * Only read in this class: when true, loadAskType adds no delivery image record.
     */
    var isAskTypeFetched = false

    /**
     * Becomes true once sendMessagesSuspend gets returnStatus "success".
     */
    var hasSentMessage = false

    // 從偏好設定讀取的 token，換發後會更新
    private var token = AppPrefs.getZenraRelTokenB()

    /**
     * Its size is the number of completed image sends that sendImageMessage waits for before it
     * loads new records.
     */
    var questionList: List<String> = emptyList()

    companion object {
        // SavedStateHandle keeps values across process recreation, so AskNotifyAppParams has to be
        // a type that a Bundle can hold.
        private const val SAVED_ASK_NOTIFY_APP_PARAMS = "SAVED_ASK_NOTIFY_APP_PARAMS"
    }

    // ── SavedStateHandle 參數 ──

    fun saveNotifyParams(params: AskNotifyAppParams?) {
        savedStateHandle[SAVED_ASK_NOTIFY_APP_PARAMS] = params
    }

    private fun getNotifyParams(): AskNotifyAppParams? {
        // Returns null when nothing was saved, or when null was saved under the key.
        return savedStateHandle[SAVED_ASK_NOTIFY_APP_PARAMS]
    }

    /**
     * 尚未保存參數時才保存，並設定目前選取的商品
     */
    fun setupParams(params: AskNotifyAppParams?, item: RtnDataItem?) {
        // The first non-null params stay put, so a later call cannot overwrite them, but the
        // selected item is replaced on every call.
        if (getNotifyParams() == null) {
            saveNotifyParams(params)
        }
        selectedItem = item
    }

    /**
     * 建立訊息送出參數
     */
    private fun buildSendMsgParams(): AskSendMsgParams {
        // Null params produce a request whose order fields are all null.
        val notifyParams = getNotifyParams()
        return AskSendMsgParams(
            goodsCode = notifyParams?.goodsCode,
            orderNumber = notifyParams?.orderNumber,
            order_g_seq = notifyParams?.order_g_seq,
            order_d_seq = notifyParams?.order_d_seq,
            order_w_seq = notifyParams?.order_w_seq,
            entpCode = notifyParams?.entpCode
        )
    }

    /**
     * 訊息日期 flag 計算：最後一筆紀錄為今天時回傳 "false"，否則回傳 "true"
     */
    private fun computeDayFlag(): String {
        val records = recordDetail?.rtnData ?: emptyList()
        // Formats today as an eight-digit year-month-day string; the comparison below works only
        // if msgDate uses the same format.
        val dateNow = SimpleDateFormat("yyyyMMdd", Locale.TAIWAN).format(Date(System.currentTimeMillis()))
        return if (records.isNotEmpty()) {
            // If the last first-load record is dated today the flag is "false", otherwise "true";
            // an empty or missing recordDetail also gives "true".
            val isToday = records[records.size - 1].msgDate == dateNow
            (!isToday).toString()
        } else {
            "true"
        }
    }

    /**
     * 由後往前取 最後取得的 lastRecordID
     */
    fun getLastRecordId(): String? {
        val current = messages.value ?: emptyList()
        // Walks from the newest entry and skips notice messages and blank ids: for [record id
        // "12", record id "15", notice] it returns "15".
        for (i in current.indices.reversed()) {
            val type = current[i].msgType
            val lastId = current[i].lastRecordID
            if (type != MessageType.TYPE_NOTICE_MSG.code.toString() && lastId != null && lastId != "") {
                return lastId
            }
        }
        return null
    }

    /**
     * 由前往後取 第一筆的 lastRecordID
     */
    fun getFirstRecordId(): String? {
        val current = messages.value ?: emptyList()
        // Same test as getLastRecordId, run from the oldest entry, so the same example list gives
        // "12".
        for (i in current.indices) {
            val type = current[i].msgType
            val lastId = current[i].lastRecordID
            if (type != MessageType.TYPE_NOTICE_MSG.code.toString() && lastId != null && lastId != "") {
                return lastId
            }
        }
        return null
    }

    // ── API 業務 ──

    /**
     * 取得提問的商品資訊
     */
    fun loadProductInfo() {
        viewModelScope.launch {
            // Only userCustNo from this result is used, here and in the other loads.
            val userData = userDao.clearAll()
            val notifyParams = getNotifyParams()
            // 建立單項item結構
            val singleItem = RecordListItem(
                goodsCode = notifyParams?.goodsCode,
                orderNumber = notifyParams?.orderNumber,
                order_g_seq = notifyParams?.order_g_seq,
                order_d_seq = notifyParams?.order_d_seq,
                order_w_seq = notifyParams?.order_w_seq,
                custNo = userData.userCustNo,
                entpCode = notifyParams?.entpCode,
            )
            // The lookup sends one item built from the saved params and the host "app".
            val params = AskProductParams(listOf(singleItem), "app")
            val result = moecApiService.getAskProduct(params)
            if (result is ApiResult.Success) {
                val response = result.data
                // The first returned product replaces selectedItem whatever the result code is; an
                // empty rtnData keeps the item given to setupParams.
                response.rtnData.getOrNull(0)?.let { selectedItem = it }
                when (response.resultCode) {
                    "200" -> {
                        // "200" replaces the whole list with a single product card, then starts
                        // the first-message load with both record ids "0".
                        selectedItem?.let { item ->
                            messages.value = listOf(convertItemToRecord(item))
                        }
                        loadRecords("0", "0", "identify_get_ask_first_msg")
                    }
                    "201" -> {
                        // If the refresh fails nothing follows; other result codes and failed
                        // calls are ignored.
                        if (refreshToken()) {
                            loadProductInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the product fields into a record tagged with the product-info type code, so the card
     * sits in the same list as the messages.
     */
    private fun convertItemToRecord(item: RtnDataItem): RecordList {
        return RecordList().apply {
            goodsImg = item.goodsImg
            goodsName = item.goodsName
            orderNumber = item.orderNumber
            order_g_seq = item.order_g_seq
            order_d_seq = item.order_d_seq
            order_w_seq = item.order_w_seq
            goodsCode = item.goodsCode
            goodsPrice = item.goodsPrice
            saleString = item.saleString
            deliveryStatus = item.deliveryStatus
            orderGoodsPrice = item.orderGoodsPrice
            msgType = MessageType.TYPE_PRODUCT_INFO.code.toString()
        }
    }

    /**
     * 取得對話紀錄
     */
    fun loadRecords(startRecordID: String, lastRecordID: String, identifyKey: String) {
        viewModelScope.launch {
            val userData = userDao.clearAll()
            val notifyParams = getNotifyParams()
            // goodsCode, orderNumber and entpCode come from the notify params, but the three seq
            // fields come from selectedItem, which loadProductInfo may have replaced.
            val params = AskRecordDetailParams(
                goodsCode = notifyParams?.goodsCode,
                orderNumber = notifyParams?.orderNumber,
                lastRecordID = lastRecordID,
                startRecordID = startRecordID,
                order_g_seq = selectedItem?.order_g_seq,
                order_d_seq = selectedItem?.order_d_seq,
                order_w_seq = selectedItem?.order_w_seq,
                custNo = userData.userCustNo,
                entpCode = notifyParams?.entpCode,
            )
            params.token = token
            val result = awsApiService.getAskRecordDetail(params)
            if (result is ApiResult.Success) {
                val response = result.data
                // Every result code other than "201" falls through to identifyKey, and a null
                // rtnData counts as an empty page.
                when (response.resultCode) {
                    "201" -> {
                        if (refreshToken()) {
                            loadRecords(startRecordID, lastRecordID, identifyKey)
                        }
                    }
                    else -> {
                        when (identifyKey) {
                            "identify_get_ask_first_msg" -> {
                                // Keeps the first page for computeDayFlag, then appends it after
                                // the product card and starts the notice load even when the list
                                // is still null.
                                recordDetail = response
                                messages.value = messages.value?.plus(response.rtnData ?: emptyList())
                                loadAskNotice()
                            }
                            "identify_get_ask_old_msg" -> {
                                // Older history is put in front of what is shown.
                                messages.value = (response.rtnData ?: emptyList()) + (messages.value ?: emptyList())
                            }
                            "identify_get_ask_new_msg" -> {
                                val rtnData = response.rtnData
                                val newRecordId = rtnData?.lastOrNull()?.lastRecordID
                                // If the newest returned id equals the newest id already shown,
                                // nothing new has arrived and the list is left alone.
                                if (newRecordId == getLastRecordId()) {
                                    return@launch
                                }
                                val current = messages.value?.toMutableList()
                                // Fixed before the loop, so records appended here are never
                                // searched by later records in the same page; an empty list gives
                                // -1 and the inner loop does not run.
                                val inputUUIDIndex = current?.lastIndex ?: 0
                                // Each returned record replaces every entry with the same
                                // non-empty clientMsgUUID, or is appended if there is none: [A,
                                // pending P(u)] plus page [P'(u), B] gives [A, P', B].
                                rtnData?.forEach { record ->
                                    var isFound = false
                                    for (i in inputUUIDIndex downTo 0) {
                                        val uuid = current?.getOrNull(i)?.clientMsgUUID
                                        if (ViewUtils.isNotEmpty(uuid) &&
                                            current?.getOrNull(i)?.clientMsgUUID == record.clientMsgUUID
                                        ) {
                                            current?.set(i, record)
                                            isFound = true
                                        }
                                    }
                                    if (!isFound) {
                                        current?.add(record)
                                    }
                                }
                                // With a null list the adds do nothing and the list stays null.
                                messages.value = current?.toList()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 載入提醒訊息
     */
    private fun loadAskNotice(): Job {
        // Called only from the first-message branch; on success it appends the notices and then
        // starts loadAskType, and a failed call ends the chain there.
        return viewModelScope.launch {
            val userData = userDao.clearAll()
            val notifyParams = getNotifyParams()
            val params = AskNoticeMsgParams(
                goodsCode = notifyParams?.goodsCode,
                orderNumber = notifyParams?.orderNumber,
                order_g_seq = notifyParams?.order_g_seq,
                order_d_seq = notifyParams?.order_d_seq,
                order_w_seq = notifyParams?.order_w_seq,
                custNo = userData.userCustNo,
                entpCode = notifyParams?.entpCode,
                askType = notifyParams?.askType,
                delyType = selectedItem?.delyType
            )
            params.token = token
            val result = awsApiService.getNoticeMsg(params)
            if (result is ApiResult.Success) {
                messages.value = messages.value?.plus(result.data.rtnData ?: emptyList())
                loadAskType()
            }
        }
    }

    /**
     * 發送商品諮詢類型
     */
    private fun loadAskType(): Job {
        return viewModelScope.launch {
            val userData = userDao.clearAll()
            val notifyParams = getNotifyParams()
            val params = AskTypeParams(
                askType = notifyParams?.askType,
                goodsCode = notifyParams?.goodsCode,
                orderNumber = notifyParams?.orderNumber,
                custNo = userData.userCustNo,
                order_g_seq = notifyParams?.order_g_seq,
                order_d_seq = notifyParams?.order_d_seq,
                order_w_seq = notifyParams?.order_w_seq,
                delyType = notifyParams?.delyType,
                entpCode = notifyParams?.entpCode,
            )
            params.token = token
            val result = awsApiService.sendAskType(params)
            if (result is ApiResult.Success) {
                // The flag is checked after the request, so the request is sent either way.
                if (isAskTypeFetched) return@launch
                val response = result.data
                val imgUrl = response.delyType10img
                // Appends the image only if delyType10img is present, the selected item has the
                // ProductType value tested here, and the saved askType is the installation or
                // transport code.
                if (imgUrl != null &&
                    ((selectedItem?.delyType == ProductType.MOMO.value &&
                            getNotifyParams()?.askType == ServiceType.INSTALLTION.code) ||
                            (selectedItem?.delyType == ProductType.MOMO.value &&
                                    getNotifyParams()?.askType == ServiceType.TRANSPORT.code))
                ) {
                    // 以 msgType "-1" 加入配送圖片訊息
                    val record = RecordList("-1", imgUrl)
                    messages.value = messages.value?.plus(record)
                }
            }
        }
    }

    /**
     * 重新取得 token
     */
    suspend fun refreshToken(): Boolean {
        // Two steps: a one-time token from moecApiService, built from custNo and a yyyyMMddHHmmss
        // timestamp, is stored in AppConfig and then exchanged at awsApiService for the chat
        // token.
        var isTokenValid = false
        val userData = userDao.clearAll()
        val customerId = userData.userCustNo
        val timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        val params = AskTokenParams(
            host = "app",
            data = AskTokenParams.Data(
                custNo = customerId,
                timeStamp = timestamp
            )
        )
        val tokenResult = moecApiService.getAskToken(params)
        if (tokenResult is ApiResult.Success) {
            val onetimetoken = tokenResult.data.rtnData?.token
            // A null one-time token is stored as an empty string, and the exchange still goes
            // ahead with it.
            AppConfig.instance.setTrackingParam(onetimetoken ?: "")
            val askTokenResult = awsApiService.getAskToken(AskTokenCommonParams(AppConfig.instance.getTrackingParam()))
            if (askTokenResult is ApiResult.Success) {
                // A null chat token is saved as empty and still counts as a successful refresh, so
                // the caller retries.
                token = askTokenResult.data.token ?: ""
                AppPrefs.setZenraRelTokenB(token)
                isTokenValid = true
            }
        }
        // True only when both calls succeed; callers retry only on true, and every retry that
        // again gets "201" goes through another refresh.
        return isTokenValid
    }

    /**
     * 更新訊息狀態並重定 [messages] LiveData.
     *
     * - [RecordList.MsgStatus.SENDING] / FAILED：遍歷現有清單，針對 UUID 相符的紀錄依序替換新物件。
     * - [RecordList.MsgStatus.RESEND]：使用 removeIf 清理舊物件，並將複寫的新物件加到清單尾端。
     */
    private fun updateMessageStatus(list: List<RecordList>, status: RecordList.MsgStatus) {
        val newMessages = messages.value?.toMutableList()

        if (status == RecordList.MsgStatus.SENDING || status == RecordList.MsgStatus.FAILED) {
            if (newMessages != null) {
                // Each entry whose non-empty UUID matches an input message becomes a copy of that
                // message with the new status; entries without a UUID are left alone.
                for (i in newMessages.indices) {
                    for (msg in list) {
                        val sendingMsgInfo = msg.copy(msgStatus = status)
                        val currentUUID = newMessages[i].clientMsgUUID
                        val failedUUID = msg.clientMsgUUID
                        if (ViewUtils.isNotEmpty(currentUUID) && currentUUID == failedUUID) {
                            newMessages[i] = sendingMsgInfo
                        }
                    }
                }
            }
        }

        if (status == RecordList.MsgStatus.RESEND) {
            for (msg in list) {
                // Resent entries move to the end of the list; with a null list nothing changes.
                newMessages?.removeIf { it.clientMsgUUID == msg.clientMsgUUID }
                newMessages?.add(msg.copy(msgStatus = status))
            }
        }
        messages.value = newMessages?.toList()
    }

    /**
     * 移除指定 UUID 的訊息
     */
    fun deleteMessage(msgUUID: String) {
        val newMessages = messages.value?.toMutableList()
        // Removes every entry carrying that UUID, not only the first.
        newMessages?.removeIf { it.clientMsgUUID == msgUUID }
        messages.value = newMessages?.toList()
    }

    /**
     * 尋找清單中屬於指定UUID的訊息紀錄，並以原先已完成处理的record進行替換。
     */
    private fun replaceMessageInList(record: RecordList) {
        val messageList: MutableList<RecordList>? = messages.value?.toMutableList()
        if (messageList != null) {
            for (item in messageList.indices) {
                // Matching is plain equality on clientMsgUUID, and every matching entry is
                // replaced.
                if (messageList[item].clientMsgUUID == record.clientMsgUUID) {
                    messageList[item] = record
                }
            }
        }
        // Assigning a new list object makes observers see changes that processRecord made to a
        // record already in the list.
        messages.value = messageList?.toList()
    }

    /**
     * 傳送文字訊息
     */
    fun sendTextMessage(message: String, type: Int, imgUri: String = "") {
        viewModelScope.launch {
            // The flag depends only on the records of the first load, not on messages sent since.
            val dayFlag = computeDayFlag()
            val newMsgSet = RecordList(
                msgType = type.toString(),
                msgContent = message,
                firstMsg = dayFlag,
                clientMsgUUID = UUID.randomUUID().toString(),
                msgStatus = RecordList.MsgStatus.SENDING,
                imgUri = imgUri
            )
            // The placeholder shows at once; processRecord then changes that same object and
            // returns it.
            messages.value = messages.value?.plus(newMsgSet)
            val parsedRecord = processRecord(type, newMsgSet)
            // 替換清單中的原始紀錄
            replaceMessageInList(parsedRecord)
            // The parsed record is sent under the placeholder's UUID, so a new-message load can
            // later replace the placeholder.
            sendMessagesSuspend(listOf(parsedRecord))
        }
    }

    /**
     * 傳送圖片訊息
     */
    fun sendImageMessage(base64: String, uri: String = "") {
        viewModelScope.launch {
            // Image sends build their own request instead of using sendMessagesSuspend, so the
            // base64 content goes out while the shown copy hides it.
            val userData = userDao.clearAll()
            val record = RecordList(
                msgType = MessageType.TYPE_CUSTOMER_IMG.code.toString(),
                msgContent = base64,
                imgUri = uri,
                clientMsgUUID = UUID.randomUUID().toString()
            )
            val params = buildSendMsgParams()
            params.token = token
            params.custNo = userData.userCustNo
            params.msgInfo = listOf(record)
            // copy() gives the shown entry its own msgStatus and msgContent, so blanking the
            // content does not touch the payload.
            val sendingRecord = record.copy()
            sendingRecord.msgStatus = RecordList.MsgStatus.SENDING
            if (ViewUtils.isNotEmpty(sendingRecord.imgUri)) {
                // 有圖片路徑時不顯示 base64 內容
                sendingRecord.msgContent = ""
            }
            messages.value = messages.value?.plus(listOf(sendingRecord))
            val result = awsApiService.sendMsg(params)
            if (result !is ApiResult.Success) {
                // A failed call marks the shown copy FAILED by its UUID.
                updateMessageStatus(listOf(sendingRecord), RecordList.MsgStatus.FAILED)
                return@launch
            }
            if (result.data.resultCode == "201") {
                if (refreshToken()) {
                    // The shown entry is removed and the retry builds a new record with a fresh
                    // UUID and the same imgUri.
                    deleteMessage(record.clientMsgUUID ?: "")
                    sendImageMessage(base64, uri)
                }
                return@launch
            }
            // 全部圖片送出後再取得新訊息
            failedSendCount++
            if (questionList.size == failedSendCount) {
                failedSendCount = 0
                // Asks for records after the newest known id, or "" if none, with "-1" as
                // lastRecordID.
                loadRecords(getLastRecordId() ?: "", "-1", "identify_get_ask_new_msg")
            }
        }
    }

    /**
     * 重新發送訊息
     */
    fun resendMessage(msgInfo: List<RecordList>) {
        viewModelScope.launch {
            // Moves the given entries to the end in RESEND state; an empty msgInfo then throws at
            // msgInfo[0].
            updateMessageStatus(msgInfo, RecordList.MsgStatus.RESEND)
            // Only the first record is changed and sent again.
            val record = msgInfo[0]
            record.msgStatus = RecordList.MsgStatus.SENDING
            // A msgType that is not numeric, "" included, throws NumberFormatException here.
            if ((record.msgType ?: "").toInt() == MessageType.TYPE_CUSTOMER_IMG.code) {
                // Image content is re-encoded from the file at imgUri, because the shown copy has
                // no base64.
                record.msgContent = PhotoUtils.encodeFileToBase64(record.imgUri)
            } else {
                // Text is parsed again, so its type and ogInfo are rebuilt before the list is
                // updated.
                processRecord((record.msgType ?: "").toInt(), record)
                replaceMessageInList(record)
            }
            sendMessagesSuspend(listOf(record))
        }
    }

    /**
     * 送出訊息，token 失效時換發後重送
     */
    private suspend fun sendMessagesSuspend(msgInfo: List<RecordList>) {
        val userData = userDao.clearAll()
        val params = buildSendMsgParams()
        params.token = token
        params.custNo = userData.userCustNo
        params.msgInfo = msgInfo
        val result = awsApiService.sendMsg(params)
        // Transport failures mark every message in msgInfo FAILED.
        if (result !is ApiResult.Success) {
            updateMessageStatus(msgInfo, RecordList.MsgStatus.FAILED)
            return
        }
        if (result.data.resultCode == "201") {
            if (refreshToken()) {
                sendMessagesSuspend(msgInfo)
            }
            return
        }
        // A return status other than "success" leaves the placeholders as they are; on "success"
        // the new-message load swaps them by UUID.
        if (result.data.returnStatus == "success") {
            hasSentMessage = true
            loadRecords(getLastRecordId() ?: "", "-1", "identify_get_ask_new_msg")
        }
    }

    /**
     * OG/一般 訊息解析處理
     * @return 解析完成後的 RecordList（帶有 ogInfo / msgType）
     */
    private suspend fun processRecord(type: Int, record: RecordList): RecordList {
        // Only customer text is checked for a link; other types get an empty preview that keeps
        // the type given.
        val ogInfo = if (type == MessageType.TYPE_CUSTOMER_MSG.code) {
            val messageString = record.msgContent ?: ""
            parseUrl(messageString) ?: OgResult("", "", "", null, false, MessageType.TYPE_CUSTOMER_MSG.code)
        } else {
            OgResult("", "", "", null, false, type)
        }
        Logger.log(ogInfo.toString())
        // The preview's msgType replaces the record's type, so a message with a found link can end
        // up with a different type.
        record.msgType = ogInfo.msgType.toString()
        record.ogInfo = RecordList.OgInfo(
            ogInfo.image, ogInfo.title, ogInfo.description, ogInfo.price
        )
        return record
    }

    /**
     * 搜尋 Url 字串（一個）並取得對應資訊
     */
    private suspend fun parseUrl(url: String): OgResult? {
        val m = PatternsCompat.WEB_URL.matcher(url)
        var n = 0
        // Counts all URL matches; only text with exactly one URL gets a preview, and zero or
        // several return null.
        while (m.find()) n++
        if (n == 1) {
            // The counting loop used up the matcher, so it is rewound to read the single match.
            m.reset()
            m.find()
            var ogUrl: String? = m.group(0)
            Logger.log(ogUrl)
            val host = ogUrl?.toHttpUrlOrNull()?.host ?: ""
            // URLs whose host contains this string are first resolved through resolveGoodsUrl, and
            // an empty result means no preview.
            if (host.contains("momo.dm")) {
                ogUrl = LinkPreviewFetcher().resolveGoodsUrl(ogUrl ?: "")
                if (ogUrl.isEmpty()) return null
                Logger.log(ogUrl)
            }
            val checked = ogUrl ?: ""
            // host still holds the host of the URL before resolving; matches here get a preview
            // only if isCmmEdmJspUrl also holds, and all other URLs are fetched directly.
            return if (host == "www.momoshop.com.tw" ||
                UrlCheckUtils.isFiveHourHomepageUrl(ogUrl) ||
                UrlCheckUtils.isFiveHourSubpageUrl(ogUrl) ||
                UrlCheckUtils.isMemberCenterPageUrl(ogUrl)
            ) {
                if (UrlCheckUtils.isCmmEdmJspUrl(ogUrl)) {
                    LinkPreviewFetcher().fetchPreview(checked)
                } else {
                    Logger.log("不顯示OG")
                    null
                }
            } else {
                LinkPreviewFetcher().fetchPreview(checked)
            }
        }
        return null
    }

}
