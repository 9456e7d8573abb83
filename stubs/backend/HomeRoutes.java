// The backend stand-in's answers to the shell screens: the category side menu (CategoriesMenuDialog), the share sheet's short link (BrowserActivity's and the goods page's share buttons, with the goods shared; ShareRepositoryImpl) and the home tab's main page (HomePageViewModel: its full-screen ads and columns).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    static void register(Backend b) {
        // MainApiService on the moecapp host (ApiServices.moecAppService)
        b.route("POST", "app.shop.example/api/moecapp/api/goods/getCategoriesV5", call -> categories(b, call));
        b.route("POST", "app.shop.example/api/moecapp/getShortShareUrlV2", call -> shortUrl(b, call));
        b.route("POST", "app.shop.example/api/moecapp/goods/getMainPageV5", call -> mainPage(b, call));
    }

    /**
     * MainPageResult of the data file's homePage: the full-screen ads (a signed-in member's as
     * preMainInfoV2, a guest's as nonRegisteredPreMainInfo), then the columns: a big banner of
     * the banners (each a goods picture opening its goods page), the menu of the top categories,
     * the EDM blocks, the personal card and the recommended goods with their prices.
     */
    private static Object mainPage(Backend b, Backend.Call call) {
        JsonObject home = b.data.getAsJsonObject("homePage");
        JsonObject ads = home.getAsJsonObject("fullAds");
        Map<String, Object> result = Backend.ok();
        String who = call.member() != null ? "member" : "guest";
        List<Object> fullAds = new ArrayList<>();
        for (JsonElement e : ads.getAsJsonArray(who)) {
            JsonObject ad = e.getAsJsonObject();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("advImg", b.imageUrl(ad.get("goods").getAsString()));
            info.put("action", goodsAction(ad.get("goods").getAsString()));
            info.put("bannerNo", ad.get("bannerNo").getAsString());
            info.put("mdiv", "fullad_" + ad.get("bannerNo").getAsString());
            info.put("durationTime", ad.get("seconds").getAsString());
            fullAds.add(info);
        }
        result.put(who.equals("member") ? "preMainInfoV2" : "nonRegisteredPreMainInfo", fullAds);

        List<Object> banners = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("adImage", b.imageUrl(banner.get("goods").getAsString()));
            ad.put("adTitle", banner.get("title").getAsString());
            ad.put("action", goodsAction(banner.get("goods").getAsString()));
            banners.add(ad);
        }
        Map<String, Object> bigBanner = new LinkedHashMap<>();
        bigBanner.put("columnType", "32");
        bigBanner.put("mdiv", "home_banner");
        bigBanner.put("adInfo", banners);

        // The menu: a tile a top category (its name, the picture of its first goods), each
        // opening the category's goods list (PageType.Classification, 10).
        List<Object> tiles = new ArrayList<>();
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            List<String> subs = new ArrayList<>();
            for (JsonElement sub : c.getAsJsonArray("sub")) subs.add(sub.getAsJsonObject().get("code").getAsString());
            String picture = null;
            for (JsonElement g : b.list("goods")) {
                if (picture == null && subs.contains(g.getAsJsonObject().get("category").getAsString())) picture = g.getAsJsonObject().get("code").getAsString();
            }
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 10);
            action.put("actionValue", c.get("code").getAsString());
            Map<String, Object> tile = new LinkedHashMap<>();
            tile.put("adTitle", c.get("name").getAsString());
            tile.put("adTitleColor", "#333333");
            tile.put("adImage", picture != null ? b.imageUrl(picture) : "");
            tile.put("action", action);
            tiles.add(tile);
        }
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("columnType", "2");
        menu.put("mdiv", "home_menu");
        menu.put("columnBgColor", "#FFFFFF");
        menu.put("adInfo", tiles);

        // The personal card: a goods picture opening its goods page, which a shopper may close
        // until its end date (in seconds, as the app counts them).
        JsonObject personal = home.getAsJsonObject("personal");
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("mdiv", personal.get("mdiv").getAsString());
        extra.put("endDate", personal.get("endDate").getAsLong());
        Map<String, Object> cardAction = goodsAction(personal.get("goods").getAsString());
        cardAction.put("extraValue", extra);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("columnType", "26");
        card.put("mdiv", personal.get("mdiv").getAsString());
        card.put("columnBgColor", "#FFFFFF");
        card.put("columnBgImage", b.imageUrl(personal.get("goods").getAsString()));
        card.put("columnBgAction", cardAction);

        JsonObject recommend = home.getAsJsonObject("recommend");
        List<Object> goods = new ArrayList<>();
        for (JsonElement e : recommend.getAsJsonArray("goods")) {
            JsonObject g = b.goods(e.getAsString());
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("goodsCode", g.get("code").getAsString());
            content.put("title", g.get("name").getAsString());
            content.put("contentImage", b.imageUrl(g.get("code").getAsString()));
            content.put("adPriceString", List.of("$" + g.get("promoPrice").getAsInt()));
            content.put("marketPrice", "$" + g.get("price").getAsInt());
            content.put("action", goodsAction(g.get("code").getAsString()));
            goods.add(content);
        }
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("columnTitle", recommend.get("title").getAsString());
        header.put("columnTitleColor", "#FFFFFF");
        Map<String, Object> recommended = new LinkedHashMap<>();
        recommended.put("columnType", "37");
        recommended.put("mdiv", "home_recommend");
        recommended.put("headerInfo", header);
        recommended.put("contentInfo", goods);

        // The EDM blocks (column type 39): a page of the mobile site shown in a web view the width
        // of the feed, its height the width times the block's ratio (none in the data file).
        List<Object> columns = new ArrayList<>(List.of(bigBanner, menu));
        for (JsonElement e : home.getAsJsonArray("edm")) {
            JsonObject edm = e.getAsJsonObject();
            Map<String, Object> block = new LinkedHashMap<>();
            block.put("columnType", "39");
            block.put("mdiv", "home_edm_" + edm.get("page").getAsString());
            block.put("columnEDMUrl", Backend.local(b.url(), "https://m.shop.example/" + edm.get("page").getAsString()));
            block.put("columnEDMHeightRatio", edm.get("heightRatio").getAsFloat());
            columns.add(block);
        }
        columns.add(card);
        columns.add(recommended);
        result.put("mainInfo", columns);
        return result;
    }

    /** The action that opens a goods page (PageType.GoodsInfo, 11) for its code. */
    private static Map<String, Object> goodsAction(String code) {
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("actionType", 11);
        action.put("actionValue", code);
        return action;
    }

    /**
     * CategoriesResult: every top category of the data file as a parent, and the sub-categories of the
     * asked parent (data.parentCategoryCode; the first one when none is asked), each with its
     * goods-list action (PageType.Classification, 10).
     */
    private static Object categories(Backend b, Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String asked = data != null && data.has("parentCategoryCode") && !data.get("parentCategoryCode").isJsonNull()
                ? data.get("parentCategoryCode").getAsString() : "";
        List<Map<String, Object>> parents = new ArrayList<>();
        JsonObject chosen = null;
        for (JsonElement e : b.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> parent = new LinkedHashMap<>();
            parent.put("parentCategoryCode", c.get("code").getAsString());
            parent.put("parentCategoryName", c.get("name").getAsString());
            parent.put("parentCategoryId", c.get("code").getAsString());
            parents.add(parent);
            if (asked.isEmpty() ? chosen == null : asked.equals(c.get("code").getAsString())) chosen = c;
        }
        if (!asked.isEmpty() && chosen == null) return Backend.error("40004", "no category " + asked);
        List<Map<String, Object>> children = new ArrayList<>();
        if (chosen != null) {
            for (JsonElement e : chosen.getAsJsonArray("sub")) {
                JsonObject s = e.getAsJsonObject();
                Map<String, Object> action = new LinkedHashMap<>();
                action.put("actionType", 10);
                action.put("actionValue", s.get("code").getAsString());
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("childCategoryCode", s.get("code").getAsString());
                child.put("childCategoryName", s.get("name").getAsString());
                child.put("action", action);
                children.add(child);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("categoryTitle", chosen != null ? chosen.get("name").getAsString() : "");
        group.put("childCategoriesInfo", children);
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("parentCategories", parents);
        info.put("childCategories", groups);
        Map<String, Object> result = Backend.ok();
        result.put("categoriesInfo", info);
        return result;
    }

    /**
     * ShortShareUrlResult: a short link on the mobile site, made from the shared content (data.content); a goods
     * page's share (type goodsDetail / galveRiaGoodsDetail, content the goods code) also gets the goods of data.json.
     */
    private static Object shortUrl(Backend b, Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String content = data != null && data.has("content") ? data.get("content").getAsString() : "";
        if (content.isEmpty()) return Backend.error("40002", "nothing to share");
        String code = Integer.toString(content.hashCode() & 0x7fffffff, 36);
        Map<String, Object> result = Backend.ok();
        result.put("shareUrl", "https://m.shop.example/s/" + code);
        String type = data.has("type") ? data.get("type").getAsString() : "";
        JsonObject g = type.endsWith("oodsDetail") ? b.goods(content) : null;
        if (g != null) {
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goodsCode", content);
            goods.put("name", g.get("name").getAsString());
            goods.put("picture", b.imageUrl(content));
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("originalPrice", g.get("price").getAsInt());
            price.put("promoPrice", (g.has("promoPrice") ? g.get("promoPrice") : g.get("price")).getAsString());
            goods.put("price", price);
            result.put("goods", goods);
        }
        return result;
    }
}
