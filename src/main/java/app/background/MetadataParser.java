/*
 * Converts the server's template listing into BackgroundMetadata, one entry per template, copying
 * each field across and turning the raw usage type through UsageType.from.
 */
package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.UsageType;

import java.util.LinkedList;
import java.util.List;

public abstract class MetadataParser {
    public static List<BackgroundMetadata> toMetadataList(TemplateListResult apiResult) {
        // LinkedList keeps server order, so findMetadata's get(0) takes the first template listed;
        // a listing with no templates gives an empty list.
        List<BackgroundMetadata> backgroundMetadataList = new LinkedList<>();
        for (TemplateListResult.TemplateMetadata templateMetadata
                : (List<TemplateListResult.TemplateMetadata>) apiResult.getTemplates()) {
            // guid goes through the builder, so a template without one makes build throw
            // NullPointerException and aborts the whole conversion.
            backgroundMetadataList.add(BackgroundMetadata.builder()
                    .setDownloadUrl(templateMetadata.downloadURL)
                    .setChecksum(templateMetadata.downloadCheckSum)
                    .setFileSize(templateMetadata.downloadFileSize)
                    .setGuid(templateMetadata.guid)
                    .setName(templateMetadata.name)
                    .setUsageType(UsageType.from(templateMetadata.usageType))
                    .setThumbnail(templateMetadata.thumbnail)
                    .setExpiredDate(templateMetadata.expiredDate)
                    .setLastModified(templateMetadata.lastModified)
                    .setPublishDate(templateMetadata.publishDate)
                    .build());
        }
        return backgroundMetadataList;
    }
}
