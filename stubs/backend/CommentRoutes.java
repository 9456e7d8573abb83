// The backend stand-in's answers to writing a goods review (GoodsCommentActivity and its upload workers): the member's order line to review, whether it may be reviewed, the words a review may not hold, the signed upload of a picture or video and the upload itself, and the review, which joins data.json's "reviews" for the run.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The member is known by custNo where the app sends one, and by its Q&A token (token A of AskRoutes, sent
 * base64-encoded in the "awsToken" header) where it sends none. An order line is a goods code of the member's
 * "purchases" entry with that orderNo; its goodsDtCode names the goods' spec by number ("001" the first). A
 * review holds the three scores (quality, accuracy, deliver: the list's aspects Quality, As described, Shipping
 * speed), the text and the pictures uploaded for it; an order line is reviewed once and then edited once.
 */
final class CommentRoutes {
    private static final String[] ASPECTS = {"quality", "Quality", "accuracy", "As described", "deliver", "Shipping speed"};
    private static final String EDIT = "編輯";
    private static final String EDITED = "已編輯";
    /** Upload keys signed this run; an upload under another key is refused. */
    private final Set<String> signedKeys = ConcurrentHashMap.newKeySet();
    /** What was uploaded under each key this run (its size in characters of the form's file part). */
    final Map<String, Integer> uploads = new ConcurrentHashMap<>();
    private final Backend b;

