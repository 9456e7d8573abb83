/*
 * Two download priorities, each holding a fixed long weight.
 */
package app.download;

public enum DownloadPriority
{

    FOREGROUND(10000000000000000L),
    BACKGROUND(20000000000000000L);

    public final long weight;
    private DownloadPriority(long priority)
    {
        weight = priority;
    }

}
