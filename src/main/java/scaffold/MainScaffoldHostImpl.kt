package scaffold

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import app.binding.EnvelopeLayoutBinding
import com.dorviria.mobile.shoppingv2.android.R
import com.google.android.material.appbar.AppBarLayout

/**
 * The scaffold views of a page's binding, found in its root by the main scaffold's ids (appbar_main, appbar,
 * bottom_bar, floating_button) when first read; a page whose layout lacks one throws when that one is read.
 */
class MainScaffoldHostImpl(private val binding: ViewBinding) : MainScaffoldHost {
    override val appbarMain: View by lazy { binding.root.findViewById<View>(R.id.appbar_main)!! }
    override val appBarLayout: AppBarLayout by lazy { binding.root.findViewById<AppBarLayout>(R.id.appbar)!! }
    override val bottomBar: ComposeView by lazy { binding.root.findViewById<ComposeView>(R.id.bottom_bar)!! }
    override val floatingButton: EnvelopeLayoutBinding by lazy {
        EnvelopeLayoutBinding.bind(binding.root.findViewById<View>(R.id.floating_button)!!)
    }
}
