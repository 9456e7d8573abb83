// Stand-in for the makeup SDK's SharedPreferences kept in a table of the SDK's SQLite database (com.renvivel.common.utility, not in the tree): only the members its callers in the tree use.
package com.renvivel.common.utility;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.AppContext;
import app.cache.PreferencesLoader;

/**
 * The makeup SDK's SharedPreferences kept in SQLite: one row a key, under the store's name, in its
 * own database file. get(name) hands out one instance a name. Values are read into memory on the
 * first use; an editor's commit or apply writes them to memory and to the table at once.
 */
public final class DatabaseSharedPreferences implements SharedPreferences {

    private static final LoadingCache<String, DatabaseSharedPreferences> STORES =
            CacheBuilder.newBuilder().build(new PreferencesLoader());

    private final String name;
    private final SQLiteOpenHelper helper;
    private Map<String, Object> values;
    private final Set<OnSharedPreferenceChangeListener> listeners = new LinkedHashSet<>();

    public static DatabaseSharedPreferences get(String name) {
        return STORES.getUnchecked(name);
    }

    /** A null helper keeps the store in the SDK's preferences database. */
    public DatabaseSharedPreferences(String name, SQLiteOpenHelper helper) {
        this.name = name;
        this.helper = helper != null ? helper : PreferencesDatabase.get();
    }

    private synchronized Map<String, Object> values() {
        if (values == null) {
            values = new HashMap<>();
            try (Cursor c = helper.getReadableDatabase().query("Preferences", new String[] {"Key", "Type", "Value"},
                    "Name=?", new String[] {name}, null, null, null)) {
                while (c.moveToNext()) {
                    values.put(c.getString(0), decode(c.getString(1), c.getString(2)));
                }
            }
        }
        return values;
    }

    private static Object decode(String type, String value) {
        switch (type) {
            case "int": return Integer.valueOf(value);
            case "long": return Long.valueOf(value);
            case "float": return Float.valueOf(value);
            case "boolean": return Boolean.valueOf(value);
            case "set": {
                Set<String> set = new HashSet<>();
                if (!value.isEmpty()) for (String s : value.split("\u0001", -1)) set.add(s);
                return set;
            }
            default: return value;
        }
    }

    private static String typeOf(Object value) {
        if (value instanceof Integer) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Float) return "float";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Set) return "set";
        return "string";
    }

    private synchronized Object value(String key, Object defValue) {
        Object v = values().get(key);
        return v != null ? v : defValue;
    }

    @Override public synchronized Map<String, ?> getAll() { return new HashMap<>(values()); }
    @Override public String getString(String key, String defValue) { return (String) value(key, defValue); }
    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return (Set<String>) value(key, defValues); }
    @Override public int getInt(String key, int defValue) { return (Integer) value(key, defValue); }
    @Override public long getLong(String key, long defValue) { return (Long) value(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return (Float) value(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return (Boolean) value(key, defValue); }
    @Override public synchronized boolean contains(String key) { return values().containsKey(key); }
    @Override public Editor edit() { return new DbEditor(); }
    @Override public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { listeners.add(l); }
    @Override public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { listeners.remove(l); }

    /** Writes the edits in one transaction: a clear first, then the removals and the new values. */
    private boolean write(boolean clear, Map<String, Object> edits) {
        List<String> changed = new ArrayList<>();
        List<OnSharedPreferenceChangeListener> toNotify;
        synchronized (this) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                if (clear) db.delete("Preferences", "Name=?", new String[] {name});
                for (Map.Entry<String, Object> e : edits.entrySet()) {
                    if (e.getValue() == null) {
                        db.delete("Preferences", "Name=? AND Key=?", new String[] {name, e.getKey()});
                        continue;
                    }
                    ContentValues row = new ContentValues();
                    row.put("Name", name);
                    row.put("Key", e.getKey());
                    row.put("Type", typeOf(e.getValue()));
                    row.put("Value", e.getValue() instanceof Set
                            ? String.join("\u0001", (Set<String>) e.getValue()) : String.valueOf(e.getValue()));
                    db.insertWithOnConflict("Preferences", null, row, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            if (clear) values().clear();
            for (Map.Entry<String, Object> e : edits.entrySet()) {
                if (e.getValue() == null) values().remove(e.getKey());
                else values().put(e.getKey(), e.getValue());
                changed.add(e.getKey());
            }
            toNotify = new ArrayList<>(listeners);
        }
        for (OnSharedPreferenceChangeListener l : toNotify) {
            for (String key : changed) l.onSharedPreferenceChanged(this, key);
        }
        return true;
    }

    private final class DbEditor implements Editor {
        private final Map<String, Object> edits = new HashMap<>();
        private boolean clear;

        @Override public Editor putString(String key, String value) { edits.put(key, value); return this; }
        @Override public Editor putStringSet(String key, Set<String> values) {
            edits.put(key, values == null ? null : new HashSet<>(values));
            return this;
        }
        @Override public Editor putInt(String key, int value) { edits.put(key, value); return this; }
        @Override public Editor putLong(String key, long value) { edits.put(key, value); return this; }
        @Override public Editor putFloat(String key, float value) { edits.put(key, value); return this; }
        @Override public Editor putBoolean(String key, boolean value) { edits.put(key, value); return this; }
        @Override public Editor remove(String key) { edits.put(key, null); return this; }
        @Override public Editor clear() { clear = true; return this; }
        @Override public boolean commit() { return write(clear, edits); }
        @Override public void apply() { write(clear, edits); }
    }

    /** The database file that holds every store's rows. */
    private static final class PreferencesDatabase extends SQLiteOpenHelper {
        private static PreferencesDatabase instance;

        static synchronized PreferencesDatabase get() {
            if (instance == null) instance = new PreferencesDatabase(AppContext.get());
            return instance;
        }

        private PreferencesDatabase(Context context) {
            super(context, "makeup-preferences.sqlite", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE Preferences (Name TEXT NOT NULL,Key TEXT NOT NULL,Type TEXT NOT NULL,Value TEXT,PRIMARY KEY (Name,Key))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
