/*
 * Immutable row that links one SKU guid to the masked product containing it, with that product's
 * last-modified time and a feature type. mapToDetails flat-maps each MaskedProduct through
 * ProductMaskDetailMapper into mapDetails. mapDetails emits one detail per item guid of the mask
 * via MaskDetailMapper and create. So a product with three item guids yields three details that
 * share productGuid and lastModified.
 */
package app.sku2;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import app.store.ProductMaskResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public final class ProductMaskDetail {
  public final String productGuid;
  public final String skuGuid;
  public final long lastModified;
  public final String featureType;

  /**
   * Returns a lazy stream; nothing is built until a subscriber arrives. A mask with no item guids
   * contributes no details.
   */
  public static ObservableSource mapDetails(
      final String featureType, final ProductMaskResponse.MaskedProduct productInfo) {
    return Observable.fromIterable(productInfo.getMask().getItemGuids()).map(MaskDetailMapper.of(productInfo, featureType));
  }

  /**
   * Blocks until every response has been expanded. The result holds all details of all responses:
   * for example, two products with 2 and 3 item guids give 5 entries. A failing builder check
   * anywhere ends the call with that exception.
   */
  public static List mapToDetails(final List responses, final String featureType) {
    return (List) Observable.fromIterable(responses).flatMap(ProductMaskDetailMapper.of(featureType)).toList().blockingGet();
  }

  public static ProductMaskDetail create(final ProductMaskResponse.MaskedProduct productInfo,
                                         final String feature,
                                         final String skuGuid) {
    return builder()
        .setProductGuid(productInfo.getProductGuid())
        .setSkuGuid(skuGuid)
        .setLastModified(productInfo.getLastModified())
        .setFeatureType(feature)
        .build();
  }

  public static ProductMaskDetailBuilder builder() {
    return new ProductMaskDetailBuilder();
  }

  public String getProductGuid() {
    return productGuid;
  }

  public String getSkuGuid() {
    return skuGuid;
  }

  public long getLastModified() {
    return lastModified;
  }

  public String getFeatureType() {
    return featureType;
  }

  /**
   * All three strings must be non-null and non-empty, or IllegalArgumentException is thrown.
   * lastModified may stay at the builder default of -1.
   */
  public ProductMaskDetail(final ProductMaskDetailBuilder builder) {
    Preconditions.checkArgument(!TextUtils.isEmpty(builder.productGuid), "productGuid can't be empty");
    Preconditions.checkArgument(!TextUtils.isEmpty(builder.skuGuid), "skuGuid can't be empty");
    Preconditions.checkArgument(!TextUtils.isEmpty(builder.featureType), "featureType can't be empty");

    this.productGuid = builder.productGuid;
    this.skuGuid = builder.skuGuid;
    this.lastModified = builder.lastModified;
    this.featureType = builder.featureType;
  }

  public static final class ProductMaskDetailBuilder {
    public String productGuid;
    public String skuGuid;
    public long lastModified;
    public String featureType;

    /**
     * Empty defaults make an unset guid or feature fail in build() rather than produce a partial
     * row.
     */
    public ProductMaskDetailBuilder() {
      productGuid = "";
      skuGuid = "";
      lastModified = -1;
      featureType = "";
    }

    public ProductMaskDetailBuilder setLastModified(final long lastModified) {
      this.lastModified = lastModified;
      return this;
    }

    public ProductMaskDetailBuilder setProductGuid(final String productGuid) {
      this.productGuid = (String) Preconditions.checkNotNull(productGuid);
      return this;
    }

    public ProductMaskDetailBuilder setSkuGuid(final String skuGuid) {
      // Null is refused here with a NullPointerException; an empty string is caught only by the
      // constructor.
      this.skuGuid = (String) Preconditions.checkNotNull(skuGuid);
      return this;
    }

    public ProductMaskDetailBuilder setFeatureType(final String featureType) {
      this.featureType = (String) Preconditions.checkNotNull(featureType);
      return this;
    }

    public ProductMaskDetail build() {
      return new ProductMaskDetail(this);
    }
  }
}
