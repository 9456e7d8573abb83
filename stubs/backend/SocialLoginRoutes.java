// The backend stand-in's answers to social sign-in: the login page's LINE / Google / Facebook / TWM buttons, and the page the app posts a provider's sign-in to, which signs the member linked to that account in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class SocialLoginRoutes {

    /** The providers the login page offers, each with the bridge command (NotifyAppBridge.NotifyCommand) its button sends. */
    private static final String[][] PROVIDERS = {{"line", "lineLogin", "LINE"}, {"google", "googleLogin", "Google"},
            {"facebook", "fbLogin", "Facebook"}, {"twm", "twmLogin", "TWM"}};

    static void register(Backend b) {
        // The page the login helpers (LineLoginHelper, GoogleLoginHelper, FacebookLoginHelper) post userId, token, name and custNo to,
        // and TwmLoginHelper its sign-in's auth code and custNo
        b.route("POST", "www.shop.example/api/ecapp/SocialLogin", SocialLoginRoutes::socialLogin);
    }

    /** The login page's social buttons: each hands the app its provider's command with the page to post the sign-in to. */
    static String buttons(Backend b) {
        StringBuilder html = new StringBuilder();
        for (String[] p : PROVIDERS) {
            html.append("<button onclick='momoShopAppBridge.notifyApp(\"").append(p[1]).append("\",\"").append(b.url())
                    .append("/www.shop.example/api/ecapp/SocialLogin?type=").append(p[0]).append("\")'>").append(p[2]).append("</button>");
        }
        return html.toString();
    }

    /**
     * The provider's token is checked against the account it names (the sign-in stand-in's tokens read provider:id:nonce;
     * TWM's auth code, the only thing its sign-in hands the app, reads so too and gives the account);
     * the member data.json's "socialAccounts" links to that account is signed in, and the page hands the new token and
     * custNo to the app's bridge, as the login page does.
     */
    private static Backend.Reply socialLogin(Backend.Call call) {
        String type = call.param("type");
        String token = type.equals("twm") ? call.param("code") : call.param("token");
        String[] named = token.split(":");
        String userId = type.equals("twm") ? (named.length == 3 ? named[1] : "") : call.param("userId");
        if (userId.isEmpty() || !token.startsWith(type + ":" + userId + ":")) {
            return page("The " + type + " sign-in could not be verified");
        }
        JsonObject links = call.backend().data.getAsJsonObject("socialAccounts").getAsJsonObject(type);
        JsonElement custNo = links == null ? null : links.get(userId);
        for (JsonElement e : call.backend().list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (custNo != null && m.get("custNo").getAsString().equals(custNo.getAsString())) {
                String session = UUID.randomUUID().toString();
                call.backend().tokens.put(session, m);
                return page("<script>momoShopAppBridge.verifyPageInfo('" + session + "','" + custNo.getAsString() + "')</script>");
            }
        }
        return page("This " + type + " account is not linked to a member");
    }

    private static Backend.Reply page(String body) {
        return Backend.Reply.text("text/html; charset=utf-8", "<html><body>" + body + "</body></html>");
    }
}
