// Stand-in for androidx.compose.material3:material3-window-size-class (not served by the registry):
// only what MainActivity's content calls, the window's width class from the activity's current width
// (Material's breakpoints: under 600 dp compact, under 840 dp medium, else expanded).
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        fun fromWidth(widthDp: Int): WindowWidthSizeClass = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}

class WindowSizeClass(val widthSizeClass: WindowWidthSizeClass)

@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass =
    WindowSizeClass(WindowWidthSizeClass.fromWidth(LocalConfiguration.current.screenWidthDp))
