package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * Implements the card operations by keeping radius, background color and maximum elevation in a
 * RoundRectDrawable installed as the card background, while elevation lives on the view itself.
 * Changing the maximum elevation, compat padding or corner-overlap setting pushes the values into
 * the drawable and then recomputes the shadow padding. initialize must run first, because every
 * drawable-based call casts the card background to RoundRectDrawable.
 */
public class CardViewImpl implements CardViewApi {
    public CardViewImpl() {
    }

    public final RoundRectDrawable getRoundRectDrawable(CardViewDelegate delegate) {
        // Throws ClassCastException if the background is not a RoundRectDrawable, for example
        // before initialize has installed one.
        return (RoundRectDrawable) delegate.getCardBackground();
    }

    @Override
    public float getRadius(CardViewDelegate delegate) {
        return getRoundRectDrawable(delegate).d();
    }

    @Override
    public void setRadius(CardViewDelegate delegate, float radius) {
        getRoundRectDrawable(delegate).h(radius);
    }

    @Override
    public float getMinWidth(CardViewDelegate delegate) {
        // The width and height minimums are both twice the radius, so a radius of 8 gives 16.
        return getRadius(delegate) * 2.0f;
    }

    @Override
    public float getElevation(CardViewDelegate delegate) {
        return delegate.getCardView().getElevation();
    }

    @Override
    public void updatePadding(CardViewDelegate delegate) {
        if (!delegate.getUseCompatPadding()) {
            // Without compat padding, the card reserves no room for its shadow.
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float maxElevation = getMaxElevation(delegate);
        float radius = getRadius(delegate);
        // The two shadow extents are rounded up to whole pixels, so 3.2 becomes 4 rather than
        // being cut to 3.
        int horizontalPadding = (int) Math.ceil((double) RoundRectDrawableWithShadow.a(maxElevation, radius, delegate.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil((double) RoundRectDrawableWithShadow.b(maxElevation, radius, delegate.getPreventCornerOverlap()));
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public void setElevation(CardViewDelegate delegate, float elevation) {
        delegate.getCardView().setElevation(elevation);
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate delegate) {
        // Re-applies the current maximum elevation so that the drawable and the padding pick up
        // the new compat-padding setting.
        setMaxElevation(delegate, getMaxElevation(delegate));
    }

    @Override
    public void setBackgroundColor(CardViewDelegate delegate, ColorStateList colorStateList) {
        getRoundRectDrawable(delegate).f(colorStateList);
    }

    @Override
    public void initStatic() {
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate delegate) {
        return getRoundRectDrawable(delegate).b();
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate delegate) {
        setMaxElevation(delegate, getMaxElevation(delegate));
    }

    @Override
    public float getMaxElevation(CardViewDelegate delegate) {
        return getRoundRectDrawable(delegate).c();
    }

    @Override
    public void initialize(CardViewDelegate delegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        delegate.setCardBackground(new RoundRectDrawable(colorStateList, radius));
        View cardView = delegate.getCardView();
        // Clips the card's children to the view outline.
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);
        // Runs last because it reads the background set above and also computes the first shadow
        // padding.
        setMaxElevation(delegate, maxElevation);
    }

    @Override
    public float getMinHeight(CardViewDelegate delegate) {
        return getRadius(delegate) * 2.0f;
    }

    @Override
    public void setMaxElevation(CardViewDelegate delegate, float maxElevation) {
        getRoundRectDrawable(delegate).g(maxElevation, delegate.getUseCompatPadding(), delegate.getPreventCornerOverlap());
        // Padding is recomputed after the drawable is updated, since it reads the maximum
        // elevation back from the drawable.
        updatePadding(delegate);
    }
}
