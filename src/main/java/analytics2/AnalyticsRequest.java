/*
 * Base class for analytics events. Each subclass passes a name and an optional version, builds its
 * parameter map (usually starting from buildBaseParams) and stores it through setParams, which
 * drops entries whose value is null. send then passes the request itself to
 * EventTracker.sendEvent.
 */
package analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class AnalyticsRequest {

    private final int mCode;
    private final String mName;
    private final String mVersion;

    private Map mParams;

    public AnalyticsRequest(@NonNull final String name) {
        this(name, null);
    }

    protected AnalyticsRequest(@NonNull final String name, @Nullable final String version) {
        this.mName = name;
        this.mVersion = version;
        // Every request reports a count of 1, which getCode exposes.
        this.mCode = 1;
    }

    public int getCode() {
        return this.mCode;
    }

    @NonNull
    public String getName() {
        return this.mName;
    }

    @Nullable
    public Map getParams() {
        return this.mParams;
    }

    @NonNull
    protected final Map buildBaseParams() {
        final Map map = new HashMap<>();
        // A request built with the one-argument constructor has no version, so calling this from
        // it throws a NullPointerException with this message.
        final Object version = com.google.common.base.Preconditions.checkNotNull(this.mVersion, "mVersion can't be null");
        map.put("ver", version);
        return map;
    }

    public final void send() {
        EventTracker.sendEvent(this);
    }

    protected void setParams(final Map params) {
        if (params == null) {
            return;
        }
        // Keys are collected first and removed afterwards, because removing from the map while
        // iterating its entry set would throw ConcurrentModificationException.
        final Collection tobe_removed_key = new ArrayList();
        final Set<Entry<String, String>> entrySetAttributes = params.entrySet();
        for (final Entry<String, String> entry : entrySetAttributes) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            if (value == null) {
                tobe_removed_key.add(key);
            }
        }
        for (final Object key : tobe_removed_key) {
            params.remove(key);
        }
        // An empty map is stored as null, so getParams returns null rather than an empty map.
        if (params.isEmpty()) {
            this.mParams = null;
        } else {
            this.mParams = params;
        }
    }
}
