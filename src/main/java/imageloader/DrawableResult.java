/*
 * Immutable pair of a drawable and a flag saying whether it is a placeholder, with value equality
 * over both fields.
 */
package imageloader;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableResult {

    private final Drawable drawable;
    private final boolean placeholder;

    public DrawableResult(Drawable drawable, boolean isPlaceholder) {
        this.drawable = drawable;
        this.placeholder = isPlaceholder;
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final boolean isPlaceholder() {
        return this.placeholder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DrawableResult) {
            DrawableResult drawableResult = (DrawableResult) obj;
            // Intrinsics.areEqual compares the drawables with equals and accepts nulls, so two
            // results are equal only when both the drawable and the flag match.
            return Intrinsics.areEqual(this.drawable, drawableResult.drawable) && this.placeholder == drawableResult.placeholder;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash combines both fields as drawable hash times 31 plus the flag's hash, which
        // agrees with equals.
        return (this.drawable.hashCode() * 31) + Boolean.hashCode(this.placeholder);
    }
}
