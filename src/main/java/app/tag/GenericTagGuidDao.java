/*
 * Maps GenericTagGuid objects to and from rows of the GenericTagGuid table for BaseDao. It also
 * looks up rows by four columns and deletes rows by type, on a database supplied by the caller.
 */
package app.tag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.List;

import app.cache.Logger;
import app.cache.ExceptionUtils;
import app.database.BaseDao;
import app.io.Closeables;
import java.util.Objects;

public final class GenericTagGuidDao extends BaseDao {
  public static final GenericTagGuidDao INSTANCE = new GenericTagGuidDao();

  public GenericTagGuidDao() {
    super(
        "GenericTagGuidDao",
        "GenericTagGuid",
        TemplateTables.GenericTagGuidTable.COLUMNS);
  }

  @Override
  public ContentValues toContentValues(final Object bean) {
    // The cast throws ClassCastException for any bean that is not a GenericTagGuid.
    return toContentValues((GenericTagGuid) bean);
  }

  @Override
  public Object fromCursor(final Cursor c) {
    return readTagGuid(c);
  }

  public ContentValues toContentValues(final GenericTagGuid bean) {
    ContentValues val = new ContentValues();
    val.put(
        "Type",
        bean.getType());
    val.put(
        "SubType",
        bean.getSubType());
    val.put(
        "TagId",
        bean.getTagId());
    // threeD is stored as 1 or 0, which keeps it consistent with the "1"/"0" filter in
    // getByTypeAndId and the nonzero test in readTagGuid.
    val.put(
        "Is3d",
        bean.isThreeD() ? 1 : 0);
    val.put(
        "Guid",
        bean.getGuid());
    return val;
  }

  public List<GenericTagGuid> getByTypeAndId(final SQLiteDatabase db, final String type, final String subType, final String tagId, final boolean threeD) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(type);
    Objects.requireNonNull(subType);
    Objects.requireNonNull(tagId);
    Cursor cursor = null;
    try {
      // Columns and values are paired by position. tagId arrives as a string, and threeD is turned
      // into "1" or "0" for the Is3d column, so threeD true filters on "1".
      cursor = queryByColumns(db, columns, new String[]{"Type","SubType","TagId","Is3d" }, new String[]{type,subType,tagId,threeD ? "1" : "0"});
      return readList(cursor);
    } catch (Throwable t) {
      // The failure is logged and then rethrown unchecked. The finally block still closes the
      // cursor, which stays null if the query itself threw.
      Logger.error("GenericTagGuidDao", "[getByTypeAndId] failed", t);
      throw ExceptionUtils.asRuntimeException(t);
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }
  public void deleteByTypes(final SQLiteDatabase db, final List<String> types) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(types);
    // The deletes for all the given types commit together or not at all.
    db.beginTransaction();
    try {
      for (String type : types) {
        deleteByTextColumn(db,"Type",type);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
  public GenericTagGuid readTagGuid(final Cursor cursor) {
    GenericTagGuid.GenericTagGuidBuilder builder = GenericTagGuid.builder();
    builder.setType(BaseDao.readString(cursor, "Type"));
    builder.setSubType(BaseDao.readString(cursor, "SubType"));
    builder.setTagId(BaseDao.readLong(cursor, "TagId"));
    // Any nonzero Is3d value reads as true.
    builder.setThreeD(BaseDao.readInt(cursor, "Is3d") != 0);
    builder.setGuid(BaseDao.readString(cursor, "Guid"));
    return builder.build();
  }
}
