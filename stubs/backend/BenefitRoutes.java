// The backend stand-in's answers to the member's benefit pages (part E): red envelopes (the member's received and sent envelopes, and claiming one); the co-brand card application's pages (the card page's form, handed to the partner bank's page, which takes the application).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class BenefitRoutes {

    static void register(Backend b) {
        // MainApiService on the moecapp host: MyRedEnvelopeFragment's list and RedListFragment's claim
        b.route("POST", "app.shop.example/api/moecapp/getEnvelopeInfo", BenefitRoutes::envelopeInfo);
        b.route("POST", "app.shop.example/api/moecapp/takeRedEnvelope", BenefitRoutes::takeEnvelope);
        // MomoCardActivity: the card page of a momoCard.momo link, and the partner bank's page its form is handed to
        b.route("GET", "m.shop.example/momoCard.momo", call -> cardPage(call));
        b.route("GET", "card.bank.example/apply", call -> bankPage(call));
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
                take.put("takeResponse", true);
                take.put("envelopeImg", "");
                take.put("envelopeNote", envelope.has("note") ? envelope.get("note").getAsString() : "");
            }
        }
        Map<String, Object> result = Backend.ok();
        result.put("rtnData", take);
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
