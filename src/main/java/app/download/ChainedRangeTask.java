package app.download;

/**
 * <p>A byte-range download task that reuses the byte range and copied-byte
 * offset of an existing {@link RangeDownloadTask}.</p>
 *
 * <p>This type is created through
 * {@link RangeDownloadTask#chain(DownloadTask, DownloadTask.Builder)}.</p>
 *
 * @see RangeDownloadTask#chain(DownloadTask, DownloadTask.Builder)
 */
public final class ChainedRangeTask extends RangeDownloadTask {

    public final RangeDownloadTask source;

    /**
     * limitBytes is handed to the superclass as the retry count.
     */
    public ChainedRangeTask(DownloadTask.Builder builder, int chainCount, int limitBytes, RangeDownloadTask source) {
        super(builder,chainCount,limitBytes);
        this.source = source;
    }

    @Override
    public void doWork() {
        copyRangeFrom(source);
    }
}
