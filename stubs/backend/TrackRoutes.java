// The backend stand-in's answers to the member's wish list: the tracked goods, a page at a time (all of them,
// or those of one of the member's lists), or, for a member with lists, the lists view (the default list of all the
// goods, then each list, with its first page of goods, and further pages of a list), tracking and untracking goods, removing goods, the lists goods
// can go to, putting goods into lists, and making, renaming and deleting lists. The tracked goods are the member's
// wishList lines for the run, seeded from data.json's "track"; the member's lists are data.json's, changed for the run.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrackRoutes {

    /** Tracked goods a page of the list holds. */
    static final int PAGE_SIZE = 20;
    /** Lists a member may make (the app's "up to ten lists"). */
    static final int MAX_LISTS = 10;

    static void register(Backend b) {
        // TrackListApi on the moecapp host: TrackViewModelV3's list, removal and moves; TrackActivityViewModel's lists
        b.route("POST", "app.shop.example/api/moecapp/goodsTrackListV2", TrackRoutes::trackList);
        b.route("POST", "app.shop.example/api/moecapp/getTrackListOutsideGoods", TrackRoutes::listPages);
        b.route("POST", "app.shop.example/api/moecapp/removeGoodsFromTrackList", TrackRoutes::remove);
        b.route("POST", "app.shop.example/api/moecapp/getAddableTrackLists", TrackRoutes::addableLists);
        b.route("POST", "app.shop.example/api/moecapp/addGoodsToTrackList", TrackRoutes::addToLists);
        // AddOrModifyTrackListViewModel's new list, rename and delete
        b.route("POST", "app.shop.example/api/moecapp/setTrackList", TrackRoutes::setList);
        // GoodsTrackUpdater's heart on the goods lists (search results and others): a goods joins or leaves the wish list
        b.route("POST", "app.shop.example/api/moecapp/setGoodsTrackInfo", TrackRoutes::setGoodsTrack);
    }

    /** Whether the member who sends the call (if any) has the goods on their wish list (read, not seeded: the seed until then). */
    static boolean tracks(Backend.Call call, String code) {
        JsonObject member = call.member();
        if (member == null) return false;
        JsonObject seed = seed(call, member);
        List<JsonObject> lines = Backend.lines(call.backend().wishList, member);
        synchronized (lines) {
            if (lines.isEmpty() && seed != null && !seed.has("seeded")) {
                for (JsonElement e : seed.getAsJsonArray("goods")) if (string(e.getAsJsonObject(), "goodsCode").equals(code)) return true;
            }
            for (JsonObject line : lines) if (string(line, "goodsCode").equals(code)) return true;
        }
        return false;
    }

    /** The signed-in member's tracked goods lines ({goodsCode, lists: [list id…]}), seeded once from data.json. */
    private static List<JsonObject> tracked(Backend.Call call, JsonObject member) {
        List<JsonObject> lines = Backend.lines(call.backend().wishList, member);
        synchronized (lines) {
            JsonObject seed = seed(call, member);
            if (lines.isEmpty() && seed != null && !seed.has("seeded")) {
                for (JsonElement e : seed.getAsJsonArray("goods")) lines.add(e.getAsJsonObject().deepCopy());
                seed.addProperty("seeded", true);
            }
        }
        return lines;
    }

    /** data.json "track" → "members" → custNo: the member's goods and lists (null when the file names none). */
    private static JsonObject seed(Backend.Call call, JsonObject member) {
        JsonObject members = call.backend().data.getAsJsonObject("track").getAsJsonObject("members");
        String custNo = member.get("custNo").getAsString();
        return members.has(custNo) ? members.getAsJsonObject(custNo) : null;
    }

    private static JsonArray lists(Backend.Call call, JsonObject member) {
        JsonObject seed = seed(call, member);
        return seed != null && seed.has("lists") ? seed.getAsJsonArray("lists") : new JsonArray();
    }

    /** data.json "track" → "defaultList": the list that holds all the tracked goods; its id stands for them all. */
    private static JsonObject defaultList(Backend.Call call) {
        return call.backend().data.getAsJsonObject("track").getAsJsonObject("defaultList");
    }

    /** The list id as the other answers take it: "" (all the tracked goods) for the default list's. */
    private static String listId(Backend.Call call, JsonObject p, String name) {
        String id = string(p, name);
        return id.equals(defaultList(call).get("id").getAsString()) ? "" : id;
    }

    private static boolean inList(JsonObject line, String listId) {
        if (listId.isEmpty()) return true;
        for (JsonElement e : line.getAsJsonArray("lists")) if (e.getAsString().equals(listId)) return true;
        return false;
    }

    private static JsonObject param(Backend.Call call) {
        JsonElement p = call.body().get("param");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement s : e.getAsJsonArray()) out.add(s.getAsString());
        return out;
    }

    /** A tracked goods entry in the app's TrackListGoods form; its action opens the goods page. */
    private static Map<String, Object> goods(Backend b, JsonObject g) {
        String code = g.get("code").getAsString();
        int stock = 0;
        for (JsonElement s : g.getAsJsonArray("specs")) stock += s.getAsJsonObject().get("stock").getAsInt();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goodsCode", code);
        row.put("goodsName", g.get("name").getAsString());
        row.put("imgUrl", b.imageUrl(code));
        row.put("imgTypeUrlArray", List.of(b.imageUrl(code)));
        row.put("externalImgUrlArray", List.of());
        row.put("goodsPrice", String.valueOf(g.get("promoPrice").getAsInt()));
        row.put("marketPrice", String.valueOf(g.get("price").getAsInt()));
        row.put("goodsStock", String.valueOf(stock));
        row.put("canTipStock", stock > 0 ? "0" : "1");
        row.put("isTracked", true);
        row.put("action", Map.of("actionType", 11, "actionValue", code));
        return row;
    }

    /**
     * TrackListResultV2. With no list named, for the wish list's own page (not param.appCallFrom's home page) of a
     * member who has lists: lists mode, the lists view. Else goods mode: rows rowNum… of the member's tracked goods
     * (those of param.listID when it names one of the member's lists, all for the default list), the counts and the limit.
     */
    private static Object trackList(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject p = param(call);
        if (string(p, "listID").isEmpty() && string(p, "appCallFrom").isEmpty() && lists(call, member).size() > 0) {
            List<String> ids = new ArrayList<>(List.of(defaultList(call).get("id").getAsString()));
            for (JsonElement e : lists(call, member)) ids.add(e.getAsJsonObject().get("id").getAsString());
            return listsMode(call, member, ids, 1);
        }
        String listId = listId(call, p, "listID");
        int rowNum = Math.max(1, p.has("rowNum") ? p.get("rowNum").getAsInt() : 1);
        List<JsonObject> lines = tracked(call, member);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        int total;
        synchronized (lines) {
            total = lines.size();
            for (JsonObject line : lines) {
                if (!inList(line, listId)) continue;
                JsonObject g = call.backend().goods(line.get("goodsCode").getAsString());
                if (g == null) continue;
                codes.add(g.get("code").getAsString());
                rows.add(goods(call.backend(), g));
            }
        }
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("mode", "goods");
        rtn.put("totalRowCount", rows.size());
        rtn.put("totalGoodsCount", total);
        rtn.put("limitGoodsCount", call.backend().data.getAsJsonObject("track").get("limit").getAsInt());
        rtn.put("totalFilteredTrackCount", rows.size());
        rtn.put("goods", rows.subList(Math.min(rowNum - 1, rows.size()), Math.min(rowNum - 1 + PAGE_SIZE, rows.size())));
        rtn.put("filterData", List.of());
        rtn.put("allGoodsCodeFilter", codes);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /** TrackListResultV2 for getTrackListOutsideGoods: page param.lists[].page of each list named, in lists mode. */
    private static Object listPages(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonElement named = param(call).get("lists");
        if (named == null || !named.isJsonArray() || named.getAsJsonArray().size() == 0) return Backend.error("EC0001", "No list was named");
        JsonObject first = named.getAsJsonArray().get(0).getAsJsonObject();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : named.getAsJsonArray()) ids.add(string(e.getAsJsonObject(), "listID"));
        return listsMode(call, member, ids, first.has("page") ? first.get("page").getAsInt() : 1);
    }

    /**
     * TrackListResultV2 in lists mode: the lists named (the default list's id for all the goods), each with its name,
     * goods count, page count and page `page` of its goods; totalRowCount counts them, the default list with them.
     */
    private static Object listsMode(Backend.Call call, JsonObject member, List<String> ids, int page) {
        String defaultId = defaultList(call).get("id").getAsString();
        List<JsonObject> lines = tracked(call, member);
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String id : ids) {
            String name = id.equals(defaultId) ? defaultList(call).get("name").getAsString() : null;
            for (JsonElement e : lists(call, member)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) name = e.getAsJsonObject().get("name").getAsString();
            }
            if (name == null) return Backend.error("EC0001", "No such list");
            List<Map<String, Object>> goods = new ArrayList<>();
            synchronized (lines) {
                for (JsonObject line : lines) {
                    JsonObject g = call.backend().goods(line.get("goodsCode").getAsString());
                    if (g != null && inList(line, id.equals(defaultId) ? "" : id)) goods.add(goods(call.backend(), g));
                }
            }
            int pages = Math.max(1, (goods.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int at = Math.min(Math.max(1, page), pages);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", id);
            card.put("name", name);
            card.put("goodsCount", goods.size());
            card.put("isDefault", id.equals(defaultId));
            card.put("totalPage", pages);
            card.put("currentPage", at);
            card.put("goods", goods.subList((at - 1) * PAGE_SIZE, Math.min(at * PAGE_SIZE, goods.size())));
            cards.add(card);
        }
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("mode", "lists");
        rtn.put("totalRowCount", lists(call, member).size() + 1);
        synchronized (lines) {
            rtn.put("totalGoodsCount", lines.size());
        }
        rtn.put("limitGoodsCount", call.backend().data.getAsJsonObject("track").get("limit").getAsInt());
        rtn.put("lists", cards);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /** RemoveGoodsFromTrackListResult: param.goodsCodes leave param.listID, or, with none or the default list named, the wish list. */
    private static Object remove(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject p = param(call);
        String listId = listId(call, p, "listID");
        List<String> codes = strings(p, "goodsCodes");
        if (codes.isEmpty()) return Backend.error("EC0001", "No goods were chosen");
        List<JsonObject> lines = tracked(call, member);
        boolean removed = false;
        synchronized (lines) {
            for (JsonObject line : new ArrayList<>(lines)) {
                if (!codes.contains(line.get("goodsCode").getAsString())) continue;
                if (listId.isEmpty()) {
                    lines.remove(line);
                    removed = true;
                } else {
                    JsonArray kept = new JsonArray();
                    for (JsonElement e : line.getAsJsonArray("lists")) if (!e.getAsString().equals(listId)) kept.add(e);
                    removed |= kept.size() != line.getAsJsonArray("lists").size();
                    line.add("lists", kept);
                }
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("isRemoveSuccess", removed));
        return result;
    }

    /** AddableTrackListsResult: the member's lists, less param.excludeListID. */
    private static Object addableLists(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        String exclude = string(param(call), "excludeListID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : lists(call, member)) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsString().equals(exclude)) continue;
            out.add(Map.of("id", l.get("id").getAsString(), "name", l.get("name").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("lists", out));
        return result;
    }

    /**
     * AddGoodsToTrackListResult: the chosen goods of the list param.fromListID (param.selectGoodsCodes, or with
     * isSelectAll all of them less param.deSelectGoodsCodes) go into each list of param.toListIDs; a list that would
     * pass the limit is refused (EC0010), goods already in every list named are reported (EC0008).
     */
    private static Object addToLists(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject p = param(call);
        String from = listId(call, p, "fromListID");
        List<String> to = strings(p, "toListIDs");
        List<String> chosen = strings(p, "selectGoodsCodes");
        List<String> unchosen = strings(p, "deSelectGoodsCodes");
        boolean all = p.has("isSelectAll") && p.get("isSelectAll").getAsBoolean();
        List<String> known = new ArrayList<>();
        for (JsonElement e : lists(call, member)) known.add(e.getAsJsonObject().get("id").getAsString());
        if (to.isEmpty() || !known.containsAll(to)) return Backend.error("EC0001", "No such list");
        int limit = call.backend().data.getAsJsonObject("track").get("limit").getAsInt();
        List<JsonObject> lines = tracked(call, member);
        int added = 0;
        int failed = 0;
        synchronized (lines) {
            List<JsonObject> moving = new ArrayList<>();
            for (JsonObject line : lines) {
                String code = line.get("goodsCode").getAsString();
                if (inList(line, from) && (all ? !unchosen.contains(code) : chosen.contains(code))) moving.add(line);
            }
            for (String list : to) {
                int count = 0;
                for (JsonObject line : lines) if (inList(line, list)) count++;
                for (JsonObject line : moving) {
                    if (inList(line, list)) continue;
                    if (count >= limit) return Backend.error("EC0010", "A list holds at most " + limit + " goods");
                    line.getAsJsonArray("lists").add(list);
                    count++;
                    added++;
                }
            }
            failed = moving.isEmpty() ? 0 : moving.size() * to.size() - added;
            if (!moving.isEmpty() && added == 0) return Backend.error("EC0008", "The goods are already in that list");
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("isAddSuccess", added > 0, "goodsFailAmount", failed, "listFailAmount", 0));
        return result;
    }

    /**
     * SetGoodsTrackInfoResultV2: param.isTrack puts the goods param.goodsCode on the member's wish list (a full wish
     * list, data.json's track.limit, refuses it: EC0010), false takes it off (out of its lists too); rtnData holds the
     * goods' state and the count of tracked goods.
     */
    private static Object setGoodsTrack(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject p = param(call);
        String code = string(p, "goodsCode");
        if (call.backend().goods(code) == null) return Backend.result(true, "EC0001", "No goods with code " + code);
        boolean track = p.has("isTrack") && p.get("isTrack").getAsBoolean();
        int limit = call.backend().data.getAsJsonObject("track").get("limit").getAsInt();
        List<JsonObject> lines = tracked(call, member);
        int count;
        synchronized (lines) {
            JsonObject line = null;
            for (JsonObject l : lines) if (string(l, "goodsCode").equals(code)) line = l;
            if (track && line == null) {
                if (lines.size() >= limit) return Backend.result(true, "EC0010", "The wish list holds at most " + limit + " goods");
                line = new JsonObject();
                line.addProperty("goodsCode", code);
                line.add("lists", new JsonArray());
                lines.add(line);
            } else if (!track && line != null) {
                lines.remove(line);
            }
            count = lines.size();
        }
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("goodsCode", code);
        rtn.put("isTrack", track);
        rtn.put("totalTrackCount", String.valueOf(count));
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /**
     * SetTrackListResult: param.actionType "add" makes a list named param.listName, "edit" renames the list
     * param.listID, "delete" deletes it and takes it off the goods it held. A blank name is refused, and so is an
     * eleventh list (EC0010).
     */
    private static Object setList(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject p = param(call);
        String action = string(p, "actionType");
        String id = string(p, "listID");
        String name = string(p, "listName").trim();
        JsonObject members = call.backend().data.getAsJsonObject("track").getAsJsonObject("members");
        String custNo = member.get("custNo").getAsString();
        synchronized (members) {
            if (!members.has(custNo)) {
                JsonObject fresh = new JsonObject();
                fresh.add("lists", new JsonArray());
                fresh.add("goods", new JsonArray());
                members.add(custNo, fresh);
            }
            JsonArray lists = members.getAsJsonObject(custNo).getAsJsonArray("lists");
            JsonObject list = null;
            for (JsonElement e : lists) if (e.getAsJsonObject().get("id").getAsString().equals(id)) list = e.getAsJsonObject();
            if (!action.equals("delete") && name.isEmpty()) return Backend.error("EC0001", "A list needs a name");
            if (action.equals("add")) {
                if (lists.size() >= MAX_LISTS) return Backend.error("EC0010", "You can make up to " + MAX_LISTS + " lists");
                int next = 1;
                for (JsonElement e : lists) next = Math.max(next, Integer.parseInt(e.getAsJsonObject().get("id").getAsString().substring(2)) + 1);
                JsonObject made = new JsonObject();
                made.addProperty("id", String.format("TL%02d", next));
                made.addProperty("name", name);
                lists.add(made);
            } else if (list == null) {
                return Backend.error("EC0001", "No such list");
            } else if (action.equals("edit")) {
                list.addProperty("name", name);
            } else if (action.equals("delete")) {
                lists.remove(list);
                List<JsonObject> lines = tracked(call, member);
                synchronized (lines) {
                    for (JsonObject line : lines) {
                        JsonArray kept = new JsonArray();
                        for (JsonElement e : line.getAsJsonArray("lists")) if (!e.getAsString().equals(id)) kept.add(e);
                        line.add("lists", kept);
                    }
                }
            } else {
                return Backend.error("EC0001", "Unknown action " + action);
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("isSettingSuccess", true));
        return result;
    }
}
