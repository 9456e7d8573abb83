/*
 * Opens a notice page whose top bar is drawn with Compose inside a view-binding layout. A WebView
 * in the same layout loads the notice once the activity reaches the created state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import app.compose.DefaultPageState
import app.compose.EvleDorNotice
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import app.binding.ActivityEvleDorCautionBinding
import resources.FragmentResourceUtils
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import app.ui.theme2.LocalThemeMode

class EvleDorNoticeActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView inside onCreate.
     */
    private val binding: ActivityEvleDorCautionBinding by lazy { ActivityEvleDorCautionBinding.inflateDetached(layoutInflater) }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EvleDorNoticeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.cymeTor.setContent {
            // The custom color source is provided first so that MomoTheme can read it back through
            // LocalThemeMode.current.
            CompositionLocalProvider(
                LocalThemeMode provides ColorSource.Custom.INSTANCE
            ) {
                MomoTheme(
                    LocalThemeMode.current
                ) {
                    val pageState = DefaultPageState.INSTANCE
                    val title = FragmentResourceUtils.getString(this@EvleDorNoticeActivity, R.string.living_pay_consent_precaution_title)
                    // The back action closes only this activity.
                    CymeTorCompact(pageState, title = title, onBackClick = { finish() })
                }
            }
        }

        // launchWhenCreated runs the block once the lifecycle is at least CREATED and cancels it
        // when the lifecycle is destroyed, so the load cannot outlive the activity.
        lifecycleScope.launchWhenCreated {
            // The string returned by getNoticeTextOrFetch is handed to loadUrl unchanged.
            binding.webView.loadUrl(EvleDorNotice.getNoticeTextOrFetch())
        }
    }
}
