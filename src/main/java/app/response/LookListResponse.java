package app.response;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

/** The SDK server's look list (kept whole by app.networkcache.handlers.LookListCacheStore): each look's guid and when it last changed. */
public final class LookListResponse extends SdkConfig {
    @com.google.gson.annotations.SerializedName("messagedigest")
    private String messageDigest = "";
    private final List<Entry> entries = Collections.emptyList();

    /** Never null, even if parsing left the field null. */
    public String getMessageDigest() {
        return com.google.common.base.Strings.nullToEmpty(messageDigest);
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public static final class Entry {
        public String guid;
        public long lastModified;
    }
}
