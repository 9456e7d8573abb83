package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.base2.BaseToolbarActivity
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import evledor.EvleDorScreenDefaults

/**
 * Telecom bill payment: search the bills of a carrier, pay them in the form, then the result
 * page. The form's title names the carrier; going back to the search restores the plain title.
 */
class AlsaTraPayActivity : BaseToolbarActivity(R.layout.living_pay_fragment_host) {

    private val title = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.value = savedInstanceState?.getString("state_toolbar_title") ?: getString(R.string.living_pay_name2)
        findViewById<ComposeView>(R.id.cymeTor).setContent {
            MomoTheme {
                CymeTorCompact(currentTopBarStyle = EvleDorScreenDefaults.DEFAULT, title = title.value)
            }
        }
        if (savedInstanceState == null) {
            showSearchFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_toolbar_title", title.value)
    }

    fun showSearchFragment() {
        title.value = getString(R.string.living_pay_name2)
        replace(AlsaTraPaySearchFragment())
    }

    fun showFormFragment(searchResult: AlsaTraPaySearchResult?, formTitle: String, ispId: String) {
        title.value = formTitle
        replace(AlsaTraPayItFragment.newInstance(searchResult, ispId))
    }

    fun showFinishFragment(payFinishData: PayFinishData) {
        replace(AlsaTraPayFinishFragment.newInstance(payFinishData))
    }

    /**
     * The bank picked on EvleDorBankCodeActivity (opened by the pay page through Navigator, request
     * 1013) comes back with result code 1013 and its position in the list the page sent.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1013 && data != null) {
            (supportFragmentManager.findFragmentById(R.id.container) as? AlsaTraPayItFragment)
                ?.onBankSelected(data.getIntExtra("intent_living_pay_select_bank_code_key", 0))
        }
    }

    private fun replace(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
