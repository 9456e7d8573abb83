package ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Toolbar helpers of the action-bar screens.
 */
public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    /** Tints the toolbar's navigation icon, when it has one, with color. */
    public static void setNavigationIconColor(Toolbar toolbar, int color) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon == null) {
            return;
        }
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTint(icon, color);
        toolbar.setNavigationIcon(icon);
    }
}
