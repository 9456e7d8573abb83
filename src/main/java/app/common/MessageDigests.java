package app.common;

import java.util.Locale;

/** The SDK server's message digests (of a SKU tree, of a store item list), compared after this normal form: trimmed lower-case hex, "" for none. */
public final class MessageDigests {
    private MessageDigests() {
    }

    public static String normalize(String digest) {
        return digest == null ? "" : digest.trim().toLowerCase(Locale.US);
    }
}
