/*
 * Keeps a local SQLite table of product mappings, each row tying together a type, skuGuid,
 * productId, skuItemGuid and shadetId, and answers lookups on those columns. Writes go through
 * insert, which runs insertChunk with multi-row INSERT statements inside one transaction per
 * attempt, and retries with smaller chunks when an attempt throws. Reads go through queryFirst for
 * one optional row, queryByColumn for an IN-list lookup, or findByType. Each of these maps rows
 * with readRow and logs failures instead of throwing. A UNIQUE constraint with ON CONFLICT IGNORE
 * drops rows that exactly repeat an existing one.
 */
package db;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;

import app.AppContext;

import sql.SqlExecutor;

public final class ProductMappingDatabase
    extends SQLiteOpenHelper
{
    // Rows per INSERT statement, tried in this order before falling back to 125
    public static final List<Integer> BATCH_SIZES = ImmutableList.of( 500, 250 );

    /**
     * Immutable row whose five fields all reject null, matching the NOT NULL columns. The field
     * order follows the table's column order, which appendValues relies on.
     */
    public static final class ProductMappingRow
    {
        public final String type;
        public final String skuGuid;
        public final String productId;
        public final String skuItemGuid;
        public final String shadetId;

        public ProductMappingRow( String type, String skuGuid, String productId, String skuItemGuid, String shadetId )
        {
            this.type = (String) Preconditions.checkNotNull( type, "type can't be null" );
            this.skuGuid = (String) Preconditions.checkNotNull( skuGuid, "skuGuid can't be null" );
            this.productId = (String) Preconditions.checkNotNull( productId, "productId can't be null" );
            this.skuItemGuid = (String) Preconditions.checkNotNull( skuItemGuid, "skuItemGuid can't be null" );
            this.shadetId = (String) Preconditions.checkNotNull( shadetId, "shadetId can't be null" );
        }

        public String getSkuGuid()
        {
            return this.skuGuid;
        }

        public String getProductId()
        {
            return this.productId;
        }

        public String getSkuItemGuid()
        {
            return this.skuItemGuid;
        }

        public String getShadetId()
        {
            return this.shadetId;
        }

        /**
         * Writes the row as a parenthesised tuple of escaped SQL string literals in table column
         * order, because insertChunk uses INSERT without a column list. appendEscapedSQLString
         * wraps each value in single quotes and doubles any quote inside it, so O'Neil is written
         * as 'O''Neil'.
         */
        public void appendValues( StringBuilder builder)
        {
            builder.append( '(' );
            DatabaseUtils.appendEscapedSQLString( builder, this.type );
            builder.append( ',' );
            DatabaseUtils.appendEscapedSQLString( builder, this.skuGuid );
            builder.append( ',' );
            DatabaseUtils.appendEscapedSQLString( builder, this.productId );
            builder.append( ',' );
            DatabaseUtils.appendEscapedSQLString( builder, this.skuItemGuid );
            builder.append( ',' );
            DatabaseUtils.appendEscapedSQLString( builder, this.shadetId );
            builder.append( ')' );
        }

        @Override public String toString()
        {
            return MoreObjects.toStringHelper( ProductMappingRow.class )
                .add( "type", this.type )
                .add( "skuGuid", this.skuGuid )
                .add( "productId", this.productId )
                .add( "skuItemGuid", this.skuItemGuid )
                .add( "shadetId", this.shadetId )
                .toString();
        }
    }

    /**
     * INSTANCE is built when this holder class is first loaded through getInstance, giving one
     * lazily created shared instance.
     */
    public abstract static class ProductMappingDatabaseHolder
    {
        public static final ProductMappingDatabase INSTANCE = new ProductMappingDatabase();
    }

    public ProductMappingDatabase()
    {
        super( AppContext.getContext(), "PRODUCT_MAPPING", null, 1 );
    }

    public static ProductMappingDatabase getInstance()
    {
        return ProductMappingDatabaseHolder.INSTANCE;
    }

    /**
     * Reads the row by column name, so it works with any query that returns all five columns. A
     * missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public static ProductMappingRow readRow( Cursor cursor )
    {
        String type = cursor.getString( cursor.getColumnIndexOrThrow( "type" ) );
        String skuGuid = cursor.getString( cursor.getColumnIndexOrThrow( "skuGuid" ) );
        String productId = cursor.getString( cursor.getColumnIndexOrThrow( "productId" ) );
        String skuItemGuid = cursor.getString( cursor.getColumnIndexOrThrow( "skuItemGuid" ) );
        String shadetId = cursor.getString( cursor.getColumnIndexOrThrow( "shadetId" ) );
        return new ProductMappingRow( type, skuGuid, productId, skuItemGuid, shadetId );
    }

    public void onCreate( SQLiteDatabase db )
    {
        // The UNIQUE clause covers all five columns with ON CONFLICT IGNORE, so inserting an
        // identical row is a silent no-op. Rows that differ in any single column are all kept.
        db.execSQL(
            "CREATE TABLE ProductMapping(type TEXT NOT NULL DEFAULT '',skuGuid TEXT NOT NULL DEFAULT '',productId TEXT NOT NULL DEFAULT '',skuItemGuid TEXT NOT NULL DEFAULT '',shadetId TEXT NOT NULL DEFAULT '', UNIQUE (type,skuGuid,productId,skuItemGuid,shadetId) ON CONFLICT IGNORE);" );
    }

    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
    {
    }

    /**
     * Null or empty input only logs a warning. Otherwise each size in BATCH_SIZES is tried in
     * turn, and the first attempt that completes returns. A failed attempt was rolled back inside
     * insertChunk, so the next, smaller size starts from the same table state. For example, 1,200
     * rows try 3 statements of up to 500 rows, then 5 of up to 250 if that throws, then 10 of up
     * to 125.
     */
    public void insert( List idRows )
    {
        if ( CollectionUtils.isNullOrEmpty( idRows ) )
        {
            Logger.warn( "ProductMappingDatabase", "[insert] insert value is empty" );
        }
        else
        {
            SQLiteDatabase db = this.getWritableDatabase();

            for ( int rowLimit : BATCH_SIZES )
            {
                try
                {
                    // Failures from this attempt are swallowed by the empty catch below;
                    // insertChunk has already logged them.
                    insertChunk( idRows, db, rowLimit );
                    return;
                }
                catch ( Throwable ignored)
                {
                }
            }

            // This last attempt sits outside any try, so if 125-row statements also fail, the
            // RuntimeException from insertChunk reaches the caller.
            insertChunk( idRows, db, 125 );
        }
    }

    /**
     * Returns the first matching row, or absent when none matches or the query fails. No ORDER BY
     * is given, so when several rows share this productId, SQLite decides which one comes back.
     */
    public Optional findByProductId( String productId )
    {
        Preconditions.checkNotNull( productId, "productId can't be null" );
        return queryFirst( "productId=?", new String[]{ productId } );
    }

    /**
     * Delegates to queryByColumn; a null list throws NullPointerException there.
     */
    public List findByProductIds( List productIds )
    {
        return queryByColumn( "productId", productIds );
    }

    public Optional findByShadetId( String shadetId )
    {
        Preconditions.checkNotNull( shadetId, "shadetId can't be null" );
        return queryFirst( "shadetId=?", new String[]{ shadetId } );
    }

    public List findByShadetIds( List shadetIds )
    {
        return queryByColumn( "shadetId", shadetIds );
    }

    public Optional findByProductIdAndShadetId( String productId, String shadetId )
    {
        Preconditions.checkNotNull( productId, "productId can't be null" );
        Preconditions.checkNotNull( shadetId, "shadetId can't be null" );
        return queryFirst( "productId=? AND shadetId=?", new String[]{ productId, shadetId } );
    }

    public Optional findBySkuGuidAndSkuItemGuid( String skuGuid, String skuItemGuid )
    {
        Preconditions.checkNotNull( skuGuid, "skuGuid can't be null" );
        Preconditions.checkNotNull( skuItemGuid, "skuItemGuid can't be null" );
        return queryFirst( "skuGuid=? AND skuItemGuid=?", new String[]{ skuGuid, skuItemGuid } );
    }

    public List findBySkuItemGuids( List skuItemGuids )
    {
        return queryByColumn( "skuItemGuid", skuItemGuids );
    }

    /**
     * Unlike queryFirst, returns every row with this type as an immutable list. The list is empty
     * when nothing matches or the query throws.
     */
    public List findByType( String type )
    {
        Preconditions.checkNotNull( type, "type can't be null" );
        String selection = "type=?";
        String[] selectionArgs = new String[] { type };
        SQLiteDatabase db = this.getReadableDatabase();

        try ( Cursor cursor = db.query( "ProductMapping", (String[]) null, selection, selectionArgs, (String) null, (String) null, (String) null, (String) null ) )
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
            Logger.error( "ProductMappingDatabase", "get type=" + type, ex );
            return Collections.emptyList();
        }
    }

    /**
     * Deletes every row inside a transaction. It returns false only when the delete throws; the
     * transaction is then ended without being marked successful, so it rolls back.
     */
    public boolean clearAll()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try
        {
            db.delete( "ProductMapping", (String) null, (String[]) null );
            db.setTransactionSuccessful();
        }
        catch ( Throwable ex )
        {
            Logger.error( "ProductMappingDatabase", "clear", ex );
            return false;
        }
        finally
        {
            db.endTransaction();
        }

        return true;
    }

    /**
     * Splits idRows into consecutive sublists of at most rowLimit rows and runs one INSERT per
     * sublist, all inside a single transaction. Either every chunk is committed, or on any throw
     * none is. The error is logged and rethrown as a RuntimeException for insert to handle.
     * rowLimit must be positive, or Lists.partition throws.
     */
    public static void insertChunk( List idRows, SQLiteDatabase db, int rowLimit )
    {
        db.beginTransaction();

        try
        {
            Logger.debug( "ProductMappingDatabase", "[tryToInsert] idRows.size()=" + idRows.size() + ", rowLimit=" + rowLimit );
            // With 600 rows and rowLimit 250, this yields sublists of 250, 250 and 100 rows.
            Iterator partitions = Lists.partition( idRows, rowLimit ).iterator();

            while ( partitions.hasNext() )
            {
                List partial = (List) partitions.next();
                Logger.debug( "ProductMappingDatabase", "[tryToInsert] partial size=" + partial.size() );
                StringBuilder valueSql = new StringBuilder( "INSERT INTO ProductMapping VALUES " );
                Iterator rows = partial.iterator();
                // The first row is appended with no leading comma and each later row with one,
                // giving VALUES (...),(...),(...).
                if ( rows.hasNext() )
                {
                    ProductMappingDatabase.ProductMappingRow next = (ProductMappingDatabase.ProductMappingRow) rows.next();
                    next.appendValues( valueSql );

                    while ( rows.hasNext() )
                    {
                        valueSql.append( "," );
                        next = (ProductMappingDatabase.ProductMappingRow) rows.next();
                        next.appendValues( valueSql );
                    }
                }

                String insertSql = valueSql.toString();
                // The statement holds only escaped literals, so it runs directly with no bind
                // arguments.
                db.execSQL( insertSql );
            }

            // Reached only when every chunk has run. endTransaction in finally then commits; when
            // a throw skips this line, the same call rolls back.
            db.setTransactionSuccessful();
            Logger.debug( "ProductMappingDatabase", "[tryToInsert] done" );
        }
        catch ( Throwable ex )
        {
            Logger.error( "ProductMappingDatabase", "[tryToInsert] failed. rowLimit=" + rowLimit, ex );
            throw ExceptionUtils.asRuntimeException( ex );
        }
        finally
        {
            db.endTransaction();
        }
    }

    /**
     * Passes "1" as the LIMIT so at most one row is read, and returns it or absent when no row
     * matches. Any error is logged with the selection and its arguments, and also yields absent.
     */
    public final Optional queryFirst( String selection, String[] selectionArgs )
    {
        SQLiteDatabase db = this.getReadableDatabase();

        try ( Cursor cursor = db.query( "ProductMapping", (String[]) null, selection, selectionArgs, (String) null, (String) null, (String) null, "1" ) )
        {
            if ( !cursor.moveToFirst() )
            {
                return Optional.absent();
            }

            return Optional.of( readRow( cursor ) );
        }
        catch ( Throwable ex )
        {
            Logger.error( "ProductMappingDatabase", new StringBuilder().append("get selection=").append(selection).append(" selectionArgs=").append(Arrays.asList(selectionArgs)).toString(), ex  );
            return Optional.absent();
        }
    }

    /**
     * Builds the IN-list text with SqlExecutor.formatIdList and puts it straight into the
     * selection, so no bind arguments are passed. columnName is also inserted as raw text; the
     * shown callers pass fixed column names. Returns all matches as an immutable list, or an empty
     * list when nothing matches or the query fails.
     */
    public final List queryByColumn( String columnName, List ids )
    {
        Preconditions.checkNotNull( columnName, "columnName can't be null" );
        Preconditions.checkNotNull( ids, "ids can't be null" );
        String selection = columnName + " IN (" + SqlExecutor.formatIdList( ids ) + ")";
        SQLiteDatabase db = this.getReadableDatabase();

        try ( Cursor cursor = db.query( "ProductMapping", (String[]) null, selection, (String[]) null, (String) null, (String) null, (String) null, (String) null ) )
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
            Logger.error( "ProductMappingDatabase", new StringBuilder().append("get ").append(columnName).append(" failed. ").append("ids=").append(ids).toString(), ex  );
            return Collections.emptyList();
        }
    }
}
