// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher): only the member this app calls, the
// passphrase's UTF-8 bytes (see SupportFactory beside it for why the library itself isn't used here).
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(encoded.array(), encoded.limit());
    }
}
