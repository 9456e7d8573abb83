/*
 * Copies chosen private app folders into a new dump folder under the external files path. The
 * databases, files and shared_prefs folders are each included according to their DebugConfig flag,
 * and the logcat and file flags turn on DebugLog output.
 */
package com.renvivel.perfectlib.internal;

import java.io.File;
import java.io.FileNotFoundException;

import app.cache.FileUtils;
import app.concurrent.ThreadUtils;
import app.AppContext;
import debuglog.DebugLog;
import app.sdk.SdkApplication;

public abstract class DebugDumper
{
	public static void dumpDebugData() throws FileNotFoundException
	{
		// The millisecond timestamp gives each call its own dump folder, which matters because
		// copyDirectory skips any target that already exists.
		final String dst = SdkApplication.getExternalFilesPath() + "/pf_dump_data_" + System.currentTimeMillis();

		if (DebugConfig.config.dumpDatabases)
			copyDirectory("databases", dst);

		if (DebugConfig.config.dumpFiles)
			copyDirectory("files", dst);

		if (DebugConfig.config.dumpPreferences)
			copyDirectory("shared_prefs", dst);
	}

	public static void applyDebugConfig(final DebugConfig config)
	{
		if (config.logcat)
		{
			DebugLog.setLogcatEnabled(true);
			DebugLog.setLogcatLevel(android.util.Log.VERBOSE);
		}

		if (config.file)
		{
			DebugLog.reset();
			DebugLog.enableFileLogger(AppContext.getContext().getExternalFilesDir(null));
			DebugLog.setFileLoggerLevel(android.util.Log.VERBOSE);
		}
	}

	public static void copyDirectory(final String folderName, final String dst) throws FileNotFoundException
	{
		ThreadUtils.assertBackgroundThread();

		final File dataDir;
		if (SdkApplication.getInstance().isDeviceProtectedStorage())
			dataDir = new File(SdkApplication.getInstance().getApplicationInfo().deviceProtectedDataDir);
		else
			dataDir = new File(SdkApplication.getInstance().getApplicationInfo().dataDir);

		final File src = new File(dataDir, folderName);
		final File dstFolder = new File(dst, folderName);
		// Nothing is copied when the source is missing or when mkdirs returns false, which also
		// happens when the target folder already exists.
		if (src.exists() && dstFolder.mkdirs())
			FileUtils.copyRecursively(src, dstFolder);
	}
}
