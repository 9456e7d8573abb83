package app.sku;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.PaletteInfo;

import palette.dao.PaletteInfoDao;

/** Finds a palette of the SDK's templates by its guid. */
public final class PaletteLookup {
    private PaletteLookup() {
    }

    /** The palette of this guid; null where the database holds none. */
    public static PaletteInfo get(String paletteGuid) {
        return paletteGuid == null ? null : PaletteInfoDao.getById(YMKDatabase.getReadableDatabase(), paletteGuid);
    }
}
