package app.networkcache.handlers;

import skuset.SkuSetResponse;

/**
 * Exists only to fix SkuSetResponse as the type argument for ShadeDataHandler.
 */
final class ShadeDataTypeToken extends com.google.gson.reflect.TypeToken<SkuSetResponse> {

  public ShadeDataTypeToken() {
  }
}
