// The backend stand-in's answers to the goods page, its buy sheet and its reviews: a goods entry of data.json for its code, the cart lines it adds (with the insurance taken, data.json "goods[].insurance", and the add-on goods picked, data.json "goods[].addOns", checked against their stock and limit), the installation option of its buy sheet (data.json "goods[].buyInstall"), the sale notice that a member sets for a goods whose sale starts later (data.json "goods[].onSale"; kept for the run), the goods' reviews (data.json "reviews") with their score, filters and likes, the categories beside the goods' own (data.json "categories"), its recommended goods (data.json "purchases", "hotSale"), its pictures, video, 3D model page and live show (data.json "goods[].pictures", "video", "model3D", "live") and the goods that go well with it (data.json "goods[].goesWellWith").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class GoodsRoutes {

    static void register(Backend b) {
        // MainApiService on the moecapp host (GoodsDetailFragment and PurchaseDialog through ApiRequests.getGoodsDetail)
        b.route("POST", "app.shop.example/api/moecapp/getGoodsSpecSplitInfo", call -> goodsInfo(b, call.param("goodsCode")));
        // GoodsApi on the appcloud host and ShopApi on the moecapp host (GoodsDetailViewModel: the page's goods and its live stock)
        b.route("POST", "appcloud.shop.example/api/moecapp/getGoodsDetailV5",
                call -> goodsInfo(b, text(call.body().has("data") ? call.body().getAsJsonObject("data") : call.body(), "goodsCode", "")));
        b.route("POST", "app.shop.example/api/moecapp/getGoodsRealTimeInfo", call -> realTimeInfo(b, call));
        // MainApiService on the moecapp host (PurchaseDialog.queryGoodsNotice through ApiRequests.switchSaleNotify)
        b.route("POST", "app.shop.example/api/moecapp/onSaleNotifySwitch", call -> switchSaleNotice(b, call));
        // MainApiService on the moecapp host (PurchaseDialog through ApiRequests.goodsShoppingCart)
        b.route("POST", "app.shop.example/api/moecapp/addGoodsToShoppingCart", call -> addToCart(b, call));
        // GoodsApi on the appcloud host (GoodsDetailViewModel.loadAdditionalGoods) and MainApiService on the moecapp
        // host (ExtraBuyDialogFragment and PurchaseDialog through ApiRequests.checkExtraBuy): the goods' add-on goods
        b.route("POST", "appcloud.shop.example/api/moecapp/getAdditionalGoodsInfo", call -> addOns(b, call));
        b.route("POST", "app.shop.example/api/moecapp/checkAddtionalGoods", call -> checkAddOns(b, call));
        // GoodsApi on the appcloud host (GoodsDetailViewModel.loadRelatedCategory): the categories beside the goods'
        b.route("POST", "appcloud.shop.example/api/moecapp/getGoodsRelatedCategory", call -> relatedCategories(b, call));
        // ShopApi on the moecapp host (GoodsDetailViewModel.loadRecommendDress): a recommendation section's goods
        b.route("POST", "app.shop.example/api/moecapp/getRecommendGoods", call -> recommendations(b, call));
        // ShopApi on the moecapp host (GoodsDetailViewModel.loadRecommendDressList, loadInstantGoodsStatus): the goods
        // page's collocation section and the prices of its pages
        b.route("POST", "app.shop.example/api/moecapp/getRecommendDressList", call -> goesWellWith(b, call));
        b.route("POST", "app.shop.example/api/moecapp/getInstantGoodsStatus", call -> instantStatus(b, call));
        // MainApiService on the moecapp host (GoodsFaqActivity through ApiRequests.getSpecFaq)
        b.route("POST", "app.shop.example/api/moecapp/getGoodsCommonProblem", call -> specFaq(b, call));
        // GoodsCommentApi on the comment host (CyleTorViewModel: the review list and its likes)
        b.route("POST", "comment.mall.example/user/getGoodsComment", call -> reviewSummary(b, call));
        b.route("POST", "comment.mall.example/user/getGoodsCommentList", call -> reviewList(b, call));
        b.route("POST", "comment.mall.example/user/setCommentLikeInfo", call -> likeReview(b, call));
    }

    /** SpecFaqResult: the questions and answers of data.json "specFaq" for the goods code sent (none: an empty list). */
    private static Object specFaq(Backend b, Backend.Call call) {
        JsonObject body = call.body();
        String code = body.has("data") ? text(body.getAsJsonObject("data"), "goodsCode", "") : call.param("goodsCode");
        List<Object> problems = new ArrayList<>();
        JsonObject faq = b.data.has("specFaq") ? b.data.getAsJsonObject("specFaq") : new JsonObject();
        if (faq.has(code)) {
            for (JsonElement e : faq.getAsJsonArray(code)) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("question", e.getAsJsonArray().get(0).getAsString());
                p.put("answer", e.getAsJsonArray().get(1).getAsString());
                problems.add(p);
            }
        }
        Map<String, Object> rtnData = new LinkedHashMap<>();
        rtnData.put("commonProblems", problems);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtnData);
        return result;
    }

    /** Reviews shown on one page of the review list. */
    private static final int REVIEW_PAGE = 10;
    private static final String[] STARS = {"oneStar", "twoStars", "threeStars", "fourStars", "fiveStars"};
    private static final String[] FILTERS = {"hasComment", "hasMedia", "bestComment", "fiveStars", "fourStars",
            "threeStars", "twoStars", "oneStar"};
    /** For each running stand-in, the customer numbers that like each review (kept for the run). */
    private static final Map<Backend, Map<String, Set<String>>> LIKES = Collections.synchronizedMap(new WeakHashMap<>());

    private static List<JsonObject> reviews(Backend b, String code) {
        List<JsonObject> list = new ArrayList<>();
        if (!b.data.has("reviews")) return list;
        for (JsonElement e : b.data.getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("goods").getAsString().equals(code)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static Set<String> likers(Backend b, String id) {
        return LIKES.computeIfAbsent(b, k -> new java.util.concurrent.ConcurrentHashMap<>())
                .computeIfAbsent(id, k -> Collections.synchronizedSet(new HashSet<>()));
    }

    /** Whether a review passes one filter type of the list ("total" and "" pass everything). */
    private static boolean passes(Backend b, JsonObject r, String type) {
        int score = r.get("score").getAsInt();
        switch (type) {
            case "hasComment": return !r.get("text").getAsString().isEmpty();
            case "hasMedia": return number(r, "images") > 0;
            case "bestComment": return number(r, "likes") + likers(b, r.get("id").getAsString()).size() > 0 && score >= 4;
            default:
                for (int i = 0; i < STARS.length; i++) if (STARS[i].equals(type)) return score == i + 1;
                return true;
        }
    }

    /**
     * GoodsCommentListResult for the goods code: the header (average score, count, the average of each
     * aspect), each filter type with its count (highlighted when chosen), and the page asked for of the
     * reviews that pass the chosen filters (star filters chosen together take any of those stars, the
     * other filters must all hold), liked ones marked for the customer number sent.
     */
    private static Object reviewList(Backend b, Backend.Call call) {
        JsonObject body = call.body();
        String code = call.param("goodsCode");
        String custNo = call.param("custNo");
        List<String> chosen = new ArrayList<>();
        if (body.has("multiFilterType") && body.get("multiFilterType").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("multiFilterType")) chosen.add(e.getAsString());
        }
        List<JsonObject> all = reviews(b, code);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject r : all) {
            boolean starOk = true, anyStar = false, othersOk = true;
            for (String type : chosen) {
                if (java.util.Arrays.asList(STARS).contains(type)) {
                    starOk = anyStar ? starOk || passes(b, r, type) : passes(b, r, type);
                    anyStar = true;
                } else {
                    othersOk &= passes(b, r, type);
                }
            }
            if (starOk && othersOk) shown.add(r);
        }
        int page = Math.max(1, parseInt(call.param("curPage"), 1));
        int maxPage = Math.max(1, (shown.size() + REVIEW_PAGE - 1) / REVIEW_PAGE);
        List<Object> comments = new ArrayList<>();
        for (JsonObject r : shown.subList(Math.min(shown.size(), (page - 1) * REVIEW_PAGE),
                Math.min(shown.size(), page * REVIEW_PAGE))) {
            comments.add(comment(b, r, custNo));
        }
        Map<String, Object> result = Backend.ok();
        result.put("maxPage", maxPage);
        if (!all.isEmpty()) {
            Map<String, Object> header = new LinkedHashMap<>();
            double sum = 0;
            Map<String, double[]> aspects = new LinkedHashMap<>();
            for (JsonObject r : all) {
                sum += r.get("score").getAsInt();
                for (Map.Entry<String, JsonElement> a : r.getAsJsonObject("aspects").entrySet()) {
                    double[] t = aspects.computeIfAbsent(a.getKey(), k -> new double[2]);
                    t[0] += a.getValue().getAsInt();
                    t[1]++;
                }
            }
            header.put("headerImageUrl", b.imageUrl(code));
            header.put("commentAvg", String.format(java.util.Locale.US, "%.1f", sum / all.size()));
            header.put("commentAvgColor", "#D62872");
            header.put("commentCount", all.size() + " reviews");
            List<Object> scoreInfo = new ArrayList<>();
            for (Map.Entry<String, double[]> a : aspects.entrySet()) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("title", a.getKey());
                info.put("value", String.format(java.util.Locale.US, "%.1f", a.getValue()[0] / a.getValue()[1]));
                scoreInfo.add(info);
            }
            header.put("scoreInfo", scoreInfo);
            result.put("goodsHeaderInfo", header);
            List<Object> filters = new ArrayList<>();
            for (String type : FILTERS) {
                int count = 0;
                for (JsonObject r : all) if (passes(b, r, type)) count++;
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("type", type);
                if (!type.equals("bestComment")) f.put("count", String.valueOf(count));
                f.put("isHighlighted", chosen.contains(type));
                filters.add(f);
            }
            result.put("filterList", filters);
        }
        result.put("goodsCommentList", comments);
        return result;
    }

    /** Reviews the goods page shows in its comment section. */
    private static final int SUMMARY_COMMENTS = 3;

    /**
     * GoodsCommentResult for the goods page: the average score and the count of the goods' reviews,
     * the title of the button to all of them, and the first reviews that have text.
     */
    private static Object reviewSummary(Backend b, Backend.Call call) {
        List<JsonObject> all = reviews(b, call.param("goodsCode"));
        Map<String, Object> result = Backend.ok();
        double sum = 0;
        List<Object> cards = new ArrayList<>();
        for (JsonObject r : all) {
            sum += r.get("score").getAsInt();
            if (cards.size() < SUMMARY_COMMENTS && passes(b, r, "hasComment")) cards.add(comment(b, r, call.param("custNo")));
        }
        result.put("commentAvg", all.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", sum / all.size()));
        result.put("commentCount", String.valueOf(all.size()));
        result.put("checkAllCommentTitle", "See all " + all.size() + " reviews");
        result.put("alleNix", cards);
        return result;
    }

    /** One review as a GoodsComment: pictures are the goods' own picture, as many as the review has. */
    private static Map<String, Object> comment(Backend b, JsonObject r, String custNo) {
        String id = r.get("id").getAsString();
        Set<String> likedBy = likers(b, id);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("customName", r.get("name").getAsString());
        c.put("date", r.get("date").getAsString());
        c.put("goodsType", r.get("spec").getAsString());
        c.put("score", String.valueOf(r.get("score").getAsInt()));
        c.put("comment", r.get("text").getAsString());
        List<String> images = new ArrayList<>();
        for (int i = 0; i < number(r, "images"); i++) {
            images.add(b.imageUrl(r.get("goods").getAsString()));
        }
        c.put("imageUrlList", images);
        if (r.has("reply")) {
            c.put("replyDate", r.getAsJsonArray("reply").get(0).getAsString());
            c.put("replyContent", r.getAsJsonArray("reply").get(1).getAsString());
        }
        c.put("isLike", !custNo.isEmpty() && likedBy.contains(custNo));
        c.put("isShowLike", true);
        c.put("likeCount", number(r, "likes") + likedBy.size());
        c.put("commentId", id);
        return c;
    }

    /** A like (isLike true) or its undoing for the customer number sent; a review of no goods is refused. */
    private static Object likeReview(Backend b, Backend.Call call) {
        String id = call.param("commentId");
        String custNo = call.param("custNo");
        boolean known = false;
        for (JsonObject r : reviews(b, call.param("goodsCode"))) known |= r.get("id").getAsString().equals(id);
        if (!known || custNo.isEmpty()) return Backend.error("30001", "No such review, or no member");
        if (Boolean.parseBoolean(call.param("isLike"))) likers(b, id).add(custNo); else likers(b, id).remove(custNo);
        return Backend.ok();
    }

    /** A count of a review (its likes, its pictures); 0 when the review has none. */
    private static int number(JsonObject r, String name) {
        return r.has(name) ? r.get(name).getAsInt() : 0;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * GoodsInfoResult for the code sent: name, pictures, the promo price as the special price form (1)
     * and the list price as the original price form (2), the specs as the goods type form (5) with their
     * stock, and the description as the promo text.
     */
    private static Object goodsInfo(Backend b, String code) {
        JsonObject g = b.goods(code);
        if (g == null) return Backend.error("20001", "No goods with code " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsCode", code);
        data.put("goodsName", g.get("name").getAsString());
        data.put("goodsType", g.has("set") ? "3" : "0");
        data.put("lastCategoryCode", g.get("category").getAsString());
        // The goods' pictures (data.json "goods[].pictures", a count; one without it): the photo banner's pages.
        List<String> pictures = new ArrayList<>(List.of(b.imageUrl(code)));
        for (int p = 2; p <= (g.has("pictures") ? g.get("pictures").getAsInt() : 1); p++) pictures.add(b.imageUrl(code) + "?view=" + p);
        data.put("imgTypeUrlArray", pictures);
        // Its video (data.json "goods[].video", a YouTube address) and its 3D model page (data.json "goods[].model3D",
        // a page of the mobile site), both on the banner's first picture.
        if (g.has("video")) data.put("videoUrl", g.get("video").getAsString());
        if (g.has("model3D")) data.put("goods3DUrl", b.url() + "/m.shop.example/" + g.get("model3D").getAsString() + "?i_code=" + code);
        // The goods that go well with it (data.json "goods[].goesWellWith"): the page's collocation section.
        if (g.has("goesWellWith")) data.put("isRecommendDress", true);
        data.put("promotText", g.get("description").getAsString());
        data.put("isVisitorBuy", "0");
        // The page's recommendation sections (getRecommendGoods) follow every goods.
        data.put("isNeedRecommend", true);
        // A goods delivered fast (data.json "goods[].speedArrive") has the page's fast-delivery row under its return notice.
        if (g.has("speedArrive") && g.get("speedArrive").getAsBoolean()) data.put("isSpeedArrive", "1");
        // A book's read-trial pages (data.json "goods[].bookPreview", a page count): the pictures BookTrailDialog pages through.
        if (g.has("bookPreview")) {
            List<String> pages = new ArrayList<>();
            for (int p = 1; p <= g.get("bookPreview").getAsInt(); p++) pages.add(b.imageUrl(code) + "?page=" + p);
            data.put("bookPreviewData", pages);
        }
        // The try-on entry (PageType 83, Makeup) of a goods that the makeup SDK knows (data.json "makeupProducts"), or of a set whose parts it knows.
        if (MakeupRoutes.knows(b, code, g)) {
            data.put("makeupInfo", Map.of("isMakeupEnable", true, "action", Map.of("actionType", 83, "actionValue", "")));
        }
        // A goods without SIM plans still has the list: the page reads it without a null check.
        data.put("simInfo", List.of());
        List<Object> forms = new ArrayList<>();
        int price = g.get("price").getAsInt();
        int promo = g.has("promoPrice") ? g.get("promoPrice").getAsInt() : price;
        forms.add(form(1, "Special price", String.format("%,d", promo)));
        if (promo != price) forms.add(form(2, "Price", String.format("%,d", price)));
        List<Object> types = new ArrayList<>();
        int stock = 0;
        int i = 1;
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("goodsType", s.get("name").getAsString());
            t.put("goodsTypeCode", String.format("%03d", i++));
            t.put("goodsNum", String.valueOf(s.get("stock").getAsInt()));
            t.put("canTipStock", s.get("stock").getAsInt() > 0 ? "" : "1");
            // A shade of a goods that can be tried on names its SKU of the makeup SDK.
            if (s.has("makeup")) t.put("goodsMakeupCode", s.get("makeup").getAsString());
            stock += s.get("stock").getAsInt();
            types.add(t);
        }
        Map<String, Object> typeForm = form(5, "Spec", "");
        typeForm.put("goodsTypeInfo", types);
        forms.add(typeForm);
        // A book's authors (data.json "goods[].authors"): the book form (9) with each author, whose action searches
        // the site (PageType.SearchResult, 41) for the author that the page picks.
        if (g.has("authors")) {
            List<Object> authors = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("authors")) {
                JsonObject a = e.getAsJsonObject();
                authors.add(Map.of("authorName", text(a, "name", ""), "allAuthorName", text(a, "name", ""), "authorNo", text(a, "no", "")));
            }
            Map<String, Object> bookForm = form(9, "Authors", "");
            bookForm.put("authorInfo", authors);
            bookForm.put("action", Map.of("actionType", 41, "actionValue", "", "extraValue", Map.of()));
            forms.add(bookForm);
        }
        data.put("formData", forms);
        data.put("goodsStock", String.valueOf(stock));
        // The goods' shop answers questions (data.json "goods[].shop"): the page's ask icon, with the shop's code and
        // delivery type, which pick the ask sheet's topics.
        if (g.has("shop")) {
            JsonObject shop = g.getAsJsonObject("shop");
            data.put("zenraRelObject", Map.of("entpCode", text(shop, "entpCode", ""), "deliveryType", text(shop, "deliveryType", ""),
                    "shouldShowZenraRelIcon", "1"));
        }
        // The page's sections: the rating summary (item type 15) and the comments (18) when the goods has reviews.
        List<Object> items = new ArrayList<>();
        if (!reviews(b, code).isEmpty()) {
            for (String type : new String[]{"15", "18"}) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("itemType", type);
                items.add(item);
            }
        }
        items.addAll(giftItemInfo(g));
        // The goods' gift goods (data.json "goods[].giftGoods") or, without them, its gift activities (data.json
        // "goods[].giftActivities": tag, title, period, way and each one's gift goods): module type 6, whose action's
        // extra value carries them for the gift page.
        if (g.has("giftGoods")) {
            items.add(Map.of("itemType", "6", "itemTitle", "Gifts", "goodsAction",
                    Map.of("extraValue", Map.of("pageTitle", "Gifts", "mineBex", giftGroups(b, g.getAsJsonArray("giftGoods"))))));
        } else if (g.has("giftActivities")) {
            List<Object> activities = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("giftActivities")) {
                JsonObject a = e.getAsJsonObject();
                activities.add(Map.of("giftActivityTag", text(a, "tag", ""), "giftActivityTitle", text(a, "title", ""),
                        "giftActivityTime", text(a, "time", ""), "giftActivityWay", text(a, "way", ""),
                        "activityPageTitle", text(a, "title", ""), "mineBex", giftGroups(b, a.getAsJsonArray("giftGoods"))));
            }
            items.add(Map.of("itemType", "6", "itemTitle", "Gifts", "goodsAction",
                    Map.of("extraValue", Map.of("pageTitle", "Gift offers", "giftActivity", activities))));
        }
        // The add-on goods' section (module type 2) of a goods with add-on goods (data.json "addOns").
        if (g.has("addOns")) {
            items.add(Map.of("itemType", "2", "itemTitle", "Add-on deals",
                    "additionalGoodsCount", g.getAsJsonArray("addOns").size() + " items"));
        }
        // The goods' flagship store (data.json "flagship", module type 12): a row that opens the store's page on the
        // mobile site in the app's web view (action type 1).
        if (g.has("flagship")) {
            JsonObject store = g.getAsJsonObject("flagship");
            items.add(Map.of("itemType", "12", "itemTitle", text(store, "title", ""),
                    "itemDescription", text(store, "description", ""), "navigationTitle", text(store, "link", ""),
                    "itemImgUrl", b.imageUrl(code), "goodsAction",
                    Map.of("actionType", 1, "actionValue", b.url() + "/m.shop.example/" + text(store, "page", ""))));
        }
        // The goods' hot keywords (data.json "hotKeywords"): each opens the search page on that keyword (action type 8).
        if (g.has("hotKeywords")) {
            List<Object> keywords = new ArrayList<>();
            for (JsonElement k : g.getAsJsonArray("hotKeywords")) {
                keywords.add(Map.of("text", k.getAsString(),
                        "action", Map.of("actionType", 8, "actionValue", k.getAsString(), "extraValue", Map.of())));
            }
            data.put("hotKeywords", keywords);
        }
        // The goods' insurance offers (data.json "insurance"): module type 19 whose action carries the insuranceActivity.
        if (g.has("insurance")) {
            List<Object> offers = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("insurance")) {
                JsonObject offer = e.getAsJsonObject();
                List<String> names = new ArrayList<>();
                for (JsonElement n : offer.getAsJsonArray("names")) names.add(n.getAsString());
                offers.add(Map.of("tag", text(offer, "tag", ""), "title", text(offer, "title", ""), "insuranceName", names,
                        "activityTime", text(offer, "time", ""), "method", text(offer, "method", "")));
            }
            items.add(Map.of("itemType", "19", "goodsAction", Map.of("actionType", 6, "extraValue", Map.of("insuranceActivity", offers))));
            // The buy sheet's agreement row: the insurance terms on the mobile site, the first link at its claims part.
            data.put("hasInsurance", true);
            data.put("insuranceUrl", b.url() + "/m.shop.example/insuranceTerms?i_code=" + code);
            data.put("insuranceUrlWithAnchor", b.url() + "/m.shop.example/insuranceTerms?i_code=" + code + "#claims");
        }
        // The buy sheet's installation option (data.json "goods[].buyInstall": its title and fee a unit); its
        // description is a picture, which this server draws as the goods' own plain picture.
        if (g.has("buyInstall")) {
            JsonObject install = g.getAsJsonObject("buyInstall");
            data.put("buyInstallData", Map.of("buyInstallTitle", text(install, "title", ""),
                    "buyInstallPrice", text(install, "price", ""), "buyInstallDescriptionUrl", b.imageUrl(code)));
        }
        // The return notice (module type 7): its action's extra value names the goods' kind, which the notice page
        // (GoodsDetailCollectionPageActivity → EvsaRioFragment) lays out.
        items.add(Map.of("itemType", "7", "itemTitle", "Returns and refunds", "goodsAction", Map.of("extraValue",
                Map.of("pageTitle", "Returns and refunds", "evsaRio", Map.of("isSetGoods", g.has("set"), "isSimGoods", false,
                        "isSpeedArrive", false, "isLastPageItem", false)))));
        data.put("itemInfo", items);
        if (g.has("set")) {
            List<Object> parts = setParts(b, g);
            data.put("setGoods", parts);
            data.put("setGoodsLayout", parts);
            // The set's review tab (tag 14): each part's picture and the mobile site's review page of that part.
            data.put("tag", List.of(Map.of("tagType", "14", "tagName", "Reviews"), CATEGORY_TAG));
            List<Object> assess = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("set")) {
                String part = e.getAsJsonObject().get("code").getAsString();
                assess.add(Map.of("goodsImgUrl", b.imageUrl(g.get("code").getAsString()),
                        "goodsAssessUrl", b.url() + "/m.shop.example/goodsAssess?i_code=" + part));
            }
            data.put("goodsAssess", assess);
        } else if (g.has("specTable")) {
            // The spec tab (tag 4) of a goods with a spec table, before its related categories tab (tag 12).
            data.put("tag", List.of(Map.of("tagType", "4", "tagName", "Specs"), CATEGORY_TAG));
        } else {
            // Every goods stands in a category of the data file: the page's related categories tab (tag 12).
            data.put("tag", List.of(CATEGORY_TAG));
        }
        // A goods whose page has the rating tab (data.json "goods[].rateTab", its name): tag 16, first.
        if (g.has("rateTab")) {
            List<Object> tags = new ArrayList<>(List.of(Map.of("tagType", "16", "tagName", text(g, "rateTab", ""))));
            tags.addAll((List<?>) data.get("tag"));
            data.put("tag", tags);
        }
        // The goods' spec table (data.json "goods[].specTable": its text and its forms, [name, content] or
        // [name, content, keyword], a keyword's form opening the search page on it, action type 8), with the
        // spec FAQ's title when the goods has questions (data.json "specFaq").
        if (g.has("specTable")) {
            JsonObject table = g.getAsJsonObject("specTable");
            List<Object> specForms = new ArrayList<>();
            for (JsonElement e : table.getAsJsonArray("forms")) {
                JsonArray f = e.getAsJsonArray();
                Map<String, Object> specForm = form(0, f.get(0).getAsString(), f.get(1).getAsString());
                if (f.size() > 2) specForm.put("action", Map.of("actionType", 8, "actionValue", f.get(2).getAsString(), "extraValue", Map.of()));
                specForms.add(specForm);
            }
            JsonObject faq = b.data.has("specFaq") ? b.data.getAsJsonObject("specFaq") : new JsonObject();
            int questions = faq.has(code) ? faq.getAsJsonArray(code).size() : 0;
            data.put("normDescription", List.of(Map.of("title", "Specifications", "text", text(table, "text", ""),
                    "formDataWithPadding", specForms, "commonProblemTitle", questions > 0 ? "Questions about the specs (" + questions + ")" : "")));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnGoodsData", data);
        return result;
    }

    private static final Map<String, Object> CATEGORY_TAG = Map.of("tagType", "12", "tagName", "Categories");

    /**
     * GoodsInfoCommonResult whose relatedCategory lists, for the goods code sent, a path (top category, then
     * sub-category) for its own sub-category and then each other sub-category of the same top category (data.json
     * "categories"), each step an action that opens that category's list (PageType.Classification, 10).
     */
    private static Object relatedCategories(Backend b, Backend.Call call) {
        JsonObject body = call.body();
        JsonObject g = b.goods(text(body.has("data") ? body.getAsJsonObject("data") : body, "goodsCode", ""));
        if (g == null) return Backend.error("20001", "No goods with that code");
        String own = g.get("category").getAsString();
        List<Object> paths = new ArrayList<>();
        for (JsonElement t : b.list("categories")) {
            JsonObject top = t.getAsJsonObject();
            List<JsonObject> subs = new ArrayList<>();
            for (JsonElement e : top.getAsJsonArray("sub")) {
                JsonObject sub = e.getAsJsonObject();
                if (sub.get("code").getAsString().equals(own)) subs.add(0, sub);
                else subs.add(sub);
            }
            if (subs.isEmpty() || !subs.get(0).get("code").getAsString().equals(own)) continue;
            for (JsonObject sub : subs) paths.add(Map.of("categoryList", List.of(categoryStep(top), categoryStep(sub))));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("relatedCategory", paths));
        return result;
    }

    /**
     * GoodsInfoCommonResult whose goodsInfoList holds, for the goods code and recommend type sent: "2" (others also
     * buy) the other goods of the orders that hold this goods (data.json "purchases"), "3" (hot sale) the other goods
     * of its top category, most sold first (data.json "hotSale.sold"); any other type none. Each opens its goods
     * page (PageType.GoodsInfo, 11).
     */
    private static Object recommendations(Backend b, Backend.Call call) {
        JsonObject body = call.body();
        JsonObject data = body.has("data") ? body.getAsJsonObject("data") : body;
        String code = text(data, "goodsCode", "");
        JsonObject g = b.goods(code);
        if (g == null) return Backend.error("20001", "No goods with that code");
        List<String> codes = new ArrayList<>();
        String type = text(data, "recommendType", "");
        if (type.equals("2")) {
            Set<String> orders = new HashSet<>();
            List<JsonObject> lines = new ArrayList<>();
            for (Map.Entry<String, JsonElement> member : b.data.getAsJsonObject("purchases").entrySet()) {
                for (JsonElement e : member.getValue().getAsJsonArray()) lines.add(e.getAsJsonObject());
            }
            for (JsonObject line : lines) if (text(line, "code", "").equals(code)) orders.add(text(line, "orderNo", ""));
            for (JsonObject line : lines) {
                String other = text(line, "code", "");
                if (orders.contains(text(line, "orderNo", "")) && !other.equals(code) && !codes.contains(other)) codes.add(other);
            }
        } else if (type.equals("3")) {
            JsonObject sold = b.data.getAsJsonObject("hotSale").getAsJsonObject("sold");
            String top = g.get("category").getAsString().substring(0, 2);
            for (JsonElement e : b.list("goods")) {
                String other = e.getAsJsonObject().get("code").getAsString();
                if (!other.equals(code) && sold.has(other) && e.getAsJsonObject().get("category").getAsString().startsWith(top)) codes.add(other);
            }
            codes.sort((x, y) -> Integer.compare(sold.get(y).getAsInt(), sold.get(x).getAsInt()));
        }
        List<Object> list = new ArrayList<>();
        for (String other : codes) {
            JsonObject o = b.goods(other);
            if (o == null) continue;
            int stock = 0;
            for (JsonElement s : o.getAsJsonArray("specs")) stock += s.getAsJsonObject().get("stock").getAsInt();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goodsCode", other);
            row.put("goodsName", o.get("name").getAsString());
            row.put("imgUrl", b.imageUrl(other));
            row.put("goodsPrice", String.valueOf((o.has("promoPrice") ? o.get("promoPrice") : o.get("price")).getAsInt()));
            row.put("marketPrice", String.valueOf(o.get("price").getAsInt()));
            row.put("goodsStock", String.valueOf(stock));
            row.put("action", Map.of("actionType", 11, "actionValue", other, "extraValue", new LinkedHashMap<>()));
            list.add(row);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("goodsInfoList", list, "recomd_id", type + "-" + code));
        return result;
    }

    private static Map<String, Object> categoryStep(JsonObject c) {
        return Map.of("categoryCode", c.get("code").getAsString(), "categoryName", c.get("name").getAsString(),
                "action", Map.of("actionType", 10, "actionValue", c.get("code").getAsString()));
    }

    /**
     * The goods' gift activities (data.json "gifts") as the page's activity sections: module type 1 with a gift
     * action (6) whose giftActivityV2 carries the tag, title, period, method and each threshold's gifts (a gift
     * in stock is marked "1"). The goods page and the limit-buy item both show them.
     */
    static List<Object> giftItemInfo(JsonObject g) {
        List<Object> items = new ArrayList<>();
        if (!g.has("gifts")) return items;
        for (JsonElement e : g.getAsJsonArray("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            List<Object> thresholds = new ArrayList<>();
            List<Object> titles = new ArrayList<>();
            for (JsonElement t : gift.getAsJsonArray("thresholds")) {
                List<Object> gifts = new ArrayList<>();
                for (JsonElement i : t.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    int stock = item.get("stock").getAsInt();
                    gifts.add(Map.of("goodsName", item.get("name").getAsString(), "stockCount", String.valueOf(stock),
                            "goodsStock", stock > 0 ? "1" : "0"));
                }
                String title = text(t.getAsJsonObject(), "title", "");
                titles.add(title);
                thresholds.add(Map.of("title", title, "giftItems", gifts));
            }
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("giftActivityTag", text(gift, "tag", ""));
            activity.put("thresholdTitles", titles);
            activity.put("giftActivityTitleV2", text(gift, "title", ""));
            activity.put("giftActivityTime", text(gift, "time", ""));
            activity.put("giftActivityMethod", text(gift, "method", ""));
            activity.put("thresholds", thresholds);
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 6);
            action.put("extraValue", Map.of("giftActivityV2", List.of(activity)));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("itemType", "1");
            item.put("goodsAction", action);
            items.add(item);
        }
        return items;
    }

    /** Gift goods groups (each a title and the goods it gives, by code) as GoodsInfoMineBex: the goods' names and pictures. */
    private static List<Object> giftGroups(Backend b, JsonArray groups) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : groups) {
            List<Object> gifts = new ArrayList<>();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("codes")) {
                gifts.add(Map.of("goodsCode", c.getAsString(), "goodsName", b.goods(c.getAsString()).get("name").getAsString(),
                        "imgUrl", b.imageUrl(c.getAsString())));
            }
            out.add(Map.of("mineBexColumnTitle", text(e.getAsJsonObject(), "title", ""), "goodsInfoList", gifts));
        }
        return out;
    }

    /**
     * A set goods' parts (data.json "set") as GoodsInfoSetGoods: each part's title, picture, price as its content,
     * count and its specs as the details to pick from.
     */
    private static List<Object> setParts(Backend b, JsonObject g) {
        List<Object> parts = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("set")) {
            JsonObject part = e.getAsJsonObject();
            String code = part.get("code").getAsString();
            List<Object> details = new ArrayList<>();
            int i = 1;
            for (JsonElement spec : part.getAsJsonArray("specs")) {
                // A spec of a part that can be tried on ({"name", "makeup"}) names its SKU of the makeup SDK.
                JsonObject shade = spec.isJsonObject() ? spec.getAsJsonObject() : null;
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("setGoodsType", shade != null ? shade.get("name").getAsString() : spec.getAsString());
                detail.put("setGoodsTypeCode", String.format("%03d", i++));
                if (shade != null && shade.has("makeup")) detail.put("makeupCode", shade.get("makeup").getAsString());
                details.add(detail);
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("setGoodsCode", code);
            p.put("setGoodsTitle", part.get("title").getAsString());
            p.put("setGoodsContent", String.valueOf(part.get("price").getAsInt()));
            p.put("setGoodsIcon", b.imageUrl(g.get("code").getAsString()));
            p.put("goodsCnt", String.valueOf(part.get("count").getAsInt()));
            p.put("setGoodsDetail", details);
            parts.add(p);
        }
        return parts;
    }

    /** RealTimeInfoResult for the code sent: the goods' stock now (the sum of its specs') and whether any is left, and whether the signed-in member tracks it. */
    private static Object realTimeInfo(Backend b, Backend.Call call) {
        String code = call.param("goodsCode");
        JsonObject g = b.goods(code);
        if (g == null) return Backend.error("20001", "No goods with code " + code);
        int stock = 0;
        for (JsonElement e : g.getAsJsonArray("specs")) stock += e.getAsJsonObject().get("stock").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsStock", String.valueOf(stock));
        // StockNoticeStatus: none ("") while stock is left, else the restock notice ("1").
        data.put("canTipStock", stock > 0 ? "" : "1");
        // A goods whose sale starts later (data.json "goods[].onSale", in seconds): its start in milliseconds and the
        // sale notice, "3" to ask for it, "4" (to cancel it) when the signed-in member has asked for it.
        if (g.has("onSale") && g.get("onSale").getAsLong() * 1000 > System.currentTimeMillis()) {
            data.put("onSaleTimestamp", g.get("onSale").getAsLong() * 1000);
            JsonObject member = call.member();
            data.put("canTipStock", member != null && saleNotices(b, member).contains(code) ? "4" : "3");
        }
        data.put("isTracked", TrackRoutes.tracks(call, code));
        // A goods shown on a live show that is on air (data.json "goods[].live", a live of "media.lives"): the live
        // badge's live, whose player action opens its room (PageType 43, Live, as a live link's action does).
        if (g.has("live")) {
            String live = g.get("live").getAsString();
            for (JsonElement e : b.data.getAsJsonObject("media").getAsJsonArray("lives")) {
                JsonObject l = e.getAsJsonObject();
                if (!l.get("id").getAsString().equals(live) || !"started".equals(text(l, "status", ""))) continue;
                data.put("liveInfo", Map.of("cardType", "1", "orientation", "1", "videoID", live, "playerAction",
                        Map.of("actionType", 43, "actionValue", live, "extraValue", Map.of("videoDirection", "1", "videoInfo", live))));
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnGoodsData", data);
        return result;
    }

    /** Goods of a collocation page: the section shows them six a page. */
    private static final int DRESS_PAGE = 6;

    /**
     * RecommendDressResult for the goods code sent: the goods that go well with it (data.json "goods[].goesWellWith"),
     * each with its picture, name and page action (PageType.GoodsInfo, 11); those of the first page carry their price
     * ("$" and the promotion price) and list price, the others are priced when their page is shown
     * (getInstantGoodsStatus).
     */
    private static Object goesWellWith(Backend b, Backend.Call call) {
        JsonObject body = call.body();
        JsonObject g = b.goods(text(body.has("data") ? body.getAsJsonObject("data") : body, "goodsCode", ""));
        if (g == null) return Backend.error("20001", "No goods with that code");
        List<Object> contents = new ArrayList<>();
        JsonArray codes = g.has("goesWellWith") ? g.getAsJsonArray("goesWellWith") : new JsonArray();
        for (JsonElement e : codes) {
            JsonObject o = b.goods(e.getAsString());
            if (o == null) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("goodsCode", e.getAsString());
            c.put("title", o.get("name").getAsString());
            c.put("contentImage", b.imageUrl(e.getAsString()));
            c.put("action", Map.of("actionType", 11, "actionValue", e.getAsString(), "extraValue", new LinkedHashMap<>()));
            boolean priced = contents.size() < DRESS_PAGE;
            c.put("goodsPrice", priced ? "$" + promoPrice(o) : "");
            c.put("marketPrice", priced ? String.valueOf(o.get("price").getAsInt()) : "");
            c.put("isInstantGoodsStatus", !priced);
            contents.add(c);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("contentInfo", contents));
        return result;
    }

    /** InstantGoodsStatusResult: for each goods code sent that the data file holds, its price ("$", promotion price) and list price. */
    private static Object instantStatus(Backend b, Backend.Call call) {
        Map<String, Object> goods = new LinkedHashMap<>();
        JsonObject body = call.body();
        if (body.has("goodsCodes")) {
            for (JsonElement e : body.getAsJsonArray("goodsCodes")) {
                JsonObject o = b.goods(e.getAsString());
                if (o == null) continue;
                goods.put(e.getAsString(), Map.of("adPriceString", List.of("$", String.valueOf(promoPrice(o))),
                        "marketPrice", String.valueOf(o.get("price").getAsInt())));
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnGoods", goods);
        return result;
    }

    private static int promoPrice(JsonObject goods) {
        return (goods.has("promoPrice") ? goods.get("promoPrice") : goods.get("price")).getAsInt();
    }

    private static Set<String> saleNotices(Backend b, JsonObject member) {
        return b.saleNotices.computeIfAbsent(member.get("custNo").getAsString(), k -> Collections.synchronizedSet(new HashSet<>()));
    }

    /**
     * GoodsSaleNotifySwitch: the signed-in member's sale notice of a goods whose sale starts later is set (isSwitch
     * "1") or cancelled ("0"), with the message that says so; another goods, or no member, is refused.
     */
    private static Object switchSaleNotice(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : call.body();
        String code = text(data, "goodsCode", "");
        JsonObject g = b.goods(code);
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "Please sign in again");
        if (g == null || !g.has("onSale") || g.get("onSale").getAsLong() * 1000 <= System.currentTimeMillis()) {
            return Backend.error("20004", "This goods is already on sale.");
        }
        boolean on = "1".equals(text(data, "isSwitch", ""));
        if (on) saleNotices(b, member).add(code); else saleNotices(b, member).remove(code);
        Map<String, Object> result = Backend.ok();
        result.put("alertTitle", on ? "Sale notice set" : "Sale notice cancelled");
        result.put("alertMessage", on ? "We will tell you when " + g.get("name").getAsString() + " goes on sale."
                : "You will not be told when " + g.get("name").getAsString() + " goes on sale.");
        return result;
    }

    private static Map<String, Object> form(int type, String name, String content) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("formType", type);
        f.put("formName", name);
        f.put("formContent", content);
        return f;
    }

    /**
     * GoodsInfoCommonResult: the cart of the signed-in member, else of the app's session (ccguid, as a
     * visitor's cart is kept), takes the goods type and count sent; a type without enough stock is
     * refused. The answer names the cart page, which the buy sheet loads.
     */
    private static Object addToCart(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : call.body();
        String code = text(data, "goodsCode", "");
        JsonObject g = b.goods(code);
        if (g == null) return Backend.error("20001", "No goods with code " + code);
        String typeCode = text(data, "goodsTypeCode", "001");
        int count = Integer.parseInt(text(data, "goodsNum", "1"));
        int index = Integer.parseInt(typeCode) - 1;
        if (index < 0 || index >= g.getAsJsonArray("specs").size()
                || g.getAsJsonArray("specs").get(index).getAsJsonObject().get("stock").getAsInt() < count) {
            return Backend.error("20002", "This spec is sold out.");
        }
        JsonObject member = call.member();
        List<JsonObject> lines = member != null ? Backend.lines(b.cart, member)
                : b.cart.computeIfAbsent("guest:" + text(data, "ccguid", ""), k -> java.util.Collections.synchronizedList(new ArrayList<>()));
        JsonObject line = new JsonObject();
        line.addProperty("goodsCode", code);
        line.addProperty("goodsTypeCode", typeCode);
        line.addProperty("goodsCount", count);
        // A goods with insurance (data.json "insurance"): whether the member took it in the buy sheet (needInsurance).
        if (g.has("insurance")) line.addProperty("insurance", data.has("needInsurance") && data.get("needInsurance").getAsBoolean());
        // The add-on goods picked with it (addtionalGoods, checked as checkAddOns checks them) go in as lines too.
        String refusal = addOnRefusal(b, g, data);
        if (refusal != null) return Backend.error("20003", refusal);
        lines.add(line);
        for (JsonElement e : addOnsSent(data)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject addOn = new JsonObject();
            addOn.addProperty("goodsCode", text(a, "goodsCode", ""));
            addOn.addProperty("goodsTypeCode", text(a, "goodsTypeCode", ""));
            addOn.addProperty("goodsCount", Integer.parseInt(text(a, "goodsNum", "1")));
            addOn.addProperty("addOnOf", code);
            lines.add(addOn);
        }
        Map<String, Object> rtnData = new LinkedHashMap<>();
        // The cart page (CartRoutes), or for a purchase (goShoppingCart "1") the cart to check out.
        rtnData.put("shoppingCartUrl", b.url() + "/m.shop.example/shoppingCart.momo?" + ("1".equals(text(data, "goShoppingCart", "0")) ? "cart=1" : "list=y"));
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtnData);
        return result;
    }

    private static String text(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsString();
    }

    /**
     * GoodsInfoCommonResult whose additionalGoodsInfoList is the add-on goods of the goods code sent (data.json
     * "goods[].addOns": a goods code, its add-on price and limit): each one's name, picture, add-on price and
     * specs with their stock, and its code as the shopping parameter that the cart takes back.
     */
    private static Object addOns(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : call.body();
        JsonObject g = b.goods(text(data, "goodsCode", ""));
        List<Object> list = new ArrayList<>();
        if (g != null && g.has("addOns")) {
            for (JsonElement e : g.getAsJsonArray("addOns")) {
                String code = e.getAsJsonObject().get("code").getAsString();
                JsonObject addOn = b.goods(code);
                List<Object> types = new ArrayList<>();
                int stock = 0, i = 1;
                for (JsonElement s : addOn.getAsJsonArray("specs")) {
                    JsonObject spec = s.getAsJsonObject();
                    types.add(Map.of("goodsType", spec.get("name").getAsString(), "goodsTypeCode", String.format("%03d", i++),
                            "goodsNum", String.valueOf(spec.get("stock").getAsInt())));
                    stock += spec.get("stock").getAsInt();
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("goodsCode", code);
                item.put("goodsName", addOn.get("name").getAsString());
                item.put("goodsPrice", String.valueOf(e.getAsJsonObject().get("price").getAsInt()));
                item.put("goodsStock", String.valueOf(stock));
                item.put("imgUrl", b.imageUrl(code));
                item.put("imgTypeUrlArray", List.of(b.imageUrl(code)));
                item.put("goodsTypeInfo", types);
                item.put("addGoodsShoppingParam", "addOn=" + code);
                list.add(item);
            }
        }
        Map<String, Object> rtnData = new LinkedHashMap<>();
        rtnData.put("additionalGoodsInfoList", list);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtnData);
        return result;
    }

    /**
     * GoodsInfoCommonResult for the add-on goods picked (addtionalGoods) with a count of the goods: accepted
     * (addtionSuccess "1") with the sum of their add-on prices, else refused ("0") with the reason.
     */
    private static Object checkAddOns(Backend b, Backend.Call call) {
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : call.body();
        JsonObject g = b.goods(text(data, "goodsCode", ""));
        if (g == null) return Backend.error("20001", "No goods with code " + text(data, "goodsCode", ""));
        String refusal = addOnRefusal(b, g, data);
        Map<String, Object> rtnData = new LinkedHashMap<>();
        rtnData.put("addtionSuccess", refusal == null ? "1" : "0");
        if (refusal != null) {
            rtnData.put("alertMessage", refusal);
        } else {
            int sum = 0;
            for (JsonElement e : addOnsSent(data)) {
                JsonObject a = e.getAsJsonObject();
                sum += addOnEntry(g, text(a, "goodsCode", "")).get("price").getAsInt() * Integer.parseInt(text(a, "goodsNum", "1"));
            }
            rtnData.put("priceSum", String.valueOf(sum));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtnData);
        return result;
    }

    /**
     * Why the add-on goods sent with a count of the goods g can't be had, or null when they can: each must be an
     * add-on goods of g, of a spec in stock for its count, and taken no more than its limit for each goods bought.
     */
    private static String addOnRefusal(Backend b, JsonObject g, JsonObject data) {
        int count = Integer.parseInt(text(data, "goodsNum", "1"));
        Map<String, Integer> taken = new LinkedHashMap<>();
        for (JsonElement e : addOnsSent(data)) {
            JsonObject a = e.getAsJsonObject();
            String code = text(a, "goodsCode", "");
            JsonObject entry = addOnEntry(g, code);
            if (entry == null) return code + " is no add-on goods of " + g.get("code").getAsString() + ".";
            int n = Integer.parseInt(text(a, "goodsNum", "1"));
            int spec = Integer.parseInt(text(a, "goodsTypeCode", "0")) - 1;
            JsonArray specs = b.goods(code).getAsJsonArray("specs");
            if (spec < 0 || spec >= specs.size() || specs.get(spec).getAsJsonObject().get("stock").getAsInt() < n) {
                return "This add-on spec is sold out.";
            }
            if (taken.merge(code, n, Integer::sum) > entry.get("limit").getAsInt() * count) {
                return "At most " + entry.get("limit").getAsInt() + " of this add-on goods for each goods bought.";
            }
        }
        return null;
    }

    private static JsonArray addOnsSent(JsonObject data) {
        return data.has("addtionalGoods") && data.get("addtionalGoods").isJsonArray() ? data.getAsJsonArray("addtionalGoods") : new JsonArray();
    }

    private static JsonObject addOnEntry(JsonObject g, String code) {
        if (!g.has("addOns")) return null;
        for (JsonElement e : g.getAsJsonArray("addOns")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }
}
