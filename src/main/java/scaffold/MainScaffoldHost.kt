package scaffold

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.binding.EnvelopeLayoutBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * The main scaffold views of a page with a top app bar, a Compose bottom bar and the floating
 * envelope button, as a page's root view provides them.
 */
interface MainScaffoldHost {
    val appbarMain: View
    val appBarLayout: AppBarLayout
    val bottomBar: ComposeView
    val floatingButton: EnvelopeLayoutBinding
}
