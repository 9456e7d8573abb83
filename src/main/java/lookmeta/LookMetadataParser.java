package lookmeta;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import org.json.JSONException;

import java.util.List;

import resource.ParsedResource;

/**
 * The looks of the preloader's LOOK/metadata.json: the server's makeup item answer, its "items"
 * read as MakeupRequests (resource.ParsedResource). Text that is no JSON object fails unchecked.
 */
public final class LookMetadataParser {
    private final List<MakeupRequest> looks;

    public LookMetadataParser(String json) {
        try {
            looks = new ParsedResource(json).getItems();
        } catch (JSONException e) {
            throw new IllegalArgumentException("look metadata is no JSON object", e);
        }
    }

    public List<MakeupRequest> getLooks() {
        return looks;
    }
}
