package loader;

import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;
import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import app.makeup.effect.ProductCategory;
import makeup.ColorSetting;

/** Puts a palette's colours into the engine's state for a category, ready for the effect that uses it. */
public final class PaletteLoader {
    private PaletteLoader() {
    }

    /** The palette's colours kept under its guid; nothing for no palette. */
    public static void prepare(MakeupStateStore store, ProductCategory category, PaletteInfo palette) {
        if (palette != null) {
            store.setListByKey(palette.getGuid(), TemplateUtil.getColors(palette));
        }
    }

    /** As prepare, and the user's colour settings kept for the category. */
    public static void prepareWithSetting(MakeupStateStore store, ProductCategory category, PaletteInfo palette, ColorSetting colorSetting) {
        prepare(store, category, palette);
        if (palette != null && colorSetting != null) {
            store.extras.put(category, colorSetting);
        }
    }
}
