/*
 * Shows Compose content in its own full-screen, translucent, non-focusable panel window over the
 * window of the given view. It copies the view-tree lifecycle, ViewModel-store and saved-state
 * owners from that view, so composables inside find the same owners. Calls go in this order:
 * setContent stores the parent composition and content and enables composition, then show adds the
 * view to the WindowManager, and attaching it builds the composition. dismiss disposes the
 * composition, clears the lifecycle owner and detaches the view at once.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

class FullScreenLayout(
    private val composeView: View,
    uniqueId: UUID,
) : AbstractComposeView(composeView.context) {

    /**
     * It stays false until setContent runs, so attaching earlier builds no composition.
     */
    private var shouldCreateComposition: Boolean = false

    private val windowManager: WindowManager = composeView.context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * The params are built during construction, so the window token is read from composeView at
     * that moment.
     */
    private val layoutParams = createLayoutParams()

    init {
        id = android.R.id.content
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Keys the saved state of this view by the given id.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:$uniqueId")
    }

    /**
     * Because this is snapshot state, assigning new content after composition recomposes Content.
     */
    var content: @Composable () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        content()
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    fun show() {
        windowManager.addView(this, layoutParams)
    }

    fun dismiss() {
        // The composition is disposed before the view is removed, and removeViewImmediate detaches
        // it synchronously.
        disposeComposition()
        setViewTreeLifecycleOwner(null)
        windowManager.removeViewImmediate(this)
    }

    fun setContent(
        parent: CompositionContext,
        content: @Composable () -> Unit,
    ) {
        setParentCompositionContext(parent)
        this.content = content
        // This is set last, so the composition created on attach has both parent and content.
        shouldCreateComposition = true
    }

    fun createLayoutParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams().apply {
            // Panel attached to the compose view's application window
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            token = composeView.applicationWindowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            // The panel takes no key focus, leaving input to the windows beneath, and may extend
            // past the screen limits.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
}
