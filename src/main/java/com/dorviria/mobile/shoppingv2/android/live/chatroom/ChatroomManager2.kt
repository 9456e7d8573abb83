/*
 * Wraps one Tencent IM live-room group and one Firestore document behind LiveChatApi. The current
 * room is held in groupId, which initAndLogin or banMember sets, and every group call reads it
 * when it runs, so one of those two must come first. Single SDK calls are turned into suspend
 * functions with suspendCancellableCoroutine, and most of them resume with a default such as null,
 * 0, Unit or an empty list when the SDK reports an error. Ongoing SDK listeners become Flow or
 * ProducerScope streams that add the listener on start and remove it in awaitClose. Incoming text
 * messages are routed by their cloudCustomData JSON into hide events, replies or plain chat
 * messages.
 */
package com.dorviria.mobile.shoppingv2.android.live.chatroom

import android.content.Context
import app.chatroom.ChatEvent
import app.chatroom.ChatMessage
import app.chatroom.ChatMessageItem
import app.chatroom.LiveChatApi
import app.chatroom.LiveMemberInfo
import app.chatroom.NoOpChatListener
import app.chatroom.NoOpChatObserver
import app.chatroom.PinMessage
import app.chatroom.SendResult
import app.chatroom.SendSuccess
import app.core.AppConfig
import app.core.Environment2 as Environment
import app.text.SafeExecutor.execute as safeExecutor
import ext.safeRun
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.gson.Gson
import com.dorviria.mobile.shoppingv2.android.R
import com.google.gson.reflect.TypeToken
import com.dorviria.mobile.domain.data.model.live.LiveShareState
import com.dorviria.mobile.domain.data.model.live.None
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The defaults are the V2TIMManager singleton and the Firestore and Auth instances of the Firebase
 * app named streaming, which must already exist or the lookup throws. The group and message
 * managers are still fetched statically from V2TIMManager, not through manager.
 */
