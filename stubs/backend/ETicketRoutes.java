// The backend stand-in's answer to an e-ticket's exchange at a store: TicketScanActivity sends the branch code
// that it scanned with the ticket's goods, and the store (data.json "eticketBranches" by branch code) either takes the
// ticket (the exchange page's address) or says why not, with an action to scan again.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ETicketRoutes {

    static void register(Backend b) {
        // MiscApiService on the moec host: ApiRequests.getETicket (TicketScanActivity's scanned code)
        b.route("POST", "app.shop.example/api/moec/eticket/getETicketBranchExchangeAvailable.moec", ETicketRoutes::exchange);
    }

    /**
     * ETicketResult for the member whose token the app sends, when data.custNo names that member: the exchange page when
     * data.branchCode is a store of the ticket's vendor (data.entpCode) that exchanges its goods (data.goodsCode) and, for
     * a reserved ticket (data.isReserve "1"), the store it was reserved at; else the reason, with one action.
     */
    private static Object exchange(Backend.Call call) {
        JsonObject member = call.member();
        JsonElement d = call.body().get("data");
        JsonObject p = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        if (member == null || !member.get("custNo").getAsString().equals(string(p, "custNo"))) {
            return Backend.error("401", "Please log in again.");
        }
        String code = string(p, "branchCode");
        JsonObject branch = call.backend().data.getAsJsonObject("eticketBranches").getAsJsonObject(code);
        Map<String, Object> rtn = new LinkedHashMap<>();
        if (branch == null) {
            rtn.put("title", "Not a store's code");
            rtn.put("content", "The code scanned is no store's exchange code.");
        } else if (!branch.get("entpCode").getAsString().equals(string(p, "entpCode"))
                || !exchanges(branch, string(p, "goodsCode"))) {
            rtn.put("title", branch.get("name").getAsString());
            rtn.put("content", "This store does not exchange this ticket.");
        } else if (string(p, "isReserve").equals("1") && !string(p, "reservedBranchCode").equals(code)) {
            rtn.put("title", branch.get("name").getAsString());
            rtn.put("content", "This ticket is reserved at another store.");
        } else {
            rtn.put("exchangeURL", call.backend().url() + "/m.shop.example/mymomo/ecticketExchange.momo?branchCode=" + code
                    + "&goodsCode=" + string(p, "goodsCode") + "&goodsDtCode=" + string(p, "goodsDtCode"));
        }
        if (!rtn.containsKey("exchangeURL")) rtn.put("action", List.of(Map.of("title", "Scan again")));
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", rtn);
        return result;
    }

    private static boolean exchanges(JsonObject branch, String goodsCode) {
        for (JsonElement e : branch.getAsJsonArray("goods")) if (e.getAsString().equals(goodsCode)) return true;
        return false;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
