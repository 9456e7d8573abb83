/*
 * Immutable tag group record built through GenericTagGroupBuilder: the setters fill the mutable
 * builder, build() hands it to the constructor, and the constructor copies every field. The
 * constructor throws NullPointerException when type or name is null. id defaults to 0 and freeTag
 * to false if they are never set. GenericTagGroupDao creates instances this way from cursor rows.
 */
package app.tag;

import java.util.Objects;

public final class GenericTagGroup {
  public final String type;
  public final long id;
  public final String name;
  public final boolean freeTag;

  /** Builds {@link GenericTagGroup}. */
  public final static class GenericTagGroupBuilder {
      public String type;
      public long id;
      public String name;
      public boolean freeTag;
      
      public static String typeOf(final GenericTagGroupBuilder builder) {
      return builder.type;
      }
      
      public GenericTagGroupBuilder setType(final String type) {
      this.type = Objects.requireNonNull(type);
      return this;
      }
      
      public static long idOf(final GenericTagGroupBuilder builder) {
      return builder.id;
      }
      
      public GenericTagGroupBuilder setId(final long id) {
      this.id = id;
      return this;
      }
      
      public static String nameOf(final GenericTagGroupBuilder builder) {
      return builder.name;
      }
      
      public GenericTagGroupBuilder setName(final String name) {
      this.name = Objects.requireNonNull(name);
      return this;
      }
      
      public static boolean isFreeTagOf(final GenericTagGroupBuilder builder) {
      return builder.freeTag;
      }
      
      public GenericTagGroupBuilder setFreeTag(final boolean freeTag) {
      this.freeTag = freeTag;
      return this;
      }
      
      public GenericTagGroup build() {
      return new GenericTagGroup(this);
      }
  }

  public GenericTagGroup(final GenericTagGroup.GenericTagGroupBuilder builder) {
    type = Objects.requireNonNull(GenericTagGroupBuilder.typeOf(builder));
    id = GenericTagGroupBuilder.idOf(builder);
    name = Objects.requireNonNull(GenericTagGroupBuilder.nameOf(builder));
    // freeTag is a plain boolean. The DAO stores it in IsFreeTag as 1 or 0 and reads any nonzero
    // value back as true.
    freeTag = GenericTagGroupBuilder.isFreeTagOf(builder);
  }

  /** Creates a builder for {@link GenericTagGroup}. */
  public static GenericTagGroup.GenericTagGroupBuilder builder() {
    // Returns a new builder on each call, so no state is shared between callers.
    return new GenericTagGroup.GenericTagGroupBuilder();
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

  public boolean isFreeTag() {
    return freeTag;
  }
}
