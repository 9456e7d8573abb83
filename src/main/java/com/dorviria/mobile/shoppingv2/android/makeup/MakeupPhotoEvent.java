package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles the photo screen's UI callbacks. Every field is non-null, so equals and hashCode never
 * see null.
 */
public final class MakeupPhotoEvent extends MakeupViewCallbacks {

    public final Function0 backToCamera;
    public final Function1 onGoShoppingCart;
    public final Function1 savePhoto;
    public final Function1 closePurchaseDialog;
    public final Function1 showNoFaceDialog;
    public final Function1 updateThumbNail;

    public final Function1 getClosePurchaseDialog() {
        return this.closePurchaseDialog;
    }

    public final Function0 getBackToCamera() {
        return this.backToCamera;
    }

    public final Function1 getOnGoShoppingCart() {
        return this.onGoShoppingCart;
    }

    public final Function1 getSavePhoto() {
        return this.savePhoto;
    }

    public final Function1 getShowNoFaceDialog() {
        return this.showNoFaceDialog;
    }

    /**
     * Defaults constructor: each set bit in i2 swaps in a no-op callback. For example, i2 = 32
     * keeps the first five arguments and uses UpdateThumbNailCallback.
     */
    public MakeupPhotoEvent(Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? BackToCameraCallback.INSTANCE : function0, (i2 & 2) != 0 ? GoShoppingCartCallback.INSTANCE : function1, (i2 & 4) != 0 ? SavePhotoCallback.INSTANCE : function12, (i2 & 8) != 0 ? ClosePurchaseDialogCallback.INSTANCE : function13, (i2 & 16) != 0 ? ShowNoFaceDialogCallback.INSTANCE : function14, (i2 & 32) != 0 ? UpdateThumbNailCallback.INSTANCE : function15);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupPhotoEvent)) {
            return false;
        }
        MakeupPhotoEvent makeupPhotoEvent = (MakeupPhotoEvent) obj;
        // Callbacks are compared by their own equals. Two events built from fresh lambdas are
        // unequal even if they behave the same.
        return Intrinsics.areEqual(this.backToCamera, makeupPhotoEvent.backToCamera) && Intrinsics.areEqual(this.onGoShoppingCart, makeupPhotoEvent.onGoShoppingCart) && Intrinsics.areEqual(this.savePhoto, makeupPhotoEvent.savePhoto) && Intrinsics.areEqual(this.closePurchaseDialog, makeupPhotoEvent.closePurchaseDialog) && Intrinsics.areEqual(this.showNoFaceDialog, makeupPhotoEvent.showNoFaceDialog) && Intrinsics.areEqual(this.updateThumbNail, makeupPhotoEvent.updateThumbNail);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over all six callbacks, in declaration order, which matches
        // equals.
        return (((((((((this.backToCamera.hashCode() * 31) + this.onGoShoppingCart.hashCode()) * 31) + this.savePhoto.hashCode()) * 31) + this.closePurchaseDialog.hashCode()) * 31) + this.showNoFaceDialog.hashCode()) * 31) + this.updateThumbNail.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "MakeupPhotoEvent(backToCamera=" + this.backToCamera + ", onGoShoppingCart=" + this.onGoShoppingCart + ", savePhoto=" + this.savePhoto + ", closePurchaseDialog=" + this.closePurchaseDialog + ", showNoFaceDialog=" + this.showNoFaceDialog + ", updateThumbNail=" + this.updateThumbNail + ")";
    }

    public MakeupPhotoEvent(Function0 backToCamera, Function1 onGoShoppingCart, Function1 savePhoto, Function1 closePurchaseDialog, Function1 showNoFaceDialog, Function1 updateThumbNail) {
        // Mask 7 asks the superclass to use its own defaults for its first three arguments.
        super(null, null, null, 7, null);
        // These checks throw before any field is assigned, so a partly built event is never
        // observed.
        Intrinsics.checkNotNullParameter(backToCamera, "backToCamera");
        Intrinsics.checkNotNullParameter(onGoShoppingCart, "onGoShoppingCart");
        Intrinsics.checkNotNullParameter(savePhoto, "savePhoto");
        Intrinsics.checkNotNullParameter(closePurchaseDialog, "closePurchaseDialog");
        Intrinsics.checkNotNullParameter(showNoFaceDialog, "showNoFaceDialog");
        Intrinsics.checkNotNullParameter(updateThumbNail, "updateThumbNail");
        this.backToCamera = backToCamera;
        this.onGoShoppingCart = onGoShoppingCart;
        this.savePhoto = savePhoto;
        this.closePurchaseDialog = closePurchaseDialog;
        this.showNoFaceDialog = showNoFaceDialog;
        this.updateThumbNail = updateThumbNail;
    }
}
