// The backend stand-in's answers to the live room: the lives its pager swipes through (data.json "media" lives on air, in start order), whether the asked one has ended, the live list and term pages, the chat's filter words, and each live's stream state as the streaming project's Firestore keeps it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveRoutes {

    static void register(Backend b) {
        // ShopApi on the moecapp host (LiveStreamingViewModel)
        b.route("POST", "app.shop.example/api/moecapp/getliveIDs", LiveRoutes::liveIds);
        // The streaming project's Firestore (FirestoreStreamingRepository, through the Firestore stand-in in stubs/)
        b.route("GET", "firestore.googleapis.com/v1/projects/streaming/databases/(default)/documents/tencent-push-callback/*", LiveRoutes::pushState);
    }

    /** The stream's push-callback document: event_type 1 while its live is on air, 0 once it ended; none for an unknown id. */
    private static Object pushState(Backend.Call call) {
        for (JsonElement e : call.backend().data.getAsJsonObject("media").getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (!live.get("id").getAsString().equals(call.rest)) continue;
            Map<String, Object> doc = new java.util.LinkedHashMap<>();
            doc.put("event_type", "started".equals(live.get("status").getAsString()) ? 1 : 0);
            doc.put("stream_id", call.rest);
            return doc;
        }
        return null;
    }

    /** LiveIdsResponseEntity: the ids of the lives on air; isLiveEnded when the asked live is not one of them. */
    private static Object liveIds(Backend.Call call) {
        Backend b = call.backend();
        String asked = call.param("liveID");
        List<JsonObject> onAir = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonObject("media").getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            if ("started".equals(live.get("status").getAsString())) onAir.add(live);
        }
        onAir.sort((x, y) -> x.get("start_time").getAsString().compareTo(y.get("start_time").getAsString()));
        List<String> ids = new ArrayList<>();
        for (JsonObject live : onAir) ids.add(live.get("id").getAsString());
        JsonObject room = b.data.getAsJsonObject("liveRoom");
        Map<String, Object> result = Backend.ok();
        result.put("liveIDs", ids);
        result.put("isLiveEnded", !ids.contains(asked));
        result.put("liveListUrl", room.get("liveListUrl").getAsString());
        result.put("termsUrl", room.get("termsUrl").getAsString());
        result.put("filterTextList", room.get("filterTexts"));
        result.put("filterNicknameList", room.get("filterNicknames"));
        result.put("quickRspdMsg", room.get("quickReplies"));
        return result;
    }
}
