// The backend stand-in's answers to the media SDK's CMS (PrivobexMediaService through CmsServiceEndPoint): the
// videos, live events and playlists of data.json "media", filtered and sorted as asked; a call without the SDK's app
// token ("X-App-Token") is refused with 401.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class MediaRoutes {
    private static final String HOST = "cms.privobex.example/";

    static void register(Backend b) {
        b.route("GET", HOST + "videos", call -> guard(call, () -> list(call, "videos", "-created_at")));
        b.route("GET", HOST + "videos/*", call -> guard(call, () -> video(call.backend(), call.rest)));
        b.route("GET", HOST + "lives", call -> guard(call, () -> lives(call)));
        b.route("GET", HOST + "lives/*", call -> guard(call, () -> live(call.backend(), call.rest)));
        b.route("GET", HOST + "playlists/*", call -> guard(call, () -> playlist(call.backend(), call.rest)));
    }

    private static Object guard(Backend.Call call, java.util.function.Supplier<Object> answer) {
        String token = call.headers.getFirst("X-App-Token");
        if (token == null || token.isEmpty()) {
            return new Backend.Reply(401, "text/plain", "app token required".getBytes(StandardCharsets.UTF_8));
        }
        Object found = answer.get();
        return found != null ? found : new Backend.Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray all(Backend b, String key) {
        JsonObject media = b.data.has("media") ? b.data.getAsJsonObject("media") : new JsonObject();
        return media.has(key) ? media.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject find(Backend b, String key, String id) {
        for (JsonElement e : all(b, key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The entries of a list whose owner, categories and status match the query's filters, in its sort order. */
    private static List<JsonObject> list(Backend.Call call, String key, String defaultSort) {
        String owner = call.query.get("owner_member_id");
        String categories = call.query.get("category_ids");
        String status = call.query.get("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all(call.backend(), key)) {
            JsonObject o = e.getAsJsonObject();
            if (owner != null && !owner.equals(o.get("owner").getAsString())) continue;
            if (categories != null && !Arrays.asList(categories.split(",")).contains(o.get("category").getAsString())) continue;
            if (status != null && !Arrays.asList(status.split(",")).contains(o.get("status").getAsString())) continue;
            found.add(o);
        }
        String sort = call.query.getOrDefault("sort", defaultSort);
        String field = sort.startsWith("-") ? sort.substring(1) : sort;
        Comparator<JsonObject> order = Comparator.comparing(o -> o.has(field) ? o.get(field).getAsString() : "");
        found.sort(sort.startsWith("-") ? order.reversed() : order);
        return found;
    }

    private static Object lives(Backend.Call call) {
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject live : list(call, "lives", "-start_time")) lives.add(withVideos(call.backend(), live));
        return lives;
    }

    private static JsonObject video(Backend b, String id) {
        return find(b, "videos", id);
    }

    /** A live event with its recorded videos in full. */
    private static JsonObject live(Backend b, String id) {
        JsonObject live = find(b, "lives", id);
        return live == null ? null : withVideos(b, live);
    }

    private static JsonObject withVideos(Backend b, JsonObject live) {
        JsonObject out = live.deepCopy();
        JsonArray videos = new JsonArray();
        if (live.has("videos")) {
            for (JsonElement id : live.getAsJsonArray("videos")) {
                JsonObject v = video(b, id.getAsString());
                if (v != null) videos.add(v);
            }
        }
        out.add("videos", videos);
        return out;
    }

    /** "ID": the playlist; "ID/items": its items, each with its video. */
    private static Object playlist(Backend b, String rest) {
        boolean items = rest.endsWith("/items");
        String id = items ? rest.substring(0, rest.length() - "/items".length()) : rest;
        JsonObject playlist = find(b, "playlists", id);
        if (playlist == null || !items) return playlist;
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = playlist.getAsJsonArray("items");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject v = video(b, ids.get(i).getAsString());
            if (v == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.addProperty("playlist_id", id);
            item.add("video", v.deepCopy());
            out.add(item);
        }
        return out;
    }
}
