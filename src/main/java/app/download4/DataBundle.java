/*
 * Holds a map of named ResourceRequest entries. The subclass adds three collections of loaded
 * items. Both classes offer a shared empty instance backed by the Collections empty views.
 */
package app.download4;

import app.dortetro.ItemLoader;
import app.dortetro.Palette;
import app.dortetro.ThumbnailTemplateBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class DataBundle {
    /**
     * Shared instance whose map is Collections.emptyMap, which rejects puts, so it cannot be
     * filled.
     */
    public static final DataBundle EMPTY = new DataBundle();
    public final Map<String, ResourceRequest> values;

    public DataBundle() {
        this(Collections.emptyMap());
    }

    /**
     * The raw map is stored as given, not copied, so later changes made through the caller's
     * reference show up here.
     */
    public DataBundle(Map values) {
        this.values = values;
    }

    public static class DataBundleWithLists extends DataBundle {
        public static final DataBundleWithLists EMPTY2 = new DataBundleWithLists();
        public final Collection<ThumbnailTemplateBuilder> entries;
        public final Collection<ItemLoader> names;
        public final Collection<Palette> tags;

        public DataBundleWithLists() {
            this(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
        }

        /**
         * The parameter order differs from the field order: names, tags, entries, then the map
         * that is passed up to DataBundle.
         */
        public DataBundleWithLists(Collection<ItemLoader> names, Collection<Palette> tags, Collection<ThumbnailTemplateBuilder> entries, Map map) {
            super(map);
            this.entries = entries;
            this.names = names;
            this.tags = tags;
        }
    }
}
