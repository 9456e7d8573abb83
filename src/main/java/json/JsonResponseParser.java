/*
 * Reads the whole stream as UTF-8 text through textReader and parses it into a JSONObject. Any
 * JSONException is wrapped in an IOException, so callers handle one exception type.
 */
package json;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser implements StreamParser {
    public final StreamTextReader textReader = new StreamTextReader();

    @Override
    public JSONObject parse(InputStream inputStream) throws IOException {
        try {
            return new JSONObject(textReader.parse(inputStream));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
