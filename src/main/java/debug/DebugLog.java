package debug;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's debug log: each line goes to logcat and the latest lines are kept for the process, so
 * a debug screen or a report can show what happened last (LogPushAction logs each push here).
 */
public final class DebugLog {
    private static final DebugLog INSTANCE = new DebugLog();
    private static final int KEPT = 200;

    private final Deque<String> lines = new ArrayDeque<>();

    private DebugLog() {
    }

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String line) {
        Log.d("DebugLog", line);
        if (lines.size() == KEPT) lines.removeFirst();
        lines.addLast(line);
    }

    public synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }
}
