package com.dorviria.mobile.shoppingv2.android.modules.custask

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ShipmentNotifyBinding
import app.config.screens.DefaultScreenConfig
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact

/**
 * Restock notices (出貨通知), opened through Navigator.openCUSTaskPage: the top bar with its title and back, and the
 * member's list (ShipmentNotifyFragment) in the fragment container.
 */
class ShipmentNotifyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ShipmentNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = getString(R.string.shipment_notify_title)
        binding.topBar.setContent {
            MomoTheme {
                CymeTorCompact(currentTopBarStyle = DefaultScreenConfig.INSTANCE, title = title, onBackClick = { finish() })
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frgContainer, ShipmentNotifyFragment())
                .commitNow()
        }
    }
}
