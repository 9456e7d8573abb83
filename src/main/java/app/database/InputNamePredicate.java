/*
 * Guava predicate that matches an InputAttr by attr_name; ItemContent.getInputHidden uses it to
 * find the slider input it was asked for.
 */
package app.database;

import com.google.common.base.Predicate;
import com.renvivel.perfectlib.ph.template.InputAttr;

public final class InputNamePredicate implements Predicate<InputAttr> {
    public final String attrName;

    public InputNamePredicate(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Delegates to isInputNamed, so a null attrName throws instead of returning false.
     */
    @Override public boolean apply(InputAttr input) {
        return SkuDatabaseUpgrade.SkuJson.SkuItemJson.ItemInfo.ItemContent.isInputNamed(attrName, input);
    }

    public static Predicate<InputAttr> of(String attrName) {
        return new InputNamePredicate(attrName);
    }
}
