/*
 * Maps a feature-type string to a ProductCategory and chooses between two strings by whether that
 * category counts as an accessory. categoryOf chains featureTypeOf into featureTypeToCategory, and
 * both pick methods pass its result to isAccessoryCategory. A string that matches no feature type
 * ends up as ProductCategory.UNDEFINED.
 */
package com.renvivel.perfectlib.ph.template;

import effect.FeatureType;
import app.makeup.effect.ProductCategory;

public abstract class CategoryUtils {

    public static ProductCategory featureTypeToCategory(final FeatureType featureType) {
        ProductCategory category = ProductCategory.UNDEFINED;
        // The first category whose feature type is the same constant wins; with no match the
        // result stays ProductCategory.UNDEFINED.
        for (ProductCategory productCategory : ProductCategory.values()) {
            if (productCategory.getFeatureType() == featureType) {
                category = productCategory;
                break;
            }
        }
        return category;
    }

    public static FeatureType featureTypeOf(final String featureType) {
        FeatureType type = FeatureType.UNDEFINED;
        // The match is case-insensitive on toString, and the loop does not break, so if two
        // constants match, the last in declaration order is kept; a null string matches nothing
        // and yields UNDEFINED.
        for (FeatureType t : FeatureType.values()) {
            if (t.toString().equalsIgnoreCase(featureType)) {
                type = t;
            }
        }
        return type;
    }

    /**
     * The accessory result is the second argument here but the third in pickForAccessory; both
     * methods return the accessory string for accessory categories.
     */
    public static String pickForNonAccessory(final String featureType, final String resultForAccessory, final String resultForNonAccessory) {
        final ProductCategory cat = categoryOf(featureType);
        return isAccessoryCategory(cat) ? resultForAccessory : resultForNonAccessory;
    }

    public static boolean isAccessoryCategory(final ProductCategory cat) {
        boolean result;
        // These four categories count as accessories whatever cat.isAccessory reports, and every
        // other category defers to it; a null cat throws NullPointerException at the switch.
        switch (cat) {
            case EYE_CONTACT:
            case WIG:
            case FACE_ART:
            case FACE_ART_LAYER_2:
                result = true;
                break;
            default:
                result = cat.isAccessory();
                break;
        }
        return result;
    }

    public static ProductCategory categoryOf(final String featureType) {
        return featureTypeToCategory(featureTypeOf(featureType));
    }

    public static String pickForAccessory(final String featureType, final String resultForNonAccessory, final String resultForAccessory) {
        final ProductCategory cat = categoryOf(featureType);
        return isAccessoryCategory(cat) ? resultForAccessory : resultForNonAccessory;
    }
}
