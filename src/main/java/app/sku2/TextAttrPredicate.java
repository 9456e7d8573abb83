/*
 * Guava predicate that matches a TextAttr whose attr_name equals the stored name. apply casts its
 * argument, so any other type throws ClassCastException.
 */
package app.sku2;

import com.google.common.base.Predicate;

import com.renvivel.perfectlib.ph.template.TextAttr;

public final class TextAttrPredicate implements Predicate {
  public final String attrName;

  public TextAttrPredicate(final String attrName) {
    this.attrName = attrName;
  }

  public static Predicate of(final String attrName) {
    return new TextAttrPredicate(attrName);
  }

  @Override
  public boolean apply(final Object textAttr) {
    return SkuMetadata.SkuItem.ItemInfo.ItemContent.matchesText(attrName, (TextAttr) textAttr);
  }
}
