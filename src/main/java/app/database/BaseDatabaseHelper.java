/*
 * Manages the open, create, upgrade and recovery cycle for three SQLite databases: a built-in file
 * copied from assets, a live file whose schema is built in code, and a union connection with no
 * file name that attaches both and reads through temp views. Callers go through
 * openAndRecordStatus or the database getters. The framework then runs onCreate, onUpgrade or
 * onDowngrade as needed, followed by onOpen, which calls the subclass's constructData. A failed
 * first open closes the helper, calls the subclass's recreate and tries once more, guarded by the
 * shared retried flag. The created, createSucceeded and openSucceeded flags feed the dbStatus log
 * string.
 */
package app.database;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import app.cache.ExceptionUtils;
import app.cache.FileUtils;
import app.cache.Logger;
import app.sdk.SdkApplication;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.template.TemplateTables;
import app.io.Closeables;
import java.util.Objects;
import trace.TraceLog;
import sdk.preferences.QuickLaunchSettings;
import app.storage.PathProvider;
import assets.AssetLoader;
import sql.SqlExecutor;

/**
 * Abstract database helper base class.
 * This base supports:
 * <ul>
 *     <li>Automatic schema creation, include tables and indexes</li>
 *     <li>Automatic database upgrades</li>
 *     <li>Retry database creation/upgrade if it fails before</li>
 *     <li>Reimport built-in database file which is packaged in the assets, if the built-in content version in quick launch settings does not match.</li>
 * </ul>
 * <p>
 * There are two kinds of databases: the built-in database, and the live database.
 * <ul>
 *     <li>The {@link BuiltInDatabaseHelper built-in database helper} handles the database from the assets</li>
 *     <li>The {@link LiveDatabaseHelper live database helper} handles the live database.</li>
 *     <li>The {@link UnionDatabaseHelper union database helper} attaches both and exposes union views of their tables.</li>
 * </ul>
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Packed as makeVersion(1, 30) = (1 << 16) | 30 = 65566. onUpgrade runs only steps whose
     * packed version is at most this, so a new upgrade step also needs this value raised to its
     * version.
     */
    public static final int DATABASE_VERSION = makeVersion(1, 30);

    /*
     * Flag to enable testing upgrade failure.
     */
    public boolean testUpgradeFailed = false;

    /**
     * True if the database was newly created
     */
    public boolean created;

    /**
     * One bit to know the database upgrade failed at first time or not. We will give retry for upgrading the database again.
     */
    public boolean retried;

    /**
     * True if {@link #onCreate(SQLiteDatabase)} was fully executed without exceptions
     */
    public boolean createSucceeded = true;

    /**
     * Log tag.
     */
    private static final String TAG_DB_CREATE = "database.ymk.DatabaseOpenHelper";

    /**
     * True if {@link #onOpen(SQLiteDatabase)} was fully executed without exceptions
     */
    public boolean openSucceeded;

    /**
     * String containing both opening and creating info about this database.
     * The value format is a concatenated JSON string.
     * For example first open and second open:
     *   {"isNewCreate":"true","count":"1","isOpenSuccess":"true","isCreateSuccess":"true"}===
     *   {"isNewCreate":"false","count":"2","isOpenSuccess":"true","isCreateSuccess":"true"}
     */
    public volatile String dbStatus;

    /**
     * Same answer as needsReimport. BuiltInDatabaseHelper.openAndRecordStatus reads it to decide
     * on a fresh asset copy.
     */
    public static boolean needsBuiltInReimport() {
        return needsReimport();
    }

    public BaseDatabaseHelper(final Context context, final String name, final DatabaseErrorHandler handler) {
        // No cursor factory is passed. The framework calls the handler on corruption, and both
        // file-backed subclasses pass a CorruptionHandler subclass here.
        super(context, name, null, DATABASE_VERSION, handler);
        Logger.debug(TAG_DB_CREATE, "TEST_UPGRADE_FAILED = false");
    }

    /**
     * Get the label of the database.
     */
    public abstract String getLabel();

    /**
     * Runs only when the file is new, inside the transaction opened by onCreate. If it throws, the
     * schema changes roll back and the exception reaches the database getters.
     */
    public abstract void createSchema(SQLiteDatabase db);

    /**
     * Resets the database for re-creation.
     * This is called by {@link #getReadableDatabase()} and {@link #getWritableDatabase()}, only when the 1st call of them is failed and before the 2nd retry.
     */
    public abstract void recreate();

    /**
     * Runs from onOpen after each open, after any create or upgrade. Failures surface as
     * DataConstructException.
     */
    public abstract void constructData(SQLiteDatabase db);

    /*
     * Create,OnOpen,OnUpgrade,OnDowngrade
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        created = true;
        // created stays true once set. createSucceeded is false until the last statement, so an
        // exception from createSchema leaves it false in the next dbStatus entry, while a helper
        // that never runs onCreate keeps its initial true.
        createSucceeded = false;

        TraceLog.TraceSection section = TraceLog.begin(TAG_DB_CREATE, " - DatabaseOpenHelper - onCreate - " + getDatabaseName());

        TraceLog.TraceSection section2 = TraceLog.begin(TAG_DB_CREATE, " - DatabaseOpenHelper db.beginTransaction");
        db.beginTransaction();
        section2.close();
        try {
            Logger.debug(TAG_DB_CREATE, "database " + getLabel() + " creating schema");

            TraceLog.TraceSection createSchema = TraceLog.begin(TAG_DB_CREATE, " - DatabaseOpenHelper createSchema");
            createSchema(db);
            createSchema.close();

            TraceLog.TraceSection section3 = TraceLog.begin(TAG_DB_CREATE, " - DatabaseOpenHelper db.setTransactionSuccessful");
            // Skipped when createSchema throws, so endTransaction below rolls back instead of
            // committing a partial schema.
            db.setTransactionSuccessful();
            section3.close();
        } finally {
            Logger.debug(TAG_DB_CREATE, "end transaction");

            TraceLog.TraceSection section4 = TraceLog.begin(TAG_DB_CREATE, " - DatabaseOpenHelper db.endTransaction");
            db.endTransaction();
            section4.close();
        }
        section.close();
        createSucceeded = true;
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Logger.warn(TAG_DB_CREATE, "Downgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // No downgrade migration exists; the file and its journal, -shm, -wal and master journal
        // files are deleted instead.
        deleteDatabaseFile();
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        TraceLog.TraceSection section = TraceLog.begin(TAG_DB_CREATE, " - DatabaseOpenHelper - onOpen - " + getDatabaseName());

        Logger.debug(TAG_DB_CREATE, "Open database: " + getLabel());
        TraceLog.TraceSection onopen = TraceLog.begin(TAG_DB_CREATE, " - onOpen - super.onOpen");
        // The framework's onOpen runs first. openSucceeded is set only if constructData returns.
        // Any Throwable from it is wrapped in DataConstructException, which the database getters
        // catch to start their one retry.
        super.onOpen(db);
        onopen.close();
        try {
            TraceLog.TraceSection constructData = TraceLog.begin(TAG_DB_CREATE, " - onOpen - constructData");
            constructData(db);
            constructData.close();
            openSucceeded = true;
        } catch (Throwable e) {
            Logger.error(TAG_DB_CREATE, "", e);
            throw new DataConstructException(e);
        }
        section.close();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Logger.warn(TAG_DB_CREATE, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // One transaction spans every applicable step, so a failure in any step rolls back all of
        // them and the file stays at oldVersion.
        db.beginTransaction();
        Logger.debug(TAG_DB_CREATE, "updating schema begin transaction");
        try {
            // Steps run in list order. Example: oldVersion makeVersion(1, 20) = 65556 and
            // newVersion 65566 run the ten steps 1.21 through 1.30; steps at or below oldVersion
            // are skipped.
            for (final UpgradeSteps.UpgradeStepContract upgradeStep : UpgradeSteps.getUpgradeSteps()) {
                final int stepVersion = upgradeStep.getVersion();
                if (stepVersion > oldVersion && stepVersion <= newVersion) {
                    upgradeStep.upgrade(db);
                }
            }

            db.setTransactionSuccessful();
        } catch (Throwable e) {
            // Any failure becomes a TableUpgradeException, which the getters catch before calling
            // recreate and trying once more.
            throw new TableUpgradeException(e);
        } finally {
            Logger.debug(TAG_DB_CREATE, "updating schema end transaction");
            db.endTransaction();
        }

        Logger.debug(TAG_DB_CREATE, "Upgrading done.");
    }

    /*
     * Get Readable/Writable DB
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Locked on the helper so concurrent callers cannot interleave the retry, the recreate and
        // the second open.
        synchronized (BaseDatabaseHelper.this) {
            try {
                // When testUpgradeFailed is set, the first attempt fails without touching the
                // file, which drives the retry path. resetForRecreate clears the flag so the
                // second attempt can succeed.
                if (testUpgradeFailed) {
                    throw new TableUpgradeException(new Throwable("test upgrade failed!"));
                }
                // requireNonNull turns a null result into an exception, so it takes the same retry
                // path.
                return Objects.requireNonNull(super.getWritableDatabase());
            } catch (Throwable e1) {
                close();

                // retried is only ever set to true and is shared with getReadableDatabase, so each
                // helper instance gets one recreate-and-retry in total. Later failures are
                // rethrown unchanged.
                if (retried) {
                    Logger.error(TAG_DB_CREATE, "Database " + getLabel() + " still failed to open or create even have a retry.", e1);
                    throw e1;
                }
                retried = true;
                Logger.error(TAG_DB_CREATE, "getWritableDatabase 1st time error", e1);

                // Subclass reset: the live helper deletes its file so the next open runs onCreate,
                // and the built-in helper reimports from assets.
                recreate();
                try {
                    return Objects.requireNonNull(super.getWritableDatabase());
                } catch (Throwable e2) {
                    close();

                    Logger.error(TAG_DB_CREATE, "getWritableDatabase 2nd time error", e2);
                    // The second failure is not retried; it is rethrown as a runtime exception
                    // after closing the helper.
                    throw ExceptionUtils.asRuntimeException(e2);
                }
            }
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Same one-shot retry as getWritableDatabase with the same retried flag, so a failure in
        // either getter uses up the retry for both.
        synchronized (BaseDatabaseHelper.this) {
            try {
                if (testUpgradeFailed) {
                    throw new TableUpgradeException(new Throwable("test upgrade failed!"));
                }
                return Objects.requireNonNull(super.getReadableDatabase());
            } catch (Throwable e1) {
                close();

                // Check if this is 2nd time.
                if (retried) {
                    Logger.error(TAG_DB_CREATE, "Database " + getLabel() + " still failed to open or create even have a retry.", e1);
                    throw e1;
                }
                retried = true;
                Logger.error(TAG_DB_CREATE, "getReadableDatabase 1st time error", e1);

                recreate();
                try {
                    return Objects.requireNonNull(super.getReadableDatabase());
                } catch (Throwable e2) {
                    close();

                    Logger.error(TAG_DB_CREATE, "getReadableDatabase 2nd time error", e2);
                    throw ExceptionUtils.asRuntimeException(e2);
                }
            }
        }
    }

    /*
     * Monitoring DB status to get root cause.
     */
    /**
     * Update the db status, when db changes.
     */
    private void updateDbStatus() {
        try {
            // Get old creating database info, if it exists.
            String oldInfo = dbStatus;
            // dbStatus holds JSON objects joined by "===". Only the last segment is parsed, to
            // carry its count forward.
            String[] status = TextUtils.isEmpty(oldInfo) ? new String[0] : oldInfo.split("===");

            // Support parsing concatenated JSON string.
            JSONObject jsonObject;
            if (status.length > 0) {
                jsonObject = new JSONObject(status[status.length - 1]);
            } else {
                jsonObject = new JSONObject();
            }

            // Create and append the info
            int count = 0;
            if (!TextUtils.isEmpty(jsonObject.optString("count"))) {
                // Counts are stored as strings, so they are read back with optString and parsed.
                // Example: a last segment with count "2" produces a new segment with count "3".
                count = Integer.parseInt(jsonObject.optString("count"));
            }
            count++;
            jsonObject.put("count", count + "");
            jsonObject.put("isNewCreate", created + "");
            jsonObject.put("isCreateSuccess", createSucceeded + "");
            jsonObject.put("isOpenSuccess", openSucceeded + "");

            if (!TextUtils.isEmpty(oldInfo)) {
                // dbStatus is assigned only after all parsing succeeds, so a malformed previous
                // entry leaves it unchanged and the error is only logged.
                dbStatus = oldInfo + "===" + jsonObject;
            } else {
                dbStatus = jsonObject.toString();
            }
        } catch (Throwable e) {
            Logger.error(TAG_DB_CREATE, "addDBStatus()", e);
        }
    }

    /**
     * DB status shows total opening counts and relative info, including:
     * <ul>
     *   <li>Info of if it's a newly created DB.{@code isNewCreate:true/false}</li>
     *   <li>Counts of opening this DB.{@code count:number}</li>
     *   <li>If DB was opened successfully.{@code isOpenSuccess:true/false}</li>
     *   <li>If DB was created successfully.{@code isCreateSuccess:true/false}</li>
     * </ul>
     */
    private void logDbStatus() {
        Logger.info(TAG_DB_CREATE, getLabel() + " Database status: " + dbStatus);
    }

    public void openAndRecordStatus() {
        // Opening first lets onCreate and onOpen set the flags that updateDbStatus records. If the
        // open throws, no status entry is added.
        getWritableDatabase(); // will create or upgrade when not exist
        updateDbStatus(); // Add string for log use
    }

    public static boolean isOldAppVersion() {
        final String builtInVersion = QuickLaunchSettings.getBuiltInContentVersion();
        // "4.0.0" is the value importBuiltInDatabaseFile stores after a successful copy. Any other
        // stored value means the asset copy must be redone, and so does a null one, since
        // Objects.equals is null-safe.
        return !Objects.equals(builtInVersion, "4.0.0");
    }

    public static boolean needsReimport() {
        return isOldAppVersion();
    }

    public static int makeVersion(final int major, final int minor) {
        // Major goes in the high 16 bits and minor in the low 16, so any 1.x sorts below 2.0.
        // Example: (1, 30) gives 65536 | 30 = 65566. A minor above 0xFFFF is masked, so (1, 65537)
        // gives the same value as (1, 1).
        return (major << 16) | (minor & 0xFFFF);
    }

    public static String qualifyTableName(final SQLiteDatabase db, final String table) {
        // On a connection with both files attached, an unqualified name would reach the temp union
        // view of the same name, so the live table is named explicitly. Elsewhere the name is
        // returned as is.
        return hasBuiltInAndLive(db) ? "'Live'." + table : table;
    }

    public static boolean hasBuiltInAndLive(final SQLiteDatabase db) {
        Collection<String> names = new ArrayList<>();
        // getAttachedDbs yields (alias, path) pairs, main included. Only the aliases are compared,
        // case-sensitively, against those used by attachDatabase.
        for (Pair<String, String> db2 : db.getAttachedDbs()) {
            names.add(db2.first);
        }
        return names.contains("BuiltIn") && names.contains("Live");
    }

    public File getDatabaseFile() {
        return SdkApplication.getInstance().getDatabasePath(getDatabaseName());
    }

    public static boolean deleteDatabase(final File file) {
        return deleteDatabaseAndJournals(file);
    }

    public static boolean deleteDatabaseAndJournals(final File file) {
        if (file == null) {
            throw new IllegalArgumentException("file must not be null");
        }

        boolean deleted;
        deleted = file.delete();
        // The non-short-circuit |= attempts every delete even after one succeeds. The result is
        // true if any single file was removed, e.g. when only the main file exists.
        deleted |= new File(file.getPath() + "-journal").delete();
        deleted |= new File(file.getPath() + "-shm").delete();
        deleted |= new File(file.getPath() + "-wal").delete();

        final File directory = file.getParentFile();
        if (directory != null) {
            final String prefix = file.getName() + "-mj";
            // Also removes files in the same directory whose names start with the database name
            // plus "-mj". listFiles returns null if the directory cannot be listed, and that case
            // is skipped.
            final File[] files = directory.listFiles(new FileNameFilter(prefix));
            if (files != null) {
                for (final File masterJournal : files) {
                    deleted |= masterJournal.delete();
                }
            }
        }
        return deleted;
    }

    public final void logTableStatus() {
        try {
            // Goes through the overridden getter, so logging can itself create, upgrade or retry
            // the database. Any failure is logged, not rethrown.
            SQLiteDatabase db = getReadableDatabase();
            List<String> tableInfos = SqlExecutor.getTableNames(db);
            String tableCount = "";
            for (String tableName : tableInfos) {
                int count = SqlExecutor.countRows(db, tableName);
                String tempTableCount = tableName + " count(*): " + count;
                StringBuilder sEmpty = new StringBuilder();
                sEmpty.append(tableCount);
                if (!TextUtils.isEmpty(tableCount)) {
                    // Entries are joined with a comma after the first. Example: tables A with 3
                    // rows and B empty give "A count(*): 3, B count(*): 0".
                    tempTableCount = ", " + tempTableCount;
                }
                sEmpty.append(tempTableCount);
                tableCount = sEmpty.toString();
            }
            Logger.info(TAG_DB_CREATE, getLabel() + " Table status: " + tableCount);
        } catch (Throwable e) {
            Logger.error(TAG_DB_CREATE, "logTableStatus()", e);
        }
    }

    /*
     * Add more log info for database, easy to debug.
     */
    /**
     * Logs the database status and the row count of each table.
     *
     * @see #logDbStatus()
     */
    public void logStatus() {
        logDbStatus();
        logTableStatus();
    }

    public void resetForRecreate() {
        // The test flag is cleared and created is set, so the next open after the file deletion is
        // reported as a new database and copyMakeupTemplates copies again for the live file.
        testUpgradeFailed = false;
        created = true;
        deleteDatabaseFile();
    }

    public final void deleteDatabaseFile() {
        final File databaseFile = getDatabaseFile();
        Logger.debug(TAG_DB_CREATE, "Delete " + getLabel() + " database file!");

        // Delete database file and delete it's '-journal', '-shm', '-wal' files.
        deleteDatabaseAndJournals(databaseFile);
    }

    public static abstract class CorruptionHandler implements DatabaseErrorHandler {
        public abstract void recover(final SQLiteDatabase db);

        public final DatabaseErrorHandler defaultHandler = new DefaultDatabaseErrorHandler();

        public CorruptionHandler() {
        }

        @Override
        public final void onCorruption(final SQLiteDatabase db) {
            // The framework's default handler runs first, then the subclass recovery. onCorruption
            // is final so no subclass can skip the default step.
            defaultHandler.onCorruption(db);
            recover(db);
        }
    }

    /*
     * Show exceptions info of creating and upgrading of database.
     */
    public static class DatabaseIntegrityException extends SQLiteException {
        public DatabaseIntegrityException() {
            // The built-in and live helpers throw this from onOpen when SQLite's integrity check
            // fails. Raised during the open, it sends the getters into their retry.
            super("Database isn't integrity!");
        }
    }

    public static class DataConstructException extends SQLiteException {
        public DataConstructException(Throwable e) {
            super("Database data construct failed!", e);
        }
    }

    public static class TableUpgradeException extends SQLiteException {
        public TableUpgradeException(Throwable e) {
            super("Database table upgrade failed!", e);
        }
    }

    public static final class BuiltInDatabaseHelper extends BaseDatabaseHelper {
        public BuiltInDatabaseHelper(final Context context) {
            super(context, "youcammakeup.sqlite", new BuiltInCorruptionHandler());
        }

        @Override
        public String getLabel() {
            return "BuiltIn";
        }

        @Override
        public void createSchema(final SQLiteDatabase db) {
        }

        @Override
        public void recreate() {
            // resetForRecreate deletes the file and clears the stored content version. The import
            // then copies the asset and writes "4.0.0", so the retried open finds a fresh file.
            resetForRecreate();

            importBuiltInDatabaseFile();
        }

        /**
         * Static entry used by BuiltInCorruptionHandler, which has no helper instance.
         */
        public static void reimport() {
            importBuiltInDatabaseFile();
        }

        @Override
        public void constructData(final SQLiteDatabase db) {
        }

        @Override
        public void onOpen(final SQLiteDatabase db) {
            super.onOpen(db);

            // Runs after the base onOpen. A file that fails the check throws, and the getters
            // respond by reimporting through recreate.
            if (!db.isDatabaseIntegrityOk()) {
                throw new DatabaseIntegrityException();
            }
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // The built-in file comes only from assets, so an older on-disk version is not
            // migrated. The throw reaches the getters, which reimport and open once more; a second
            // mismatch is rethrown.
            throw new IllegalStateException("Built-in DB is out-of-date.");
        }

        /**
         * Deletes the built-in database file and imports it again from the assets.
         */
        public static void importBuiltInDatabaseFile() {
            // The old file and its side files are deleted first and the parent directory is
            // created, so FileOutputStream writes a complete new copy.
            final File target = SdkApplication.getInstance().getDatabasePath("youcammakeup.sqlite");

            // Delete database file and delete it's '-journal', '-shm', '-wal' files.
            deleteDatabase(target);
            // Import database file again.
            target.getParentFile().mkdirs();
            Logger.debug(TAG_DB_CREATE, "importBuiltinDatabaseFile Target: " + target.getPath());
            InputStream is = null;
            FileOutputStream os = null;
            try {
                is = AssetLoader.open(SdkApplication.getInstance(), "makeup/" + "youcammakeup.sqlite");
                os = new FileOutputStream(target);
                FileUtils.copy(is, os);
                // Recorded only after FileUtils.copy returns, so a copy that throws never marks
                // the content as current.
                QuickLaunchSettings.setBuiltInContentVersion("4.0.0");
            } catch (Throwable e) {
                throw ExceptionUtils.asRuntimeException(e);
            } finally {
                Closeables.closeQuietly(is, os);
            }

            Logger.debug(TAG_DB_CREATE, "copy default database successfully!");
        }

        @Override
        public void openAndRecordStatus() {
            final File databaseFile = getDatabaseFile();
            // Imported before opening, so SQLiteOpenHelper never runs onCreate on a missing
            // built-in file, where the empty createSchema would leave it without tables.
            if (!databaseFile.exists() || needsBuiltInReimport()) {
                importBuiltInDatabaseFile();
            }

            super.openAndRecordStatus();
        }

        @Override
        public void resetForRecreate() {
            super.resetForRecreate();
            // Clearing the stored version keeps needsBuiltInReimport true until an import writes
            // "4.0.0" again.
            QuickLaunchSettings.setBuiltInContentVersion("");
        }
    }

    public static class UnionDatabaseHelper extends BaseDatabaseHelper {
        /**
         * Built eagerly in the static block when the class is first loaded, with the application
         * instance as context.
         */
        public static final UnionDatabaseHelper INSTANCE;

        static {
            TraceLog.TraceSection section = TraceLog.begin(TAG_DB_CREATE, " - construct Union INSTANCE");
            INSTANCE = new UnionDatabaseHelper(SdkApplication.getInstance());
            section.close();
        }

        public final BuiltInDatabaseHelper builtInHelper;
        public final LiveDatabaseHelper liveHelper;

        public UnionDatabaseHelper(final Context context) {
            // A null name gives an in-memory connection. It holds no tables of its own, only the
            // attached files and the temp views created in constructData.
            super(context, null, null);

            // The children are constructed here but opened only in constructData, during the union
            // connection's onOpen.
            builtInHelper = new BuiltInDatabaseHelper(context);
            liveHelper = new LiveDatabaseHelper(context);

            testUpgradeFailed = false;
            created = true;
        }

        public static String buildSelectQuery(final String database, final String table) {
            // Example: ("Live", "Foo") gives SELECT * FROM 'Live'.'Foo'. Both names are inserted
            // verbatim.
            return "SELECT * FROM '" + database + "'.'" + table + "'";
        }

        public static void attachDatabase(final SQLiteDatabase db, final String dbFileName, final String schemaName) {
            // Attaches the file at the app's database path under the given alias.
            // hasBuiltInAndLive and the union views refer to these aliases.
            db.execSQL("ATTACH DATABASE '" + SdkApplication.getInstance().getDatabasePath(dbFileName).toString() + "' AS '" + schemaName + "'");
        }

        public static void createTempUnionView(final SQLiteDatabase db, final String tableName) {
            // The temp view takes the table's own name and lists live rows before built-in ones.
            // UNION ALL keeps rows present in both, and SELECT * requires both files to give the
            // table the same number of columns.
            db.execSQL("CREATE TEMP VIEW '" + tableName + "' AS " + buildSelectQuery("Live", tableName) + " UNION ALL " +
                           buildSelectQuery("BuiltIn", tableName));
        }

        @Override
        public String getLabel() {
            return "Union";
        }

        @Override
        public void createSchema(final SQLiteDatabase db) {
        }

        /**
         * Nothing to reset: the connection has no file, and each child helper retries on its own.
         */
        @Override
        public void recreate() {
        }

        /**
         * Opens the built-in and live databases, attaches them and creates a union view for each template table.
         */
        @Override
        public void constructData(final SQLiteDatabase db) {
            // Children are opened first so both files exist and are current before ATTACH.
            // Attaching a missing file would make SQLite create an empty one instead.
            openChildDatabases();
            {
                attachDatabase(db, "youcammakeup.sqlite", "BuiltIn");
                attachDatabase(db, "youcammakeup-live.sqlite", "Live");
                for (TemplateTables.TableSpec table : TemplateTables.TableSpec.values()) {
                    createTempUnionView(db, table.tableName);
                }
            }
            // Template copying runs last, once the views exist, through SqlExecutor.execute with
            // this connection.
            SqlExecutor.execute(db, new MakeupTemplateTask(this, db));
        }

        public void openChildDatabases() {
            builtInHelper.openAndRecordStatus();
            liveHelper.openAndRecordStatus();
        }

        public void copyMakeupTemplates(final SQLiteDatabase db) {
            // Templates are copied only when the live helper's created flag is set, which happens
            // when its file was just created or reset for recreation.
            if (liveHelper.created) {
                TemplateUtil.copyTemplates(db, PathProvider.getRootPath() + "/makeup");
            }
        }

        @Override
        public synchronized void close() {
            // Children are closed first, then the union connection itself.
            builtInHelper.close();
            liveHelper.close();
            super.close();
        }

        @Override
        public void logStatus() {
            builtInHelper.logStatus();
            liveHelper.logStatus();
            super.logStatus();
        }

        public BaseDatabaseHelper getLiveHelper() {
            return liveHelper;
        }
    }

    public static final class LiveDatabaseHelper extends BaseDatabaseHelper {
        public LiveDatabaseHelper(final Context context) {
            super(context, "youcammakeup-live.sqlite", new LiveCorruptionHandler());
        }

        @Override
        public String getLabel() {
            return "Live";
        }

        @Override
        public void createSchema(final SQLiteDatabase db) {
            // Each spec's table is created before its indexes. All statements run inside
            // onCreate's transaction, so one failing statement leaves no partial schema.
            for (TemplateTables.TableSpec spec : TemplateTables.TableSpec.values()) {
                db.execSQL(spec.createSql);
                for (String indexSql : spec.indexSqls) {
                    db.execSQL(indexSql);
                }
            }
        }

        @Override
        public void constructData(final SQLiteDatabase db) {
        }

        @Override
        public void recreate() {
            // Only deletes the file and the files around it. The retried open then runs onCreate,
            // which rebuilds every table and sets created, so the union helper copies templates
            // again.
            resetForRecreate();
        }

        @Override
        public void onOpen(final SQLiteDatabase db) {
            super.onOpen(db);
            // Same integrity check as the built-in helper. A failure leads the getters to delete
            // the file through recreate and open once more.
            if (!db.isDatabaseIntegrityOk()) {
                throw new DatabaseIntegrityException();
            }
        }
    }
}
