package json;

import com.google.gson.Gson;

/**
 * The makeup SDK's shared Gson, which reads and writes its JSON configs and payloads.
 */
public final class JsonMapper {
    public static final Gson mapper = new Gson();

    private JsonMapper() {
    }
}
