package resource;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The SDK server's answer to a request by guids (app.request.GuidRequests): the JSON object it sends. */
public final class ParsedResource extends JSONObject {
    public ParsedResource(String json) throws JSONException {
        super(json);
    }

    /** The makeup items of the answer ("items"), each read as a MakeupRequest (null for an entry that is no object). */
    public List<MakeupRequest> getItems() {
        JSONArray items = optJSONArray("items");
        List<MakeupRequest> result = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            result.add(item == null ? null : MakeupRequest.fromJson(item.toString()));
        }
        return result;
    }
}
