// Stand-in for the Tencent IM SDK's manager (com.tencent.imsdk; the chat host can't be had here, and the served AAR,
// 5.1, runs its work in native code and lacks the calls the app makes): only the members the app calls. The rooms
// (groups) live on a chat host reached over HTTP (the backend stand-in, under console.tim.qq.com), which keeps each
// room's messages, pinned message (its attributes), owner and counters. Callbacks come on the main thread, as the
// SDK's do. Compiled over the AAR's class of this name.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    /** The chat host; Backend.pointAppAt moves it under the backend stand-in. */
    public static String host = "https://console.tim.qq.com/v4/";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final CopyOnWriteArrayList<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    /** The rooms joined, whose messages reach the message listeners. */
    final Set<String> joined = new LinkedHashSet<>();
    String userId;
    String nickname = "";
    private boolean initialized;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Connects to the chat host: the listeners hear of it on the main thread. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        MAIN.post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        });
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        userId = null;
        synchronized (joined) {
            joined.clear();
        }
    }

    /** Signs the user in with the signature the app's server made for it; the host checks it. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userID);
        body.addProperty("userSig", userSig);
        call("POST", "login", body, answer -> {
            if (answer == null) {
                callback.onError(6014, "login failed");
            } else {
                userId = userID;
                callback.onSuccess();
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        userId = null;
        MAIN.post(callback::onSuccess);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        // (the AAR's profile keeps a changed nickname under the SDK's profile key)
        Map<String, Object> changed = info.getModifyProfileMap();
        Object nick = changed == null ? null : changed.get("Tag_Profile_IM_Nick");
        nickname = nick == null ? "" : nick.toString();
        MAIN.post(callback::onSuccess);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("owner", userId);
        call("POST", "group/" + groupID + "/create", body, answer -> {
            if (answer == null) callback.onError(10021, "group exists");
            else callback.onSuccess(groupID);
        });
    }

    /** Joins the room: its messages, as the host keeps them, then reach the message listeners. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (userId == null) {
            MAIN.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        call("POST", "group/" + groupID + "/join", body, answer -> {
            if (answer == null) {
                callback.onError(10010, "no such group");
                return;
            }
            synchronized (joined) {
                joined.add(groupID);
            }
            callback.onSuccess();
            for (V2TIMAdvancedMsgListener l : V2TIMMessageManager.INSTANCE.listeners) {
                V2TIMMessageManager.INSTANCE.deliverRoom(groupID, l);
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (joined) {
            joined.remove(groupID);
        }
        MAIN.post(callback::onSuccess);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** A custom (non-text) message to the room, as the user. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, customData);
        V2TIMMessageManager.INSTANCE.post(message, groupID, callback);
        return "";
    }

    // --- the chat host ---------------------------------------------------------------------------

    /** What the host answered: its JSON, or null for an error. */
    interface Answer {
        void on(JsonElement answer);
    }

    /** Calls the host off the main thread; the answer comes on the main thread. */
    static void call(String method, String path, JsonObject body, Answer answer) {
        new Thread(() -> {
            JsonElement result = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
                c.setRequestMethod(method);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                if (c.getResponseCode() / 100 == 2) result = new Gson().fromJson(read(c.getInputStream()), JsonElement.class);
            } catch (Exception e) {
                result = null;
            }
            JsonElement r = result;
            MAIN.post(() -> answer.on(r));
        }, "im-stand-in").start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** A counter map of the host's answer ({"likeCount": 3}) as the SDK hands it. */
    static Map<String, Long> counters(JsonElement answer) {
        Map<String, Long> m = new java.util.HashMap<>();
        if (answer != null && answer.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : answer.getAsJsonObject().entrySet()) m.put(e.getKey(), e.getValue().getAsLong());
        }
        return m;
    }
}
