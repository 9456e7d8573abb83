/*
 * Passes every progress value it receives to the owning DownloadTask2's notifyProgress.
 */
package app.download3;

public class ProgressForwarder implements ProgressCallback {

    public final DownloadTask2 task;

    public ProgressForwarder(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public void onProgress(double progress) {
        task.notifyProgress(progress);
    }
}
