/*
 * Defers a TemplateUtil.update call: the database and column type captured at construction are
 * passed unchanged when run executes, so the write happens on whichever thread runs it.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

public final class UpdateRunnable implements Runnable {
    public final SQLiteDatabase database;
    public final TemplateUtil.ColumnType target;

    public static Runnable of(final SQLiteDatabase database, final TemplateUtil.ColumnType target) {
        return new UpdateRunnable(database, target);
    }

    public UpdateRunnable(final SQLiteDatabase database, final TemplateUtil.ColumnType target) {
        this.database = database;
        this.target = target;
    }

    @Override
    public void run() {
        TemplateUtil.update(this.database, this.target);
    }
}
