package resource;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK server's answer to a request by guids (app.request.GuidRequests): the JSON object it sends. */
public final class ParsedResource extends JSONObject {
    public ParsedResource(String json) throws JSONException {
        super(json);
    }
}
