package app.ui.theme2

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/** Makes the status and navigation bars transparent with dark icons. */
class ResetAction(val controller: SystemUiController) : () -> Unit {
    fun applyColors() {
        controller.setSystemBarsColor(Color.Transparent, darkIcons = true)
    }

    override fun invoke() {
        applyColors()
    }
}
