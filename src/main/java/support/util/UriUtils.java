/*
 * Extends android Uri values with raw path segments and encoded query parameters. Every entry
 * point goes through buildPathBuilder and, for queries, appendQueryParams before build; mapOf
 * supplies the ordered parameter maps.
 */
package support.util;

public abstract class UriUtils {
    public static android.net.Uri.Builder appendQueryParams(android.net.Uri.Builder builder, java.util.Map<java.lang.String, java.lang.String> map) {
        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : map.entrySet()) {
            // appendQueryParameter encodes key and value; parameters follow the map's iteration
            // order, which mapOf keeps as insertion order.
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public static android.net.Uri appendQuery(android.net.Uri uri, java.util.Map<java.lang.String, java.lang.String> map) {
        // With no segments, buildPathBuilder only copies the uri into a builder.
        return appendQueryParams(buildPathBuilder(uri), map).build();
    }

    public static android.net.Uri appendPaths(android.net.Uri uri, java.lang.String... segments) {
        return buildPathBuilder(uri, segments).build();
    }

    public static android.net.Uri.Builder buildPathBuilder(android.net.Uri uri, java.lang.String... segments) {
        android.net.Uri.Builder builder = uri.buildUpon();
        for (java.lang.String segment : segments) {
            // The segment is appended without escaping, so reserved characters such as '?' or '#'
            // must be encoded by the caller.
            builder.appendEncodedPath(segment);
        }
        return builder;
    }

    public static android.net.Uri parseWithQuery(java.lang.String uriString, java.util.Map<java.lang.String, java.lang.String> map) {
        // Uri.parse does not validate the string; malformed input still yields a Uri.
        return appendQuery(android.net.Uri.parse(uriString), map);
    }

    // Builds an ordered map from alternating keys and values.
    public static java.util.Map<java.lang.String, java.lang.String> mapOf(java.lang.String... pairs) {
        // An odd count means a key without a value and is rejected.
        if (pairs.length % 2 == 0) {
            java.util.Map<java.lang.String, java.lang.String> linkedHashMap = new java.util.LinkedHashMap();
            int i = 0;
            while (i < pairs.length) {
                int next = i + 2;
                // A repeated key keeps its first position but takes the later value, e.g.
                // mapOf("a","1","b","2","a","3") gives {a=3, b=2}.
                linkedHashMap.put(pairs[i], pairs[i + 1]);
                i = next;
            }
            return linkedHashMap;
        }
        java.lang.IllegalArgumentException illegalArgumentException = new java.lang.IllegalArgumentException("Odd number of key and Value");
        throw illegalArgumentException;
    }
}
