/*
 * Immutable record of a type, a subType, a tagId, a 3D flag and a guid string, assembled through
 * GenericTagGuidBuilder. The setters store values in the mutable builder, build() passes the
 * builder to the constructor, and the constructor copies the fields. It throws
 * NullPointerException if type, subType or guid is null. tagId defaults to 0 and threeD to false
 * when they are not set.
 */
package app.tag;

import java.util.Objects;

public final class GenericTagGuid {
  public final String type;
  public final String subType;
  public final long tagId;
  /**
   * GenericTagGuidDao stores this flag in the Is3d column as 1 or 0.
   */
  public final boolean threeD;
  public final String guid;

  /** Builds {@link GenericTagGuid}. */
  public final static class GenericTagGuidBuilder {
      public String type;
      public String subType;
      public long tagId;
      public boolean threeD;
      public String guid;
      
      /**
       * This explicit no-argument constructor is the one builder() uses.
       */
      public GenericTagGuidBuilder() {
      }
      
      public static String typeOf(final GenericTagGuidBuilder builder) {
      return builder.type;
      }
      
      public GenericTagGuidBuilder setType(final String type) {
      this.type = Objects.requireNonNull(type);
      return this;
      }
      
      public static String subTypeOf(final GenericTagGuidBuilder builder) {
      return builder.subType;
      }
      
      public GenericTagGuidBuilder setSubType(final String subType) {
      this.subType = Objects.requireNonNull(subType);
      return this;
      }
      
      public static long tagIdOf(final GenericTagGuidBuilder builder) {
      return builder.tagId;
      }
      
      public GenericTagGuidBuilder setTagId(final long tagId) {
      this.tagId = tagId;
      return this;
      }
      
      public static boolean isThreeDOf(final GenericTagGuidBuilder builder) {
      return builder.threeD;
      }
      
      public GenericTagGuidBuilder setThreeD(final boolean threeD) {
      this.threeD = threeD;
      return this;
      }
      
      public static String guidOf(final GenericTagGuidBuilder builder) {
      return builder.guid;
      }
      
      public GenericTagGuidBuilder setGuid(final String guid) {
      this.guid = Objects.requireNonNull(guid);
      return this;
      }
      
      public GenericTagGuid build() {
      return new GenericTagGuid(this);
      }
  }

  public GenericTagGuid(final GenericTagGuid.GenericTagGuidBuilder builder) {
    type = Objects.requireNonNull(GenericTagGuidBuilder.typeOf(builder));
    // The checks run in field order, so when both type and subType are missing, the
    // NullPointerException comes from type.
    subType = Objects.requireNonNull(GenericTagGuidBuilder.subTypeOf(builder));
    tagId = GenericTagGuidBuilder.tagIdOf(builder);
    threeD = GenericTagGuidBuilder.isThreeDOf(builder);
    guid = Objects.requireNonNull(GenericTagGuidBuilder.guidOf(builder));
  }

  /** Creates a builder for {@link GenericTagGuid}. */
  public static GenericTagGuid.GenericTagGuidBuilder builder() {
    // Each builder() call returns a new builder, so separate callers never share partly set
    // values.
    return new GenericTagGuid.GenericTagGuidBuilder();
  }

  public String getType() {
    return type;
  }

  public String getSubType() {
    return subType;
  }

  public long getTagId() {
    return tagId;
  }

  public boolean isThreeD() {
    return threeD;
  }

  public String getGuid() {
    return guid;
  }
}