    private CommentRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        CommentRoutes r = new CommentRoutes(b);
        b.route("POST", "comment.mall.example/user/getMyOrderCommentV2", r::myOrderComment);
        b.route("POST", "app.shop.example/api/moecapp/api/user/getMyOrderCommentStatus", r::status);
        b.route("POST", "app.shop.example/api/moecapp/getFilterTextList", r::filterWords);
        b.route("POST", "api2.mall.example/MediaUpload/getSignedUrl", r::signedUrl);
        // RootApi posts to "/" of its host, which the stand-in's own root stands for.
        b.route("POST", "", r::upload);
        b.route("POST", "api2.mall.example/comment/reviewGoods", r::review);
    }

    /** MyOrderCommentResult: the goods of the order line and, once reviewed, the review with its edit mode. */
    private Object myOrderComment(Backend.Call call) {
        JsonObject body = call.body();
        String custNo = call.param("custNo");
        JsonObject line = body.has("dataList") && body.getAsJsonArray("dataList").size() > 0
                ? body.getAsJsonArray("dataList").get(0).getAsJsonObject() : new JsonObject();
        String orderNo = str(line, "orderNo"), code = str(line, "goodsCode"), dtCode = str(line, "goodsDtCode");
        JsonObject goods = b.goods(code);
        if (goods == null || !bought(custNo, orderNo, code)) return Backend.error("404", "No such order line");
        Map<String, Object> result = Backend.ok();
        result.put("goodsInfo", Map.of("goodsName", goods.get("name").getAsString(), "imgUrl", b.imageUrl(code),
                "goodsType", spec(goods, dtCode)));
        result.put("inputHint", "Share how the goods look and work (up to 100 characters)");
        JsonObject review = reviewOf(custNo, orderNo, code);
        result.put("isCommented", review != null);
        if (review != null) {
            List<Map<String, Object>> stars = new ArrayList<>();
            for (int i = 0; i < ASPECTS.length; i += 2) {
                stars.add(Map.of("type", ASPECTS[i], "stars", review.getAsJsonObject("aspects").get(ASPECTS[i + 1]).getAsInt()));
            }
            List<String> pictures = new ArrayList<>();
            // Each uploaded picture shows as the goods' own picture, as the review list shows them.
            for (int i = 0; i < review.getAsJsonArray("files").size(); i++) pictures.add(b.imageUrl(code));
            result.put("commentInfo", Map.of("starsList", stars, "comment", review.get("text").getAsString(),
                    "commentDate", review.get("date").getAsString(), "imgUrlList", pictures));
            result.put("editMode", review.get("edited").getAsBoolean() ? EDITED : EDIT);
        }
        return result;
    }

    /** MyOrderCommentStatusResult: an order line of the member not reviewed yet may be; else the reason. */
    private Object status(Backend.Call call) {
        String custNo = call.param("custNo"), orderNo = call.param("orderNo"), code = call.param("goodsCode");
        Map<String, Object> result = Backend.ok();
        boolean open = bought(custNo, orderNo, code) && reviewOf(custNo, orderNo, code) == null;
        result.put("isCommentStatus", open);
        if (!open) {
            result.put("alertContent", Map.of("alertTitle", "Can't review",
                    "alertMessage", "This order line can't be reviewed, or its review is in already."));
        }
        return result;
    }

    /** FilterTextListResult: data.json's "reviewFilterWords". */
    private Object filterWords(Backend.Call call) {
        Map<String, Object> result = Backend.ok();
        List<String> words = new ArrayList<>();
        for (JsonElement e : b.list("reviewFilterWords")) words.add(e.getAsString());
        result.put("filterTextList", words);
        return result;
    }

    /** SingnedUrlResult for the key sent: "200" with the form's policy fields, "201" for a token the stand-in did not give. */
    private Object signedUrl(Backend.Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        String key = call.param("s3key");
        if (memberOfToken(call) == null) {
            result.put("resultCode", "201");
            return result;
        }
        if (key.isEmpty()) {
            result.put("resultCode", "301");
            return result;
        }
        signedKeys.add(key);
        String policy = Base64.getEncoder().encodeToString(("{\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
        result.put("resultCode", "200");
        result.put("rtnData", Map.of("url", b.url() + "/", "fields", Map.of("key", key,
                "AWSAccessKeyId", "stand-in", "policy", policy, "signature", Integer.toHexString((key + policy).hashCode()))));
        return result;
    }

    /** The upload form (key, policy fields, file): 204 for a key signed this run with a file, else 403. */
    private Object upload(Backend.Call call) {
        String key = part(call.text, "key");
        String file = part(call.text, "file");
        if (key == null || file == null || !signedKeys.contains(key)) return new Backend.Reply(403, "text/plain", new byte[0]);
        uploads.put(key, file.length());
        return new Backend.Reply(204, "text/plain", new byte[0]);
    }

    /**
     * ReviewGoodsResult: the review joins "reviews" (or edits the member's review of that order line, once),
     * its pictures and video the files uploaded for the line; a review of a line the member didn't buy is refused.
     */
    private Object review(Backend.Call call) {
        JsonObject member = memberOfToken(call);
        JsonObject body = call.body();
        if (member == null || !body.has("dataList") || body.getAsJsonArray("dataList").size() == 0) {
            return Backend.error("201", "Sign in again");
        }
        JsonObject d = body.getAsJsonArray("dataList").get(0).getAsJsonObject();
        String custNo = member.get("custNo").getAsString();
        String orderNo = str(d, "orderNo"), code = str(d, "goodsCode");
        if (!bought(custNo, orderNo, code)) return Backend.error("404", "No such order line");
        JsonObject review = reviewOf(custNo, orderNo, code);
        if (review != null && review.get("edited").getAsBoolean()) return Backend.error("409", "Already edited");
        JsonObject aspects = new JsonObject();
        int sum = 0;
        for (JsonElement e : d.has("starsList") ? d.getAsJsonArray("starsList") : new JsonArray()) {
            JsonObject s = e.getAsJsonObject();
            for (int i = 0; i < ASPECTS.length; i += 2) {
                if (ASPECTS[i].equals(str(s, "type"))) {
                    aspects.addProperty(ASPECTS[i + 1], s.get("stars").getAsInt());
                    sum += s.get("stars").getAsInt();
                }
            }
        }
        if (aspects.size() != 3) return Backend.error("400", "Three scores are needed");
        JsonArray files = new JsonArray();
        for (JsonElement e : d.has("imgFilenameList") ? d.getAsJsonArray("imgFilenameList") : new JsonArray()) {
            String key = keyOf(orderNo, code, str(d, "goodsDtCode"), e.getAsString());
            if (key != null) files.add(key);
        }
        boolean edit = review != null;
        if (!edit) {
            review = new JsonObject();
            review.addProperty("id", "r-" + UUID.randomUUID());
            review.addProperty("goods", code);
            review.addProperty("custNo", custNo);
            review.addProperty("order", orderNo);
            review.addProperty("name", initials(member.get("name").getAsString()));
            review.addProperty("spec", spec(b.goods(code), str(d, "goodsDtCode")));
            b.list("reviews").add(review);
        }
        review.addProperty("date", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        review.addProperty("score", Math.round(sum / 3f));
        review.addProperty("text", str(d, "comment"));
        review.addProperty("images", files.size());
        review.add("files", files);
        String video = keyOf(orderNo, code, str(d, "goodsDtCode"), str(d, "videoFilename"));
        if (video != null) review.addProperty("video", video);
        else review.remove("video");
        review.add("aspects", aspects);
        review.addProperty("edited", edit);
        Map<String, Object> result = Backend.ok();
        result.put("result", Map.of("type", "1", "message", edit ? "Your review was updated" : "Thank you for your review"));
        return result;
    }

    /** The upload key of a file name for the order line, as the upload worker builds it, when one was uploaded. */
    private String keyOf(String orderNo, String code, String dtCode, String fileName) {
        for (String key : uploads.keySet()) {
            if (key.endsWith("/" + orderNo + "/" + code + "/" + dtCode + "/" + fileName)) return key;
        }
        return null;
    }

    /** The member whose token A the "awsToken" header carries (base64), or null. */
    private JsonObject memberOfToken(Backend.Call call) {
        String header = call.headers.getFirst("awsToken");
        if (header == null) return null;
        String custNo;
        try {
            custNo = AskRoutes.tokensA.get(new String(Base64.getDecoder().decode(header.trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (JsonElement e : b.list("members")) {
            if (e.getAsJsonObject().get("custNo").getAsString().equals(custNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean bought(String custNo, String orderNo, String code) {
        JsonElement list = b.data.has("purchases") ? b.data.getAsJsonObject("purchases").get(custNo) : null;
        if (list == null || orderNo.isEmpty()) return false;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "orderNo").equals(orderNo) && str(p, "code").equals(code)) return true;
        }
        return false;
    }

    private JsonObject reviewOf(String custNo, String orderNo, String code) {
        for (JsonElement e : b.list("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (custNo.equals(str(r, "custNo")) && orderNo.equals(str(r, "order")) && code.equals(str(r, "goods"))) return r;
        }
        return null;
    }

    /** The spec a goodsDtCode names ("001" the first of the goods' specs), else "". */
    private static String spec(JsonObject goods, String dtCode) {
        try {
            return goods.getAsJsonArray("specs").get(Integer.parseInt(dtCode) - 1).getAsJsonObject().get("name").getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** "Lin Mei" → "Lin M.", as the review list names its reviewers. */
    private static String initials(String name) {
        int space = name.indexOf(' ');
        return space < 0 || space + 1 >= name.length() ? name : name.substring(0, space + 2) + ".";
    }

    /** The value of a multipart form's part by its name, or null. */
    private static String part(String form, String name) {
        int at = form.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = form.indexOf("\r\n\r\n", at);
        if (start < 0) return null;
        int end = form.indexOf("\r\n--", start + 4);
        return form.substring(start + 4, end < 0 ? form.length() : end);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
