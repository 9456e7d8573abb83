/*
 * Holds a tag group's id, name and free-tag flag, built through TagGroupBuilder. The id and name
 * must be set before build, or the TagGroup constructor throws NullPointerException. The flag is a
 * primitive and defaults to false when setFreeTag is never called.
 */
package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class TagGroup {
    public final String tagGroupId;
    public final String name;
    public final boolean freeTag;

    public static final class TagGroupBuilder {
        public String tagGroupId;
        public String name;
        public boolean freeTag;

        /**
         * The peek helpers read builder fields without checks; validation happens in the TagGroup
         * constructor.
         */
        public static String peekTagGroupId(final TagGroupBuilder b) {
            return b.tagGroupId;
        }

        public static String peekName(final TagGroupBuilder b) {
            return b.name;
        }

        public static boolean peekFreeTag(final TagGroupBuilder b) {
            return b.freeTag;
        }

        public TagGroupBuilder setTagGroupId(final String v) {
            this.tagGroupId = checkNotNull(v);
            return this;
        }

        /**
         * Not null-checked, since a boolean cannot be null.
         */
        public TagGroupBuilder setFreeTag(final boolean v) {
            this.freeTag = v;
            return this;
        }

        public TagGroup build() {
            return new TagGroup(this);
        }

        public TagGroupBuilder setName(final String v) {
            this.name = checkNotNull(v);
            return this;
        }
    }

    public TagGroup(final TagGroupBuilder b) {
        this.tagGroupId = checkNotNull(TagGroupBuilder.peekTagGroupId(b));
        this.name = checkNotNull(TagGroupBuilder.peekName(b));
        // Copied as is, false unless set on the builder.
        this.freeTag = TagGroupBuilder.peekFreeTag(b);
    }

    public String getName() {
        return this.name;
    }

    public String getTagGroupId() {
        return this.tagGroupId;
    }

    public boolean isFreeTag() {
        return this.freeTag;
    }

    public static TagGroupBuilder builder() {
        return new TagGroupBuilder();
    }
}
