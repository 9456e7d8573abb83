/*
 * Reads an entire InputStream into one String using the configured charset, UTF-8 unless another
 * name is given.
 */
package json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamTextReader implements StreamParser {
    public final String charset;

    public StreamTextReader() {
        this("UTF-8");
    }

    /**
     * charset is a charset name; an unknown name surfaces from parse as an IOException when
     * InputStreamReader is constructed, before anything is read.
     */
    public StreamTextReader(String charset) {
        this.charset = charset;
    }

    @Override
    public String parse(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset));
            String line;

            // readLine drops line terminators, so "a\nb" becomes "ab", and an empty stream yields
            // an empty string.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            // 即使 Exception 產生，也會確保 BufferedReader 被關閉
            if (bufferedReader != null) {
                // Closing the BufferedReader also closes the wrapped InputStreamReader and the
                // caller's InputStream.
                bufferedReader.close();
            }
        }

        return stringBuilder.toString();
    }
}
