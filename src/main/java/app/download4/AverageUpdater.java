/*
 * Recomputes an SKU download's overall progress whenever one item reports progress. The event's
 * value is stored on the matching item, the task progress is set to the size-weighted mean over
 * all items, and that progress is then reported.
 */
package app.download4;

import app.download3.Event;
import app.download3.Keys;
import app.download4.MakeupDownloadFactory.SkuMakeupDownloadTask;
import io.reactivex.functions.Consumer;

public class AverageUpdater implements Consumer<Event.ProgressEvent> {
    public final SkuMakeupDownloadTask task;

    public AverageUpdater(SkuMakeupDownloadTask task) {
        this.task = task;
    }

    public void update(Event.ProgressEvent event) {
        double average = 0;
        double sum = 0;
        int count = 0;
        for (int i = 0; i < SkuMakeupDownloadTask.itemsOf(task).size(); i++) {
            // An item matches when its id, wrapped as a string key, equals the event key, and the
            // event value is cast to Double. Every item, matched or not, still adds to the totals
            // below.
            if (Keys.StringKey.of(((MakeupDownloadFactory.DownloadItem) SkuMakeupDownloadTask.itemsOf(task).get(i)).getId()).equals(event.getKey())) {
                ((MakeupDownloadFactory.DownloadItem) SkuMakeupDownloadTask.itemsOf(task).get(i)).setProgress((Double) event.getValue());
            }
            sum += ((MakeupDownloadFactory.DownloadItem) SkuMakeupDownloadTask.itemsOf(task).get(i)).getProgress() * ((MakeupDownloadFactory.DownloadItem) SkuMakeupDownloadTask.itemsOf(task).get(i)).getSize();
            // count sums item sizes, so progresses 1.0 and 0.5 with sizes 100 and 300 give (100 +
            // 150) / 400 = 0.625. A total size of 0 falls back to progress 0.
            count += ((MakeupDownloadFactory.DownloadItem) SkuMakeupDownloadTask.itemsOf(task).get(i)).getSize();
        }
        // Size-weighted average of all item progresses
        SkuMakeupDownloadTask.setProgressValue(task, count > 0 ? sum / count : average);
        SkuMakeupDownloadTask.reportSkuProgress(task, SkuMakeupDownloadTask.progressOf(task));
    }

    @Override
    public void accept(Event.ProgressEvent arg) {
        update(arg);
    }
}
