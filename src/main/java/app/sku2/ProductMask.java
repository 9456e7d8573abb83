/*
 * Immutable record that ties a product guid and its last-modified time to a feature type, built
 * from server product revisions. mapToMasks sends each revision through ProductMaskMapper, which
 * calls createForProduct and then create, so the constructor checks run on every result.
 */
package app.sku2;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import app.store.ProductRevisionResponse;
import io.reactivex.Observable;

import java.util.List;

public final class ProductMask {
  public final String productGuid;
  public final long lastModified;
  public final String featureType;

  /**
   * Blocks the calling thread until the whole list is mapped. An empty input gives an empty list.
   * If any revision fails the builder checks, the call ends with that exception.
   */
  public static List mapToMasks(final List responses, final String feature) {
    return (List) Observable.fromIterable(responses).map(ProductMaskMapper.of(feature)).toList().blockingGet();
  }

  public static ProductMask create(final ProductRevisionResponse.ProductRevision productRevision, final String feature) {
    return builder()
        .setProductGuid(productRevision.getProductGuid())
        .setLastModified(productRevision.getLastModified())
        .setFeatureType(feature)
        .build();
  }

  /**
   * Same as create with the arguments swapped, in the order that ProductMaskMapper passes them.
   */
  public static ProductMask createForProduct(final String feature, final ProductRevisionResponse.ProductRevision productRevision) {
    return create(productRevision, feature);
  }

  public static ProductMaskBuilder builder() {
    return new ProductMaskBuilder();
  }

  public String getProductGuid() {
    return productGuid;
  }

  public long getLastModified() {
    return lastModified;
  }

  public String getFeatureType() {
    return featureType;
  }

  /**
   * Rejects a null or empty productGuid or featureType with IllegalArgumentException. lastModified
   * is not checked, so the builder default of -1 can pass through.
   */
  public ProductMask(final ProductMaskBuilder builder) {
    Preconditions.checkArgument(!TextUtils.isEmpty(builder.productGuid), "productGuid can't be empty");
    Preconditions.checkArgument(!TextUtils.isEmpty(builder.featureType), "featureType can't be empty");

    this.productGuid = builder.productGuid;
    this.lastModified = builder.lastModified;
    this.featureType = builder.featureType;
  }

  public static final class ProductMaskBuilder {
    public String productGuid;
    public long lastModified;
    public String featureType;

    /**
     * Defaults are empty strings and -1, so a builder whose guid or feature was never set fails in
     * build().
     */
    public ProductMaskBuilder() {
      productGuid = "";
      lastModified = -1;
      featureType = "";
    }

    public ProductMaskBuilder setLastModified(final long lastModified) {
      this.lastModified = lastModified;
      return this;
    }

    public ProductMaskBuilder setProductGuid(final String productGuid) {
      // Null is refused here with a NullPointerException, while an empty string is caught later,
      // by the constructor.
      this.productGuid = (String) Preconditions.checkNotNull(productGuid);
      return this;
    }

    public ProductMaskBuilder setFeatureType(final String featureType) {
      this.featureType = (String) Preconditions.checkNotNull(featureType);
      return this;
    }

    public ProductMask build() {
      return new ProductMask(this);
    }
  }
}
