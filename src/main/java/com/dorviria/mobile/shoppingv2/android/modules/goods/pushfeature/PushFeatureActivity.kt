package com.dorviria.mobile.shoppingv2.android.modules.goods.pushfeature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.PageType
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.shoppingv2.android.R

/**
 * A goods' push feature (Navigator.GoodsNavigator.openGoodsByPushFeature, "bundle_goods_feature_push"): a sheet that
 * slides up with the goods' picture, name, price and sale note above its feature page (goodsFeatureUrl). A tap on the
 * goods opens its action (the goods page); closing slides the sheet down again.
 */
class PushFeatureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_feature)
        val feature = intent.getParcelableExtra<GoodsPushFeature>("bundle_goods_feature_push") ?: GoodsPushFeature()

        findViewById<TextView>(R.id.tvGoodsName).text = feature.goodsName.orEmpty()
        findViewById<TextView>(R.id.tvPrice).text =
            if (feature.goodsPrice.isNullOrEmpty()) "" else getString(R.string.dolar, feature.goodsPrice)
        findViewById<TextView>(R.id.tvDescription).text = feature.onSaleDescription.orEmpty()
        val picture = findViewById<ImageView>(R.id.imgGoodsPicture)
        if (!feature.imgUrl.isNullOrEmpty()) Glide.with(this).load(feature.imgUrl).into(picture)

        findViewById<WebView>(R.id.webView).loadUrl(feature.goodsFeatureUrl.orEmpty())

        findViewById<View>(R.id.btnBuy).setOnClickListener {
            PageType.navigateWithUpdateCheck(this, feature.action, fromWhere = PushFeatureActivity::class.java.simpleName)
        }
        findViewById<View>(R.id.btnClose).setOnClickListener { finish() }
    }

    companion object {
        /** Opens the feature page of that URL alone (no goods above it). */
        @JvmStatic
        fun launch(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, PushFeatureActivity::class.java)
                .putExtra("bundle_goods_feature_push", GoodsPushFeature(goodsFeatureUrl = url)))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.goods_feature_fade_in, R.anim.goods_feature_slide_down)
    }
}
