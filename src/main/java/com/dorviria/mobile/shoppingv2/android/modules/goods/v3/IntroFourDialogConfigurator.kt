/*
 * Fills a ClassicDialogBuilder's options for an intro step. The step highlights the
 * feature-discover view inside a brand-track item and uses the fourth intro title and subtitle
 * strings.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.view.Gravity
import android.view.View
import app.binding.BrandTrackItemBinding
import app.dialog.ClassicDialogBuilder
import app.shape.ImageShape
import app.util.getStringFor
import com.dorviria.mobile.shoppingv2.android.R

class IntroFourDialogConfigurator(
    private val view: View,
    private val fragment: ClassificationFragment,
) : (ClassicDialogBuilder.Options) -> Unit {

    override fun invoke(options: ClassicDialogBuilder.Options) {
		// The passed view is bound again on each call to reach its viewFeatureDiscover child, so
		// it must carry the brand-track item layout.
		options.setTarget(BrandTrackItemBinding.bind(view).viewFeatureDiscover)
		options.setTitle(fragment.getStringFor(R.string.search_result_intro_title_four))
		options.setSubtitle(fragment.getStringFor(R.string.search_result_intro_subtitle_four))
		// A target padding of zero and the circle shape set below make the highlight hug the
		// target view's bounds.
		options.setTargetPadding(0)
		options.setHorizontalGravity(Gravity.END)
		options.setMargin(10)
		options.setVerticalGravity(Gravity.BOTTOM)
		options.setTextPadding(24)
		options.setShape(ImageShape.Type.CIRCLE)
	}

}
