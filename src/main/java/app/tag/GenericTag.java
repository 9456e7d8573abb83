/*
 * Immutable tag record assembled through a mutable builder: the setters on GenericTagBuilder store
 * values, build() passes the builder to the constructor, and the constructor copies each field.
 * The constructor throws NullPointerException if type, name or image URL is null. The two long
 * fields are not checked and stay 0 when never set. GenericTagDao creates instances through this
 * builder when it reads rows.
 */
package app.tag;

import java.util.Objects;

public final class GenericTag {
  public final String type;
  public final long id;
  public final String name;
  public final String imgUrl;
  public final long tagGroupId;

  /** Builds {@link GenericTag}. */
  public final static class GenericTagBuilder {
      public String type;
      public long id;
      public String name;
      public String imgUrl;
      public long tagGroupId;
      
      public static String typeOf(final GenericTagBuilder builder) {
      return builder.type;
      }
      
      public GenericTagBuilder setType(final String type) {
      // The string setters reject null when they are called, so a bad value fails at the setter
      // rather than later at build().
      this.type = Objects.requireNonNull(type);
      return this;
      }
      
      public static long idOf(final GenericTagBuilder builder) {
      return builder.id;
      }
      
      public GenericTagBuilder setId(final long id) {
      this.id = id;
      return this;
      }
      
      public static String nameOf(final GenericTagBuilder builder) {
      return builder.name;
      }
      
      public GenericTagBuilder setName(final String name) {
      this.name = Objects.requireNonNull(name);
      return this;
      }
      
      public static String imgUrlOf(final GenericTagBuilder builder) {
      return builder.imgUrl;
      }
      
      public GenericTagBuilder setImgUrl(final String imgUrl) {
      this.imgUrl = Objects.requireNonNull(imgUrl);
      return this;
      }
      
      public static long tagGroupIdOf(final GenericTagBuilder builder) {
      return builder.tagGroupId;
      }
      
      public GenericTagBuilder setTagGroupId(final long tagGroupId) {
      this.tagGroupId = tagGroupId;
      return this;
      }
      
      public GenericTag build() {
      return new GenericTag(this);
      }
  }

  public GenericTag(final GenericTag.GenericTagBuilder builder) {
    // The builder fields are public and may still be null if they were never set or were assigned
    // directly, so the constructor checks them again before copying.
    type = Objects.requireNonNull(GenericTagBuilder.typeOf(builder));
    id = GenericTagBuilder.idOf(builder);
    name = Objects.requireNonNull(GenericTagBuilder.nameOf(builder));
    imgUrl = Objects.requireNonNull(GenericTagBuilder.imgUrlOf(builder));
    tagGroupId = GenericTagBuilder.tagGroupIdOf(builder);
  }

  /** Creates a builder for {@link GenericTag}. */
  public static GenericTag.GenericTagBuilder builder() {
    // Each call returns a fresh builder. One builder may be built more than once, and each build
    // gives a separate GenericTag with the values the builder holds at that moment.
    return new GenericTag.GenericTagBuilder();
  }

  public String getType() {
    return type;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public long getTagGroupId() {
    return tagGroupId;
  }
}
