/*
 * Maps ConditionalInfo objects to rows of the ConditionalInfo table and back. toContentValues
 * writes the GUID and Info columns, and fromCursor rebuilds one object from a row. getByGuids
 * builds a GUID IN filter and passes it to queryByWhere, which queries the table's column list and
 * returns the rows read through readList. INSTANCE is a shared instance.
 */
package app.conditioninfo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import com.renvivel.perfectlib.ymk.template.TemplateTables;
import app.database.BaseDao;
import app.io.Closeables;
import sql.SqlExecutor;

import java.util.List;

public final class ConditionalInfoDao extends BaseDao<ConditionalInfo>
{
    private static final String TAG = "ConditionalInfoDao";

    public static final ConditionalInfoDao INSTANCE = new ConditionalInfoDao();

    public ConditionalInfoDao()
    {
        super(TAG, "ConditionalInfo", TemplateTables.ConditionalInfoTable.COLUMNS);
    }

    @Override
    public ContentValues toContentValues(ConditionalInfo conditionalInfo)
    {
        final ContentValues values = new ContentValues();
        // These column names must match the ones fromCursor reads and
        // TemplateTables.ConditionalInfoTable.COLUMNS.
        values.put("GUID", conditionalInfo.guid);
        values.put("Info", conditionalInfo.info);
        return values;
    }

    public List<ConditionalInfo> getByGuids(SQLiteDatabase db, List<String> guids)
    {
        // The GUIDs are written into the SQL text by SqlExecutor.toSqlList rather than passed
        // as bound arguments.
        return queryByWhere(db, "GUID IN (" + SqlExecutor.toSqlList(guids) + ')');
    }

    public final List<ConditionalInfo> queryByWhere(SQLiteDatabase db, String whereClause)
    {
        Cursor c = null;
        try
        {
            // With no selection arguments, the where clause must be complete SQL text. A null
            // clause selects every row.
            c = db.query("ConditionalInfo", TemplateTables.ConditionalInfoTable.COLUMNS, whereClause, null, null, null, null, null);
            return readList(c);
        }
        catch (Throwable e)
        {
            // Every failure, including one thrown while reading rows, is logged under the label
            // getByGuids even when queryByWhere is called directly. It is then rethrown unchecked,
            // and the finally block closes the cursor on every path.
            Logger.error(TAG, "getByGuids", e);
            throw ExceptionUtils.asRuntimeException(e);
        }
        finally
        {
            Closeables.closeQuietly(c);
        }
    }

    @Override
    public ConditionalInfo fromCursor(Cursor c)
    {
        final String guid = readString(c, "GUID");
        final String info = readString(c, "Info");

        // setGuid and setInfo reject null, so a null read from either column throws
        // NullPointerException instead of building a partial object.
        return ConditionalInfo.builder().setGuid(guid)
                .setInfo(info)
                .build();
    }

}
