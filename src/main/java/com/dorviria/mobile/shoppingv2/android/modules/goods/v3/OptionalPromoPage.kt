package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import app.goods.optional.OptionalFragment
import com.dorviria.mobile.shoppingv2.android.R
import optionalshared.OptionalSharedViewModel

/**
 * ClassificationActivityV2's body for a pick-N promo's category (the loaded list's categoryType
 * ClassificationPageType.Optional): the promo page [page] in the screen's fragment container, and under it the
 * selected-goods bar that the page fills through [bar].
 */
@Composable
internal fun OptionalPromoPage(activity: FragmentActivity, page: OptionalFragment, bar: OptionalSharedViewModel) {
    Column(Modifier.fillMaxSize()) {
        AndroidView(factory = { context ->
            FragmentContainerView(context).apply {
                id = R.id.fragmentLayout
                // Committed once the container stands in the screen's views, where the fragment manager finds it.
                post { activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout, page).commit() }
            }
        }, modifier = Modifier.weight(1f).fillMaxWidth())
        AndroidView(factory = { context -> optionalBar(context, activity, bar) }, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The selected-goods bar (layout_optional_bar): the promo's condition for the picks, the picked count (once something
 * is picked) that opens the picked goods, and check-out, which the bar offers only while the picks meet the promo.
 */
private fun optionalBar(context: Context, activity: FragmentActivity, bar: OptionalSharedViewModel): View =
    LayoutInflater.from(context).inflate(R.layout.layout_optional_bar, null).apply {
        val status = findViewById<TextView>(R.id.tvOptionalBarStatus)
        val selected = findViewById<Button>(R.id.btnOptionalSelected)
        val buy = findViewById<Button>(R.id.btnOptionalBuy)
        bar.selectedInfoLiveData.observe(activity) { (hasSelected, info) ->
            status.text = info.first
            selected.text = info.second
            selected.visibility = if (hasSelected) View.VISIBLE else View.GONE
        }
        bar.continueStateLiveData.observe(activity) { buy.isEnabled = it }
        selected.setOnClickListener { bar.showSelectedGoods() }
        buy.setOnClickListener { bar.checkout() }
    }
