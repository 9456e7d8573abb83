/*
 * Reads and writes the DownloadImage table through BaseDao helpers, mapping rows to DownloadImage
 * values and back. Rows are selected, updated or deleted by url, referenceId or type, and the type
 * column holds the DownloadType value string, so fromValue must map every stored string back or
 * reading that row fails. sumSizes builds its own SQL to total the stored sizes with each url
 * counted once. INSTANCE is the shared instance that DownloadImage.toContentValues uses.
 */
package app.download2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.database.BaseDao;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import java.util.List;
import java.util.Set;

import sql.SqlExecutor;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;

import app.io.Closeables;

public class DownloadImageDao extends BaseDao
{
    private static final String TAG = "DownloadImageDao";

    public static final DownloadImageDao INSTANCE = new DownloadImageDao();

    public DownloadImageDao()
    {
        // Hands the base class the log tag, the table name and the column list from
        // TemplateTables.DownloadImageTable.
        super(TAG, "DownloadImage", TemplateTables.DownloadImageTable.COLUMNS);
    }

    /**
     * Builds one SQL condition by quoting the enum's value string, e.g. SKU gives type = 'sku';
     * sumSizes joins several of these with OR.
     */
    public static String typeClause(@NonNull DownloadType type)
    {
        return "type = '" + type.value + "'";
    }

    public static long sumSizes(@NonNull final SQLiteDatabase db,
                                @Nullable final DownloadType... types)
    {

        // Declared outside the try so the finally block can close it on every path, including a
        // failed query.
        Cursor cursor = null;

        try
        {
            final String column = "SUM(size)";
            // Uses a subquery as the table: the inner select keeps one row per url, so an image
            // stored under several types is counted once. Example: url A size 10 as SKU and as
            // LOOK, url B size 5 as SKU, types SKU and LOOK give WHERE type = 'sku' OR type =
            // 'look', two groups and a SUM of 15. Null or empty types drop the WHERE and total
            // every url.
            cursor = db.query(
                    "(SELECT size FROM DownloadImage"
                          + (types != null && types.length > 0
                             ? " WHERE "  + FluentIterable.from(types)
                                                      .transform(DownloadTypeFunction.getTypeNameFunction())
                                                      .join(Joiner.on(" OR "))
                             : ""
                    ) + " GROUP BY url)",
                    new String[] {column}, null, null, null, null, null, null);

            // Returns 0 when the cursor has no first row; otherwise reads the single SUM(size)
            // column by its name.
            return !SqlExecutor.moveToFirst(cursor)
                   ? 0
                   : cursor.getLong(cursor.getColumnIndex(column));
        }
        catch (final Throwable e)
        {
            // Any failure is logged and rethrown unchecked, so callers get a RuntimeException
            // rather than a zero total.
            Logger.error(TAG, "[getSizeSummation] failed.", e);
            throw ExceptionUtils.asRuntimeException(e);
        }
        finally
        {
            Closeables.closeQuietly(cursor);
        }
    }

    @NonNull
    public List<DownloadImage> findByUrl(@NonNull final SQLiteDatabase db,
                                         @NonNull final String url)
    {
        return getByTextColumn(db, "url", url);
    }

    @NonNull
    public List<String /* url */> findUrlsByType(@NonNull final SQLiteDatabase db,
                                                @NonNull final DownloadType type)
    {
        // Lists url values; the column text joins path IS NULL with the type column, compared
        // against type.value.
        return getTextColumnValues(db, "url",
                                   "path IS NULL AND type", type.value);
    }

    /**
     * The stored paths of the rows of this image URL (null for a row not downloaded yet): its callers
     * (the SKU tree, the cache cleaner) look an image up by its URL to see whether a row still has it.
     */
    @NonNull
    public List<String /* path */> findUrlsByReferenceId(@NonNull final SQLiteDatabase db,
                                                        @NonNull final String url)
    {
        return getTextColumnValues(db, "path", "url", url);
    }

    @NonNull
    public List<DownloadImage> findByReferenceId(@NonNull final SQLiteDatabase db,
                                                 @NonNull final String referenceId)
    {
        return getByTextColumn(db, "referenceId", referenceId);
    }

