// The backend stand-in's answers to the member's benefit pages: restock notices (the member's goods waiting for stock, a page at a time, and removing one); point transfers (the balance, saved recipients and notes; the check of a transfer; the transfer, which takes the member's password); red envelopes (the member's received and sent envelopes, each one's detail, and claiming one; the send steps' recent recipients, recipient check, limits, themes and balance); the co-brand card application's pages (the card page's form, handed to the partner bank's page, which takes the application).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BenefitRoutes {

    static void register(Backend b) {
        // AccountServiceApi on the moecapp host: ShipmentNotifyViewModel's list and removal
        b.route("POST", "app.shop.example/api/moecapp/goods/getCustAskGoodsList", BenefitRoutes::restockNotices);
        b.route("POST", "app.shop.example/api/moecapp/goods/deleteCustAskGoodsRecord", BenefitRoutes::deleteRestockNotice);
        // AccountServiceApi on the moecapp host: PointTransferViewModel's steps
        b.route("POST", "app.shop.example/api/moecapp/getPointTransfer", BenefitRoutes::pointTransfer);
        b.route("POST", "app.shop.example/api/moecapp/checkPointTransfer", BenefitRoutes::checkPointTransfer);
        b.route("POST", "app.shop.example/api/moecapp/transferPoint", BenefitRoutes::transferPoint);
        b.route("POST", "app.shop.example/api/moecapp/deletePointTransferTarget", BenefitRoutes::deleteTransferTarget);
        // MainApiService on the moecapp host: MyRedEnvelopeFragment's list and RedListFragment's claim
        b.route("POST", "app.shop.example/api/moecapp/getEnvelopeInfo", BenefitRoutes::envelopeInfo);
        b.route("POST", "app.shop.example/api/moecapp/takeRedEnvelope", BenefitRoutes::takeEnvelope);
        // the received and sent tabs' rows: ReceiveDetailFragment's and SendDetailFragment's envelope detail
        b.route("POST", "app.shop.example/api/moecapp/getEnvelopeDetail", BenefitRoutes::envelopeDetail);
        // the send steps: TargetSettingFragment's recent recipients and recipient check, PriceSettingFragment's limits,
        // themes and balance (MiscApiService on the moec host)
        b.route("POST", "app.shop.example/api/moecapp/getCommonlyUser", BenefitRoutes::recentRecipients);
        b.route("POST", "app.shop.example/api/moecapp/getTcustomerByCustNameAndOpenIdPhoneNumber", BenefitRoutes::checkRecipient);
        b.route("POST", "app.shop.example/api/moecapp/settingPriceAndTheme", BenefitRoutes::priceAndTheme);
        b.route("POST", "app.shop.example/api/moec/getCurrentBalance.moec", BenefitRoutes::envelopeBalance);
        // MomoCardActivity: the card page of a momoCard.momo link, and the partner bank's page its form is handed to
        b.route("GET", "m.shop.example/momoCard.momo", call -> cardPage(call));
        b.route("GET", "card.bank.example/apply", call -> bankPage(call));
    }

    /** The signed-in member's restock notices (data.json "restockNotices" by custNo), when the request names that member. */
    private static JsonObject notices(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null || !member.get("custNo").getAsString().equals(call.param("custNo"))) return null;
        return call.backend().data.getAsJsonObject("restockNotices").getAsJsonObject(member.get("custNo").getAsString());
    }

    /** CustAskGoodsResult: the note, and page curPage of the goods asked for, newest day first, each with its spec's stock state. */
    private static Object restockNotices(Backend.Call call) {
        JsonObject notices = notices(call);
        if (notices == null) return Backend.error("30001", "token invalid");
        List<JsonObject> goods = new ArrayList<>();
        synchronized (notices) {
            notices.getAsJsonArray("goods").forEach(e -> goods.add(e.getAsJsonObject()));
        }
        goods.sort((a, b) -> b.get("insertDate").getAsString().compareTo(a.get("insertDate").getAsString()));
        int pageSize = Math.max(1, Integer.parseInt(call.param("pageSize").isEmpty() ? "20" : call.param("pageSize")));
        int curPage = Math.max(1, Integer.parseInt(call.param("curPage").isEmpty() ? "1" : call.param("curPage")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject ask : goods.subList(Math.min((curPage - 1) * pageSize, goods.size()), Math.min(curPage * pageSize, goods.size()))) {
            JsonObject g = call.backend().goods(ask.get("code").getAsString());
            int stock = 0;
            for (JsonElement spec : g.getAsJsonArray("specs")) {
                if (spec.getAsJsonObject().get("name").getAsString().equals(ask.get("spec").getAsString())) stock = spec.getAsJsonObject().get("stock").getAsInt();
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goodsCode", ask.get("code").getAsString());
            row.put("goodsName", g.get("name").getAsString() + " (" + ask.get("spec").getAsString() + ")");
            row.put("imgUrl", call.backend().imageUrl(ask.get("code").getAsString()));
            row.put("goodsPrice", "$" + String.format("%,d", (g.has("promoPrice") ? g.get("promoPrice") : g.get("price")).getAsInt()));
            row.put("process", stock > 0 ? "Back in stock" : "Waiting for stock");
            row.put("canBuy", stock > 0);
            row.put("wishNo", ask.get("wishNo").getAsString());
            row.put("insertDate", ask.get("insertDate").getAsString());
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("actionType", 11);
            action.put("actionValue", ask.get("code").getAsString());
            row.put("action", action);
            rows.add(row);
        }
        Map<String, Object> result = Backend.ok();
        result.put("curPage", curPage);
        result.put("maxPage", (goods.size() + pageSize - 1) / pageSize);
        result.put("totalCnt", goods.size());
        result.put("noticeInfo", notices.get("notice"));
        result.put("custAskGoodsList", rows);
        return result;
    }

    /** CustAskDeleteResult: the notice of that wishNo is removed. */
    private static Object deleteRestockNotice(Backend.Call call) {
        JsonObject notices = notices(call);
        if (notices == null) return Backend.error("30001", "token invalid");
        String wishNo = call.param("wishNo");
        synchronized (notices) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : notices.getAsJsonArray("goods")) {
                if (!e.getAsJsonObject().get("wishNo").getAsString().equals(wishNo)) kept.add(e);
            }
            if (kept.size() == notices.getAsJsonArray("goods").size()) return Backend.error("400", "no notice " + wishNo);
            notices.add("goods", kept);
        }
        return Backend.ok();
    }

    /** The key PointTransferViewModel encrypts the password with (app.intent.CryptoUtil: AES, SHA-256 of the key text, Base64). */
    private static final String TRANSFER_KEY = "<POINT_TRANSFER_KEY>";

    /** The signed-in member's transfer data (data.json "pointTransfer" by custNo) and points ("points"). */
    private static JsonObject transfers(Backend.Call call, JsonObject member) {
        return call.backend().data.getAsJsonObject("pointTransfer").getAsJsonObject(member.get("custNo").getAsString());
    }

    private static JsonObject points(Backend.Call call, JsonObject member) {
        return call.backend().data.getAsJsonObject("points").getAsJsonObject(member.get("custNo").getAsString());
    }

    /** GetTransferResult: the balance, the saved recipients and the transfer's notes. */
    private static Object pointTransfer(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject transfers = transfers(call, member);
        Map<String, Object> result = Backend.ok();
        synchronized (transfers) {
            result.put("pointAvailable", points(call, member).get("available").getAsString());
            result.put("targetList", transfers.getAsJsonArray("targets").deepCopy());
        }
        result.put("infoList", transfers.getAsJsonArray("info"));
        return result;
    }

    /** The rtnData of a check: "pass", or why not with its title and content. */
    private static Map<String, Object> check(Backend.Call call, JsonObject member, JsonObject target, int amount) {
        Map<String, Object> rtn = new LinkedHashMap<>();
        int available = points(call, member).get("available").getAsInt();
        int max = call.backend().data.getAsJsonObject("pointTransfer").get("maxAmount").getAsInt();
        String name = target.has("name") ? target.get("name").getAsString() : "";
        String phone = target.has("phoneNo") ? target.get("phoneNo").getAsString() : "";
        JsonObject recipient = null;
        for (JsonElement e : call.backend().data.getAsJsonObject("pointTransfer").getAsJsonArray("recipients")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("name").getAsString().equals(name) && o.get("phoneNo").getAsString().equals(phone)) recipient = o;
        }
        if (amount < 1 || amount > max) {
            rtn.put("checkResult", "amountOutOfRange");
            rtn.put("title", "Amount out of range");
            rtn.put("content", "Transfer 1 to " + max + " points at a time.");
        } else if (amount > available) {
            rtn.put("checkResult", "insufficientBalance");
            rtn.put("title", "Not enough points");
            rtn.put("content", "You have " + available + " points.");
        } else if (name.equals(member.get("name").getAsString()) && phone.equals(member.get("account").getAsString())) {
            rtn.put("checkResult", "selfTransfer");
            rtn.put("title", "Transfer to yourself");
            rtn.put("content", "Points can't be transferred to your own account.");
        } else if (recipient == null) {
            rtn.put("checkResult", "targetNotFound");
            rtn.put("title", "Recipient not found");
            rtn.put("content", "No member " + name + " has the number " + phone + ".");
        } else {
            rtn.put("checkResult", "pass");
        }
        return rtn;
    }

    /** CheckTransferResult for the recipient and amount of the request. */
    private static Object checkPointTransfer(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject body = call.body();
        JsonObject target = body.has("target") ? body.getAsJsonObject("target") : new JsonObject();
        int amount = body.has("amount") ? body.get("amount").getAsInt() : 0;
        Map<String, Object> result = Backend.ok();
        synchronized (transfers(call, member)) {
            result.put("rtnData", check(call, member, target, amount));
        }
        return result;
    }

    /** TransferResult: with the member's password (decrypted) and a passing check the points move, the history and saved recipients gain the transfer. */
    private static Object transferPoint(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject body = call.body();
        JsonObject target = body.has("target") ? body.getAsJsonObject("target") : new JsonObject();
        int amount = body.has("amount") ? body.get("amount").getAsInt() : 0;
        Map<String, Object> result = Backend.ok();
        JsonObject transfers = transfers(call, member);
        synchronized (transfers) {
            if (!member.get("password").getAsString().equals(decrypt(body.has("password") ? body.get("password").getAsString() : ""))) {
                result.put("result", "invalidPassword");
                result.put("title", "Wrong password");
                result.put("content", "The password is not right. Please enter it again.");
                return result;
            }
            Map<String, Object> check = check(call, member, target, amount);
            if (!"pass".equals(check.get("checkResult"))) {
                result.put("result", check.get("checkResult"));
                result.put("title", check.get("title"));
                result.put("content", check.get("content"));
                return result;
            }
            JsonObject points = points(call, member);
            points.addProperty("available", points.get("available").getAsInt() - amount);
            String now = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date());
            JsonObject row = new JsonObject();
            row.addProperty("title", "Transfer to " + target.get("name").getAsString());
            row.addProperty("datetime", now);
            row.addProperty("amount", "-" + amount);
            JsonArray history = new JsonArray();
            history.add(row);
            history.addAll(points.getAsJsonArray("history"));
            points.add("history", history);
            JsonObject saved = null;
            for (JsonElement e : transfers.getAsJsonArray("targets")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("phoneNo").getAsString().equals(target.get("phoneNo").getAsString())) saved = o;
            }
            if (saved == null) {
                String phone = target.get("phoneNo").getAsString();
                saved = new JsonObject();
                saved.addProperty("id", "T" + (transfers.getAsJsonArray("targets").size() + 1) + phone.substring(phone.length() - 3));
                saved.addProperty("name", target.get("name").getAsString());
                saved.addProperty("phoneNo", phone);
                saved.addProperty("phoneNoHide", phone.substring(0, 4) + "***" + phone.substring(phone.length() - 3));
                transfers.getAsJsonArray("targets").add(saved);
            }
            result.put("result", "success");
            result.put("target", saved.deepCopy());
            result.put("amount", String.format("%,d", amount));
            result.put("datetime", now);
        }
        return result;
    }

    /** A saved recipient is forgotten. */
    private static Object deleteTransferTarget(Backend.Call call) {
        JsonObject member = call.member();
        if (member == null) return Backend.error("30001", "token invalid");
        JsonObject transfers = transfers(call, member);
        String id = call.param("id");
        synchronized (transfers) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : transfers.getAsJsonArray("targets")) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(id)) kept.add(e);
            }
            if (kept.size() == transfers.getAsJsonArray("targets").size()) return Backend.error("400", "no recipient " + id);
            transfers.add("targets", kept);
        }
        return Backend.ok();
    }

    private static String decrypt(String text) {
        try {
            byte[] key = java.security.MessageDigest.getInstance("SHA-256").digest(TRANSFER_KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(text)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /** The signed-in member's envelopes (data.json "envelopes" by custNo), when the request names that member. */
    private static JsonObject envelopes(Backend.Call call) {
        JsonObject member = call.member();
        JsonObject data = call.body().has("data") ? call.body().getAsJsonObject("data") : new JsonObject();
        if (member == null || !data.has("custNo")) return null;
        String custNo = member.get("custNo").getAsString();
        if (!custNo.equals(data.get("custNo").getAsString())) return null;
        return call.backend().data.getAsJsonObject("envelopes").getAsJsonObject(custNo);
    }

    /** EnvelopeInfo: the received and sent lists, the total of the claimed envelopes, the balance and the sends left. */
    private static Object envelopeInfo(Backend.Call call) {
        JsonObject envelopes = envelopes(call);
        if (envelopes == null) return Backend.error("30001", "token invalid");
        Map<String, Object> rtn = new LinkedHashMap<>();
        synchronized (envelopes) {
            int total = 0;
            for (JsonElement e : envelopes.getAsJsonArray("received")) {
                JsonObject envelope = e.getAsJsonObject();
                if (envelope.get("receiveType").getAsString().equals("60")) total += envelope.get("envelopePrice").getAsInt();
            }
            rtn.put("receiveRedList", envelopes.getAsJsonArray("received").deepCopy());
            rtn.put("sendRedList", envelopes.getAsJsonArray("sent").deepCopy());
            rtn.put("totalPrice", String.valueOf(total));
        }
        rtn.put("ownoverage", envelopes.get("ownoverage").getAsString());
        rtn.put("upperLimit", envelopes.get("upperLimit").getAsString());
        rtn.put("numberOfTimesLeft", envelopes.get("numberOfTimesLeft").getAsString());
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /**
     * EnvelopeDetailRoot: the envelope envelopeNo from sendMembNo of the received (envelopeType "0") or sent ("1") tab,
     * with its amount and note, the other party, its dates and status, and its steps (sent, then its state).
     */
    private static Object envelopeDetail(Backend.Call call) {
        JsonObject envelopes = envelopes(call);
        if (envelopes == null) return Backend.error("30001", "token invalid");
        JsonObject data = call.body().getAsJsonObject("data");
        boolean sent = data.has("envelopeType") && data.get("envelopeType").getAsString().equals("1");
        String envelopeNo = data.has("envelopeNo") ? data.get("envelopeNo").getAsString() : "";
        String sender = data.has("sendMembNo") ? data.get("sendMembNo").getAsString() : "";
        Map<String, Object> rtn = new LinkedHashMap<>();
        synchronized (envelopes) {
            JsonObject envelope = null;
            for (JsonElement e : envelopes.getAsJsonArray(sent ? "sent" : "received")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("envelopeNo").getAsString().equals(envelopeNo) && o.get("sendMembNo").getAsString().equals(sender)) envelope = o;
            }
            if (envelope == null) return Backend.error("404", "No envelope " + envelopeNo);
            String status = envelope.get(sent ? "sendStatus" : "receiveStatus").getAsString();
            String taken = envelope.has("takeTime") ? envelope.get("takeTime").getAsString() : "";
            rtn.put("envelopeStatus", Map.of("envelopeImg", "", "envelopePrice", envelope.get("envelopePrice").getAsString(),
                    "envelopeNote", envelope.has("note") ? envelope.get("note").getAsString() : ""));
            rtn.put(sent ? "recipient" : "sender", envelope.get("custName").getAsString());
            rtn.put("envelopeType", sent ? "1" : "0");
            rtn.put("sendType", envelope.get("sendType").getAsString());
            rtn.put("applyTime", envelope.get("envelopeDate").getAsString());
            rtn.put("sendTime", envelope.get("envelopeDate").getAsString());
            rtn.put("receiveDeadline", envelope.get("takeEndDate").getAsString());
            rtn.put("receiveTime", taken);
            rtn.put("status", status);
            rtn.put("statusLists", List.of(
                    Map.of("statusLight", true, "statusName", "Sent", "statusTime", envelope.get("envelopeDate").getAsString()),
                    Map.of("statusLight", !status.isEmpty(), "statusName", status.isEmpty() ? "Not claimed" : status, "statusTime", taken)));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /** TakeEnvelopeRoot: a received envelope still to claim (receiveType 30) becomes claimed (60) once; else refused with why. */
    private static Object takeEnvelope(Backend.Call call) {
        JsonObject envelopes = envelopes(call);
        if (envelopes == null) return Backend.error("30001", "token invalid");
        JsonObject data = call.body().getAsJsonObject("data");
        String envelopeNo = data.has("envelopeNo") ? data.get("envelopeNo").getAsString() : "";
        String sender = data.has("sendMembNo") ? data.get("sendMembNo").getAsString() : "";
        Map<String, Object> take = new LinkedHashMap<>();
        synchronized (envelopes) {
            JsonObject envelope = null;
            for (JsonElement e : envelopes.getAsJsonArray("received")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("envelopeNo").getAsString().equals(envelopeNo) && o.get("sendMembNo").getAsString().equals(sender)) envelope = o;
            }
            if (envelope == null) {
                take.put("takeResponse", false);
                take.put("errorTitle", "Envelope not found");
                take.put("errorContent", "No envelope " + envelopeNo + " was sent to you.");
            } else if (!envelope.get("receiveType").getAsString().equals("30")) {
                take.put("takeResponse", false);
                take.put("errorTitle", "Already claimed");
                take.put("errorContent", "The envelope " + envelopeNo + " has been claimed.");
            } else {
                envelope.addProperty("receiveType", "60");
                envelope.addProperty("receiveStatus", "Claimed");
                envelope.addProperty("takeTime", new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date()));
                take.put("takeResponse", true);
                take.put("envelopeImg", "");
                take.put("envelopeNote", envelope.has("note") ? envelope.get("note").getAsString() : "");
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", take);
        return result;
    }

    /** CommonlyUsedRoot: the members the signed-in member has sent envelopes to, once each, name masked after its first letter. */
    private static Object recentRecipients(Backend.Call call) {
        JsonObject envelopes = envelopes(call);
        if (envelopes == null) return Backend.error("30001", "token invalid");
        Map<String, Map<String, Object>> recent = new LinkedHashMap<>();
        synchronized (envelopes) {
            for (JsonElement e : envelopes.getAsJsonArray("sent")) {
                String custNo = e.getAsJsonObject().get("custNo").getAsString();
                for (JsonElement m : call.backend().list("members")) {
                    JsonObject member = m.getAsJsonObject();
                    if (!member.get("custNo").getAsString().equals(custNo) || recent.containsKey(custNo)) continue;
                    String name = member.get("name").getAsString();
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("custNo", custNo);
                    row.put("recentlyName", name);
                    row.put("recentlyNameHide", name.charAt(0) + "*".repeat(name.length() - 1));
                    row.put("recentlyPhone", member.get("account").getAsString());
                    recent.put(custNo, row);
                }
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", new ArrayList<>(recent.values()));
        return result;
    }

    /** CheckNamePhoneRoot: the members with that name and phone; one that is the sender himself is not usable (USABLE_CUST_NO 0). */
    private static Object checkRecipient(Backend.Call call) {
        JsonObject sender = call.member();
        if (sender == null || !sender.get("custNo").getAsString().equals(call.param("curCustNo"))) return Backend.error("30001", "token invalid");
        List<Map<String, Object>> matches = new ArrayList<>();
        for (JsonElement m : call.backend().list("members")) {
            JsonObject member = m.getAsJsonObject();
            String phone = member.get("account").getAsString();
            if (!member.get("name").getAsString().equals(call.param("custName")) || !phone.equals(call.param("phoneNumber"))) continue;
            String custNo = member.get("custNo").getAsString();
            Map<String, Object> match = new LinkedHashMap<>();
            match.put("CUST_NAME", member.get("name").getAsString());
            match.put("CUST_NO", custNo);
            match.put("PHONENUMBER", phone);
            match.put("MASKED_PHONENUMBER", phone.substring(0, 4) + "***" + phone.substring(phone.length() - 3));
            match.put("USABLE_CUST_NO", custNo.equals(sender.get("custNo").getAsString()) ? "0" : custNo);
            matches.add(match);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("matchedResult", matches);
        result.put("rtnCode", "200");
        result.put("msg", "");
        return result;
    }

    /** SettingPriceThemeRoot: the member's limits (EnvelopeInfo's), the themes and the top-up range (data.json "envelopeSetting"). */
    private static Object priceAndTheme(Backend.Call call) {
        JsonObject envelopes = envelopes(call);
        if (envelopes == null) return Backend.error("30001", "token invalid");
        JsonObject setting = call.backend().data.getAsJsonObject("envelopeSetting");
        Map<String, Object> rtn = new LinkedHashMap<>();
        rtn.put("ownoverage", envelopes.get("ownoverage").getAsString());
        rtn.put("upperLimit", envelopes.get("upperLimit").getAsString());
        rtn.put("themeList", setting.getAsJsonArray("themes"));
        rtn.put("topUpRange", setting.get("topUpRange").getAsString());
        rtn.put("topUpMax", "");
        rtn.put("topUpMin", "");
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    /** CurrentBalanceRoot: the envelope balance the member can send from. */
    private static Object envelopeBalance(Backend.Call call) {
        JsonObject envelopes = envelopes(call);
        if (envelopes == null) return Backend.error("30001", "token invalid");
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("balance", envelopes.get("balance").getAsString()));
        return result;
    }

    /** The card page: the application form, whose script hands the filled form to the partner bank's page (bridge postData). */
    private static Backend.Reply cardPage(Backend.Call call) {
        String bank = call.backend().url() + "/card.bank.example/apply";
        String done = call.query.getOrDefault("applied", "");
        String body = done.isEmpty()
                ? "<h1>Co-brand card</h1><form id=\"apply\"><input name=\"name\"><input name=\"idNo\"><button>Apply</button></form>"
                  + "<script>document.getElementById('apply').onsubmit=function(e){e.preventDefault();"
                  + "var f=e.target;momoShopAppBridge.postData('" + bank + "',JSON.stringify({name:f.name.value,idNo:f.idNo.value}));};</script>"
                : "<h1>Co-brand card</h1><p>Application " + escape(done) + " sent to the bank</p>";
        return html("Co-brand card", body);
    }

    /** The bank's page: the application handed over (its data parameter), with the ID photo upload, and the way back to the card page. */
    private static Backend.Reply bankPage(Backend.Call call) {
        JsonObject form;
        try {
            form = com.google.gson.JsonParser.parseString(call.query.getOrDefault("data", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return html("Partner bank", "<p>No application was handed over</p>");
        }
        String name = form.has("name") ? form.get("name").getAsString() : "";
        String idNo = form.has("idNo") ? form.get("idNo").getAsString() : "";
        if (name.isEmpty() || idNo.length() != 10) return html("Partner bank", "<p>The application lacks a name or a valid ID number</p>");
        String number = "CA" + Integer.toHexString((name + idNo).hashCode()).toUpperCase();
        return html("Partner bank", "<p>Application " + number + " for " + escape(name) + "</p>"
                + "<form><input type=\"file\" name=\"idPhoto\" accept=\"image/*\"></form>"
                + "<button onclick=\"momoShopAppBridge.goPage('https://m.shop.example/momoCard.momo?applied=" + number + "')\">Done</button>");
    }

    private static Backend.Reply html(String title, String body) {
        return Backend.Reply.text("text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
