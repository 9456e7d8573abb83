package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Operations that a card view hands off: reading and changing corner radius, elevation, maximum
 * elevation and background color, deriving a minimum size, and recomputing shadow padding. Every
 * call except initStatic takes the CardViewDelegate of the card it acts on, so one implementation
 * can serve many cards.
 */
public interface CardViewApi {
    float getRadius(CardViewDelegate delegate);

    void setRadius(CardViewDelegate delegate, float radius);

    float getMinWidth(CardViewDelegate delegate);

    float getElevation(CardViewDelegate delegate);

    void updatePadding(CardViewDelegate delegate);

    void setElevation(CardViewDelegate delegate, float elevation);

    void onCompatPaddingChanged(CardViewDelegate delegate);

    void setBackgroundColor(CardViewDelegate delegate, ColorStateList colorStateList);

    void initStatic();

    ColorStateList getBackgroundColor(CardViewDelegate delegate);

    void onPreventCornerOverlapChanged(CardViewDelegate delegate);

    float getMaxElevation(CardViewDelegate delegate);

    void initialize(CardViewDelegate delegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation);

    float getMinHeight(CardViewDelegate delegate);

    void setMaxElevation(CardViewDelegate delegate, float maxElevation);
}
