/*
 * Built once when the class is initialized, the table lets code branch on a MakeupCategory through
 * a plain int lookup by ordinal. Thirty categories get case numbers 1 to 30 in the order they are
 * listed, and every other index keeps 0.
 */
package com.renvivel.perfectlib.ymk.template;

import makeup.MakeupCategory;

// Maps each category's ordinal to its case number in a switch over the categories.
public abstract class MakeupTypeSwitchMap {
    /**
     * Sized by the enum's length at run time, so it has a slot for every constant present then.
     * Java zero-fills the array, and 0 stands for a category with no case.
     */
    public static final int[] MAKEUP_CATEGORY_SWITCH_MAP = new int[MakeupCategory.values().length];

    static {
        // Each assignment has its own try. If a named constant is absent from MakeupCategory at
        // run time, reading it throws NoSuchFieldError, and catching it skips only that entry
        // while the rest are still filled.
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_LASHES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_LINES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_SHADOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_BROW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_CONTACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.BLUSH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.SKIN_TONER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.LIP_STICK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The case number comes from position in this block, not from the category's ordinal,
        // which serves only as the index. Reordering the enum moves entries to other indexes but
        // leaves these numbers unchanged.
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_SIZE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_BAG_REMOVAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.DOUBLE_EYELID.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.SHINE_REMOVAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.SKIN_SMOOTHER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.CONTOUR_FACE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.FACE_RESHAPE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.CONTOUR_NOSE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.TEETH_WHITENER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.RED_EYE_REMOVAL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.BLEMISH_REMOVAL.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.WIG.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EYE_WEAR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.HAIR_BAND.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.NECKLACE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.EARRINGS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.HAT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.HAIR_DYE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.FACE_ART.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.MUSTACHE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.FACE_CONTOUR.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // The last mapped category; 30 is the highest value the table holds, and any category not
        // named in this block still reads 0.
        try {
            MAKEUP_CATEGORY_SWITCH_MAP[MakeupCategory.LIP_LINER.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
    }
}
