// Stand-in for the Tencent IM SDK's message manager (see V2TIMManager): only the members the app calls. A message sent
// goes to the chat host, which keeps it in its room and hands it back with its id; a joined room's messages reach the
// listeners (a listener added later gets those of the rooms already joined), each once, the user's own excepted, as
// the SDK's own messages never come back through it. Compiled over the AAR's class of this name.
package com.tencent.imsdk.v2;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** The messages each listener has had. */
    private final Map<V2TIMAdvancedMsgListener, Set<String>> delivered = Collections.synchronizedMap(new WeakHashMap<>());

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
        List<String> rooms;
        synchronized (V2TIMManager.getInstance().joined) {
            rooms = new ArrayList<>(V2TIMManager.getInstance().joined);
        }
        for (String room : rooms) deliverRoom(room, listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null);
    }

    /** Sends to the room groupID (a one-to-one receiver is not stood in for). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback callback) {
        post(message, groupID, callback);
        return "";
    }

    void post(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        JsonObject body = new JsonObject();
        body.addProperty("sender", im.userId);
        body.addProperty("nickName", im.nickname);
        body.addProperty("elemType", message.getElemType());
        if (message.getTextElem() != null) body.addProperty("text", message.getTextElem().getText());
        if (message.getCustomElem() != null) body.addProperty("data", Base64.encodeToString(message.getCustomElem().getData(), Base64.NO_WRAP));
        body.addProperty("cloudCustomData", message.getCloudCustomData());
        boolean member;
        synchronized (im.joined) {
            member = im.joined.contains(groupID);
        }
        if (im.userId == null || !member) {
            V2TIMManager.MAIN.post(() -> callback.onError(10007, "not a member of the group"));
            return;
        }
        V2TIMManager.call("POST", "group/" + groupID + "/messages", body, answer -> {
            if (answer == null || !answer.isJsonObject()) callback.onError(10017, "muted");
            else callback.onSuccess(V2TIMMessage.of(answer.getAsJsonObject()));
        });
    }

    /** The room's messages, as the host keeps them, to one listener (the user's own left out). */
    void deliverRoom(String groupID, V2TIMAdvancedMsgListener listener) {
        V2TIMManager.call("GET", "group/" + groupID + "/messages", null, answer -> {
            if (answer == null || !answer.isJsonArray() || !listeners.contains(listener)) return;
            String self = V2TIMManager.getInstance().userId;
            Set<String> had = delivered.computeIfAbsent(listener, k -> new HashSet<>());
            for (JsonElement e : answer.getAsJsonArray()) {
                V2TIMMessage message = V2TIMMessage.of(e.getAsJsonObject());
                if (!message.getSender().equals(self) && had.add(message.getMsgID())) listener.onRecvNewMessage(message);
            }
        });
    }
}
