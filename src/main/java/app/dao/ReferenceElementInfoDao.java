/*
 * Static data access for ReferenceElementInfo rows, each an Id plus a serialized list of
 * referenced ids that fromCursor parses back through ListSerializer. Insert, update and delete
 * resolve the table name through YMKDatabase, and insert replaces an existing row by calling
 * exists and deleteById first. exists, getById, deleteByIds and getByContainedReferencedId log
 * exceptions and return null, false or an empty list, while insert and update log them and rethrow
 * as runtime exceptions. mergeWithDb and mergeAll combine incoming id lists with the stored ones.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ph.template.ReferenceElementInfo;
import com.renvivel.perfectlib.ymk.template.ListSerializer;
import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.cache.ExceptionUtils;
import app.cache.ListUtils;
import app.cache.Logger;
import com.google.common.collect.ImmutableList;
import sql.SqlExecutor;
import app.io.Closeables;

public abstract class ReferenceElementInfoDao {
   /**
    * Reads the Id and ReferencedIds columns of the cursor's current row by name, so the cursor
    * must be positioned on a row and include both columns.
    */
   public static ReferenceElementInfo fromCursor(Cursor cursor) {
      String id = cursor.getString(cursor.getColumnIndex("Id"));
      String referencedIdsString = cursor.getString(cursor.getColumnIndex("ReferencedIds"));
      return new ReferenceElementInfo(id, ListSerializer.parse(referencedIdsString));
   }

   public static ReferenceElementInfo insert(SQLiteDatabase db, ReferenceElementInfo info) {
      // Deleting first makes insert act as a replace when the Id is already stored.
      if (exists(db, info.getId())) {
         deleteById(db, info.getId());
      }

      ContentValues cv = info.toContentValues();

      try {
         long id = db.insert(YMKDatabase.resolveTableName(db, "ReferenceElementInfo"), null, cv);
         // db.insert reports failure by returning -1 rather than throwing, so that case logs a
         // warning and returns null; thrown errors are rethrown instead.
         if (id >= 0L) {
            return info;
         }

         Logger.warn("ReferenceElementInfoDao", "db.insert failed. id: " + id);
      } catch (Throwable e) {
         Logger.error("ReferenceElementInfoDao", "db.insert exception: " + e.getMessage());
         throw ExceptionUtils.asRuntimeException(e);
      }

      return null;
   }

   public static boolean exists(SQLiteDatabase db, String id) {
      Cursor cursor = null;

      boolean result;
      try {
         // Only the Id column is fetched because presence is all that is checked; a query error
         // counts as not existing.
         cursor = db.query("ReferenceElementInfo", new String[]{"Id"}, "Id=?", new String[]{id}, null, null, null, null);
         result = SqlExecutor.hasRows(cursor);
         return result;
      } catch (Throwable e) {
         Logger.error("ReferenceElementInfoDao", "exists", e);
         result = false;
      } finally {
         Closeables.close(cursor);
      }

      return result;
   }

   public static ReferenceElementInfo getById(SQLiteDatabase db, String id) {
      Cursor cursor = null;

      ReferenceElementInfo result;
      try {
         cursor = db.query("ReferenceElementInfo", TemplateTables.ReferenceElementInfoTable.columns(), "Id=?", new String[]{id}, null, null, null);
         // Builds the result from the cursor's current row, so only one matching row is used; no
         // match or a query error yields null.
         if (SqlExecutor.hasRows(cursor)) {
            result = fromCursor(cursor);
            return result;
         }
      } catch (Throwable e) {
         Logger.error("ReferenceElementInfoDao", "getByID id: " + id, e);
         return null;
      } finally {
         Closeables.close(cursor);
      }

      return null;
   }

   // Combines the referenced ids already stored for this id with the new ones.
   public static ReferenceElementInfo mergeWithDb(ReferenceElementInfo newInfo) {
      // This reads from YMKDatabase.getReadableDatabase(), not from a caller-supplied database. When no row is
      // stored, newInfo is returned unchanged.
      ReferenceElementInfo dbInfo = getById(YMKDatabase.getReadableDatabase(), newInfo.getId());
      if (dbInfo == null) {
         return newInfo;
      } else {
         List<String> newList = newInfo.getReferencedIds();
         List<String> dbList = dbInfo.getReferencedIds();
         // The stored list is passed first and the new list second to ListUtils.concatAll, and the
         // combined list is wrapped in a new object under newInfo's id.
         List<String> mergedList = ListUtils.concatAll(dbList, newList);
         return new ReferenceElementInfo(newInfo.getId(), mergedList);
      }
   }

   /**
    * Calls mergeWithDb for each element, so every element costs one database read, and collects
    * the results into an immutable list in input order; each element must be a
    * ReferenceElementInfo or the cast throws.
    */
   public static Collection mergeAll(Iterable infos) {
      ImmutableList.Builder mergedInfos = ImmutableList.builder();
      Iterator iterator = infos.iterator();

      while(iterator.hasNext()) {
         ReferenceElementInfo info = (ReferenceElementInfo)iterator.next();
         mergedInfos.add(mergeWithDb(info));
      }

      return mergedInfos.build();
   }

   public static ReferenceElementInfo update(SQLiteDatabase db, ReferenceElementInfo info) {
      ContentValues cv = info.toContentValues();

      try {
         String[] sa = new String[]{info.getId()};
         long rows = db.update(YMKDatabase.resolveTableName(db, "ReferenceElementInfo"), cv, "Id=?", sa);
         // rows > 0 means a row with this Id existed; when none matched, nothing is written and
         // null is returned.
         if (rows > 0L) {
            return info;
         }

         Logger.warn("ReferenceElementInfoDao", "db.update failed. id: " + rows);
      } catch (Throwable e) {
         Logger.error("ReferenceElementInfoDao", "db.update exception: ", e);
         throw ExceptionUtils.asRuntimeException(e);
      }

      return null;
   }

   public static boolean deleteById(SQLiteDatabase db, String id) {
      return deleteByIds(db, Collections.singletonList(id));
   }

   /**
    * Returns true whenever the statement ran, even if no row matched; false only when building or
    * executing it threw.
    */
   public static boolean deleteByIds(SQLiteDatabase db, List ids) {
      try {
         String idList = SqlExecutor.toSqlList(ids);
         db.execSQL(SqlExecutor.compile("DELETE FROM " + YMKDatabase.resolveTableName(db, "ReferenceElementInfo") + " WHERE Id IN (" + idList + ")"));
         return true;
      } catch (Throwable e) {
         Logger.error("ReferenceElementInfoDao", "delete ids", e);
         return false;
      }
   }

   public static List getByContainedReferencedId(SQLiteDatabase db, String referencedId) {
      if (db == null) {
         return Collections.emptyList();
      } else {
         Cursor cursor = null;

         ImmutableList.Builder infos;
         List result;
         try {
            // LIKE with %id% is only a substring prefilter: a stored id such as xab matches %ab%,
            // and any % or _ inside referencedId also acts as a wildcard.
            cursor = db.query("ReferenceElementInfo", TemplateTables.ReferenceElementInfoTable.columns(), "ReferencedIds LIKE ?", new String[]{"%" + referencedId + "%"}, null, null, null, null);
            if (!SqlExecutor.hasRows(cursor)) {
               result = Collections.emptyList();
               return result;
            }

            infos = ImmutableList.builder();

            // The do-while handles the row the cursor is on before advancing; the exact contains
            // check drops rows that LIKE matched only by substring, so a search for ab skips a row
            // whose list is [xab].
            do {
               ReferenceElementInfo info = fromCursor(cursor);
               List<String> ids = info.getReferencedIds();
               if (ids != null && ids.contains(referencedId)) {
                  infos.add(info);
               }
            } while(cursor.moveToNext());

            result = infos.build();
            return result;
         } catch (Throwable e) {
            Logger.error("ReferenceElementInfoDao", "getByContainedReferencedId referencedId=" + referencedId, e);
            result = Collections.emptyList();
         } finally {
            Closeables.close(cursor);
         }

         return result;
      }
   }
}
