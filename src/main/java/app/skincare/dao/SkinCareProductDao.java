/*
 * Reads and writes skin care product rows, each holding a product id, JSON payload and
 * last-modified time, for the shared DAO base that calls toContentValues and fromCursor.
 * queryWithSelection runs a raw selection over the table and converts the cursor with readList.
 * queryByProductIds builds an IN clause from the ids, and queryAll lists every stored id.
 */
package app.skincare.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.List;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.database.BaseDao;
import app.io.Closeables;
import sql.SqlExecutor;

public final class SkinCareProductDao extends BaseDao {
  public static final SkinCareProductDao instance = new SkinCareProductDao();

  public SkinCareProductDao() {
    super("SkinCareProductDao", "SkinCare3Product", TemplateTables.SkinCareProductTable.COLUMNS);
  }

  @Override
  public ContentValues toContentValues(Object entry) {
    return createContentValues((SkinCareProduct) entry);
  }

  @Override
  public Object fromCursor(Cursor cursor) {
    return readProduct(cursor);
  }

  public ContentValues createContentValues(SkinCareProduct product) {
    ContentValues values = new ContentValues();
    values.put("ProductId", product.productId);
    values.put("Payload", product.payload);
    values.put("LastModified", product.lastModified);
    return values;
  }

  public void deleteByProductId(SQLiteDatabase db, String productId) {
    deleteByTextColumn(db, "ProductId", productId);
  }

  public final List<SkinCareProduct> queryWithSelection(SQLiteDatabase db, String selection) {
    Cursor cursor = null;
    try {
      cursor = db.query("SkinCare3Product", TemplateTables.SkinCareProductTable.COLUMNS,
          selection, null, null, null, null, null);
      // The cursor is closed in finally even though the list is returned here, so readList must
      // have finished reading it before it returns.
      return readList(cursor);
    } catch (Throwable t) {
      Logger.error("SkinCareProductDao", "getProductsById", t);
      // Failures are logged and then rethrown as a runtime exception, so callers get either the
      // full list or an exception.
      throw ExceptionUtils.asRuntimeException(t);
    } finally {
      Closeables.close(cursor);
    }
  }

  public List<SkinCareProduct> queryByProductIds(SQLiteDatabase db, List<String> productIds) {
    return queryWithSelection(db, "ProductId IN (" + SqlExecutor.toSqlList(productIds) + ")");
  }

  public List<String> queryAll(SQLiteDatabase db) {
    // Null selection column and value ask the base for the ProductId of every row.
    return getTextColumnValues(db, "ProductId", null, null);
  }

  public SkinCareProduct readProduct(Cursor cursor) {
    String productId = readString(cursor, "ProductId");
    String payload = readString(cursor, "Payload");
    long lastModified = readLong(cursor, "LastModified");
    return SkinCareProduct.builder().productId(productId).payload(payload).lastModified(lastModified).build();
  }
}
