/*
 * Receives push messages and token refreshes. onMessageReceived logs the data payload with the OTP
 * removed. If the payload has an mtype or message key, it goes to handleDataPayload, which copies
 * the known keys into strings, logs again, drops a message whose mid matches the last one seen,
 * raises counters and builds an ActionResult. Only payloads with a non-empty mtype reach
 * NotificationHelper, which loads any image and posts the notification. onNewToken sets the new
 * token on the session user and registers it.
 */
package com.dorviria.mobile.shoppingv2.android.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;

import app.text.SafeExecutor;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;

import app.core.AppConfig;

import push.PushTokenRegistrar;

import app.intent.JsonUtils;

import app.session.SessionManager;

import app.prefs2.AppPrefs;

import app.action.PageType;

import util.ViewUtils;

public final class ECFirebaseMessagingService extends FirebaseMessagingService {
    public final String loggerTag = ECFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.Companion companion = Logger.Companion;
        companion.tag(loggerTag).debug("From: %s", remoteMessage.getFrom());
        if (!remoteMessage.getData().isEmpty()) {
            // OTP 不寫入 log
            Map<String, String> loggedData = new HashMap<>(remoteMessage.getData());
            loggedData.remove("otpCode");
            companion.tag(loggerTag).debug("Message data payload: %s", loggedData);
            Map<String, String> data = remoteMessage.getData();
            // Either key is enough to enter handleDataPayload, but a notification is posted there
            // only when mtype is non-empty.
            if (hasMtypeOrMessage(data)) {
                Map<String, String> data2 = remoteMessage.getData();
                handleDataPayload(data2);
            } else {
                logShortTaskDone();
            }
        }

        if (remoteMessage.getNotification() != null) {
            companion.tag(loggerTag).debug("Message Notification Body: %s", remoteMessage.getNotification().getBody());
        }

        }

    // FCM init Token
    @Override
    public void onNewToken(String s) {
        Logger.Companion companion = Logger.Companion;
        companion.tag(loggerTag).log("onNewToken: " + s);

        // SetTokenAction writes the token onto the User that SessionManager passes to it; the same
        // token is then handed to PushTokenRegistrar.
        SessionManager.registerCallback(new SetTokenAction(s));
        PushTokenRegistrar.register(s);
    }

    public final boolean hasMtypeOrMessage(Map<String, String> map) {
        return map.get("mtype") != null || map.get("message") != (null);
    }

    public final void logShortTaskDone() {
        Logger.Companion companion = Logger.Companion;
        companion.tag(loggerTag).log("Short lived task is done.");
    }

    public final void handleDataPayload(Map<String, String> data) {
        // Every field starts as "", so an absent key leaves an empty string, and the checks below
        // test for emptiness.
        String mType = "";
        String mKind = ""; // 推播種類 mkind
        String mID = "";
        String mG = "";
        String MD = "";
        String MT = "";
        String ALERT = ""; // 推播內文
        String BADGE = "";
        String EXTRA_VALUE = "";
        String IMAGE_URL = "";
        String OTP_CODE = "";

        if (data.containsKey("mtype")) mType = data.get("mtype");
        if (data.containsKey("mkind")) mKind = data.get("mkind");
        if (data.containsKey("mid")) mID = data.get("mid");
        if (data.containsKey("mg")) mG = data.get("mg");
        // Backslashes are removed from md before it becomes the action value, e.g. a\/b becomes
        // a/b.
        if (data.containsKey("md")) MD = data.get("md").replace("\\", "");
        if (data.containsKey("mt")) MT = data.get("mt");
        if (data.containsKey("alert")) ALERT = data.get("alert");
        if (data.containsKey("badge")) BADGE = data.get("badge");
        if (data.containsKey("extraValue")) EXTRA_VALUE = data.get("extraValue");
        if (data.containsKey("imageURL")) IMAGE_URL = data.get("imageURL");
        if (data.containsKey("otpCode")) OTP_CODE = data.get("otpCode");
        // OTP 不寫入 log
        Map<String, String> loggedData = new HashMap<>(data);
        loggedData.remove("otpCode");
        // The log runs through SafeExecutor with a copy that excludes otpCode; OTP_CODE has
        // already been read from the original map.
        SafeExecutor.execute(new LogPushAction(mID, loggedData));

        // Duplicate guard: the last processed mid lives in the shared AppConfig.sessionId, and a
        // message with the same mid stops here after logging. Two messages in a row without a mid
        // both have "", so the second one is dropped.
        if (AppConfig.sessionId != null && AppConfig.sessionId.equals(mID)) {
            return;
        }
        AppConfig.sessionId = mID;

        if (SessionManager.isLoggedIn()) {
            MutableStateFlow<Integer> cartCountFlow = AppConfig.cartCountFlow;
            // Raises cartCountFlow by one for each new push while logged in; the log line prints
            // the badge preference, not this counter.
            cartCountFlow.setValue(cartCountFlow.getValue() + 1);
            Logger.Companion companion = Logger.Companion;
            companion.i("『ECFirebaseMessagingService』 new push notification: " + AppPrefs.instance.getBadgeNotification());
        }
        ActionResult actionResult = null;
        if (!TextUtils.isEmpty(mType)) {
            actionResult = new ActionResult();
            // A non-numeric mtype falls back to HotTopic's code, and Empty's code is also mapped
            // to HotTopic, so "abc" opens HotTopic. The GiftBox check uses the unmapped pageType.
            int pageType = ViewUtils.toIntOrDefault(mType, PageType.HotTopic.getCode());
            actionResult.setType(pageType == PageType.Empty.getCode() ? Integer.valueOf(PageType.HotTopic.getCode()) : Integer.valueOf(pageType));
            if (pageType == PageType.GiftBox.getCode()) {
                MutableStateFlow<Integer> orderCountFlow = AppConfig.orderCountFlow;
                orderCountFlow.setValue(orderCountFlow.getValue() + 1);
            }

            ExtraValueResult extraValueResult;
            // An empty or unparsable extraValue produces a blank ExtraValueResult, so bad JSON
            // never stops the notification.
            if (EXTRA_VALUE == null || EXTRA_VALUE.length() == 0) {
                extraValueResult = new ExtraValueResult();
            } else {
                try {
                    extraValueResult = JsonUtils.fromJson(EXTRA_VALUE, ExtraValueResult.class);
                } catch (Throwable th) {
                    extraValueResult = new ExtraValueResult();
                }

            }
            actionResult.setExtraValue(extraValueResult);
            actionResult.setValue(MD);
            ExtraValueResult extraValue = actionResult.getExtraValue();
            if (extraValue != null) {
                // The OTP travels inside the extra value; postNotification reads it back to
                // broadcast it and to open the OTP screen.
                extraValue.setOtpCode(OTP_CODE);
            }
        }
        if(null != actionResult) {
            // Mask 128 nulls the info argument, which is already null here; the whole data map's
            // toString is sent as mData, and isLocal is false.
            NotificationHelper.Companion.showWithImageUrlDefaults(
                NotificationHelper.Companion,this,
                actionResult, mKind, mID, MT, ALERT,
                data.toString(), null, IMAGE_URL, false, 128, null);
        }
    }}
