/*
 * Gives a card row the shared list margins by replacing its layout params. applyDefaultMargins
 * only forwards to setItemMargins.
 */
package app.evledor.cardlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.DimenUtils;

public abstract class ItemMargins {
    public static void applyDefaultMargins(View view) {
        setItemMargins(view);
    }

    public static void setItemMargins(View view) {
        int marginSpace = DimenUtils.dpToPxByXdpi(view.getContext(), 15);
        int marginBottom = DimenUtils.dpToPxByXdpi(view.getContext(), 20);
        // Full width, wrapped height; 15dp on top and sides, 20dp below.
        ViewGroup.MarginLayoutParams margins = new ConstraintLayout.LayoutParams(-1, -2);
        margins.setMargins(marginSpace, marginSpace, marginSpace, marginBottom);
        // Any earlier layout params on the view are discarded, including its width, height and
        // margins.
        view.setLayoutParams(margins);
    }
}
