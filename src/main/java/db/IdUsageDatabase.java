/*
 * Stores id usage records (id, timestamp, usage type, folder path and folder size) in one SQLite
 * table keyed by id, and reads them back by type. The open helper creates the table and an index
 * on first open at schema version 1, and onUpgrade does nothing. queryByType filters on the stored
 * type string and maps each row through readRow into an IdUsageRecord. It returns an empty list
 * both when nothing matches and when the query fails.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.List;

import com.google.common.base.Preconditions;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

import app.cache.Logger;

import app.AppContext;

import app.concurrent.ThreadUtils;

public final class IdUsageDatabase
    extends SQLiteOpenHelper
{
    /**
     * Immutable row value. id, type and folderPath reject null at construction, while timestamp
     * and size accept any long.
     */
    public static final class IdUsageRecord
    {
        public final String id;
        public final long timestamp;
        public final UsageType type;
        public final String folderPath;
        public final long folderSizeInByte;

        public IdUsageRecord( String id, long timestamp, UsageType type, String folderPath, long folderSizeInByte )
        {
            this.id = (String) Preconditions.checkNotNull( id, "id can't be null" );
            this.timestamp = timestamp;
            this.type = (UsageType) Preconditions.checkNotNull( type, "type can't be null" );
            this.folderPath = (String) Preconditions.checkNotNull( folderPath, "folderPath can't be null" );
            this.folderSizeInByte = folderSizeInByte;
        }

        public String getId()
        {
            return this.id;
        }

        public long getTimestamp()
        {
            return this.timestamp;
        }

        public String getFolderPath()
        {
            return this.folderPath;
        }

        public long getFolderSizeInByte()
        {
            return this.folderSizeInByte;
        }

        @Override
        public String toString()
        {
            return MoreObjects
                .toStringHelper( IdUsageRecord.class )
                .add( "id", this.id )
                .add( "timestamp", this.timestamp )
                .add( "type", this.type.value )
                .add( "folderPath", this.folderPath )
                .add( "folderSizeInByte", this.folderSizeInByte )
                .toString();
        }
    }

    /**
     * Each constant carries the lowercase string that queryByType matches against the ValueType
     * column.
     */
    public enum UsageType
    {
        SKU( "sku" ),
        LOOK( "look" );

        public final String value;

        private UsageType( String value )
        {
            this.value = value;
        }

        /**
         * Matching ignores case, so "SKU" and "sku" both give SKU. A value that matches no
         * constant, null included, throws AssertionError instead of returning null.
         */
        public static UsageType fromValue( String value )
        {
            UsageType[] values = UsageType.values();
            for ( UsageType type : values )
            {
                if ( type.value.equalsIgnoreCase( value ) )
                {
                    return type;
                }
            }
            throw new AssertionError( "Unknown type=" + value );
        }
    }

    /**
     * INSTANCE is built when this holder class is first loaded, which getInstance triggers, so
     * class initialization creates the shared instance lazily and only once.
     */
    public abstract static class IdUsageDatabaseHolder
    {
        public static final IdUsageDatabase INSTANCE = new IdUsageDatabase();
    }

    public IdUsageDatabase()
    {
        super( AppContext.getContext(), "MCSDK_ID_USAGE_DATABASE", null, 1 );
    }

    public void onCreate( SQLiteDatabase db )
    {
        // KeyId is the primary key, so each id can appear in at most one row.
        db.execSQL( "CREATE TABLE IdUsage(KeyId TEXT PRIMARY KEY NOT NULL DEFAULT '',ValueTimestamp INTEGER DEFAULT 0,ValueType TEXT NOT NULL DEFAULT '',ValueFolderPath TEXT NOT NULL DEFAULT '',ValueFolderSizeInByte INTEGER DEFAULT 0);" );
        db.execSQL( "CREATE INDEX KeyIdIndex ON IdUsage(KeyId)" );
    }

    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
    {
    }

    public static IdUsageDatabase getInstance()
    {
        return IdUsageDatabaseHolder.INSTANCE;
    }

    public List queryByType( UsageType type )
    {
        // Guard that the caller is off the main thread, since the query below reads the database
        // from disk.
        ThreadUtils.assertBackgroundThread();
        Preconditions.checkNotNull( type, "type can't be null" );
        String selection = "ValueType=?";
        String[] selectionArgs = new String[] { type.value };
        SQLiteDatabase db = getReadableDatabase();

        // try-with-resources closes the cursor on every path, including the early empty return and
        // any exception.
        try ( Cursor cursor = db.query( "IdUsage", (String[]) null, selection, selectionArgs, (String) null, (String) null, (String) null, (String) null ) )
        {
            if ( !cursor.moveToFirst() )
            {
                return Collections.emptyList();
            }

            ImmutableList.Builder builder = ImmutableList.builder();
            do
            {
                builder.add( readRow( cursor ) );
            }
            while ( cursor.moveToNext() );

            return builder.build();
        }
        catch ( Throwable ex )
        {
            // Any failure is logged and turned into an empty list, including an AssertionError
            // raised in readRow by an unknown stored type, so callers can't tell an error apart
            // from no matches.
            Logger.error( "IdUsageDatabase", "get type=" + type.name(), ex );
            return Collections.emptyList();
        }
    }

    /**
     * Reads the current cursor row by column name, so the column order in the query doesn't
     * matter. getColumnIndexOrThrow throws if a column is absent, and an unrecognised type string
     * makes fromValue throw.
     */
    public static IdUsageRecord readRow( Cursor cursor )
    {
        String id = cursor.getString( cursor.getColumnIndexOrThrow( "KeyId" ) );
        long timestamp = cursor.getLong( cursor.getColumnIndexOrThrow( "ValueTimestamp" ) );
        String usageType = cursor.getString( cursor.getColumnIndexOrThrow( "ValueType" ) );
        String folderPath = cursor.getString( cursor.getColumnIndexOrThrow( "ValueFolderPath" ) );
        long folderSizeInByte = cursor.getLong( cursor.getColumnIndexOrThrow( "ValueFolderSizeInByte" ) );
        return new IdUsageRecord( id, timestamp, UsageType.fromValue( usageType ), folderPath, folderSizeInByte );
    }
}
