package payment

import android.content.Context
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity

/**
 * What a bill payment's result page does once the bill is paid: it opens the bill-payment home
 * again (as the water and telecom result pages do), so that its switches and records are fresh.
 */
object PaymentResultHandler {
    @JvmStatic
    fun onPaymentSuccess(context: Context?) {
        navigation.Navigator.launchActivity(context, EvleDorHomeActivity::class.java, null, true)
    }
}
