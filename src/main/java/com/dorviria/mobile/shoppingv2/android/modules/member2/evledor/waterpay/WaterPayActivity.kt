package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.base2.BaseToolbarActivity
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import evledor.EvleDorScreenDefaults

/**
 * Water bill payment: search the bill, pay it, then the result page. Each step replaces the
 * previous fragment in the container; a new search starts over from the search page.
 */
class WaterPayActivity : BaseToolbarActivity(R.layout.living_pay_fragment_host) {

    private val title = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.value = getString(R.string.living_pay_name1)
        findViewById<ComposeView>(R.id.cymeTor).setContent {
            MomoTheme {
                CymeTorCompact(currentTopBarStyle = EvleDorScreenDefaults.DEFAULT, title = title.value)
            }
        }
        if (savedInstanceState == null) {
            showSearchFragment()
        }
    }

    fun showSearchFragment() {
        replace(WaterPaySearchFragment())
    }

    fun showPaymentResult(resultData: WaterPaySearchResult.ResultData) {
        replace(WaterPayItFragment.newInstance(resultData))
    }

    fun showFinishFragment(payFinishData: PayFinishData) {
        replace(WaterPayFinishFragment.newInstance(payFinishData))
    }

    /**
     * The bank picked on EvleDorBankCodeActivity (opened by the pay page through Navigator, request
     * 1013) comes back with result code 1013 and its position in the list the page sent.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1013 && data != null) {
            (supportFragmentManager.findFragmentById(R.id.container) as? WaterPayItFragment)
                ?.selectBankCode(data.getIntExtra("intent_living_pay_select_bank_code_key", 0))
        }
    }

    private fun replace(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
