/*
 * Immutable value object holding nine display and playback settings: two float margins, integer
 * width, height, animation and repeat, a required asset folder string, and play and last-frame
 * flags. Equality, hashing and the string form all use every field, so two instances built from
 * the same arguments are interchangeable in comparisons and as map keys. The mask constructor
 * substitutes -1 for either margin when its bit is set and passes everything else through
 * unchanged.
 */
package app.giveaway;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiveawayLottieConfig {
    public final float marginTop;
    public final float marginRight;
    public final int width;
    public final int height;
    public final int animation;
    public final String assetsFolder;
    public final boolean play;
    public final int repeat;
    public final boolean lastFrame;

    public GiveawayLottieConfig(float marginTop, float marginRight, int width, int height, int animation, String assetsFolder, boolean play, int repeat, boolean lastFrame) {
        // A null asset folder throws here before any field is assigned; the other eight parameters
        // are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(assetsFolder, "assetsFolder");
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.width = width;
        this.height = height;
        this.animation = animation;
        this.assetsFolder = assetsFolder;
        this.play = play;
        this.repeat = repeat;
        this.lastFrame = lastFrame;
    }

    public final int getAnimation() {
        return this.animation;
    }

    public final String getAssetsFolder() {
        return this.assetsFolder;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean getLastFrame() {
        return this.lastFrame;
    }

    public final float getMarginRight() {
        return this.marginRight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiveawayLottieConfig)) {
            return false;
        }
        GiveawayLottieConfig giveawayLottieConfig = (GiveawayLottieConfig) obj;
        // Margins use Float.compare instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching Float.hashCode so that equal objects always hash alike.
        return Float.compare(this.marginTop, giveawayLottieConfig.marginTop) == 0 && Float.compare(this.marginRight, giveawayLottieConfig.marginRight) == 0 && this.width == giveawayLottieConfig.width && this.height == giveawayLottieConfig.height && this.animation == giveawayLottieConfig.animation && Intrinsics.areEqual(this.assetsFolder, giveawayLottieConfig.assetsFolder) && this.play == giveawayLottieConfig.play && this.repeat == giveawayLottieConfig.repeat && this.lastFrame == giveawayLottieConfig.lastFrame;
    }

    public final float getMarginTop() {
        return this.marginTop;
    }

    public final boolean getPlay() {
        return this.play;
    }

    public final int getRepeat() {
        return this.repeat;
    }

    public int hashCode() {
        // Every field that equals compares is folded in with the multiplier 31 in declaration
        // order, and int overflow simply wraps, which keeps the hashCode contract.
        int hashCode = ((((((((((Float.hashCode(this.marginTop) * 31) + Float.hashCode(this.marginRight)) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.animation)) * 31) + this.assetsFolder.hashCode()) * 31;
        // Booleans contribute 1 for true and 0 for false; play is then multiplied by 31 twice
        // more, so switching play alone shifts the hash by 961.
        int playHash = this.play ? 1 : 0;
        int hashCode2 = (((hashCode + playHash) * 31) + Integer.hashCode(this.repeat)) * 31;
        // lastFrame is added with no multiplier after it, so switching it alone shifts the hash by
        // exactly 1.
        int lastFrameHash = this.lastFrame ? 1 : 0;
        return hashCode2 + lastFrameHash;
    }

    public final int getWidth() {
        return this.width;
    }

    public String toString() {
        return "GiveawayLottieConfig(marginTop=" + this.marginTop + ", marginRight=" + this.marginRight + ", width=" + this.width + ", height=" + this.height + ", animation=" + this.animation + ", assetsFolder=" + this.assetsFolder + ", play=" + this.play + ", repeat=" + this.repeat + ", lastFrame=" + this.lastFrame + ")";
    }

    // Bits 1 and 2 of the mask select the default margin of -1 for marginTop and marginRight.
    public GiveawayLottieConfig(float marginTop, float marginRight, int width, int height, int animation, String assetsFolder, boolean play, int repeat, boolean lastFrame, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 yields margins of -1 and -1 whatever was passed, while mask 0 keeps
        // both given margins; higher bits have no effect here.
        this((mask & 1) != 0 ? -1.0f : marginTop, (mask & 2) != 0 ? -1.0f : marginRight, width, height, animation, assetsFolder, play, repeat, lastFrame);
    }
}
