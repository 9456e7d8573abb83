// The backend stand-in's answers to bill payment (part F): the payment types and their switches, the personal-data notice, the banks, the member's commonly used numbers, the water bill of a number, and the payment, which is never made (unpaid).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * data.json's "bills": the payment types with their status ("1" open, "0" closed, with the name of
 * the status), the notice, the banks, and the water bills by water number (custNo, title, amount,
 * due date). A water number the member searches with "often" set is kept for the run among the
 * member's commonly used numbers. A found bill gets an id (uuid) that the payment names; the payment
 * answers "not paid": the stand-in debits no account.
 */
final class BillRoutes {
    /** Commonly used water numbers kept this run, by custNo (each with its SEQ). */
    private final Map<String, List<Map<String, Object>>> waterNumbers = new ConcurrentHashMap<>();
    /** Bills found this run, by the uuid given with them. */
    private final Map<String, JsonObject> found = new ConcurrentHashMap<>();
    private final Backend b;

    private BillRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        BillRoutes r = new BillRoutes(b);
        // api.EvleDorApi on ApiServices.LIVING_PAY_AWS_URL (EvleDorDataSourceImpl, the water pay pages)
        b.route("POST", "api2.mall.example/eBillKGI/getFunctionSwitchV2", call -> r.switches());
        b.route("POST", "api2.mall.example/eBillKGI/getNoticeInfo", call -> r.notice());
        b.route("POST", "api2.mall.example/eBillKGI/getBankId", call -> r.banks());
        b.route("POST", "api2.mall.example/eBillKGI/getWaterDebitInfo", r::waterBill);
        b.route("POST", "api2.mall.example/eBillKGI/payDebitResult", r::pay);
        // api.MainApiService on the moecapp host (ApiRequests.getCommonlyInfo / deleteCommonlyInfo)
        b.route("POST", "app.shop.example/api/moecapp/getRecentUsedTypeInfo", r::commonlyInfo);
        b.route("POST", "app.shop.example/api/moecapp/deleteRecentUsedType", r::deleteCommonly);
    }

    private JsonObject bills() {
        return b.data.getAsJsonObject("bills");
    }

    /** EvleDorFunctionSwitchResult: each payment type of the data file with its status. */
    private Object switches() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("paymentType", t.get("type").getAsString());
            s.put("paymentStatus", t.get("status").getAsString());
            s.put("paymentName", t.get("name").getAsString());
            s.put("paymentStatusName", t.has("statusName") ? t.get("statusName").getAsString() : "");
            list.add(s);
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("livingPaymentSwitchs", list));
        return result;
    }

    /** EvleDorNoticeInfoResult: the statement, not yet agreed ("1"). */
    private Object notice() {
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("noticeType", "1", "noticeContent", bills().get("notice").getAsString()));
        return result;
    }

    /** EvleDorBankCodeResult: the banks of the data file. */
    private Object banks() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : bills().getAsJsonArray("banks")) {
            JsonObject k = e.getAsJsonObject();
            list.add(Map.of("bankId", k.get("bankId").getAsString(), "bank", k.get("bank").getAsString()));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("bankData", list));
        return result;
    }

    /**
     * WaterPaySearchResult: tradeResultCode "0001" with the bill of the water number sent, when the
     * data file holds one for the member; else the code of a bill not found.
     */
    private Object waterBill(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        String custNo = str(data, "custNo");
        String waterId = str(data, "waterId");
        Map<String, Object> result = Backend.ok();
        JsonObject bill = null;
        for (JsonElement e : bills().getAsJsonArray("water")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("waterId").getAsString().equals(waterId) && w.get("custNo").getAsString().equals(custNo)) bill = w;
        }
        if (bill == null) {
            result.put("tradeResultCode", "E0404");
            result.put("rtnData", Map.of());
            return result;
        }
        if ("1".equals(str(data, "isOften"))) keepWaterNumber(custNo, waterId);
        String uuid = UUID.randomUUID().toString();
        found.put(uuid, bill);
        String due = bill.get("payExpDate").getAsString();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("paymentTitle", bill.get("title").getAsString());
        r.put("paymentPrice", bill.get("amount").getAsString());
        r.put("noticeId", bill.get("noticeId").getAsString());
        r.put("payExpDate", due);
        r.put("payExpDateFmt", due.substring(0, 4) + "/" + due.substring(4, 6) + "/" + due.substring(6, 8));
        r.put("uuid", uuid);
        result.put("tradeResultCode", "0001");
        result.put("rtnData", r);
        return result;
    }

    private void keepWaterNumber(String custNo, String waterId) {
        List<Map<String, Object>> list = waterNumbers.computeIfAbsent(custNo, k -> new ArrayList<>());
        synchronized (list) {
            for (Map<String, Object> n : list) if (waterId.equals(n.get("waterId"))) return;
            list.add(new LinkedHashMap<>(Map.of("SEQ", String.valueOf(list.size() + 1), "waterId", waterId)));
        }
    }

    /** CommonlyInfoGetResult: the member's kept water numbers (usedType GAS). */
    private Object commonlyInfo(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        Map<String, Object> lists = new LinkedHashMap<>();
        if ("GAS".equals(str(data, "usedType"))) {
            lists.put("waterData", new ArrayList<>(waterNumbers.getOrDefault(str(data, "custNo"), List.of())));
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", lists);
        return result;
    }

    private Object deleteCommonly(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        List<Map<String, Object>> list = waterNumbers.get(str(data, "custNo"));
        if (list != null) {
            synchronized (list) {
                list.removeIf(n -> n.get("SEQ").equals(str(data, "SEQ")));
            }
        }
        return Backend.ok();
    }

    /**
     * EvleDorDownResult for a bill found this run: no account is debited here, so the answer is the
     * code of a payment not made ("F9999", with its message); an unknown bill gets "E0404".
     */
    private Object pay(Backend.Call call) {
        JsonObject data = call.body().getAsJsonObject("data");
        JsonObject bill = found.get(str(data, "uuid"));
        Map<String, Object> result = Backend.ok();
        result.put("tradeId", "");
        result.put("tradeTime", "");
        if (bill == null) {
            result.put("tradeResultCode", "E0404");
            result.put("tradeResultMsg", "No such bill");
        } else {
            result.put("tradeResultCode", "F9999");
            result.put("tradeResultMsg", "Not paid: the stand-in makes no payments");
            result.put("paymentOriPrice", bill.get("amount").getAsString());
        }
        return result;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
