/*
 * Holds eleven theme colors as packed Compose color longs, set by one of three constructors and
 * read through getters or public fields. The mask constructor chooses, per argument, either the
 * caller's value or a fixed palette or ColorKt.Color value. It then calls the marker constructor,
 * which delegates to the plain field-setting one. Instances cannot change after construction, and
 * equals, hashCode and toString each cover all eleven fields in declaration order.
 * MomoTheme.getColors returns an instance read from the composition.
 */
package app.ui.theme2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.ColorKt;

public final class MomoColors {
    /**
     * Each field is a color in the packed long form that ColorKt.Color returns; all of them are
     * stored and compared as raw longs.
     */
    public final long logo;
    public final long onSurface;
    public final long primarySurface;
    public final long onPrimarySurface;
    public final long primarySurfaceVariant;
    public final long onPrimarySurfaceVariant;
    public final long background;
    public final long onBackground;
    public final long secondarySurface;
    public final long secondarySurfaceVariant;
    public final long onSecondarySurface;

    /**
     * Stores every argument unchanged. No value is checked, so any long is accepted.
     */
    public MomoColors(long logo, long onSurface, long primarySurface, long onPrimarySurface, long primarySurfaceVariant, long onPrimarySurfaceVariant, long background, long onBackground, long secondarySurface, long secondarySurfaceVariant, long onSecondarySurface) {
        this.logo = logo;
        this.onSurface = onSurface;
        this.primarySurface = primarySurface;
        this.onPrimarySurface = onPrimarySurface;
        this.primarySurfaceVariant = primarySurfaceVariant;
        this.onPrimarySurfaceVariant = onPrimarySurfaceVariant;
        this.background = background;
        this.onBackground = onBackground;
        this.secondarySurface = secondarySurface;
        this.secondarySurfaceVariant = secondarySurfaceVariant;
        this.onSecondarySurface = onSecondarySurface;
    }

    /**
     * The marker is ignored and may be null, as the mask constructor passes it; the call ends in
     * the field-setting constructor.
     */
    public MomoColors(long logo, long onSurface, long primarySurface, long onPrimarySurface, long primarySurfaceVariant, long onPrimarySurfaceVariant, long background, long onBackground, long secondarySurface, long secondarySurfaceVariant, long onSecondarySurface, DefaultConstructorMarker marker) {
        this(logo, onSurface, primarySurface, onPrimarySurface, primarySurfaceVariant, onPrimarySurfaceVariant, background, onBackground, secondarySurface, secondarySurfaceVariant, onSecondarySurface);
    }

    public final long getLogo() {
        return this.logo;
    }

    // Bits set in defaultsMask select the default color for the matching argument
    public MomoColors(long logo, long onSurface, long primarySurface, long onPrimarySurface, long primarySurfaceVariant, long onPrimarySurfaceVariant, long background, long onBackground, long secondarySurface, long secondarySurfaceVariant, long onSecondarySurface, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit i replaces argument i. For example, mask 3 swaps logo and onSurface for Palette05
        // and Palette11, and mask 2047 replaces all eleven. Some defaults coincide:
        // onPrimarySurface and secondarySurfaceVariant both take Palette09, onBackground and
        // onSecondarySurface both take Palette13, and onPrimarySurfaceVariant and secondarySurface
        // both take ColorKt.Color(0xFF000000L).
        this((defaultsMask & 1) != 0
                ? MomoPalette.getPalette05()
                : logo, (defaultsMask & 2) != 0
                ? MomoPalette.getPalette11()
                : onSurface, (defaultsMask & 4) != 0
                ? MomoPalette.getPalette07()
                : primarySurface, (defaultsMask & 8) != 0
                ? MomoPalette.getPalette09()
                : onPrimarySurface, (defaultsMask & 16) != 0
                ? ColorKt.Color(0xFFFFFFFFL)
                : primarySurfaceVariant, (defaultsMask & 32) != 0
                ? ColorKt.Color(0xFF000000L)
                : onPrimarySurfaceVariant, (defaultsMask & 64) != 0
                ? MomoPalette.getPalette12()
                : background, (defaultsMask & 128) != 0
                ? MomoPalette.getPalette13()
                : onBackground, (defaultsMask & 256) != 0
                ? ColorKt.Color(0xFF000000L)
                : secondarySurface, (defaultsMask & 512) != 0
                ? MomoPalette.getPalette09()
                : secondarySurfaceVariant, (defaultsMask & 1024) != 0
                ? MomoPalette.getPalette13()
                : onSecondarySurface, null);
    }

