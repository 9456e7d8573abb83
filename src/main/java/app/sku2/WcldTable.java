package app.sku2;

import app.base.ToStringHelper;

public final class WcldTable {

  /**
   * All four fields start null and nothing here assigns them. toString shows each by name.
   */
  public final String warmer = null;
  public final String cooler = null;
  public final String lighter = null;
  public final String darker = null;

  @Override
  public String toString() {
    return ToStringHelper.of("WcldTable")
        .add("warmer", warmer)
        .add("cooler", cooler)
        .add("lighter", lighter)
        .add("darker", darker)
        .toString();
  }
}
