package diagnostics;

/** The place a log line was written from: its stack trace goes to the log with the message. */
public final class LogContext extends Throwable {
    public LogContext() {
        super("log context");
    }
}
