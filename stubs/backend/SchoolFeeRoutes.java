// The backend stand-in's answers to school fees: the notice page's address, the school bill of a bill number and payment account (what is due, school and student; a number found kept as commonly used), and the card payment, which is never made (unpaid).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * data.json's "schoolFees": the notice's title and the school bills (bill number, payment account,
 * school, student, amount due). A bill is found by its number and account; an amount typed other
 * than the one due is refused (code 4000), an unknown bill too (code 0001). A bill number found with
 * "isOften" "1" is kept among the member's commonly used ones.
 */
final class SchoolFeeRoutes {
    /** Commonly used school bill numbers kept this run, by custNo (ID, school name, SEQ); BillRoutes lists and deletes them (usedType SCHOOL). */
    static final Map<String, List<Map<String, Object>>> KEPT = new ConcurrentHashMap<>();
    private final Backend b;

    private SchoolFeeRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        SchoolFeeRoutes r = new SchoolFeeRoutes(b);
        // api.SelsaNixApi on ApiServices.LIVING_PAY_CTBC_AWS_URL (app/selsanix/EvleDorRepositoryImpl)
        b.route("POST", "api2.mall.example/eBillCTBC/getCTBCNoticeInfo", call -> r.notice());
        b.route("POST", "api2.mall.example/eBillCTBC/getSelsaNixInfo", r::bill);
        b.route("POST", "api2.mall.example/eBillCTBC/getSelsaNixPayResult", r::pay);
    }

    /** SelsaNixNoticeResult: the address of the notice, a plain page of the mobile site (WebRoutes). */
    private Object notice() {
        String title = b.data.getAsJsonObject("schoolFees").get("noticeTitle").getAsString();
        Map<String, Object> result = Backend.ok();
        result.put("noticeContent", b.url() + "/m.shop.example/schoolFee/notice?title=" + URLEncoder.encode(title, StandardCharsets.UTF_8));
        return result;
    }

    private JsonObject find(Backend.Call call) {
        for (JsonElement e : b.data.getAsJsonObject("schoolFees").getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (bill.get("schoolId").getAsString().equals(call.param("schoolId"))
                    && bill.get("paymentAccountId").getAsString().equals(call.param("paymentAccountId"))) {
                return bill;
            }
        }
        return null;
    }

    /** SelsaNixInfoResult: the bill of the number and account typed, when the amount typed is the one due. */
    private Object bill(Backend.Call call) {
        JsonObject bill = find(call);
        if (bill == null) return refused("0001", "No school bill has this number and payment account.");
        String due = bill.get("amount").getAsString();
        if (!due.equals(call.param("paymentAmount"))) return refused("4000", "The amount is not the one due on this bill.");
        if ("1".equals(call.param("isOften"))) keep(call.param("custNo"), bill);
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", Map.of("paymentTotalAmount", due, "schoolId", bill.get("schoolId").getAsString(),
                "schoolName", bill.get("schoolName").getAsString(), "studentName", bill.get("studentName").getAsString(),
                "paymentAccountId", bill.get("paymentAccountId").getAsString()));
        return result;
    }

    private static void keep(String custNo, JsonObject bill) {
        List<Map<String, Object>> list = KEPT.computeIfAbsent(custNo, k -> new ArrayList<>());
        String id = bill.get("schoolId").getAsString();
        synchronized (list) {
            for (Map<String, Object> n : list) if (id.equals(n.get("ID"))) return;
            list.add(new LinkedHashMap<>(Map.of("ID", id, "name", bill.get("schoolName").getAsString(), "SEQ", "S" + id)));
        }
    }

    /** SelsaNixResultResult: a known bill is not paid (the stand-in charges no card). */
    private Object pay(Backend.Call call) {
        if (find(call) == null) return Backend.error("0001", "No such school bill.");
        return Backend.error("F9999", "Not paid: the stand-in makes no payments.");
    }

    /** The check's refusal: SelsaNixViewModel shows the result's exception text. */
    private static Map<String, Object> refused(String code, String message) {
        Map<String, Object> result = Backend.error(code, message);
        result.put("resultException", message);
        return result;
    }
}
