/*
 * Immutable record of a skin care product row: its id, raw JSON payload and last-modified time. A
 * Builder collects these, and the constructor checks id and payload for null. The details inside
 * the payload are parsed on the first getRelations call and kept in relations.
 */
package app.skincare.dao;

import com.google.common.base.Preconditions;
import json.JsonMapper;

public final class SkinCareProduct {

  public static final class ProductDetails {
    public final String brandName;
    public final String detailUrl;
    public final String imageUrl;
    public final String productId;
    public final String productName;
    public final String productType;
    public final String upc;

    /**
     * Every field starts as an empty string rather than null.
     */
    public ProductDetails() {
      this.upc = "";
      this.productId = "";
      this.brandName = "";
      this.productName = "";
      this.productType = "";
      this.imageUrl = "";
      this.detailUrl = "";
    }
  }

  public static final class Builder {
    public String payload;
    public String productId;
    /**
     * -1 marks a time that was never set; readProduct always sets it from the row.
     */
    public long lastModified = -1L;

    public Builder() {}

    public SkinCareProduct build() {
      return new SkinCareProduct(this);
    }

    public Builder payload(String payload) {
      this.payload = payload;
      return this;
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder lastModified(long lastModified) {
      this.lastModified = lastModified;
      return this;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public final String payload;
  public final String productId;
  public final long lastModified;
  public ProductDetails relations;

  public SkinCareProduct(Builder builder) {
    this.productId = (String) Preconditions.checkNotNull(builder.productId);
    this.payload = (String) Preconditions.checkNotNull(builder.payload);
    this.lastModified = builder.lastModified;
  }

  /**
   * synchronized, so concurrent callers parse the payload at most once while the result is
   * non-null and all get the same object. A null parse result is not kept, so the next call parses
   * again.
   */
  public synchronized ProductDetails getRelations() {
    if (relations == null) {
      relations = (ProductDetails) JsonMapper.mapper.fromJson(payload, ProductDetails.class);
    }
    return relations;
  }
}