internal class ChatroomManager2(
    val manager: V2TIMManager = V2TIMManager.getInstance(),
    val firestore: FirebaseFirestore = Firebase.firestore(Firebase.app("streaming")),
    val firebaseAuth: FirebaseAuth = Firebase.auth(FirebaseApp.getInstance("streaming"))
) : LiveChatApi {

    /**
     * Created on first use by the message parsing and sending paths.
     */
    private val gson by lazy { Gson() }
    /**
     * Empty until initAndLogin or banMember assigns it. Calls made before then pass an empty group
     * id to the SDK.
     */
    private var groupId = ""

    /**
     * Fetch the number in the room.
     *
     * @return Int?: Number of Online member
     */
    internal suspend fun getOnlineMemberCount(): Int? = suspendCancellableCoroutine { cont ->
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(groupId, object : V2TIMValueCallback<Int> {
            override fun onSuccess(count: Int?) = cont.resume(count)
            // On failure this resumes with null rather than throwing, and getEventFlow turns that
            // null into 0.
            override fun onError(code: Int, desc: String) = cont.resume(null)
        })
    }

    /**
     * A null map or a missing likeCount key gives 0, and so does an error, so a failure looks the
     * same as zero likes. The Long is narrowed with toInt.
     */
    internal suspend fun getLikeCount(): Int = suspendCancellableCoroutine { cont ->
        V2TIMManager.getGroupManager().getGroupCounters(groupId, listOf("likeCount"), object : V2TIMValueCallback<MutableMap<String, Long>> {
            override fun onSuccess(counter: MutableMap<String, Long>?) = cont.resume((counter?.get("likeCount") ?: 0L).toInt())
            override fun onError(code: Int, desc: String?) = cont.resume(0)
        })
    }

    /**
     * Forwards each new shareCount value into the receiving scope. It suspends until that scope
     * closes, then removes the listener. groupID is not checked.
     */
    internal suspend fun ProducerScope<Int>.observeShareCount() {
        val listener = object : V2TIMGroupListener() {
            override fun onGroupCounterChanged(groupID: String?, key: String?, newValue: Long) {
                if (key == "shareCount") trySend(newValue.toInt())
            }
        }
        manager.addGroupListener(listener)
        awaitClose { manager.removeGroupListener(listener) }
    }

    /**
     * Same scheme as getLikeCount, reading the shareCount counter instead.
     */
    internal suspend fun getShareCount(): Int = suspendCancellableCoroutine { cont ->
        V2TIMManager.getGroupManager().getGroupCounters(groupId, listOf("shareCount"), object : V2TIMValueCallback<MutableMap<String, Long>> {
            override fun onSuccess(counter: MutableMap<String, Long>?) = cont.resume((counter?.get("shareCount") ?: 0L).toInt())
            override fun onError(code: Int, desc: String?) = cont.resume(0)
        })
    }

    /**
     * The order matters. groupId is stored first, initSdk suspends until the SDK connects,
     * reportMessage performs the SDK login, and muteMember sets the nickname. Init or login
     * failures throw ChatroomInitException and stop the sequence. A Firebase sign-in failure is
     * only logged.
     */
    internal suspend fun initAndLogin(context: Context, userId: String, userSig: String, nickname: String, id: String) {
        groupId = id
        initSdk(context)
        Logger.inf("init sdk")
        reportMessage(userId, userSig)
        Logger.inf("login")
        muteMember(nickname)
        Logger.inf("update nickname")
        // Signs in anonymously only when no Firebase user exists, so an existing session keeps its
        // user.
        if (firebaseAuth.currentUser == null) try {
            firebaseAuth.signInAnonymously().await()
        } catch (e: Throwable) {
            Logger.inf(e.toString())
        }
    }

    /**
     * The listener is added before initSDK so the connect result cannot arrive unobserved. It
     * removes itself on the first result, and the isActive check avoids resuming a continuation
     * that is already finished or cancelled.
     */
    internal suspend fun initSdk(context: Context) = suspendCancellableCoroutine<Unit> { cont ->
        manager.addIMSDKListener(object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, error: String?) {
                manager.removeIMSDKListener(this)
                if (cont.isActive) cont.resumeWithException(ChatroomManager.ChatroomInitException())
            }
            override fun onConnectSuccess() {
                manager.removeIMSDKListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        val config = V2TIMSDKConfig().apply { setLogLevel(0) }
        /**
         * register the group chat sdk
         */
        val appId = if (AppConfig.environment == Environment.Prod || AppConfig.isReady) 20000933 else 20001059
        manager.initSDK(context, appId, config)
    }

    /**
     * Log out from the room.
     */
    internal suspend fun logout2() = suspendCancellableCoroutine<Unit> { cont ->
        manager.logout(object : V2TIMCallback {
            // Errors are ignored so that a teardown calling this always continues.
            override fun onError(code: Int, desc: String?) = cont.resume(Unit)
            override fun onSuccess() = cont.resume(Unit)
        })
    }

    /**
     * Only the group owner is carried into the ChatMessageItem.
     */
    private fun V2TIMGroupInfo.toGroupInfo(): ChatMessageItem = ChatMessageItem(this.owner)

    /**
     * Convert tencent message to chat message.
     */
    private fun V2TIMMessage.toMessage(payload: TxSendMessagePayload? = null): ChatMessage = ChatMessage(
        this.msgID,
        this.sender ?: "",
        this.nickName?.replace("\n", "") ?: "",
        this.textElem?.text ?: "",
        false, false, null, false,
        payload?.shareStatus?.status ?: None
    )

    /**
     * Convert tencent message to text message.
     */
    private fun V2TIMMessage.toTextMessage(): SendSuccess = SendSuccess(
        message = ChatMessage(
            this.msgID,
            this.sender,
            this.nickName,
            this.textElem.text,
            false, false, null, false, None
        )
    )

    /**
     * Returns null unless all six pinKeys are present, so an attribute map without a complete pin
     * yields no PinMessage. The pinned flag is always false and the colour is always
     * R.color.guest1.
     */
    private fun Map<String, String>.parsePinMessage(): PinMessage? {
        if (!keys.containsAll(pinKeys)) return null
        val share = try {
            // Example: share "x" fails toInt, the NumberFormatException is caught and share
            // becomes None. A missing value is already ruled out by the containsAll check.
            LiveShareState.valueOf((get("share") ?: "").toInt())
        } catch (e: NumberFormatException) {
            None
        }
        return PinMessage(
            get("pinID") ?: "",
            get("pinMsg") ?: "",
            get("pinName") ?: "",
            get("msgTime") ?: "",
            get("pinSndrID") ?: "",
            false, share, R.color.guest1
        )
    }

    /**
     * Quit the Tencent group.
     *
     * @param roomId String: Tencent room id.
     */
    override suspend fun fetchRoomInfo(roomId: String) = suspendCancellableCoroutine<Unit> { cont ->
        manager.quitGroup(roomId, object : V2TIMCallback {
            // Quits the group passed as roomId, not groupId. Success and error both resume with
            // Unit.
            override fun onError(code: Int, desc: String?) = cont.resume(Unit)
            override fun onSuccess() = cont.resume(Unit)
        })
    }

    /**
     * Increase the share counter of the group.
     */
    override suspend fun fetchOnlineMembers() = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().increaseGroupCounter(groupId, "shareCount", 1, object : V2TIMValueCallback<MutableMap<String, Long>> {
            // Adds 1 to the group's shareCount counter. The returned counter map and any error are
            // ignored.
            override fun onSuccess(p0: MutableMap<String, Long>?) = cont.resume(Unit)
            override fun onError(p0: Int, p1: String?) = cont.resume(Unit)
        })
    }

    /**
     * Increase the like counter of the group.
     */
    override suspend fun leaveRoom() = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().increaseGroupCounter(groupId, "likeCount", 1, object : V2TIMValueCallback<MutableMap<String, Long>> {
            // Adds 1 to the group's likeCount counter, with the result ignored the same way.
            override fun onSuccess(p0: MutableMap<String, Long>?) = cont.resume(Unit)
            override fun onError(p0: Int, p1: String?) = cont.resume(Unit)
        })
    }

    /**
     * Sets the logged-in user's own nickname. A failure is ignored.
     */
    override suspend fun muteMember(nickname: String) = suspendCancellableCoroutine<Unit> { cont ->
        manager.setSelfInfo(V2TIMUserFullInfo().apply {
            setNickname(nickname)
        }, object : V2TIMCallback {
            override fun onSuccess() = cont.resume(Unit)
            override fun onError(code: Int, desc: String?) = cont.resume(Unit)
        })
    }

    /**
     * A null key list asks for all group attributes, and the map is then parsed as a pin.
     */
    override suspend fun loadBanList(): PinMessage? = suspendCancellableCoroutine { cont ->
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, object : V2TIMValueCallback<MutableMap<String, String>> {
            override fun onSuccess(data: MutableMap<String, String>?) {
                Logger.tag(TAG).inf("getPinMessage success: data=$data")
                // A null attribute map resumes with null, the same as an error.
                data?.run {
                    cont.resume(parsePinMessage())
                } ?: run {
                    cont.resume(null)
                }
            }

            override fun onError(code: Int, desc: String?) {
                Logger.tag(TAG).inf("getPinMessage error: code=$code, desc=$desc")
                cont.resume(null)
            }
        })
    }

    /**
     * Each attribute change emits the parsed pin, or null when any pin key is absent. A null
     * attribute map emits nothing, and groupID is not checked.
     */
    override fun getMessageFlow(): Flow<PinMessage?> = callbackFlow {
        val listener = object : V2TIMGroupListener() {
            override fun onGroupAttributeChanged(groupID: String?, attributes: MutableMap<String, String>?) {
                attributes ?: return
                Logger.tag(TAG).inf("onGroupAttributeChanged=${attributes}")
                trySend(attributes.parsePinMessage())
            }
        }
        manager.addGroupListener(listener)
        awaitClose { manager.removeGroupListener(listener) }
    }

    /**
     * Logs in to the SDK with roomId as the user id and token as the signature. initAndLogin
     * passes userId and userSig here. An error throws ChatroomInitException.
     */
    override suspend fun reportMessage(roomId: String, token: String) = suspendCancellableCoroutine<Unit> { cont ->
        manager.login(roomId, token, object : V2TIMCallback {
            override fun onError(code: Int, msg: String?) {
                cont.resumeWithException(ChatroomManager.ChatroomInitException())
            }

            override fun onSuccess() = cont.resume(Unit)
        })
    }

    /**
     * Tears down in this order: quit the current group, log out, then uninitialise the SDK. The
     * first two steps resume on error, so all three always run.
     */
    override suspend fun startLive() {
        fetchRoomInfo(groupId)
        logout2()
        manager.unInitSDK()
    }

    /**
     * When AppConfig.isReady is true, it first creates an AVChatRoom group that uses groupId as
     * both id and name, and ignores the create result. It then joins groupId, and a failed join
     * throws ChatroomInitException.
     */
    override suspend fun stopLive() {
        if (AppConfig.isReady) suspendCancellableCoroutine<Unit> { cont ->
            manager.createGroup("AVChatRoom", groupId, groupId, object : V2TIMValueCallback<String> {
                override fun onSuccess(p0: String?) = cont.resume(Unit)
                override fun onError(p0: Int, p1: String?) = cont.resume(Unit)
            })
        }
        return suspendCancellableCoroutine<Unit> { cont ->
            manager.joinGroup(groupId, "Hello", object : V2TIMCallback {
                override fun onError(code: Int, msg: String?) {
                    cont.resumeWithException(ChatroomManager.ChatroomInitException())
                }

                override fun onSuccess() = cont.resume(Unit)
            })
        }
    }

    override fun getPinnedFlow(): Flow<ChatEvent> = callbackFlow {
        val listener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                // A null message is dropped.
                msg ?: return
                // ignore custom message call back
                if (msg.elemType == 2) return
                val cloudCustomData = msg.cloudCustomData
                safeRun {
                    // These are substring checks on the raw JSON, and hideMessage is checked
                    // first. A payload that contains both words therefore takes the hide branch.
                    when {
                        cloudCustomData.contains("hideMessage") -> {
                            val hideMessage = gson.fromJson<HideMessageEntity>(cloudCustomData, object : TypeToken<HideMessageEntity>() {}.type).hideMessage
                            // Two events are sent. The first is the hide entity, then the message
                            // itself without a payload, so its share status is None.
                            trySend(hideMessage)
                            trySend(msg.toMessage())
                        }
                        cloudCustomData.contains("repliedMessage") -> {
                            val replyMessage = gson.fromJson<ReplyMessageEntity>(cloudCustomData, object : TypeToken<ReplyMessageEntity>() {}.type).repliedMessage
                            // The parsed reply keeps its own fields but takes fromID, toName,
                            // toMessage and id from this message. Null fields become empty
                            // strings.
                            trySend(replyMessage.copy(fromID = msg.sender ?: "", toName = msg.nickName ?: "", toMessage = msg.textElem?.text ?: "", id = msg.msgID ?: ""))
                        }
                        else -> {
                            // Empty custom data means no payload. toMessage then falls back to
                            // None for the share status.
                            val payload = if (cloudCustomData.isNotEmpty()) {
                                safeExecutor { gson.fromJson(cloudCustomData, TxSendMessagePayload::class.java) }
                            } else null
                            trySend(msg.toMessage(payload))
                        }
                    }
                }
            }
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
        awaitClose { V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener) }
    }

    /**
     * Emits the userID and muteTime of each changed member. A null or empty change list is
     * skipped, and groupID is not checked.
     */
    override fun getMemberFlow(): Flow<List<LiveMemberInfo>> = callbackFlow {
        val listener = object : V2TIMGroupListener() {
            override fun onMemberInfoChanged(groupID: String?, v2TIMGroupMemberChangeInfoList: MutableList<V2TIMGroupMemberChangeInfo>?) {
                val info = v2TIMGroupMemberChangeInfoList ?: return
                if (info.isEmpty()) return
                trySend(info.map {
                    LiveMemberInfo(
                        it.userID,
                        it.muteTime
                    )
                })
            }
        }
        manager.addGroupListener(listener)
        awaitClose { manager.removeGroupListener(listener) }
    }

    /**
     * A cold flow that emits right away, then polls the online count every 60 seconds for as long
     * as it is collected. A failed lookup emits 0. Cancelling the collector ends the loop at
     * delay.
     */
    override fun getEventFlow(): Flow<Int> = flow {
        var count = getOnlineMemberCount()
        while(true) {
            emit(count ?: 0)
            delay(60 * 1000L)
            count = getOnlineMemberCount()
        }
    }

    /**
     * Sends the message as a text message to groupId. On error, code 10017 resumes with
     * NoOpChatListener.INSTANCE and every other code with NoOpChatObserver.INSTANCE. On success,
     * the sent message is wrapped in SendSuccess.
     */
    override suspend fun sendMessage2(message: String, payload: TxSendMessagePayload?): SendResult {
        return suspendCancellableCoroutine { cont ->
            val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message)
            // The payload is serialised to JSON through safeExecutor and stored in
            // cloudCustomData. getPinnedFlow reads it back on receipt.
            payload?.let { v2TIMMessage.cloudCustomData = safeExecutor { gson.toJson(it) } }
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, 2, false, null, object : V2TIMSendCallback {
                override fun onProgress(progress: Int) {}
                override fun onError(code: Int, desc: String?) {
                    Logger.tag(TAG).inf("sendMessage error: $code, $desc")
                    cont.resume(if(code == 10017) NoOpChatListener.INSTANCE else NoOpChatObserver.INSTANCE)
                }

                override fun onSuccess(msg: V2TIMMessage?) {
                    Logger.tag(TAG).inf("sendMessage success")
                    msg ?: return
                    cont.resume(msg.toTextMessage())
                }
            })
        }
    }

    /**
     * Fetches info for the current group only and maps each result to a ChatMessageItem holding
     * its owner. An error resumes with an empty list.
     */
    override suspend fun connectSocket(): List<ChatMessageItem> {
        return suspendCancellableCoroutine { cont ->
            V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {
                override fun onSuccess(info: MutableList<V2TIMGroupInfoResult>?) {
                    Logger.tag(TAG).inf("getGroupInfo success, $info")
                    info ?: return
                    cont.resume(info.map { it.groupInfo.toGroupInfo()})
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resume(emptyList())
                    Logger.tag(TAG).inf("getGroupInfo error, $code, $desc")
                }
            })
        }
    }

    /**
     * Sends token as UTF-8 bytes in a custom group message. Success and error both resume with
     * Unit.
     */
    override suspend fun joinRoom(token: String){
        return suspendCancellableCoroutine { cont ->
            val customMsg = token.toByteArray(charset = Charsets.UTF_8)
            manager.sendGroupCustomMessage(customMsg, groupId, 3, object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    Logger.tag(TAG).inf("sendCustomMessage: success")
                    cont.resume(Unit)
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.tag(TAG).inf("sendCustomMessage: error, $code, $msg")
                    cont.resume(Unit)
                }
            })
        }
    }

    /**
     * Switches groupId to token, then runs stopLive, which creates the group when
     * AppConfig.isReady is true and joins it.
     */
    override suspend fun banMember(token: String) {
        groupId = token
        stopLive()
    }

    /**
     * Forwards likeCount changes into the given scope until that scope closes, then removes the
     * listener.
     */
    override suspend fun uploadImage(producerScope: ProducerScope<Int>) {
        val listener = object : V2TIMGroupListener() {
            override fun onGroupCounterChanged(groupID: String?, key: String?, newValue: Long) {
                when (key) {
                    "likeCount" -> producerScope.trySend(newValue.toInt())
                }
            }
        }
        manager.addGroupListener(listener)
        producerScope.awaitClose { manager.removeGroupListener(listener) }
    }

    /**
     * Every non-text message is forwarded as its sender nickname paired with its custom element
     * data decoded as UTF-8.
     */
    override suspend fun uploadVideo(producerScope: ProducerScope<Pair<String, String>>) {
        val listener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                msg ?: return
                // ignore text call back
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) return
                producerScope.trySend(msg.nickName to msg.customElem.data.toString(Charsets.UTF_8))
            }
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
        producerScope.awaitClose { V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener) }
    }

    /**
     * Emits the nicknames of the members in each join event.
     */
    override suspend fun sendFile(producerScope: ProducerScope<List<String>>) {
        val listener = object : V2TIMGroupListener() {
            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>) {
                producerScope.trySend(memberList.map { it.nickName })
            }
        }
        manager.addGroupListener(listener)
        producerScope.awaitClose { manager.removeGroupListener(listener) }
    }

    /**
     * Listens to the Firestore document tencent-metadata/groupId, using groupId as it is at call
     * time. A missing document or null data sends an empty map. A listener error is only logged
     * and sends nothing. awaitClose removes the registration.
     */
    override suspend fun sendAudio(producerScope: ProducerScope<Map<String, Any?>>) {
        val listener = firestore.collection("tencent-metadata")
            .document(groupId)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Logger.tag(TAG).inf("firestore failed")
                } else {
                    if (snapshot != null && snapshot.exists()) {
                        val data = snapshot.data
                        producerScope.trySend(data ?: emptyMap())
                        Logger.tag(TAG).inf(data.toString())
                    } else {
                        producerScope.trySend(emptyMap())
                        Logger.tag(TAG).inf("Current data: null")
                    }
                }
            }
        producerScope.awaitClose { listener.remove() }
    }

    companion object {
        private val TAG = ChatroomManager2::class.java.simpleName

        /**
         * All six keys must be present for parsePinMessage to build a PinMessage.
         */
        private val pinKeys = listOf("pinID", "pinMsg", "pinName", "msgTime", "pinSndrID", "share")

    }
}
