/*
 * Guava predicate that matches an InputAttr whose attr_name equals the stored name. apply casts
 * its argument, so any other type throws ClassCastException.
 */
package app.sku2;

import com.google.common.base.Predicate;

import com.renvivel.perfectlib.ph.template.InputAttr;

public final class InputAttrPredicate implements Predicate {
  public final String attrName;

  public InputAttrPredicate(final String attrName) {
    this.attrName = attrName;
  }

  public static Predicate of(final String attrName) {
    return new InputAttrPredicate(attrName);
  }

  @Override
  public boolean apply(final Object inputAttr) {
    return SkuMetadata.SkuItem.ItemInfo.ItemContent.matchesInput(attrName, (InputAttr) inputAttr);
  }
}
