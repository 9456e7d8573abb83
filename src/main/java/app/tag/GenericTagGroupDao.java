/*
 * Converts GenericTagGroup objects to and from rows of the GenericTagGroup table for BaseDao. It
 * also looks up and deletes rows by their Type column on a database supplied by the caller.
 */
package app.tag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.List;

import app.database.BaseDao;
import java.util.Objects;

public final class GenericTagGroupDao extends BaseDao {
  public static final GenericTagGroupDao INSTANCE = new GenericTagGroupDao();

  public GenericTagGroupDao() {
    super(
        "GenericTagGroupDao",
        "GenericTagGroup",
        TemplateTables.GenericTagGroupTable.COLUMNS);
  }

  @Override
  public ContentValues toContentValues(final Object bean) {
    // The cast throws ClassCastException for any bean that is not a GenericTagGroup.
    return toContentValues((GenericTagGroup) bean);
  }

  @Override
  public Object fromCursor(final Cursor c) {
    return readTagGroup(c);
  }

  public ContentValues toContentValues(final GenericTagGroup bean) {
    ContentValues val = new ContentValues();
    val.put(
        "Type",
        bean.getType());
    val.put(
        "Id",
        bean.getId());
    val.put(
        "Name",
        bean.getName());
    // The boolean is stored as an integer, true as 1 and false as 0, which matches the nonzero
    // test in readTagGroup.
    val.put(
        "IsFreeTag",
        bean.isFreeTag() ? 1 : 0);
    return val;
  }

  public List<GenericTagGroup> getByType(final SQLiteDatabase db, final String type) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(type);
    // Filtering and turning rows into objects are left to BaseDao's getByTextColumn.
    return getByTextColumn(db,"Type",type);
  }

  public void deleteByTypes(final SQLiteDatabase db, final List<String> types) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(types);
    // One transaction covers every type. If any delete throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back all of the deletes. An empty list commits an empty
    // transaction.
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
  
  public GenericTagGroup readTagGroup(final Cursor cursor) {
    GenericTagGroup.GenericTagGroupBuilder builder = GenericTagGroup.builder();
    builder.setType(BaseDao.readString(cursor, "Type"));
    builder.setId(BaseDao.readLong(cursor, "Id"));
    builder.setName(BaseDao.readString(cursor, "Name"));
    // Any nonzero IsFreeTag value, not only 1, reads as true.
    builder.setFreeTag(BaseDao.readInt(cursor, "IsFreeTag") != 0);
    return builder.build();
  }
}
