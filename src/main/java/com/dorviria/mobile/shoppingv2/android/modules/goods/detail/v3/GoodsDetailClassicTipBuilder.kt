/*
 * Configures a ClassicGuide.Builder to highlight the given view in a circle with the fourth intro
 * title and subtitle. It can also align the tip to the end with a margin, and it runs the action
 * when the guide is dismissed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import com.dorviria.mobile.shoppingv2.android.R
import guide.ClassicGuide
import highlight.Highlight

class GoodsDetailClassicTipBuilder(
    private val view: View,
    private val activity: GoodsDetailActivity,
    private val withEnd: Boolean,
    private val margin: Int,
    private val action: () -> Unit
) : (ClassicGuide.Builder) -> Unit {

    override fun invoke(builder: ClassicGuide.Builder) {
        builder.setTarget(view)
        builder.setTitle(activity.getString(R.string.search_result_intro_title_four))
        builder.setSubtitle(activity.getString(R.string.search_result_intro_subtitle_four))
        builder.setPadding(10)
        builder.setOffset(80)
        builder.setShape(Highlight.Shape.CIRCLE)
        // When withEnd is false, gravity and margin are never set on the builder.
        if (withEnd) {
            // Gravity.END
            builder.setGravity(8388613)
            builder.setMargin(margin)
        }
        builder.setListener(GoodsDetailActionCallback2(action))
    }
}
