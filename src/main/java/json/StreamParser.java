/*
 * Common contract for turning an InputStream into a parsed result, failing with IOException.
 */
package json;

import java.io.IOException;
import java.io.InputStream;

public interface StreamParser {
    Object parse(InputStream inputStream) throws IOException;
}
