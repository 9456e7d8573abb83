// The backend stand-in's cart and check-out pages (the web pages CartActivityV2 and CheckOutActivity host): the member's cart lines with their totals, quantity change and removal, and an order that stays unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CartRoutes {

    static void register(Backend b) {
        // Orders taken this run, by member custNo.
        Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
        // UrlHelper.cartUrl() (CartActivityV2); with "cart=" it is the cart to check out, which
        // BrowserFragment opens in CheckOutActivity.
        b.route("GET", "m.shop.example/shoppingCart.momo", call -> cart(b, call));
        // The page's own forms: a line's new quantity, or its removal.
        b.route("POST", "m.shop.example/shoppingCart.momo", call -> change(b, call));
        // The check-out page and its order form.
        b.route("GET", "m.shop.example/checkOut.momo", call -> checkout(b, call, ""));
        b.route("POST", "m.shop.example/checkOut.momo", call -> order(b, orders, call));
    }

    /** The member the site knows from the web view's ck_encust cookie (the stand-in keeps custNo unencrypted), or null. */
    static JsonObject member(Backend b, Backend.Call call) {
        String cookies = call.headers.getFirst("Cookie");
        if (cookies == null) return null;
        for (String part : cookies.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("ck_encust")) {
                for (com.google.gson.JsonElement m : b.list("members")) {
                    if (m.getAsJsonObject().get("custNo").getAsString().equals(kv[1])) return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static List<JsonObject> lines(Backend b, Backend.Call call) {
        JsonObject member = member(b, call);
        return member == null ? Collections.emptyList() : Backend.lines(b.cart, member);
    }

    private static Backend.Reply cart(Backend b, Backend.Call call) {
        List<JsonObject> lines = lines(b, call);
        boolean toCheckout = call.query.containsKey("cart");
        StringBuilder html = new StringBuilder("<h1>Shopping cart</h1>");
        if (member(b, call) == null) return page(html.append("<p class=\"login\">Log in to see your cart.</p>"));
        html.append(table(b, lines, !toCheckout));
        if (!lines.isEmpty()) {
            html.append(toCheckout
                    ? "<a id=\"pay\" href=\"checkOut.momo\">Check out</a>"
                    : "<a id=\"checkout\" href=\"shoppingCart.momo?cart=1\">Go to check-out</a>");
        }
        // The page reports the count to the app, as the cart page does (notifyApp cartCount).
        html.append("<script>momoShopAppBridge.notifyApp('cartCount','").append(count(lines)).append("')</script>");
        return page(html);
    }

    /** A line's quantity (1 up to its spec's stock) or its removal; the answer is the cart again. */
    private static Backend.Reply change(Backend b, Backend.Call call) {
        List<JsonObject> lines = lines(b, call);
        String error = "";
        synchronized (lines) {
            int index = parse(call.param("line"), -1);
            if (index >= 0 && index < lines.size()) {
                JsonObject line = lines.get(index);
                if (call.param("action").equals("remove")) {
                    lines.remove(index);
                } else {
                    int count = parse(call.param("count"), 0);
                    int stock = spec(b, line).get("stock").getAsInt();
                    if (count < 1 || count > stock) error = "Only 1 to " + stock + " can be bought.";
                    else line.addProperty("goodsCount", count);
                }
            }
        }
        Backend.Reply reply = cart(b, call);
        if (error.isEmpty()) return reply;
        String text = new String(reply.body, java.nio.charset.StandardCharsets.UTF_8);
        return Backend.Reply.text(reply.type, text.replace("<h1>Shopping cart</h1>", "<h1>Shopping cart</h1><p class=\"error\">" + error + "</p>"));
    }

    /**
     * The check-out: the lines and total, and the payment choices. Google Pay is offered only when
     * the app's web view says it can pay with it (its user agent's canUseGooglePay).
     */
    private static Backend.Reply checkout(Backend b, Backend.Call call, String notice) {
        List<JsonObject> lines = lines(b, call);
        StringBuilder html = new StringBuilder("<h1>Check-out</h1>").append(notice);
        if (member(b, call) == null) return page(html.append("<p class=\"login\">Log in to check out.</p>"));
        html.append(table(b, lines, false));
        String agent = String.valueOf(call.headers.getFirst("User-Agent"));
        html.append(agent.contains("canUseGooglePay:YES;")
                ? "<button id=\"googlePay\" onclick=\"momoShopAppBridge.notifyApp('googlePay','{&quot;amount&quot;:&quot;" + total(b, lines) + "&quot;,&quot;callBackFunc&quot;:&quot;googlePayDone&quot;}')\">Google Pay</button>"
                : "<p id=\"googlePay\">Google Pay: not available</p>");
        if (!lines.isEmpty()) html.append("<form method=\"post\"><button id=\"order\">Place order</button></form>");
        return page(html);
    }

    /** The order is taken and stays unpaid: no payment service stands behind the stand-in. The cart is emptied. */
    private static Backend.Reply order(Backend b, Map<String, List<JsonObject>> orders, Backend.Call call) {
        List<JsonObject> lines = lines(b, call);
        if (lines.isEmpty()) return checkout(b, call, "");
        JsonObject order = new JsonObject();
        JsonArray items = new JsonArray();
        synchronized (lines) {
            for (JsonObject line : lines) items.add(line.deepCopy());
            order.addProperty("total", total(b, lines));
            lines.clear();
        }
        order.add("lines", items);
        order.addProperty("state", "unpaid");
        List<JsonObject> taken = Backend.lines(orders, member(b, call));
        taken.add(order);
        return page(new StringBuilder("<h1>Order placed</h1><p id=\"state\">Order ").append(taken.size())
                .append(": ").append(order.get("total").getAsInt()).append(", unpaid</p>"));
    }

    private static String table(Backend b, List<JsonObject> lines, boolean editable) {
        StringBuilder rows = new StringBuilder("<table id=\"lines\">");
        synchronized (lines) {
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i);
                JsonObject g = b.goods(line.get("goodsCode").getAsString());
                int count = line.get("goodsCount").getAsInt();
                rows.append("<tr><td>").append(esc(g.get("name").getAsString())).append("</td><td>")
                        .append(esc(spec(b, line).get("name").getAsString())).append("</td><td>").append(price(g))
                        .append("</td><td class=\"count\">").append(count).append("</td><td>").append(price(g) * count).append("</td>");
                if (editable) {
                    rows.append("<td><form method=\"post\"><input type=\"hidden\" name=\"line\" value=\"").append(i)
                            .append("\"><input name=\"count\" value=\"").append(count).append("\"><button name=\"action\" value=\"update\">Change</button>")
                            .append("<button name=\"action\" value=\"remove\">Remove</button></form></td>");
                }
                rows.append("</tr>");
            }
        }
        return rows.append("</table><p id=\"total\">").append(count(lines)).append(" items, total ")
                .append(total(b, lines)).append("</p>").toString();
    }

    private static int price(JsonObject g) {
        return g.has("promoPrice") ? g.get("promoPrice").getAsInt() : g.get("price").getAsInt();
    }

    private static int total(Backend b, List<JsonObject> lines) {
        int total = 0;
        synchronized (lines) {
            for (JsonObject line : lines) total += price(b.goods(line.get("goodsCode").getAsString())) * line.get("goodsCount").getAsInt();
        }
        return total;
    }

    private static int count(List<JsonObject> lines) {
        int count = 0;
        synchronized (lines) {
            for (JsonObject line : lines) count += line.get("goodsCount").getAsInt();
        }
        return count;
    }

    private static JsonObject spec(Backend b, JsonObject line) {
        JsonArray specs = b.goods(line.get("goodsCode").getAsString()).getAsJsonArray("specs");
        return specs.get(Integer.parseInt(line.get("goodsTypeCode").getAsString()) - 1).getAsJsonObject();
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Backend.Reply page(StringBuilder body) {
        return Backend.Reply.text("text/html; charset=utf-8",
                "<!doctype html><html><head><meta charset=\"utf-8\"><title>Cart</title></head><body>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
