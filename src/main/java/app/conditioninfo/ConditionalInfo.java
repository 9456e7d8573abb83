package app.conditioninfo;

import json.JsonMapper;
import app.sku2.WcldTable;

import java.util.Collections;
import java.util.Map;

/**
 * Holds an item GUID and its conditional info JSON.
 */

public final class ConditionalInfo {

    /**
     * A item’s GUID
     */
    public final String guid;

    /**
     * Conditional info as a JSON string
     */
    public final String info;


    /**
     * Each setter passes its value through h30.a_2.d before storing it. build() may be called more
     * than once and returns a new instance each time.
     */
    public static final class Builder {
        public String guid;
        public String info;

        public Builder() {
        }

        public Builder setGuid(String guid) {
            this.guid = com.google.common.base.Preconditions.checkNotNull(guid);
            return this;
        }

        public Builder setInfo(String info) {
            this.info = com.google.common.base.Preconditions.checkNotNull(info);
            return this;
        }

        /**
         * Create a new instance of {@link ConditionalInfo}
         * @return a new instance of {@link ConditionalInfo}
         */
        public ConditionalInfo build() {
            return new ConditionalInfo(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the builder's fields as they are now, so later setter calls on the same builder do
     * not change this instance.
     */
    public ConditionalInfo(Builder builder) {
        this.guid = builder.guid;
        this.info = builder.info;
    }

    /**
     * Filled lazily by getShadeFinder, and null until then. Read it through getShadeFinder, which
     * holds the lock.
     */
    public ShadeFinderHolder cachedShadeFinder;

    /**
     * Parses the info JSON into a ShadeFinderHolder once and caches the result.
     *
     * @return the parsed ShadeFinderHolder
     */
    public synchronized ShadeFinderHolder getShadeFinder() {
        // If parsing yields null, nothing is cached and every later call parses the info string
        // again.
        if (cachedShadeFinder == null) {
            cachedShadeFinder = JsonMapper.mapper.fromJson(info, ShadeFinderHolder.class);
        }

        return cachedShadeFinder;
    }

    public static final class ShadeFinderHolder {
        public final ShadeFinderMappings shadeFinder = null;

        public static final class ShadeFinderMappings {
            public final Map<String, WcldTable> shadeFinderV4ItemGuidWcldMapping = Collections.emptyMap();
            public final Map<String, float[]> shadeFinderV4ItemGuidLabMapping = Collections.emptyMap();
        }
    }
}
