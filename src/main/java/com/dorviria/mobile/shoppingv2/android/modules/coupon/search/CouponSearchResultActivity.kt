package com.dorviria.mobile.shoppingv2.android.modules.coupon.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.res.stringResource
import app.binding.CouponSearchResultBinding
import app.coupon.search.BaseCouponSearchActivity
import app.coupon.search.CouponSearchComposables
import app.coupon.search.DefaultCouponSearchConfig
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import coupon.search.CouponSearchViewModel2
import viewbinding.BindingHolder
import viewbinding.ViewBindingHolder

/**
 * The goods a coupon applies to: the coupon's card above its goods (CouponSearchResultFragment),
 * under a top bar with the back arrow and the shared bottom bar. The coupon comes in the "coupon"
 * extra (start()); the screen's shared state (the coupon, the last result code a web page sent)
 * is CouponSearchViewModel2.
 */
class CouponSearchResultActivity : BaseCouponSearchActivity() {

    lateinit var binding: CouponSearchResultBinding

    val couponViewModel: CouponSearchViewModel2 by viewModels()

    override fun createBindingHolder(): BindingHolder {
        binding = CouponSearchResultBinding.inflate(layoutInflater)
        return ViewBindingHolder(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.bottomBar.setContent(CouponSearchComposables.bottomBarContent)
        binding.topBar.setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = DefaultCouponSearchConfig.INSTANCE,
                    onBackClick = { finish() },
                    title = stringResource(R.string.applicable_goods_btn)
                )
            }
        }
        if (savedInstanceState == null) {
            couponViewModel.applyCoupon(intent.getParcelableExtra("coupon"))
            showFragment(CouponSearchResultFragment(), CouponSearchResultFragment::class.java.simpleName, false, false)
        }
    }

    /** The result code last passed by a web page (NotifyAppBridge's address dialog). */
    fun sendJsResultCode(resultCode: String) {
        couponViewModel.sendJsCode(resultCode)
    }

    companion object {
        /** Opens the goods a coupon applies to (the coupon list's "Applicable goods"), with the coupon ("coupon" extra). */
        fun start(caller: Context, coupon: MyCouponListResult.Coupon) {
            caller.startActivity(Intent(caller, CouponSearchResultActivity::class.java).putExtra("coupon", coupon))
        }
    }
}
