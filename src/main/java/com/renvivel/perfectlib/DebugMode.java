package com.renvivel.perfectlib;

import com.google.common.base.MoreObjects;

import java.io.File;

/** The SDK's log output the host asks for (PerfectLib.setDebugMode): logcat and a log folder, each with its lowest level. */
public final class DebugMode {
    public final boolean logcatEnabled;
    public final int logcatLevel;
    public final boolean fileLoggerEnabled;
    public final File fileLoggerPath;
    public final int fileLoggerLevel;

    private DebugMode(Builder builder) {
        logcatEnabled = builder.logcatEnabled;
        logcatLevel = builder.logcatLevel;
        fileLoggerEnabled = builder.fileLoggerPath != null;
        fileLoggerPath = builder.fileLoggerPath;
        fileLoggerLevel = builder.fileLoggerLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("DebugMode").add("logcatEnabled", logcatEnabled).add("logcatLevel", logcatLevel)
                .add("fileLoggerPath", fileLoggerPath).add("fileLoggerLevel", fileLoggerLevel).toString();
    }

    public static final class Builder {
        private boolean logcatEnabled;
        private int logcatLevel = android.util.Log.INFO;
        private File fileLoggerPath;
        private int fileLoggerLevel = android.util.Log.INFO;

        private Builder() {
        }

        public Builder enableLogcat(int level) {
            logcatEnabled = true;
            logcatLevel = level;
            return this;
        }

        public Builder enableFileLogger(File folder, int level) {
            fileLoggerPath = folder;
            fileLoggerLevel = level;
            return this;
        }

        public DebugMode build() {
            return new DebugMode(this);
        }
    }
}
