/*
 * RxJava mapping function that turns one SKU guid into a ProductMaskDetail carrying the captured
 * product's guid, last-modified time and the feature type. ProductMaskDetail.mapDetails applies it
 * to each item guid of that product's mask.
 */
package app.sku2;

import app.store.ProductMaskResponse;
import io.reactivex.functions.Function;

public final class MaskDetailMapper implements Function {
  public final ProductMaskResponse.MaskedProduct productInfo;
  public final String featureType;

  public MaskDetailMapper(final ProductMaskResponse.MaskedProduct productInfo, final String featureType) {
    this.productInfo = productInfo;
    this.featureType = featureType;
  }

  public static Function of(final ProductMaskResponse.MaskedProduct productInfo, final String featureType) {
    return new MaskDetailMapper(productInfo, featureType);
  }

  @Override
  public Object apply(final Object skuGuid) {
    // A null skuGuid fails in the builder setter, and an empty one fails in the ProductMaskDetail
    // constructor.
    return ProductMaskDetail.create(productInfo, featureType, (String) skuGuid);
  }
}
