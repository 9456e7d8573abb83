/*
 * Holds debug switches read from an optional JSON file named pf.cfg in the app's external files
 * directory. config starts as an all-false instance. init() swaps in a parsed instance only when
 * the file exists, has text and maps to a non-null object; otherwise the current value stays.
 * release() puts an all-false instance back.
 */
package com.renvivel.perfectlib.internal;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import app.cache.FileUtils;
import app.AppContext;
import json.JsonMapper;

public final class DebugConfig
{
	/**
	 * volatile so a replacement made by init() or release() is seen by readers on other threads
	 * without locking.
	 */
	public static volatile DebugConfig config = new DebugConfig();

	public final boolean logcat;
	public final boolean file;
	public final boolean countly;
	public final boolean flushCountly;
	public final boolean debugLog;
	public final boolean http;
	public final boolean requestScheduling;
	final boolean dumpDatabases;
	final boolean dumpFiles;
	final boolean dumpPreferences;

	private DebugConfig()
	{
		this.logcat = false;
		this.file = false;
		this.countly = false;
		this.flushCountly = false;
		this.debugLog = false;
		this.http = false;
		this.requestScheduling = false;
		this.dumpDatabases = false;
		this.dumpFiles = false;
		this.dumpPreferences = false;
	}

	public static void init()
	{
		Log.d("DebugConfig", "[init] start");

		try
		{
			final File config = new File(AppContext.getContext().getExternalFilesDir(null), "pf.cfg");
			if (!config.exists())
			{
				Log.d("DebugConfig", "[init] config file is not exist.");
				return;
			}

			final String content = FileUtils.readTextFromPath(config.getPath());
			if (TextUtils.isEmpty(content))
			{
				Log.d("DebugConfig", "[init] config file is empty.");
				return;
			}

			final DebugConfig debugConfig = JsonMapper.mapper.fromJson(content, DebugConfig.class);
			if (debugConfig == null)
				throw new IllegalArgumentException("new config is null");

			DebugConfig.config = debugConfig;
		}
		catch (final Throwable t)
		{
			// Any Throwable, including a JSON parse error, is logged here so startup goes on with
			// the config that was already in place.
			Log.e("DebugConfig", "[init] failed.", t);
		}

		Log.d("DebugConfig", "[init] finish");
	}

	public static void release()
	{
		Log.d("DebugConfig", "[release] start");
		DebugConfig.config = new DebugConfig();
		Log.d("DebugConfig", "[release] finish");
	}
}
