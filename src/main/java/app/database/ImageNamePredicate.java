/*
 * Guava predicate that matches an ImageAttr by attr_name, so the FluentIterable filter in
 * ItemContent.getImagePath can pick the image carrying a given name.
 */
package app.database;

import com.google.common.base.Predicate;
import com.renvivel.perfectlib.ph.template.ImageAttr;

public final class ImageNamePredicate implements Predicate<ImageAttr> {
    public final String attrName;

    public ImageNamePredicate(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Delegates to isImageNamed, so a null attrName throws instead of returning false.
     */
    @Override public boolean apply(ImageAttr input) {
        return SkuDatabaseUpgrade.SkuJson.SkuItemJson.ItemInfo.ItemContent.isImageNamed(attrName, input);
    }

    public static Predicate<ImageAttr> of(String attrName) {
        return new ImageNamePredicate(attrName);
    }
}
