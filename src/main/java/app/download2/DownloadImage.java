/*
 * Holds one immutable row of the DownloadImage table: an image URL with its optional local path,
 * owning reference id, download type and size. Instances come from a mutable Builder whose fields
 * the constructor reads once, and the mapping to table values is left to DownloadImageDao so the
 * column names live in one place.
 */
package app.download2;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download2.DownloadImageDao.DownloadType;

public class DownloadImage
{
    @NonNull public final String url;
    /**
     * May be null; DownloadImageDao.findUrlsByType selects rows whose path IS NULL, and
     * updatePathAndSize fills it in by url.
     */
    @Nullable public final String path;
    @NonNull public final String referenceId;
    @NonNull public final DownloadType type;
    public final long size;

    /**
     * Takes each builder field as it stands: a field never set stays null, or 0 for size. The
     * fields are final, so setters called on the builder after build do not change this object.
     */
    public DownloadImage(@NonNull Builder builder)
    {
        url = Builder.getUrl(builder);
        path = Builder.getPath(builder);
        referenceId = Builder.getReferenceId(builder);
        type = Builder.getType(builder);
        size = Builder.getSize(builder);
    }

    public static Builder builder() { return new Builder(); }

    @NonNull
    public String getUrl() { return url; }

    @Nullable
    public String getPath() { return path; }

    @NonNull
    public String getReferenceId() { return referenceId; }

    @NonNull
    public DownloadType getType() { return type; }

    public long getSize() { return size; }

    /** The row as the cache cleaner logs it. */
    public String toLogString() { return "DownloadImage{url=" + url + ", path=" + path + ", referenceId=" + referenceId + ", type=" + type + ", size=" + size + "}"; }

    /**
     * Delegates to the shared DownloadImageDao instance, which puts each field under its column
     * and stores type by its value string, e.g. SKU as sku.
     */
    @NonNull
    public ContentValues toContentValues() { return DownloadImageDao.INSTANCE.toValues(this); }

    /**
     * Chainable builder in which every setter returns the same builder; build can run more than
     * once, and each call makes a new DownloadImage from the current fields.
     */
    public static final class Builder
    {
        public String url, path, referenceId;
        public DownloadType type;
        public long size;

        @NonNull
        public static String getUrl(@NonNull final Builder builder) { return builder.url; }

        @Nullable
        public static String getPath(@NonNull final Builder builder) { return builder.path; }

        @NonNull
        public static String getReferenceId(@NonNull final Builder builder)
        {
            return builder.referenceId;
        }

        @NonNull
        public static DownloadType getType(@NonNull final Builder builder) { return builder.type; }

        public static long getSize(@NonNull final Builder builder) { return builder.size; }

        @NonNull
        public DownloadImage build() { return new DownloadImage(this); }

        @NonNull
        public Builder setSize(final long size)
        {
            this.size = size;
            return this;
        }

        @NonNull
        public Builder setType(@Nullable final DownloadType type)
        {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder setUrl(@Nullable final String url)
        {
            this.url = url;
            return this;
        }

        @NonNull
        public Builder setPath(@Nullable final String path)
        {
            this.path = path;
            return this;
        }

        @NonNull
        public Builder setReferenceId(@Nullable final String referenceId)
        {
            this.referenceId = referenceId;
            return this;
        }
    }
}
