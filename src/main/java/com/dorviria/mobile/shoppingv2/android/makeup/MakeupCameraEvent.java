/*
 * Holds the callbacks the makeup camera screen triggers: ten fixed at construction here, plus
 * three more kept in MakeupViewCallbacks and replaced through its setters. The primary constructor
 * rejects null for every callback. The masked constructor substitutes the shared Default* no-op
 * instances for any callback whose bit is set, so partial construction never leaves a field null.
 * equals, hashCode and toString cover only the ten fields declared here, and two events are equal
 * only when every callback compares equal.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupCameraEvent extends MakeupViewCallbacks {
    /**
     * Each field is set once in the constructor and is never null afterwards.
     */
    public final Function0 getThumbnail;
    public final Function0 initSkuHandler;
    public final Function0 onBackPressed;
    public final Function0 onCaptured;
    public final Function1 onGoShoppingCart;
    public final Function0 onPhotoMakeup;
    public final Function1 setBeforeAfterSwitch;
    public final Function1 showErrorDialog;
    public final Function1 updateMakeupBitmap;
    public final Function1 updateThumbNail;

    /**
     * Takes every callback explicitly; callers wanting defaults use the masked constructor, since
     * passing null here throws.
     */
    public MakeupCameraEvent(Function0<Unit> onCaptured, Function0<Unit> onPhotoMakeup, Function1<? super Context, Unit> onGoShoppingCart, Function0<Unit> onBackPressed, Function1<? super Bitmap, Unit> updateMakeupBitmap, Function0<Unit> initSkuHandler, Function0<Unit> getThumbnail, Function1<? super Boolean, Unit> showErrorDialog, Function1<? super String, Unit> updateThumbNail, Function1<? super Boolean, Unit> setBeforeAfterSwitch) {
        // The three callbacks of the base class start with their defaults
        super(null, null, null, 7, null);
        // Each check throws with the parameter's name on null, which lets hashCode and toString
        // dereference the fields without null guards.
        Intrinsics.checkNotNullParameter(onCaptured, "onCaptured");
        Intrinsics.checkNotNullParameter(onPhotoMakeup, "onPhotoMakeup");
        Intrinsics.checkNotNullParameter(onGoShoppingCart, "onGoShoppingCart");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(updateMakeupBitmap, "updateMakeupBitmap");
        Intrinsics.checkNotNullParameter(initSkuHandler, "initSkuHandler");
        Intrinsics.checkNotNullParameter(getThumbnail, "getThumbnail");
        Intrinsics.checkNotNullParameter(showErrorDialog, "showErrorDialog");
        Intrinsics.checkNotNullParameter(updateThumbNail, "updateThumbNail");
        Intrinsics.checkNotNullParameter(setBeforeAfterSwitch, "setBeforeAfterSwitch");
        this.onCaptured = onCaptured;
        this.onPhotoMakeup = onPhotoMakeup;
        this.onGoShoppingCart = onGoShoppingCart;
        this.onBackPressed = onBackPressed;
        this.updateMakeupBitmap = updateMakeupBitmap;
        this.initSkuHandler = initSkuHandler;
        this.getThumbnail = getThumbnail;
        this.showErrorDialog = showErrorDialog;
        this.updateThumbNail = updateThumbNail;
        this.setBeforeAfterSwitch = setBeforeAfterSwitch;
    }

    public final Function0<Unit> getOnCaptured() {
        return this.onCaptured;
    }

    public final Function0<Unit> getOnPhotoMakeup() {
        return this.onPhotoMakeup;
    }

    public final Function1<Context, Unit> getOnGoShoppingCart() {
        return this.onGoShoppingCart;
    }

    public final Function0<Unit> getOnBackPressed() {
        return this.onBackPressed;
    }

    public final Function1<Bitmap, Unit> getUpdateMakeupBitmap() {
        return this.updateMakeupBitmap;
    }

    public final Function0<Unit> getInitSkuHandler() {
        return this.initSkuHandler;
    }

    public final Function1<Boolean, Unit> getShowErrorDialog() {
        return this.showErrorDialog;
    }

    public final Function1<Boolean, Unit> getSetBeforeAfterSwitch() {
        return this.setBeforeAfterSwitch;
    }

    /**
     * Fills in defaults by bitmask: bit n of i stands for the (n+1)th callback, and a set bit
     * swaps in the matching Default* instance whatever was passed. For example,
     * MakeupCameraScreenLambda passes 256 with null for updateThumbNail; 256 is bit 8 alone, so
     * only updateThumbNail becomes DefaultUpdateThumbNail.INSTANCE and the other nine arguments
     * pass through. A null argument whose bit is clear reaches the primary constructor and throws.
     * The marker parameter is not read.
     */
    public MakeupCameraEvent(Function0 onCaptured, Function0 onPhotoMakeup, Function1 onGoShoppingCart, Function0 onBackPressed, Function1 updateMakeupBitmap, Function0 initSkuHandler, Function0 getThumbnail, Function1 showErrorDialog, Function1 updateThumbNail, Function1 setBeforeAfterSwitch, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? DefaultOnCaptured.INSTANCE : onCaptured, (i & 2) != 0 ? DefaultOnPhotoMakeup.INSTANCE : onPhotoMakeup, (i & 4) != 0 ? DefaultOnGoShoppingCart.INSTANCE : onGoShoppingCart, (i & 8) != 0 ? DefaultOnBackPressed.INSTANCE : onBackPressed, (i & 16) != 0 ? DefaultUpdateMakeupBitmap.INSTANCE : updateMakeupBitmap, (i & 32) != 0 ? DefaultInitSkuHandler.INSTANCE : initSkuHandler, (i & 64) != 0 ? DefaultGetThumbnail.INSTANCE : getThumbnail, (i & 128) != 0 ? DefaultShowErrorDialog.INSTANCE : showErrorDialog, (i & 256) != 0 ? DefaultUpdateThumbNail.INSTANCE : updateThumbNail, (i & 512) != 0 ? DefaultSetBeforeAfterSwitch.INSTANCE : setBeforeAfterSwitch);
    }

    /**
     * Compares the callbacks in declaration order with the null-safe Intrinsics.areEqual, so each
     * pair's result depends on that callback's own equals; the first mismatch returns false, and
     * any state held by MakeupViewCallbacks plays no part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MakeupCameraEvent)) {
            return false;
        }
        MakeupCameraEvent event = (MakeupCameraEvent) other;
        if (!Intrinsics.areEqual(this.onCaptured, event.onCaptured)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPhotoMakeup, event.onPhotoMakeup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onGoShoppingCart, event.onGoShoppingCart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onBackPressed, event.onBackPressed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateMakeupBitmap, event.updateMakeupBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initSkuHandler, event.initSkuHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getThumbnail, event.getThumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showErrorDialog, event.showErrorDialog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateThumbNail, event.updateThumbNail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setBeforeAfterSwitch, event.setBeforeAfterSwitch)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the ten hash codes in declaration order as h = h * 31 + next, in wrapping int
     * arithmetic. Worked case: if every callback hashed to 0 except setBeforeAfterSwitch at 5, the
     * result is 5; a lone 1 from onCaptured would instead be multiplied by 31 nine times and
     * overflow. Equal events give equal hashes because the same ten fields feed both methods.
     */
    @Override
    public int hashCode() {
        return ((((((((this.onCaptured.hashCode() * 31 + this.onPhotoMakeup.hashCode()) * 31 + this.onGoShoppingCart.hashCode()) * 31 + this.onBackPressed.hashCode()) * 31
                + this.updateMakeupBitmap.hashCode()) * 31 + this.initSkuHandler.hashCode()) * 31 + this.getThumbnail.hashCode()) * 31 + this.showErrorDialog.hashCode()) * 31 + this.updateThumbNail.hashCode())
                * 31 + this.setBeforeAfterSwitch.hashCode();
    }

    /**
     * Lists the ten callbacks by field name, each rendered by its own toString.
     */
    @Override
    public String toString() {
        return "MakeupCameraEvent(onCaptured=" + this.onCaptured + ", onPhotoMakeup=" + this.onPhotoMakeup + ", onGoShoppingCart=" + this.onGoShoppingCart
                + ", onBackPressed=" + this.onBackPressed + ", updateMakeupBitmap=" + this.updateMakeupBitmap + ", initSkuHandler=" + this.initSkuHandler
                + ", getThumbnail=" + this.getThumbnail + ", showErrorDialog=" + this.showErrorDialog + ", updateThumbNail=" + this.updateThumbNail
                + ", setBeforeAfterSwitch=" + this.setBeforeAfterSwitch + ")";
    }
}
