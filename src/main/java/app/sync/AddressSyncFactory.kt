package app.sync

import adapter.CallAdapterFactory
import android.content.Context
import api.service.ShopApi
import app.limitbuy3.SessionStore
import app.net.ApiServices
import app.prefs2.AppPrefs
import retrofit2.Retrofit

/**
 * Builds the AddressSync that the launch check runs: the session store, the app preferences and
 * the app API service on the app server's address, whose suspend calls answer ApiResult values
 * (CallAdapterFactory, as ApiServiceModule builds ShopApi).
 */
object AddressSyncFactory {
    fun create(context: Context): AddressSync {
        val builder = Retrofit.Builder().baseUrl(ApiServices.INSTANCE.moecAppUrl)
            .addCallAdapterFactory(CallAdapterFactory())
        return AddressSync(
            SessionStore.getOrCreate(),
            AppPrefs.instance,
            ApiServices.INSTANCE.withShortTimeout(builder).build().create(ShopApi::class.java),
        )
    }
}
