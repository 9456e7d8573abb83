/*
 * Guava predicate that matches a TextAttr by attr_name; ItemContent.getText uses it to find name
 * attributes such as item_name and item_long_name.
 */
package app.database;

import com.google.common.base.Predicate;
import com.renvivel.perfectlib.ph.template.TextAttr;

public final class TextNamePredicate implements Predicate<TextAttr> {
    public final String attrName;

    public TextNamePredicate(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Delegates to isTextNamed, so a null attrName throws instead of returning false.
     */
    @Override public boolean apply(TextAttr input) {
        return SkuDatabaseUpgrade.SkuJson.SkuItemJson.ItemInfo.ItemContent.isTextNamed(attrName, input);
    }

    public static Predicate<TextAttr> of(String attrName) {
        return new TextNamePredicate(attrName);
    }
}
