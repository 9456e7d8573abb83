package com.dorviria.mobile.shoppingv2.android.modules.adultlimit

import analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import app.binding.AdultLimitWarningBinding
import app.ui.theme2.ColorSource
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import app.ui2.ViewBindingFactory
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate
import kotlin.jvm.internal.Ref
import resources.FragmentResourceUtils
import topbar.TopBarType

/**
 * The adult-content warning shown before restricted goods open (the Kotlin copy of the decompiled
 * AdultLimitActivityV2.java, whose Compose lambdas ThemeContent and TitleContent are written out
 * here): a compact BACK top bar (FinishAction), the warning text, and two buttons. "Enter"
 * (ConfirmClickListener) hands the launching intent back as RESULT_OK, closes, and records the
 * confirmation in AppConfig; "Leave" (CloseClickListener) and the bar's back close without a
 * result. Each button ignores taps within 700 ms of its last handled one.
 */
class AdultLimitActivityV2 : AppCompatActivity(R.layout.adult_limit_warning) {

    // The layout passed to super is inflated by super.onCreate, so the binding, which looks up
    // R.id.layoutAdultLimit, must not be read before then.
    @Suppress("UNCHECKED_CAST")
    private val binding: AdultLimitWarningBinding by ActivityViewBindingDelegate(
        BindingFunction(ViewBindingFactory(AdultLimitWarningBinding::class.java, ViewFinder(R.id.layoutAdultLimit) as (Activity) -> View))
            as (Activity) -> AdultLimitWarningBinding
    )

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        AnalyticsTracker.trackPageView(FragmentResourceUtils.getString(this, R.string.eguan_adult_warning))
        binding.topBar.setContent {
            CompositionLocalProvider(LocalThemeMode provides ColorSource.Surface2.INSTANCE) {
                MomoTheme(LocalThemeMode.current) {
                    CymeTorCompact(
                        TopBarType.BACK,
                        title = FragmentResourceUtils.getString(this, R.string.adult_limit_title),
                        onBackPressedOverride = FinishAction(this)::finishActivity
                    )
                }
            }
        }
        binding.contentText.text = Html.fromHtml(FragmentResourceUtils.getString(this, R.string.adult_limit_content), 0)
        binding.enterButton.setOnClickListener(ConfirmClickListener(Ref.LongRef(), 700L, this))
        binding.leaveButton.setOnClickListener(CloseClickListener(Ref.LongRef(), 700L, this))
    }

    companion object {
        const val EXTRA_GOODS = "goods_info"
        const val EXTRA_VIEW_PATH = "view_path"

        /** Opens the warning for [data] from view path [from], for a result; a null activity opens nothing. */
        @JvmStatic
        fun start(activity: Activity?, from: Int, data: GoodsInfoListResult) {
            activity ?: return
            activity.startActivityForResult(
                Intent(activity, AdultLimitActivityV2::class.java).putExtra(EXTRA_GOODS, data).putExtra(EXTRA_VIEW_PATH, from),
                from
            )
        }
    }
}
