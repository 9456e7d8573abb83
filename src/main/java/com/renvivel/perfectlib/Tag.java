/*
 * Holds a tag's id, name and thumbnail URL, built through TagBuilder. The builder's fields start
 * as null and each setter rejects null, so a build with a setter not called fails in the Tag
 * constructor with NullPointerException. The thumbnail is resolved against the builder's image
 * source once, at construction.
 */
package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import app.makeup.effect.ThumbnailUrls;

@Keep
@KeepPublicClassMembers
public final class Tag {
    public final String tagId;
    public final String name;
    public final String thumbnail;

    /**
     * The builder is mutable and can be reused; each build call reads its current values.
     */
    public static final class TagBuilder {
        public Configuration.ImageSource imageSource;
        public String tagId;
        public String name;
        public String thumbnail;

        /**
         * The peek helpers read builder fields without any check; the Tag constructor applies the
         * null checks itself.
         */
        public static String peekTagId(final TagBuilder b) {
            return b.tagId;
        }

        public static String peekName(final TagBuilder b) {
            return b.name;
        }

        public static Configuration.ImageSource peekImageSource(final TagBuilder b) {
            return b.imageSource;
        }

        public static String peekThumbnail(final TagBuilder b) {
            return b.thumbnail;
        }

        public TagBuilder setImageSource(final Configuration.ImageSource v) {
            this.imageSource = checkNotNull(v);
            return this;
        }

        public TagBuilder setTagId(final String v) {
            this.tagId = checkNotNull(v);
            return this;
        }

        public Tag build() {
            return new Tag(this);
        }

        public TagBuilder setName(final String v) {
            this.name = checkNotNull(v);
            return this;
        }

        public TagBuilder setThumbnail(final String v) {
            this.thumbnail = checkNotNull(v);
            return this;
        }
    }

    public Tag(final TagBuilder b) {
        this.tagId = checkNotNull(TagBuilder.peekTagId(b));
        this.name = checkNotNull(TagBuilder.peekName(b));
        // Both the image source and the raw thumbnail must be set before the URL is resolved; the
        // resolved URL is what getThumbnail returns.
        this.thumbnail = ThumbnailUrls.resolveImageUri(checkNotNull(TagBuilder.peekImageSource(b)), checkNotNull(TagBuilder.peekThumbnail(b)));
    }

    public String getName() {
        return this.name;
    }

    public String getTagId() {
        return this.tagId;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    /**
     * Returns a fresh builder with every field null.
     */
    public static TagBuilder builder() {
        return new TagBuilder();
    }
}
