/*
 * Hosts a receipt flow whose content is a navigation host fragment and whose top bar is a Compose
 * view. onCreate inflates the layout, seeds the title from a string resource and draws the bar
 * from titleState under a theme provider. It then registers a destination listener that rewrites
 * the title and back action for each destination. Writes to titleState, including those from
 * setTitle, recompose the bar with the new title.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro

import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseToolbarActivity
import app.binding.ReceiptInfoBinding
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import app.ui.theme2.LocalThemeMode
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import resources.FragmentResourceUtils
import topbar.TopBarStyle

class ReceiptInfoActivity : BaseToolbarActivity() {

    private lateinit var binding: ReceiptInfoBinding

    /**
     * Lazy so the lookup runs only after setContentView has added the fragment with this id; an
     * earlier access would find nothing and the cast would throw.
     */
    private val navHostFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.receipt_nav_host) as NavHostFragment)
    }

    private val navController by lazy { navHostFragment.navController }

    /**
     * Compose state, so each write here triggers recomposition of the top bar that reads it.
     */
    private val titleState = mutableStateOf("")

    // Back action for the current destination; updated by the destination listener.
    private val topBarAction = mutableStateOf({})

    fun setTitle(title: String) {
        titleState.value = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReceiptInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Seeds the title before the first composition, so the bar does not start with the empty
        // initial value.
        titleState.value = FragmentResourceUtils.getString(this@ReceiptInfoActivity, R.string.receipt_title)

        binding.topBar.setContent {
            CompositionLocalProvider(
                LocalThemeMode provides ColorSource.Surface2.INSTANCE

            ) {
                MomoTheme(
                    colorSource = LocalThemeMode.current,
                ) {
                    CymeTorCompact(
                        TopBarStyle.Standard,
                        title = titleState.value,
                    )
                }
            }
        }

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            if (controller.graph == null) return@addOnDestinationChangedListener
            // Destinations not listed here keep whatever title and action were set last.
            when (destination.id) {
                R.id.receiptInfoList -> {
                    topBarAction.value = { onBackPressedDispatcher.onBackPressed() }
                    titleState.value = FragmentResourceUtils.getString(this@ReceiptInfoActivity, R.string.receipt_title)
                }
                R.id.receiptPrintedInfoFragment -> {
                    // navigateUp moves back within the navigation graph rather than going through
                    // the activity's back dispatcher.
                    topBarAction.value = { navController.navigateUp() }
                    // If arguments are null or lack "term", the title becomes an empty string.
                    titleState.value = arguments?.getString("term") ?: ""
                }
                R.id.instructionFragment -> {
                    topBarAction.value = { onBackPressedDispatcher.onBackPressed() }
                    titleState.value = arguments?.getString("title") ?: ""
                }
            }
        }
    }


}
