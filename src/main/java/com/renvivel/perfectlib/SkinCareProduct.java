/*
 * An immutable view of a skin-care product, built from the DAO product's relation details. Every
 * string field except imageUrl is turned from null into an empty string. The image URL is resolved
 * for the configured image source. The id is either the UPC or the product id, and related
 * products are kept as an immutable copy.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import app.makeup.effect.ThumbnailUrls;
import com.google.common.collect.ImmutableList;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.util.List;

/**
 * Represents a SkinCare product.
 */
@Keep
@KeepPublicClassMembers
public final class SkinCareProduct {
  public final String productName;
  public final String imageUrl;
  public final String productId;
  public final String actionUrl;
  public final String skuType;
  public final String brandName;
  public final List<SkinCareProduct> products;

  /**
   * srcProduct and its getRelations() result must be non-null, and so must related and its
   * elements. ImmutableList.copyOf throws NullPointerException on a null list or a null element.
   */
  public SkinCareProduct(app.skincare.dao.SkinCareProduct srcProduct,
                         List<SkinCareProduct> related,
                         boolean preferUpc,
                         Configuration.ImageSource imageSource) {
    final app.skincare.dao.SkinCareProduct.ProductDetails relation = srcProduct.getRelations();
    this.productName = Strings.nullToEmpty(relation.productName);
    this.imageUrl = ThumbnailUrls.resolveImageUri(imageSource, relation.imageUrl);
    // There is no fallback between the two ids. With preferUpc true, upc null and productId "A1",
    // productId becomes "", not "A1".
    this.productId = Strings.nullToEmpty(preferUpc ? relation.upc : relation.productId);
    this.actionUrl = Strings.nullToEmpty(relation.detailUrl);
    this.skuType = Strings.nullToEmpty(relation.productType);
    this.brandName = Strings.nullToEmpty(relation.brandName);
    // The copy means later changes to the caller's list do not show here.
    this.products = ImmutableList.copyOf(related);
  }

  public String getProductName() {
    return productName;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Either the UPC or the product id, as chosen when this product was created.
   */
  public String getProductId() {
    return productId;
  }

  public String getActionUrl() {
    return actionUrl;
  }

  public String getSkuType() {
    return skuType;
  }

  public String getBrandName() {
    return brandName;
  }

  /**
   * Returns the immutable copy, so callers cannot add or remove related products.
   */
  public List<SkinCareProduct> getProducts() {
    return products;
  }

  /**
   * Related products are left out, so nested lists do not appear in the output.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SkinCareProduct")
        .add("productName", getProductName())
        .add("imageUrl", getImageUrl())
        .add("productId", getProductId())
        .add("actionUrl", getActionUrl())
        .add("skuType", getSkuType())
        .add("brandName", getBrandName())
        .toString();
  }
}
