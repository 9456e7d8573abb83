package color;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.template.PaletteInfo;
import com.renvivel.perfectlib.ymk.template.ColorEntry;

import java.util.List;

import app.colorset.ColorSetDao;
import app.pattern.PatternPaletteInfo;
import app.pattern.PatternPaletteInfoDao;
import palette.dao.PaletteInfoDao;

/** Reads a palette's colour as a pattern takes it, from the palette, colour and pattern-palette tables. */
public final class ColorDao {
    private ColorDao() {
    }

    /**
     * The palette's first colour with the pattern's settings for it; no colour where the database
     * holds no such palette, default settings where the pattern has no row for it.
     */
    public static ColorInfo.Entry query(SQLiteDatabase db, String patternGuid, String paletteGuid) {
        PaletteInfo palette = PaletteInfoDao.getById(db, paletteGuid);
        List<ColorEntry> colors = palette == null ? null : ColorSetDao.queryColors(db, palette.getColorSetGuid());
        String color = colors == null || colors.isEmpty() ? "" : colors.get(0).color;
        PatternPaletteInfo.ExtraSettings settings = PatternPaletteInfoDao.queryExtra(db, patternGuid, paletteGuid);
        return new ColorInfo.Entry(color, settings != null ? settings : PatternPaletteInfo.defaultExtra);
    }
}
