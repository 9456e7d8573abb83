/*
 * Wraps a collection of template records in a Runnable, so IdSystemDataHelper can insert them as
 * one unit through SqlExecutor on the writable database.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateRecord;

import java.util.Collection;

public final class CollectionRunnable implements Runnable {
    public final Collection<TemplateRecord> items;

    public CollectionRunnable(Collection<TemplateRecord> items) {
        this.items = items;
    }

    public static Runnable create(Collection<TemplateRecord> items) {
        return new CollectionRunnable(items);
    }

    @Override
    public void run() {
        IdSystemDataHelper.insertDownloadedInfos(items);
    }
}
