package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/**
 * Represents a ShadeFinder product.
 * <br>
 * <dl>
 * <dt>productGuid</dt>
 * <dd>Use this field to identify the product.</dd>
 * <dt>skuGuid</dt>
 * <dd>Use this field to identify the product SKU.</dd>
 * <dt>type</dt>
 * <dd>A simple category of the relationship between the
 * product and the target.</dd>
 * </dl>
 * <br>
 * <br>
 *
 * @see ShadeFinderRecommendationHandler
 * @see ShadeFinderProductSet
 */
@Keep
@KeepPublicClassMembers
public final class ShadeFinderProduct {
  public final ProductInfo productInfo;
  public final SkuInfo skuInfo;
  public final Type type;

  /**
   * All three parts are required, and null throws here. getProductGuid and getSkuGuid rely on
   * this; they still return whatever getGuid yields.
   */
  public ShadeFinderProduct(ProductInfo productInfo, SkuInfo skuInfo, Type type) {
    this.productInfo = Preconditions.checkNotNull(productInfo);
    this.skuInfo = Preconditions.checkNotNull(skuInfo);
    this.type = Preconditions.checkNotNull(type);
  }

  public String getProductGuid() {
    return productInfo.getGuid();
  }

  public String getSkuGuid() {
    return skuInfo.getGuid();
  }

  public Type getType() {
    return type;
  }

  /**
   * Reads the guids through the getters, so it shows the same values callers see.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ShadeFinderProduct")
        .add("ProductGuid", getProductGuid())
        .add("SkuGuid", getSkuGuid())
        .add("Type", getType())
        .toString();
  }

  /**
   * Tags how a product relates to the target. Each value matches one slot of
   * ShadeFinderProductSet.
   */
  @Keep
  @KeepPublicClassMembers
  public enum Type {
    /**
     * Use this type to indicate that this is the best matched product for target.
     */
    BEST_MATCH,

    /**
     * Use this type to indicate that this product is warmer in undertone relative to the target.
     */
    WARMER,

    /**
     * Use this type to indicate that this product is cooler in undertone relative to the target.
     */
    COOLER,

    /**
     * Use this type to indicate that this product is lighter relative to the target.
     */
    LIGHTER,

    /**
     * Use this type to indicate that this product is darker relative to the target.
     */
    DARKER,
  }
}
