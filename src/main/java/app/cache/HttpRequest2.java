/*
 * Models an HTTP request as a base URL, a host, a referer and ordered query parameters. The
 * constructor splits a raw URL into its base and decoded key/value pairs, and addParam appends
 * more pairs. buildQuery and buildRequestUrl encode the pairs back into a query string or a full
 * URL, turning '+' into %20.
 */
package app.cache;

import android.text.TextUtils;
import android.util.Pair;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HttpRequest2 {
    public String referer = "";
    public String url = "";
    public String host = "";
    /**
     * Pairs keep insertion order; duplicate keys are kept and each one is emitted by the builders.
     */
    public final List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
    public final List<Pair<String, Object>> parts = new ArrayList<Pair<String, Object>>();

    public HttpRequest2(String rawUrl) {
        parseUrl(rawUrl);
    }

    public final void parseUrl(String rawUrl) {
        try {
            if (rawUrl.length() == 0) {
                return;
            }
            // Only the text between the first and second '?' is read as the query; anything after
            // a second '?' is ignored.
            String[] sArr = rawUrl.split("\\?");
            if (sArr.length == 0) {
                return;
            }
            this.url = sArr[0];
            if (sArr.length > 1) {
                String[] stringArr = sArr[1].split("&");
                for (String pairText : stringArr) {
                    String[] keyValue = pairText.split("=");
                    String string = keyValue[0];
                    String value = "";
                    // A piece with more than one '=', such as "a=b=c", splits into three parts, so
                    // its value stays empty and the pair is skipped.
                    if (keyValue.length == 2) {
                        value = URLDecoder.decode(keyValue[1], "UTF-8");
                    }
                    if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(value)) {
                        this.params.add((Pair<String, String>)new Pair(string, value));
                    }
                }
            }
            // This runs after the params are stored, so a base that is not an absolute URL still
            // leaves url and params set when the MalformedURLException is rethrown.
            URL string4 = new URL(sArr[0]);
            this.host = string4.getHost();
        }
        catch (Exception exception) {
            throw ExceptionUtils.asRuntimeException(exception);
        }
    }

    /**
     * Null values and empty keys are ignored; any other value is stored via toString(), so
     * addParam("n", 5) stores ("n","5").
     */
    public void addParam(String string, Object object) {
        if (!TextUtils.isEmpty(string) && object != null) {
            String string2 = object.toString();
            List<Pair<String, String>> pair = this.params;
            Pair pair2 = new Pair(string, string2);
            pair.add(pair2);
        }
    }

    public String getUrl() {
        return this.url;
    }

    public String getReferer() {
        return this.referer;
    }

    /**
     * Returns "" when there are no params; otherwise it joins key=value pairs with '&' and UTF-8
     * encodes both sides, so ("a b","x+y") becomes "a%20b=x%2By".
     */
    public String buildQuery() {
        String string = "";
        if (this.hasParams()) {
            boolean first = true;
            StringBuilder sBuilder = new StringBuilder();
            for (Pair pair : this.params) {
                String key = (String)pair.first;
                String value = (String)pair.second;
                if (key.isEmpty()) continue;
                if (first) {
                    first = false;
                } else {
                    sBuilder.append("&");
                }
                String charset = "UTF-8";
                try {
                    string = URLEncoder.encode(key, charset).replaceAll("\\+", "%20");
                }
                catch (Throwable throwable) {
                    throw ExceptionUtils.asRuntimeException(throwable);
                }
                sBuilder.append(string).append("=");
                try {
                    value = URLEncoder.encode(value, charset).replaceAll("\\+", "%20");
                }
                catch (Throwable throwable) {
                    throw ExceptionUtils.asRuntimeException(throwable);
                }
                sBuilder.append(value);
            }
            string = sBuilder.toString();
        }
        return string;
    }

    /**
     * Only values are encoded here; keys go in as they are. Pairs with empty keys are skipped, and
     * '?' goes before the first pair kept, so an empty url gives a result that starts with "?".
     */
    public String buildRequestUrl() {
        boolean hasQuery;
        StringBuilder requestUrl = new StringBuilder();
        String url = this.url;
        if (url != null && !url.isEmpty()) {
            requestUrl.append(this.url);
        }
        if (this.hasParams()) {
            hasQuery = false;
            for (Pair param : this.params) {
                String key = (String)param.first;
                url = (String)param.second;
                if (key.isEmpty()) continue;
                if (!hasQuery) {
                    requestUrl.append("?");
                    hasQuery = true;
                } else {
                    requestUrl.append("&");
                }
                try {
                    url = URLEncoder.encode(url, "UTF-8").replaceAll("\\+", "%20");
                }
                catch (UnsupportedEncodingException unsupportedEncodingException) {
                    // If encoding fails, the error is logged and the raw value is appended
                    // unencoded.
                    Logger.error("HttpRequest", "getRequestURL can't encode parameters", unsupportedEncodingException);
                }
                requestUrl.append(key).append("=").append(url);
            }
        }
        return requestUrl.toString();
    }

    public boolean hasBodyParts() {
        return !CollectionUtils.isNullOrEmpty(this.parts);
    }

    public boolean hasParam(String string) {
        Objects.requireNonNull(string, "key can't be null");
        for (Pair pair : this.params) {
            if (!string.equals(pair.first)) continue;
            return true;
        }
        return false;
    }

    public boolean hasParams() {
        return !CollectionUtils.isNullOrEmpty(this.params);
    }

    /**
     * When parts exist, writes the closing "--boundary--\r\n" line, and closing the PrintWriter
     * also closes outputStream. Returns true in every case.
     */
    public boolean writeBody(OutputStream outputStream, String boundary) {
        if (this.hasBodyParts()) {
            PrintWriter printWriter = new PrintWriter(outputStream);
            for (Pair part : this.parts) {
                String string = (String) part.first;
                Object value = part.second;
                string.isEmpty();
            }
            printWriter.append("--").append(boundary).append("--").append("\r\n").flush();
            printWriter.close();
        }
        return true;
    }
}
