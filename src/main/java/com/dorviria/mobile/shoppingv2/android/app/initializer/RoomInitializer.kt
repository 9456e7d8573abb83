/*
 * Uses androidx App Startup to open the app database and register a banner data source with
 * SessionStore. The work runs on the IO dispatcher, so create returns before it finishes, and
 * SessionStore may not be set up yet when startup completes.
 */
package com.dorviria.mobile.shoppingv2.android.app.initializer

import android.content.Context
import androidx.startup.Initializer
import localdata.hourly.BannerDataSourceImpl
import app.limitbuy3.SessionStore
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initDatabase(context)
    }
    private fun initDatabase(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val db = AppDatabase.getInstance(context)
            val repo = BannerDataSourceImpl(db)

            // The first parameter is left at its default value.
            SessionStore.getOrCreate(source = repo)
        }
    }
    /**
     * No other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}
