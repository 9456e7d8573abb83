/*
 * Maps GenericTag objects to and from rows of the GenericTag table for BaseDao. toContentValues
 * turns a tag into column values for writing, and fromCursor goes through readTag to build a tag
 * from the cursor's current row. The query and delete helpers filter on the Type column, either
 * alone or together with TagGroupId, against a database the caller passes in. INSTANCE is one
 * shared object created when the class loads.
 */
package app.tag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.database.BaseDao;
import app.io.Closeables;
import java.util.Objects;

public final class GenericTagDao extends BaseDao {
  public static final GenericTagDao INSTANCE = new GenericTagDao();

  public GenericTagDao() {
    super(
        "GenericTagDao",
        "GenericTag",
        TemplateTables.GenericTagTable.COLUMNS);
  }

  @Override
  public ContentValues toContentValues(final Object bean) {
    // The cast throws ClassCastException for any bean that is not a GenericTag.
    return toContentValues((GenericTag) bean);
  }

  @Override
  public Object fromCursor(final Cursor c) {
    return readTag(c);
  }

  public ContentValues toContentValues(final GenericTag bean) {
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
    val.put(
        "ImgURL",
        bean.getImgUrl());
    val.put(
        "TagGroupId",
        bean.getTagGroupId());
    return val;
  }

  public Set<Long> getIdsByType(final SQLiteDatabase db, final String type) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(type);
    // The LinkedHashSet removes duplicate ids but keeps the order in which they were returned, so
    // ids 5, 3, 5 become {5, 3}.
    return new LinkedHashSet<>(getLongColumnValues(db,"Id","Type",type));
  }

  public void deleteByTypes(final SQLiteDatabase db, final List<String> types) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(types);
    // All the deletes share one transaction. setTransactionSuccessful is reached only if no delete
    // throws, so a failure partway through rolls back the earlier types as well when
    // endTransaction runs.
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
  
  public GenericTag readTag(final Cursor cursor) {
    GenericTag.GenericTagBuilder builder = GenericTag.builder();
    // If readString gives null for Type, Name or ImgURL, the setter throws NullPointerException
    // and the row cannot be read.
    builder.setType(BaseDao.readString(cursor, "Type"));
    builder.setId(BaseDao.readLong(cursor, "Id"));
    builder.setName(BaseDao.readString(cursor, "Name"));
    builder.setImgUrl(BaseDao.readString(cursor, "ImgURL"));
    builder.setTagGroupId(BaseDao.readLong(cursor, "TagGroupId"));
    return builder.build();
  }

  public List<GenericTag> getByTypeAndGroupId(final SQLiteDatabase db, final String type, final String groupId) {
    Objects.requireNonNull(db);
    Objects.requireNonNull(type);
    Objects.requireNonNull(groupId);
    Cursor cursor = null;
    try {
      // Columns and values are paired by position. TagGroupId is a long in the bean, but here it
      // is matched against the string the caller passes.
      cursor = queryByColumns(db, columns, new String[]{"Type","TagGroupId" }, new String[]{type,groupId});
      return readList(cursor);
    } catch (Throwable t) {
      // Every failure is logged and rethrown as an unchecked exception. The finally block still
      // runs, and the cursor is still null at that point if the query itself threw.
      Logger.error("GenericTagDao", "[getByTypeAndGroupId] failed", t);
      throw ExceptionUtils.asRuntimeException(t);
    } finally {
      Closeables.closeQuietly(cursor);
    }
  }
}