    /**
     * Getters return the stored longs as they are. onPrimarySurfaceVariant is read through its
     * public field, since no getter is declared for it.
     */
    public final long getOnSurface() {
        return this.onSurface;
    }

    public final long getPrimarySurface() {
        return this.primarySurface;
    }

    public final long getOnPrimarySurface() {
        return this.onPrimarySurface;
    }

    public final long getPrimarySurfaceVariant() {
        return this.primarySurfaceVariant;
    }

    public final long getBackground() {
        return this.background;
    }

    public final long getOnBackground() {
        return this.onBackground;
    }

    public final long getSecondarySurface() {
        return this.secondarySurface;
    }

    public final long getSecondarySurfaceVariant() {
        return this.secondarySurfaceVariant;
    }

    public final long getOnSecondarySurface() {
        return this.onSecondarySurface;
    }

    /**
     * Returns false at the first field that differs under ==.
     */
    public boolean equals(Object other) {
        // The identity test lets an instance compare equal to itself at once. A null or
        // non-MomoColors argument fails instanceof and yields false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MomoColors)) {
            return false;
        }
        MomoColors momoColors = (MomoColors) other;
        // Fields are compared as raw longs in declaration order, so equality needs all eleven to
        // match bit for bit.
        if (this.logo != momoColors.logo) {
            return false;
        }
        if (this.onSurface != momoColors.onSurface) {
            return false;
        }
        if (this.primarySurface != momoColors.primarySurface) {
            return false;
        }
        if (this.onPrimarySurface != momoColors.onPrimarySurface) {
            return false;
        }
        if (this.primarySurfaceVariant != momoColors.primarySurfaceVariant) {
            return false;
        }
        if (this.onPrimarySurfaceVariant != momoColors.onPrimarySurfaceVariant) {
            return false;
        }
        if (this.background != momoColors.background) {
            return false;
        }
        if (this.onBackground != momoColors.onBackground) {
            return false;
        }
        if (this.secondarySurface != momoColors.secondarySurface) {
            return false;
        }
        if (this.secondarySurfaceVariant != momoColors.secondarySurfaceVariant) {
            return false;
        }
        if (this.onSecondarySurface != momoColors.onSecondarySurface) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiplies a running total by 31 and adds each field's Long.hashCode, in the same field
        // order equals uses, so equal instances hash alike. The int arithmetic wraps silently on
        // overflow.
        return (((((((((((((((((((Long.hashCode(this.logo) * 31) + Long.hashCode(this.onSurface)) * 31) + Long.hashCode(this.primarySurface)) * 31) + Long.hashCode(this.onPrimarySurface)) * 31) + Long.hashCode(this.primarySurfaceVariant)) * 31) + Long.hashCode(this.onPrimarySurfaceVariant)) * 31) + Long.hashCode(this.background)) * 31) + Long.hashCode(this.onBackground)) * 31) + Long.hashCode(this.secondarySurface)) * 31) + Long.hashCode(this.secondarySurfaceVariant)) * 31) + Long.hashCode(this.onSecondarySurface);
    }

    public String toString() {
        // Long.toHexString prints the whole packed long in lower-case hex with no prefix or zero
        // padding; for example, a value of 255 appears as ff.
        return "MomoColors(logo=" + Long.toHexString(this.logo) + ", onSurface=" + Long.toHexString(this.onSurface) + ", primarySurface=" + Long.toHexString(this.primarySurface) + ", onPrimarySurface=" + Long.toHexString(this.onPrimarySurface) + ", primarySurfaceVariant=" + Long.toHexString(this.primarySurfaceVariant) + ", onPrimarySurfaceVariant=" + Long.toHexString(this.onPrimarySurfaceVariant) + ", background=" + Long.toHexString(this.background) + ", onBackground=" + Long.toHexString(this.onBackground) + ", secondarySurface=" + Long.toHexString(this.secondarySurface) + ", secondarySurfaceVariant=" + Long.toHexString(this.secondarySurfaceVariant) + ", onSecondarySurface=" + Long.toHexString(this.onSecondarySurface) + ")";
    }
}
