// Stand-in for the Tencent IM SDK's group manager (see V2TIMManager): only the members the app calls, on the chat host's
// rooms. Compiled over the AAR's class of this name.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        V2TIMManager.call("GET", "group/" + groupID + "/info", null, answer -> {
            if (answer == null) callback.onError(10010, "no such group");
            else callback.onSuccess(answer.getAsJsonObject().get("online").getAsInt());
        });
    }

    public void getGroupCounters(String groupID, List<String> keys, V2TIMValueCallback<Map<String, Long>> callback) {
        V2TIMManager.call("GET", "group/" + groupID + "/counters", null, answer -> {
            if (answer == null) {
                callback.onError(10010, "no such group");
                return;
            }
            Map<String, Long> all = V2TIMManager.counters(answer);
            if (keys != null) all.keySet().retainAll(keys);
            callback.onSuccess(all);
        });
    }

    /** Adds to a room counter; the group listeners hear the new value. */
    public void increaseGroupCounter(String groupID, String key, long value, V2TIMValueCallback<Map<String, Long>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("key", key);
        body.addProperty("value", value);
        V2TIMManager.call("POST", "group/" + groupID + "/counters", body, answer -> {
            if (answer == null) {
                callback.onError(10010, "no such group");
                return;
            }
            Map<String, Long> all = V2TIMManager.counters(answer);
            callback.onSuccess(all);
            for (V2TIMGroupListener l : V2TIMManager.getInstance().groupListeners) l.onGroupCounterChanged(groupID, key, all.get(key));
        });
    }

    /** The room's attributes (its pinned message's fields); keys null for all of them. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        V2TIMManager.call("GET", "group/" + groupID + "/attributes", null, answer -> {
            if (answer == null) {
                callback.onError(10010, "no such group");
                return;
            }
            Map<String, String> all = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : answer.getAsJsonObject().entrySet()) {
                if (keys == null || keys.contains(e.getKey())) all.put(e.getKey(), e.getValue().getAsString());
            }
            callback.onSuccess(all);
        });
    }

    /** Each room's info (its owner), in the order asked. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        if (groupIDList.isEmpty()) {
            callback.onSuccess(results);
            return;
        }
        for (String id : groupIDList) {
            V2TIMManager.call("GET", "group/" + id + "/info", null, answer -> {
                String owner = answer == null ? "" : answer.getAsJsonObject().get("owner").getAsString();
                results.add(new V2TIMGroupInfoResult(new V2TIMGroupInfo(owner)));
                if (results.size() == groupIDList.size()) callback.onSuccess(results);
            });
        }
    }
}
