/*
 * RxJava mapping function that expands one MaskedProduct into a stream of ProductMaskDetail, one
 * per mask item guid, tagged with the captured feature type. mapToDetails uses it with flatMap.
 */
package app.sku2;

import app.store.ProductMaskResponse;
import io.reactivex.functions.Function;

public final class ProductMaskDetailMapper implements Function {
  public final String featureType;

  public ProductMaskDetailMapper(final String featureType) {
    this.featureType = featureType;
  }

  public static Function of(final String featureType) {
    return new ProductMaskDetailMapper(featureType);
  }

  @Override
  public Object apply(final Object response) {
    return ProductMaskDetail.mapDetails(featureType, (ProductMaskResponse.MaskedProduct) response);
  }
}
