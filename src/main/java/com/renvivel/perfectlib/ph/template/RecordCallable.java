/*
 * Defers a TemplateUtil.queryRecord lookup for one captured column type; every call runs the query
 * again and returns its result without caching.
 */
package com.renvivel.perfectlib.ph.template;

import java.util.concurrent.Callable;

public final class RecordCallable implements Callable {
    public final TemplateUtil.ColumnType target;

    public static Callable of(final TemplateUtil.ColumnType target) {
        return new RecordCallable(target);
    }

    public RecordCallable(final TemplateUtil.ColumnType target) {
        this.target = target;
    }

    @Override
    public Object call() {
        return TemplateUtil.queryRecord(this.target);
    }
}
