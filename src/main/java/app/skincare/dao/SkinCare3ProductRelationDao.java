/*
 * Maps rows of the relation table's ProductId and ReferencedId columns to and from
 * SkinCareProductRelation objects for the shared DAO base. The base calls toContentValues and
 * fromCursor, which cast and delegate to the typed methods here. queryReferencedIds returns every
 * ReferencedId whose ProductId matches.
 */
package app.skincare.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.List;

import app.database.BaseDao;
import com.google.common.base.Preconditions;

public final class SkinCare3ProductRelationDao extends BaseDao {
  /**
   * A single shared instance is enough, since the class holds no per-call state.
   */
  public static final SkinCare3ProductRelationDao instance = new SkinCare3ProductRelationDao();

  public SkinCare3ProductRelationDao() {
    super("SkinCare3ProductRelationDao", "SkinCare3ProductRelation", TemplateTables.SkinCareProductRelationTable.COLUMNS);
  }

  @Override
  public ContentValues toContentValues(Object entry) {
    return createContentValues((SkinCareProductRelation) entry);
  }

  @Override
  public Object fromCursor(Cursor cursor) {
    return readRelation(cursor);
  }

  public ContentValues createContentValues(SkinCareProductRelation relation) {
    ContentValues values = new ContentValues();
    values.put("ProductId", relation.productId);
    values.put("ReferencedId", relation.referencedId);
    return values;
  }

  public List<String> queryReferencedIds(SQLiteDatabase db, String productId) {
    // A null productId throws before any query runs.
    return getTextColumnValues(db, "ReferencedId", "ProductId", (String) Preconditions.checkNotNull(productId));
  }

  public SkinCareProductRelation readRelation(Cursor cursor) {
    String productId = readString(cursor, "ProductId");
    String referencedId = readString(cursor, "ReferencedId");
    // build rejects a null from either column read, so such a row fails the whole read.
    return SkinCareProductRelation.builder().productId(productId).referencedId(referencedId).build();
  }
}
