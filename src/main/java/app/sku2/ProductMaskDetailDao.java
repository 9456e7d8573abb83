/*
 * Maps ProductMaskDetail objects to and from rows of the ProductMaskDetail table. It adds lookups
 * by skuGuid and productGuid on top of the inherited getTextColumnValues and deleteByTextColumn.
 * INSTANCE is a shared instance. Each method takes the SQLiteDatabase to act on, so the caller
 * chooses the connection.
 */
package app.sku2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import com.google.common.base.Preconditions;
import app.database.BaseDao;
import app.io.Closeables;
import sql.SqlExecutor;

import java.util.List;

public final class ProductMaskDetailDao extends BaseDao {
  public static final ProductMaskDetailDao INSTANCE = new ProductMaskDetailDao();

  public ProductMaskDetailDao() {
    super(
        "ProductMaskDetailDao",
        "ProductMaskDetail",
        com.renvivel.perfectlib.ymk.template.TemplateTables.ProductMaskDetailTable.COLUMNS);
  }

  /**
   * Counts the rows whose column equals value. value is bound as a query argument, but column is
   * pasted into the SQL text, so it must be a fixed column name. The hasRows check guards against
   * a cursor with no row before moveToFirst. The cursor is closed on every path, including early
   * returns and exceptions.
   */
  public static boolean hasValue(
      final SQLiteDatabase d,
      final String column,
      final String value) {
    Cursor c = null;
    try {
      final String selection = column + "=?";
      final String[] selectionArgs = {value};
      c = d.
          rawQuery(
              "SELECT COUNT(*) FROM ProductMaskDetail WHERE " + selection + " LIMIT 1",
              selectionArgs);
      if (!SqlExecutor.hasRows(c)) {
        return false;
      }
      c.moveToFirst();
      return c.getInt(0) > 0;
    } finally {
      Closeables.closeQuietly(c);
    }
  }

  /**
   * Bridges BaseDao's untyped contract; an argument that is not a ProductMaskDetail throws
   * ClassCastException.
   */
  @Override
  public ContentValues toContentValues(final Object detail) {
    return toContentValues((ProductMaskDetail) detail);
  }

  @Override
  public Object fromCursor(final Cursor c) {
    return readDetail(c);
  }

  /**
   * Keys written here must match the column names read back in readDetail.
   */
  public ContentValues toContentValues(final ProductMaskDetail detail) {
    final ContentValues values = new ContentValues();

    values.put("productGuid", detail.getProductGuid());
    values.put("skuGuid", detail.getSkuGuid());
    values.put("lastModified", detail.getLastModified());
    values.put("featureType", detail.getFeatureType());

    return values;
  }

  /**
   * Rebuilding through the builder reapplies its checks. A stored row with a null or empty guid or
   * feature type therefore throws instead of yielding a detail.
   */
  public ProductMaskDetail readDetail(final Cursor c) {
    final String productGuid = c.getString(c.getColumnIndex("productGuid"));
    final String skuGuid = c.getString(c.getColumnIndex("skuGuid"));
    final long lastModified = c.getLong(c.getColumnIndex("lastModified"));
    final String featureType = c.getString(c.getColumnIndex("featureType"));

    return ProductMaskDetail.builder()
        .setProductGuid(productGuid)
        .setSkuGuid(skuGuid)
        .setLastModified(lastModified)
        .setFeatureType(featureType)
        .build();
  }

  /**
   * Null arguments fail first with a NullPointerException. Any failure of the query is logged and
   * rethrown through ExceptionUtils.asRuntimeException, so callers see only unchecked exceptions.
   */
  public boolean hasSkuGuid(final SQLiteDatabase d, final String skuGuid) {
    Preconditions.checkNotNull(d);
    Preconditions.checkNotNull(skuGuid);

    try {
      return hasValue(d, "skuGuid", skuGuid);
    } catch (final Throwable e) {
      Logger.error("ProductMaskDetailDao", "[hasSkuGuid] failed", e);
      throw ExceptionUtils.asRuntimeException(e);
    }
  }

  /**
   * Returns the skuGuid values of every row whose productGuid matches.
   */
  public List findByProductGuid(final SQLiteDatabase d, final String productGuid) {
    return getTextColumnValues(d, "skuGuid", "productGuid", productGuid);
  }

  /**
   * Removes every row whose productGuid matches, through the inherited text-column delete.
   */
  public void deleteByProductGuid(final SQLiteDatabase d, final String productGuid) {
    deleteByTextColumn(d, "productGuid", productGuid);
  }
}
