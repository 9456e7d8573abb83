// Stand-in for the Tencent IM SDK's message (see V2TIMManager): a text or custom message of a room, with its id, sender
// and the app's custom data. Compiled over the AAR's class of this name.
package com.tencent.imsdk.v2;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String msgID = "";
    private String sender = "";
    private String nickName = "";
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private String cloudCustomData = "";

    V2TIMMessage(int elemType, String text, byte[] data) {
        this.elemType = elemType;
        this.textElem = text == null ? null : new V2TIMTextElem(text);
        this.customElem = data == null ? null : new V2TIMCustomElem(data);
    }

    /** A message as the chat host keeps it. */
    static V2TIMMessage of(JsonObject json) {
        int type = json.get("elemType").getAsInt();
        String text = type == V2TIM_ELEM_TYPE_TEXT ? string(json, "text") : null;
        byte[] data = type == V2TIM_ELEM_TYPE_TEXT ? null : Base64.decode(string(json, "data"), Base64.NO_WRAP);
        V2TIMMessage m = new V2TIMMessage(type, text, data);
        m.msgID = string(json, "msgID");
        m.sender = string(json, "sender");
        m.nickName = string(json, "nickName");
        m.cloudCustomData = string(json, "cloudCustomData");
        return m;
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data == null ? "" : data;
    }
}
