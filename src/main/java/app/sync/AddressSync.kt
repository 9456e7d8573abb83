/*
 * Fetches the user's address at most once per local calendar day and caches it in app preferences
 * as a single comma-joined string, together with the fetch date and a warehouse code.
 */
package app.sync

import alarm.ApiResult
import api.service.ShopApi
import app.limitbuy3.GoodsScreenActions
import app.prefs2.AppPrefs
import app.prefs2.PreferenceStore
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.address.UserAddressDataParams
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import util.isNotNullOrEmpty

class AddressSync(
    private val userLocalDataRepository: GoodsScreenActions,
    private val preferencesStorage: PreferenceStore,
    private val moecAppApiService: ShopApi,
) {
    /**
     * Gives fixed-width year/month/day text, so == on two values means the same local day.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    suspend fun syncUserAddress() {
        // Skip when an address is already stored, there is no customer number, or the sync already ran today
        if (AppPrefs.getLastAddress().isNotEmpty() || SessionManager.getCustNo().isEmpty() || dateFormatter.format(
                LocalDateTime.now()
            ) == preferencesStorage.lastFetchAddressDayOfMonth
        ) {
            // No request is made and nothing stored changes.
            return
        }

        val params = UserAddressDataParams(userLocalDataRepository.getTitle())
        val response = moecAppApiService.getUserAddressData(params)

        if (response is ApiResult.Success) {
            response.data.addressData?.let { addressData ->
                if (addressData.countryName.isNotNullOrEmpty() ||
                    addressData.areaName.isNotNullOrEmpty() ||
                    addressData.address.isNotNullOrEmpty() ||
                    addressData.postalCode.isNotNullOrEmpty() ||
                    addressData.receiverSeq.isNotNullOrEmpty()
                ) {
                    // The date is stored only when some field has text, so an all-empty address
                    // lets a later call on the same day retry.
                    preferencesStorage.lastFetchAddressDayOfMonth = dateFormatter.format(LocalDateTime.now())
                    AppPrefs.instance.setLastAddress(
                        "${addressData.countryName},${addressData.areaName},${addressData.address},${addressData.postalCode},${addressData.receiverSeq}")
                }
            }
            // Runs on any success, even if nothing was stored; a null addressData or whCode clears
            // the stored code to empty text.
            AppPrefs.setLocalWhCode(response.data.addressData?.whCode ?: "")
        }
    }
}
