/*
 * A Tray preferences store kept in a ContentProviderStorage whose module is named after the app's
 * package, using the USER storage type.
 */
package com.franmontiel.persistentcookiejar.tray;

import android.content.Context;

import traypreferences.BaseTrayPreferences;

import net.grandcentrix.tray.core.TrayStorage;
import net.grandcentrix.tray.provider.ContentProviderStorage;

class AppPreferences extends BaseTrayPreferences<ContentProviderStorage> {

    public AppPreferences(Context context) {
        super(new ContentProviderStorage(context, context.getPackageName(), TrayStorage.Type.USER), 1);
    }
}
