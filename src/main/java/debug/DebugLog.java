package debug;

import logging.Logger;

/** The app's debug log (LogPushAction logs each push here): its lines go to the app's log facade under one tag. */
public final class DebugLog {
    private static final DebugLog INSTANCE = new DebugLog();
    private static final Logger LOG = Logger.tag("DebugLog");

    private DebugLog() {
    }

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public void log(String line) {
        LOG.log(line);
    }
}
