package app.background;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

/** The SDK server's answer to the template-by-guid request (MetadataRequests): the templates (backgrounds) with their downloads. */
public final class TemplateListResult extends SdkConfig {
    private final List<TemplateMetadata> templates = Collections.emptyList();

    public List<TemplateMetadata> getTemplates() {
        return templates;
    }

    /** One template: its guid, name, usage, thumbnail and content ZIP (URL, size, MD5), and its dates. */
    public static final class TemplateMetadata {
        public String guid;
        public String name;
        public String usageType;
        public String thumbnail;
        public String downloadURL;
        public long downloadFileSize;
        public String downloadCheckSum;
        public String publishDate;
        public String expiredDate;
        public long lastModified;
    }
}
