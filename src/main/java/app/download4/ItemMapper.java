/*
 * RxJava function that maps a Sku to its SKU guid. It is stateless and shared through INSTANCE.
 */
package app.download4;

import app.sku2.Sku;
import io.reactivex.functions.Function;

public final class ItemMapper implements Function<Sku, String> {

  public static final ItemMapper INSTANCE = new ItemMapper();

  public static Function<Sku, String> instance() {
    return INSTANCE;
  }

  @Override
  public String apply(Sku input) {
    return input.getSkuGuid();
  }
}
