// The backend stand-in's answers to the OAuth consent page: a registered client's info for the signed-in
// member, and an auth code for that member and client, from data.json's "oauthClients".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class OAuthRoutes {

    /** The codes handed out: code to the client id and the member's custNo. */
    public static final Map<String, String[]> CODES = new ConcurrentHashMap<>();

    static void register(Backend b) {
        // MiscApiService on the moec host: ClientInfoRepositoryImpl (ApiRequests.getClientInfo / getUserClientInfo)
        b.route("POST", "app.shop.example/api/moec/oauth2/getClientInfo.moec", OAuthRoutes::clientInfo);
        b.route("POST", "app.shop.example/api/moec/oauth2/getAuthCode.moec", OAuthRoutes::authCode);
    }

    /** ClientInfoResult: the client's name, logo, description and links, with the signed-in member's name. */
    private static Object clientInfo(Backend.Call call) {
        JsonObject client = client(call);
        String error = error(call, client);
        if (error != null) return Map.of("error", error);
        return Map.of("display_name", client.get("displayName").getAsString(), "description", client.get("description").getAsString(),
                "icon_url", client.get("iconUrl").getAsString(), "bill_url", client.get("billUrl").getAsString(),
                "privacy_url", client.get("privacyUrl").getAsString(), "momo_user_name", call.member().get("name").getAsString());
    }

    /** AuthCodeResult: a new code that stands for the signed-in member and the client. */
    private static Object authCode(Backend.Call call) {
        JsonObject client = client(call);
        String error = error(call, client);
        if (error != null) return Map.of("error", error);
        String code = UUID.randomUUID().toString();
        CODES.put(code, new String[] {call.param("client_id"), call.member().get("custNo").getAsString()});
        return Map.of("code", code);
    }

    private static JsonObject client(Backend.Call call) {
        JsonElement client = call.backend().data.getAsJsonObject("oauthClients").get(call.param("client_id"));
        return client == null ? null : client.getAsJsonObject();
    }

    /** An unknown client, an address the client did not register, or no signed-in member. */
    private static String error(Backend.Call call, JsonObject client) {
        if (client == null) return "invalid_client";
        boolean registered = false;
        for (JsonElement uri : client.getAsJsonArray("redirectUris")) registered |= uri.getAsString().equals(call.param("redirect_uri"));
        if (!registered) return "invalid_redirect_uri";
        return call.member() == null ? "login_required" : null;
    }
}
