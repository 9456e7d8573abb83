// The backend stand-in's answers to the video zone: its tabs, and a tab's videos of data.json "videoZone" a page at a time, the video a link names first, each goods video with its goods' picture and price and whether the signed-in member tracks the goods.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VideoRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(Backend b) {
        // ShopApi on the moecapp host (GoodsVideoRepository)
        b.route("POST", "app.shop.example/api/moecapp/getVideoTabs", VideoRoutes::tabs);
        b.route("POST", "app.shop.example/api/moecapp/getVideoList", VideoRoutes::videos);
    }

    private static JsonObject zone(Backend b) {
        return b.data.has("videoZone") ? b.data.getAsJsonObject("videoZone") : new JsonObject();
    }

    /** GoodsVideoTabsResult: the zone's tabs. */
    private static Object tabs(Backend.Call call) {
        Map<String, Object> result = Backend.ok();
        result.put("tabs", zone(call.backend()).getAsJsonArray("tabs"));
        return result;
    }

    /** GoodsVideosResult: page curPage (from 1) of the tab's videos; the one of sortedAheadType / sortedAheadValue first. */
    private static Object videos(Backend.Call call) {
        Backend b = call.backend();
        String tab = call.param("tabCode");
        String aheadType = call.param("sortedAheadType");
        String aheadValue = call.param("sortedAheadValue");
        List<JsonObject> videos = new ArrayList<>();
        if (zone(b).has("videos")) {
            for (JsonElement e : zone(b).getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("tab").getAsString().equals(tab)) continue;
                boolean ahead = !aheadValue.isEmpty() && v.get("type").getAsString().equals(aheadType)
                        && v.get("value").getAsString().equals(aheadValue);
                if (ahead) videos.add(0, v); else videos.add(v);
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.param("curPage")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min((page - 1) * PAGE_SIZE, videos.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject v : videos.subList(from, Math.min(from + PAGE_SIZE, videos.size()))) items.add(item(call, v));
        Map<String, Object> result = Backend.ok();
        result.put("totalPage", (videos.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.put("totalCount", videos.size());
        result.put("warningMsg", videos.isEmpty() ? "No videos in this tab yet." : "");
        result.put("itemList", items);
        return result;
    }

    /** A GoodsVideo: a goods video links to its goods page and shows the goods' picture, sale price and tracked state. */
    private static Map<String, Object> item(Backend.Call call, JsonObject v) {
        Backend b = call.backend();
        Map<String, Object> item = new LinkedHashMap<>();
        String type = v.get("type").getAsString();
        String value = v.get("value").getAsString();
        item.put("type", type);
        item.put("value", value);
        item.put("youtubeId", v.get("youtubeId").getAsString());
        item.put("likeCount", v.get("likeCount").getAsInt());
        item.put("isLike", false);
        item.put("title", v.get("title").getAsString());
        item.put("subtitle", v.get("subtitle").getAsString());
        item.put("mdiv", v.get("tab").getAsString() + "_" + value);
        JsonObject goods = "goods".equals(type) ? b.goods(value) : null;
        if (goods != null) {
            item.put("linkUrl", "https://m.shop.example/goods.momo?i_code=" + value);
            item.put("goodsImageUrl", b.imageUrl(value));
            item.put("videoImageUrl", b.imageUrl(value));
            item.put("subtitleSuffix", "$" + goods.get("promoPrice").getAsInt());
            item.put("isTracked", TrackRoutes.tracks(call, value));
        } else {
            item.put("linkUrl", v.has("linkUrl") ? v.get("linkUrl").getAsString() : "");
        }
        return item;
    }
}
