package makeup;

import app.makeup.effect.ProductCategory;

/**
 * The sub type of a makeup SDK product, as its metadata writes it: which kind of eyewear a SKU is
 * (a 3D model or a cube of pictures), which part of the face a face contour SKU shades (the
 * highlight, the contour or both), none for other products.
 */
public enum SubType {
    NONE(""),
    EYEWEAR_3D("3d"),
    EYEWEAR_CUBE("cube"),
    HIGHLIGHT("highlight"),
    CONTOUR("contour"),
    HIGHLIGHT_CONTOUR("highlight_contour");

    private final String value;

    SubType(String value) {
        this.value = value;
    }

    /** The sub type as the SKU's metadata writes it. */
    public String value() {
        return value;
    }

    /** The sub type of a product of this category as its metadata writes it; NONE for other categories and values. */
    public static SubType of(ProductCategory category, String value) {
        if (category == ProductCategory.EYE_WEAR || category == ProductCategory.FACE_CONTOUR) {
            for (SubType subType : values()) {
                if (subType.value.equalsIgnoreCase(value)) {
                    return subType;
                }
            }
        }
        return NONE;
    }
}
