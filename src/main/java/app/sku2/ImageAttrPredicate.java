/*
 * Guava predicate that matches an ImageAttr whose attr_name equals the stored name. apply casts
 * its argument, so any other type throws ClassCastException.
 */
package app.sku2;

import com.google.common.base.Predicate;

import com.renvivel.perfectlib.ph.template.ImageAttr;

public final class ImageAttrPredicate implements Predicate {
  public final String attrName;

  public ImageAttrPredicate(final String attrName) {
    this.attrName = attrName;
  }

  public static Predicate of(final String attrName) {
    return new ImageAttrPredicate(attrName);
  }

  @Override
  public boolean apply(final Object imageAttr) {
    return SkuMetadata.SkuItem.ItemInfo.ItemContent.matchesImage(attrName, (ImageAttr) imageAttr);
  }
}
