package com.dorviria.mobile.shoppingv2.android.modules.browser

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import app.base.BaseDrawerActivity
import app.binding.CymeTorBrowserBinding
import app.browser.compose.BrowserPlainStyle
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact

/**
 * The browser with a top bar (Navigator.WebPageNavigator.openBrowserWithTopBar): the page that
 * "url_result" names in its web view, under the compact top bar, which shows the result's title
 * until the page reports its own.
 */
class CymeTorBrowserActivity : BaseDrawerActivity() {

    private lateinit var binding: CymeTorBrowserBinding
    private val titleState = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CymeTorBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val result = intent.getParcelableExtra<WebPageURLResult>("url_result")
        titleState.value = result?.title.orEmpty()
        binding.topBar.setContent {
            CymeTorCompact(
                currentTopBarStyle = BrowserPlainStyle.INSTANCE,
                onBackClick = { onBackPressedDispatcher.onBackPressed() },
                title = titleState.value
            )
        }
        binding.webView.setWebViewEvent(this)
        binding.webView.setOnReceivedTitle { title ->
            if (!(title as String?).isNullOrEmpty()) titleState.value = title as String
        }
        onBackPressedDispatcher.addCallback(this, binding.webView.onBackPressedCallback)
        result?.url?.takeIf { it.isNotBlank() }?.let { binding.webView.loadUrl(it) }
    }
}
