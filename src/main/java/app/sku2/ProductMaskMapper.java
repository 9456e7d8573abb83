/*
 * RxJava mapping function that turns one ProductRevision into a ProductMask tagged with the
 * captured feature type. ProductMask.mapToMasks applies it to each revision, and the constructor
 * rejects empty guids or features.
 */
package app.sku2;

import app.store.ProductRevisionResponse;
import io.reactivex.functions.Function;

public final class ProductMaskMapper implements Function {
  public final String featureType;

  public ProductMaskMapper(final String featureType) {
    this.featureType = featureType;
  }

  public static Function of(final String featureType) {
    return new ProductMaskMapper(featureType);
  }

  @Override
  public Object apply(final Object response) {
    return ProductMask.createForProduct(featureType, (ProductRevisionResponse.ProductRevision) response);
  }
}
