package app.networkcache.handlers;

import shadedata.ShadeData;

/**
 * Exists only to fix ShadeData as the type argument for ShadeDataHandler.
 */
final class ShadeDataTypeToken extends y60.a_2<ShadeData> {

  public ShadeDataTypeToken() {
  }
}
