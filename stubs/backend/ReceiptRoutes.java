// The backend stand-in's answers to the invoice-lottery print page: the member's won invoices by term, newest
// term first, with the page's help links, from data.json's "receipts".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReceiptRoutes {

    static void register(Backend b) {
        // MiscApiService on the moec host: RenreTroRepositoryImpl's list (ApiRequests.getRenreTro)
        b.route("POST", "app.shop.example/api/moec/getRenreTro.moec", ReceiptRoutes::renreTro);
    }

    /**
     * RenreTroResult: the help links, and the terms of the member (custNo, the signed-in one when a token comes) with
     * their won invoices, newest term first; a member with none gets an empty list.
     */
    private static Object renreTro(Backend.Call call) {
        String custNo = call.param("custNo");
        JsonObject member = call.member();
        if (custNo.isEmpty() || (member != null && !member.get("custNo").getAsString().equals(custNo))) {
            return Backend.error("30001", "token invalid");
        }
        JsonObject data = call.backend().data.getAsJsonObject("receipts");
        List<JsonObject> terms = new ArrayList<>();
        if (data.has(custNo)) {
            for (JsonElement e : data.getAsJsonArray(custNo)) terms.add(e.getAsJsonObject());
        }
        // Terms are named by the year and months they cover ("2026 Sep-Oct"): the later year, then the later months.
        terms.sort((a, b) -> b.get("since").getAsString().compareTo(a.get("since").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject t : terms) {
            JsonObject info = new JsonObject();
            info.addProperty("term", t.get("term").getAsString());
            info.addProperty("deadline", t.get("deadline").getAsString());
            info.add("receipts", t.getAsJsonArray("receipts").deepCopy());
            list.add(info);
        }
        Map<String, Object> result = Backend.ok();
        result.put("faq", data.getAsJsonObject("faq"));
        result.put("howToReceive", data.getAsJsonObject("howToReceive"));
        result.put("receiptInfoList", list);
        return result;
    }
}
