/*
 * Hosts the ETag flow: a navigation fragment host under a Compose top bar, drawn edge to edge. The
 * root takes the top and side system bar insets as padding and passes the insets on, while the nav
 * host pads a nested child at the bottom and consumes them. Two compose states feed the top bar,
 * and a destination listener swaps its style as pages change. The back button finishes the
 * activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import app.binding.EtagActivityBinding
import app.ui.theme2.ColorSource
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import dornelix.PayResultDefaultFull.INSTANCE as PayResultDefaultFull
import dornelix.PayResultDefaultPlain.INSTANCE as PayResultDefaultPlain
import resources.FragmentResourceUtils

class ETagNavigationActivity : AppCompatActivity() {
    /**
     * Created on first access, which is setContentView in onCreate.
     */
    private val binding by lazy {
        EtagActivityBinding.inflate(layoutInflater)
    }

    /**
     * Read inside setContent, so each assignment from the destination listener recomposes the top
     * bar.
     */
    private var statusState = mutableStateOf<TopBarSettings>(PayResultDefaultPlain)

    private var titleState = mutableStateOf("")

    /**
     * Keeps the view's own bottom padding and returns the insets unchanged, so they still reach
     * the nav host.
     */
    private fun applyTopInsets(view: View, windowInsets: WindowInsetsCompat) =
        windowInsets.apply {
            val bars = getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                bars.left,
                bars.top,
                bars.right,
                view.paddingBottom,
            )
        }

    /**
     * Pads the first child of the nav host's first child with the bottom bar height. If either
     * level is missing or is not a ViewGroup, nothing is padded. Returning CONSUMED stops the
     * insets from going further down.
     */
    private fun applyBottomInsets(view: View, windowInsets: WindowInsetsCompat) =
        windowInsets.apply {
            val bars = getInsets(WindowInsetsCompat.Type.systemBars())
            (view as? ViewGroup)?.getChildAt(0)?.let { container ->
                (container as? ViewGroup)?.getChildAt(0)?.let { buttonLayers ->
                    buttonLayers.setPadding(
                        buttonLayers.paddingLeft,
                        buttonLayers.paddingTop,
                        buttonLayers.paddingRight,
                        bars.bottom,
                    )
                }
            }
        }.let { WindowInsetsCompat.CONSUMED }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is in place before any views are created.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        // The content now draws behind the system bars, which is why the two inset listeners add
        // the padding back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyTopInsets)
        ViewCompat.setOnApplyWindowInsetsListener(binding.navHost, ::applyBottomInsets)

        titleState.value = FragmentResourceUtils.getString(this, R.string.etag_title)
        // Lets the insets pass on from the ComposeView instead of being used up by it.
        binding.cymeTor.consumeWindowInsets = false
        binding.cymeTor.apply {
            setContent {
                CompositionLocalProvider(LocalThemeMode provides ColorSource.Custom.INSTANCE) {
                    MomoTheme(LocalThemeMode.current) {
                        CymeTorCompact(currentTopBarStyle = statusState.value, title = titleState.value, onBackClick = {
                            finish()
                        })
                    }
                }
            }
        }

        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).apply {
            // The cast above requires navHost to be a NavHostFragment. Only ETagPage2Fragment gets
            // the full style, and every other destination, listed or not, uses the plain one.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.ETagPage1Fragment -> {
                        statusState.value = PayResultDefaultPlain
                    }

                    R.id.ETagPage2Fragment -> {
                        statusState.value = PayResultDefaultFull
                    }

                    R.id.ETagPage3Fragment -> {
                        statusState.value = PayResultDefaultPlain
                    }

                    else -> {
                        statusState.value = PayResultDefaultPlain
                    }
                }
            }
        }
    }
}
