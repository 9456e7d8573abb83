/*
 * Holds four strings named warmer, cooler, lighter and darker, all starting null. toString lists
 * each by name and prints null for any that is unset.
 */
package app.sku2;

import com.google.common.base.MoreObjects;

public final class WcldTable {

  public final String warmer = null;
  public final String cooler = null;
  public final String lighter = null;
  public final String darker = null;

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WcldTable")
        .add("warmer", warmer)
        .add("cooler", cooler)
        .add("lighter", lighter)
        .add("darker", darker)
        .toString();
  }
}