    public void updatePathAndSize(@NonNull final SQLiteDatabase db,
                                  @NonNull final String url,
                                  @NonNull final String path, final long size)
    {
        // Keyed on url alone, not on type or referenceId, so rows sharing one url are updated
        // together with the same path and size.
        final ContentValues updates = new ContentValues();
        updates.put("path", path);
        updates.put("size", size);
        updateByTextColumn(db, updates, "url", url);
    }

    @NonNull
    public Set<String> findPathsByType(@NonNull final SQLiteDatabase db,
                                       @NonNull final DownloadType type)
    {
        // Copied into an ImmutableSet, so duplicate paths collapse into one and the caller cannot
        // change the result.
        return ImmutableSet.copyOf(
            getTextColumnValues(db,
                                "path", "type", type.value));
    }

    @NonNull
    public Set<String> findPaths(@NonNull final SQLiteDatabase db)
    {
        // the base appends the comparison, giving "path != ''"
        return ImmutableSet.copyOf(
            getTextColumnValues(db, "path",
                                "path IS NOT NULL AND path !", "")
        );
    }

    public void deleteByReferenceId(@NonNull final SQLiteDatabase db,
                                    @NonNull final String referenceId)
    {
        deleteByTextColumn(db, "referenceId", referenceId);
    }

    public void deleteByType(@NonNull final SQLiteDatabase db,
                             @NonNull final DownloadType type)
    {
        // Removes the rows of this type whatever their referenceId.
        deleteByTextColumn(db, "type", type.value);
    }

    /**
     * Each constant carries the string stored in the type column and used in typeClause
     * conditions.
     */
    public enum DownloadType
    {
        SKU("sku"), LOOK("look"), HAIR_CARE("hair_care"), TAG_SKU("tag_sku"),
        TAG_LOOK("tag_look"), SKIN_CARE("skin_care"), SKIN_CARE_3("skin_care_3");

        @NonNull
        public final String value;

        DownloadType(@NonNull final String value)
        {
            this.value = value;
        }

        @NonNull
        public static DownloadType fromValue(@NonNull final String typeValue)
        {
            // Compares ignoring case, so both "SKU" and "sku" give SKU; a null or unknown string
            // throws AssertionError, which readImage passes on for a row with an unrecognised
            // type.
            for (final DownloadType type : values())
            {
                if (type.value.equalsIgnoreCase(typeValue))
                    return type;
            }

            throw new AssertionError("Unknown type=" + typeValue);
        }
    }

    /**
     * Bridges BaseDao's untyped hooks to readImage and toValues; toContentValues casts, so any
     * object other than a DownloadImage throws ClassCastException.
     */
    @Nullable
    @Override
    public Object fromCursor(Cursor cursor) { return readImage(cursor); }

    @Override
    public ContentValues toContentValues(Object object) { return toValues((DownloadImage) object); }

    @NonNull
    public ContentValues toValues(@NonNull DownloadImage obj)
    {
        final ContentValues values = new ContentValues();
        values.put("url", obj.getUrl());
        values.put("path", obj.getPath());
        values.put("referenceId", obj.getReferenceId());
        values.put("type", obj.getType().value);
        values.put("size", obj.getSize());
        return values;
    }

    /**
     * Reads the columns by name, so their order in the cursor does not matter; the type string
     * goes through fromValue and throws if it is unknown.
     */
    @NonNull
    public DownloadImage readImage(@NonNull final Cursor cursor)
    {
        final String url = BaseDao.readString(cursor, "url");
        final String path = BaseDao.readString(cursor, "path");
        final String refId = BaseDao.readString(cursor, "referenceId");
        final String type = BaseDao.readString(cursor, "type");
        final long size = BaseDao.readLong(cursor, "size");
        return DownloadImage.builder()
                .setUrl(url)
                .setPath(path)
                .setReferenceId(refId)
                .setType(DownloadType.fromValue(type))
                .setSize(size)
                .build();
    }
}
