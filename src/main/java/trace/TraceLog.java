package trace;

import android.os.Trace;

/** Named sections of the SDK's start in the system trace (android.os.Trace), each closed where it ends. */
public final class TraceLog {
    private TraceLog() {
    }

    public static TraceSection begin(String tag, String name) {
        Trace.beginSection(tag + name);
        return new TraceSection();
    }

    public static final class TraceSection implements AutoCloseable {
        private TraceSection() {
        }

        @Override
        public void close() {
            Trace.endSection();
        }
    }
}
