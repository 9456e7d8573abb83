/*
 * Maps ProductMask values to and from rows of the ProductMaskList table through BaseDao, which
 * gets the table name and column list in the constructor. toContentValues and fromCursor both
 * handle only productGuid, lastModified and featureType, so a field added to ProductMask has to be
 * added to both. The lookups go through BaseDao's text-column helpers.
 */
package app.sku2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.renvivel.perfectlib.ymk.template.TemplateTables;
import app.database.BaseDao;

import java.util.List;

public final class ProductMaskInfoDao extends BaseDao<ProductMask> {

    public static final ProductMaskInfoDao INSTANCE = new ProductMaskInfoDao();

    public ProductMaskInfoDao() {
        super("ProductMaskInfoDao", "ProductMaskList", TemplateTables.ProductMaskInfoTable.COLUMNS);
    }

    @NonNull
    @Override
    public ContentValues toContentValues(@NonNull ProductMask m) {
        ContentValues cv = new ContentValues();
        cv.put("productGuid", m.getProductGuid());
        cv.put("lastModified", m.getLastModified());
        cv.put("featureType", m.getFeatureType());
        return cv;
    }

    @NonNull
    @Override
    public ProductMask fromCursor(@NonNull Cursor cursor) {
        // Columns are looked up by name rather than position, so this works with any column order
        // the query returns, as long as all three columns are in the projection.
        String productGuid = cursor.getString(cursor.getColumnIndex("productGuid"));
        long lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
        String featureType = cursor.getString(cursor.getColumnIndex("featureType"));

        return ProductMask.builder()
                .setProductGuid(productGuid)
                .setLastModified(lastModified)
                .setFeatureType(featureType)
                .build();
    }

    public void deleteByProductGuid(@NonNull SQLiteDatabase db, @NonNull String productGuid) {
        deleteByTextColumn(db, "productGuid", productGuid);
    }

    @NonNull
    public Optional<ProductMask> findByProductGuid(@NonNull SQLiteDatabase db, @NonNull String productGuid) {
        List<ProductMask> result = getByTextColumn(db, "productGuid", productGuid);

        // Only the first match is returned when several rows share a productGuid; an empty result
        // becomes Optional.absent() rather than null.
        return !result.isEmpty() ? Optional.of(result.get(0)) : Optional.absent();
    }

    @NonNull
    public List<ProductMask> findByFeatureType(@NonNull SQLiteDatabase db, @NonNull String featureType) {
        return getByTextColumn(db, "featureType", featureType);
    }
}
