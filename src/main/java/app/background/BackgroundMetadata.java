/*
 * Immutable description of one downloadable background template, built by MetadataParser from the
 * server listing and read by BackgroundDownloader for the URL, the checksum and the fields it
 * copies into BackgroundInfo.
 */
package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.UsageType;

import java.util.Objects;

final public class BackgroundMetadata {
    /**
     * Never null, since the constructor rejects a builder without one; it names the download file,
     * the unzip folder and every log line.
     */
    public final String guid;
    public final UsageType usageType;
    public final String name;
    public final String thumbnail;
    /**
     * fileSize and lastModified stay 0 when the builder never set them.
     */
    public final long fileSize;
    /**
     * Parsed with new URI in createDownloadSingle, so a malformed value fails the download step
     * with URISyntaxException.
     */
    public final String downloadUrl;
    /**
     * A null or empty value skips verification; otherwise it must equal the lowercase hex MD5 of
     * the file.
     */
    public final String checksum;
    public final String publishDate;
    /**
     * Copied unchanged into BackgroundInfo by parseTemplate, together with guid and usageType.
     */
    public final String expiredDate;
    public final long lastModified;

    /**
     * Copies the builder's values at call time into final fields, so later setter calls on the
     * builder do not change an already built instance.
     */
    public BackgroundMetadata(MetadataBuilder builder) {
        this.guid = Objects.requireNonNull(MetadataBuilder.getGuid(builder));
        this.usageType = MetadataBuilder.getUsageType(builder);
        this.name = MetadataBuilder.getName(builder);
        this.thumbnail = MetadataBuilder.getThumbnail(builder);
        this.fileSize = MetadataBuilder.getFileSize(builder);
        this.downloadUrl = MetadataBuilder.getDownloadUrl(builder);
        this.checksum = MetadataBuilder.getChecksum(builder);
        this.publishDate = MetadataBuilder.getPublishDate(builder);
        this.expiredDate = MetadataBuilder.getExpiredDate(builder);
        this.lastModified = MetadataBuilder.getLastModified(builder);
    }

    public static MetadataBuilder builder() {
        return new MetadataBuilder();
    }

    /**
     * Mutable builder whose setters return itself for chaining; build can be called again to make
     * another instance from the current values.
     */
    static final public class MetadataBuilder {
        public String guid;
        public UsageType usageType;
        public String name;
        public String thumbnail;
        public long fileSize;
        public String downloadUrl;
        public String checksum;
        public String publishDate;
        public String expiredDate;
        public long lastModified;

        /**
         * These static getters are what the BackgroundMetadata constructor reads.
         */
        public static String getGuid(MetadataBuilder builder) {
            return builder.guid;
        }

        public static UsageType getUsageType(MetadataBuilder builder) {
            return builder.usageType;
        }

        public static String getName(MetadataBuilder builder) {
            return builder.name;
        }

        public static String getThumbnail(MetadataBuilder builder) {
            return builder.thumbnail;
        }

        public static long getFileSize(MetadataBuilder builder) {
            return builder.fileSize;
        }

        public static String getDownloadUrl(MetadataBuilder builder) {
            return builder.downloadUrl;
        }

        public static String getChecksum(MetadataBuilder builder) {
            return builder.checksum;
        }

        public static String getPublishDate(MetadataBuilder builder) {
            return builder.publishDate;
        }

        public static String getExpiredDate(MetadataBuilder builder) {
            return builder.expiredDate;
        }

        public static long getLastModified(MetadataBuilder builder) {
            return builder.lastModified;
        }

        public MetadataBuilder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public MetadataBuilder setUsageType(UsageType usageType) {
            this.usageType = usageType;
            return this;
        }

        public MetadataBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public MetadataBuilder setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public MetadataBuilder setFileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public MetadataBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public MetadataBuilder setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        public MetadataBuilder setPublishDate(String publishDate) {
            this.publishDate = publishDate;
            return this;
        }

        public MetadataBuilder setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
            return this;
        }

        public MetadataBuilder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        /**
         * Throws NullPointerException when setGuid was never called or was given null.
         */
        public BackgroundMetadata build() {
            return new BackgroundMetadata(this);
        }
    }
}
