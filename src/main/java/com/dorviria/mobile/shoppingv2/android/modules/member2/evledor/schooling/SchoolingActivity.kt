/*
 * Hosts the schooling flow in a navigation host under a Compose top bar, drawing edge to edge.
 * Insets listeners pad the root for the status and side bars, and pad a view inside the nav host
 * for the bottom bar. The top bar reads uiState, so changing uiState when the destination changes
 * restyles the bar. After the result screen has been reached, the enabled back callback makes back
 * close the activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseToolbarActivity
import app.binding.SchoolingActivityBinding
import state.DefaultTopBarSettings.INSTANCE as DefaultTopBarSettings
import app.selsanix.SelsaNixScreenStateTwo as PaymentTopBarSettings
import app.text.ViewStyles
import app.ui.theme2.ColorSource
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import util.ViewUtils as StringResources
import ui.layout.intrinsic.ComposeViewHelpers

class SchoolingActivity : BaseToolbarActivity() {

    private lateinit var binding: SchoolingActivityBinding
    /**
     * The lookup is lazy because the nav host fragment exists only after setContentView in
     * onCreate.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.schooling_nav_host) as NavHostFragment).navController
    }
    /**
     * The Compose top bar reads this state, so setting value recomposes the bar with the new
     * settings.
     */
    private var uiState: MutableState<TopBarSettings> = mutableStateOf(DefaultTopBarSettings)

    /**
     * Created disabled, so back pops the navigation stack normally until the result destination
     * enables this callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off system window fitting lets content draw behind the system bars, so the two
        // listeners below supply the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = SchoolingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 根容器往下推，才不會被 status bar 壓住
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom padding is kept as it is; the nav host listener below handles the bottom
            // inset.
            v.setPadding(sb.left, sb.top, sb.right, v.paddingBottom)
            insets
        }

        // 底部內距套到 navHost 內第二層的子 View，並消耗 insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.navHost) { v, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v as? ViewGroup)?.getChildAt(0)?.let { c ->
                (c as? ViewGroup)?.getChildAt(0)?.let {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, sb.bottom)
                }
            }
            // Returning CONSUMED stops the insets from being dispatched to the nav host's children
            // again.
            WindowInsetsCompat.CONSUMED
        }
        ComposeViewHelpers.configure(binding.topBar, false)
        binding.topBar.setContent {
            CompositionLocalProvider(LocalThemeMode provides ColorSource.Custom.INSTANCE) {
                MomoTheme(
                    colorSource = LocalThemeMode.current,
                ) {
                    CymeTorCompact(
                        currentTopBarStyle = uiState.value,
                        title = StringResources.getString(this@SchoolingActivity, R.string.schooling_title),
                        onBackClick = { finish() }
                    )
                }
            }
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.recycling_bar_menu, menu)
        // The close item is tinted white and finishes the whole flow from any destination.
        menu.findItem(R.id.close).run {
            icon = ViewStyles.createTintedDrawable(R.drawable.ic_close, Color.WHITE)
            setOnMenuItemClickListener {
                finish()
                true
            }
        }
        // The destination listener is attached here, so top bar styles follow navigation only once
        // the options menu has been created.
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(nc: NavController, nd: NavDestination, arguments: Bundle?) {
                if (nc.graph != null) {
                    when (nd.id) {
                        R.id.schoolingCheckFragment -> {
                            uiState.value = DefaultTopBarSettings
                        }

                        R.id.schoolingResultFragment -> {
                            // Nothing shown here disables the callback again, so back keeps
                            // closing the activity from this point on.
                            backPressedCallback.isEnabled = true
                            uiState.value = DefaultTopBarSettings
                        }

                        R.id.schoolingPaymentFragment -> {
                            // The payment screen switches the top bar to its own settings. The
                            // check and result screens use the default settings.
                            uiState.value = PaymentTopBarSettings.INSTANCE
                        }
                    }
                }
            }
        })
        return result
    }
}
