package cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a CardViewApi access to one card: its view and background drawable, its compat-padding and
 * corner-overlap settings, and a setter for the shadow padding.
 */
public interface CardViewDelegate {
    void setShadowPadding(int left, int top, int right, int bottom);

    void setCardBackground(Drawable drawable);

    boolean getUseCompatPadding();

    Drawable getCardBackground();

    boolean getPreventCornerOverlap();

    View getCardView();
}
