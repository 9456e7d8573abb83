/*
 * Immutable pair linking a product id to a referenced id, one per relation row. The Builder
 * collects both, and the constructor rejects either being null, so a half-filled builder fails at
 * build.
 */
package app.skincare.dao;

import com.google.common.base.Preconditions;

public final class SkinCareProductRelation {

  public static final class Builder {
    public String productId;
    public String referencedId;

    public Builder() {}

    public SkinCareProductRelation build() {
      return new SkinCareProductRelation(this);
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder referencedId(String referencedId) {
      this.referencedId = referencedId;
      return this;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public final String productId;
  public final String referencedId;

  /**
   * The null checks run here, not in the builder setters, so a missing value only fails at build.
   */
  public SkinCareProductRelation(Builder builder) {
    this.productId = (String) Preconditions.checkNotNull(builder.productId);
    this.referencedId = (String) Preconditions.checkNotNull(builder.referencedId);
  }
}
