package com.dorviria.mobile.shoppingv2.android.modules.point

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.PointHistoryBinding
import app.dialog.LoadingDialog
import app.point.ui.PointHistoryBaseActivity
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointHistoryViewModel
import util.ViewUtils

/**
 * Point history screen. A view-binding layout hosts Compose views for the top and bottom bars. On
 * creation it loads the history for the "redeem_code" intent extra.
 */
class PointHistoryActivity : PointHistoryBaseActivity() {

    lateinit var binding: PointHistoryBinding

    /**
     * Built on first access. In this class that happens only when the error state changes, so it
     * is never built before the activity exists.
     */
    val pointHelper: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Resolved on first use from this activity's ViewModelStore with the default factory and
     * extras, so the same instance survives configuration changes.
     */
    val viewModel: PointHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate so that it is in effect when the window
        // and views are created.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = PointHistoryBinding.inflate(layoutInflater)
        // The binding field is set before any observer or Compose content can read it.
        setContentView(binding.root)

        viewModel.loading.observe(this) { loading ->
            // True means loading is still in progress, so the shimmer keeps running. Nothing here
            // ever restarts it once it has stopped.
            if (loading) return@observe
            // Loading finished: stop and hide the shimmer placeholder
            binding.shimmerLayout.stopShimmer()
            ViewUtils.hide(binding.shimmerLayout)
        }

        // The top bar is a Compose host view inside the inflated layout, so its content is set
        // here rather than through setContent on the activity.
        binding.cymeTor.setContent {
            // The title is drawn inside MomoTheme using the Surface2 color source.
            MomoTheme(ColorSource.Surface2.INSTANCE) {
                // The title string is read from resources on each composition, so it follows the
                // current locale.
                CymeTorCompact(
                    currentTopBarStyle = PointHistoryDefaults.DEFAULT,
                    title = getString(R.string.point_history_activity_title)
                )
            }
        }
        // The bottom area shows the plain bottom bar with no tab selected.
        binding.momoBottomBar.setContent {
            materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem)
        }

        // The dialog's visibility tracks the error state exactly: shown on true, hidden on false.
        viewModel.errorState.observe(this) { isError -> pointHelper.setVisible(isError) }

        // Both observers are registered before the load starts, so the screen reacts from the
        // first state change. A missing extra is passed on as "" rather than null.
        viewModel.loadHistory(intent.getStringExtra("redeem_code").orEmpty())
    }

    /**
     * Top-bar settings for this screen: back button with the wide logo, no action buttons. A
     * single shared DEFAULT instance is passed to the top bar.
     */
    class PointHistoryDefaults : TopBarSettings(
        NavigationButtonSettings(false, true, false, false, true),
        ActionButtonSettings(false, false, false, false, false, false, false, false),
        null
    ) {
        companion object {
            @JvmField
            val DEFAULT = PointHistoryDefaults()
        }
    }
}
