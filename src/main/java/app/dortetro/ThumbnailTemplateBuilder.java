/*
 * Adds one thumbnail entry for an item guid to a TemplateData. The download path comes from a
 * bundle entry keyed by the thumbnail attribute, and the work must run on a background thread.
 */
package app.dortetro;

import com.renvivel.perfectlib.ph.template.TemplateUtil.TemplateData;
import com.renvivel.perfectlib.ph.template.ThumbnailInfo;

import java.util.Collections;

import app.concurrent.ThreadUtils;
import app.download4.DataBundle;
import app.download4.ResourceRequest;

public class ThumbnailTemplateBuilder {

    public static final ThumbnailTemplateBuilder INSTANCE = new ThumbnailTemplateBuilder();

    public final String attr_guid;
    public final String attr_thumbnail;

    private ThumbnailTemplateBuilder() {
        attr_guid = "";
        attr_thumbnail = "";
    }

    /**
     * Creates a TemplateData when template is null and returns the one it filled; bundle must be
     * non-null because its values map is read.
     */
    public static TemplateData addToTemplate(final ThumbnailTemplateBuilder instance, final TemplateData template, final DataBundle bundle) {
        ThreadUtils.assertBackgroundThread();
        com.google.common.base.Preconditions.checkNotNull(instance);
        final TemplateData v = template == null ? new TemplateData() : template;
        final String itemGuid = instance.attr_guid;
        final String thumbnailUrl = ResourceRequest.getDownloadPath(itemGuid, (ResourceRequest) bundle.values.get(instance.attr_thumbnail));
        // The entry holds exactly one path, wrapped as a single-element list.
        v.thumbnails.add(new ThumbnailInfo(itemGuid, Collections.singletonList(thumbnailUrl), ""));
        return v;
    }

    public TemplateData addTo(final TemplateData v, final DataBundle bundle) {
        return addToTemplate(this, v, bundle);
    }
}
