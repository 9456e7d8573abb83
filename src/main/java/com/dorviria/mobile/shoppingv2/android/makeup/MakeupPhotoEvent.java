/*
 * Holds the six callbacks the photo screen fires (back to camera, go to cart, save photo, close
 * purchase dialog, no-face dialog and thumbnail update) in final fields, with field-wise equals,
 * hashCode and toString. The full constructor rejects null for each callback. The mask constructor
 * first swaps chosen slots for the shared no-op singletons and then delegates to the full
 * constructor. makeupPhotoScreen remembers one instance per composition and then sets three more
 * callbacks on it through setters inherited from MakeupViewCallbacks.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
     * Defaults constructor: each set bit in mask swaps in a no-op callback. For example, mask = 32
     * keeps the first five arguments and uses UpdateThumbNailCallback.
     */
    public MakeupPhotoEvent(Function0 backToCamera, Function1 onGoShoppingCart, Function1 savePhoto, Function1 closePurchaseDialog, Function1 showNoFaceDialog, Function1 updateThumbNail, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Because this delegates to the checking constructor, the chosen singletons pass its null
        // checks too. Example: mask = 3 puts BackToCameraCallback and GoShoppingCartCallback in
        // the first two slots and keeps the other four arguments, which then must not be null.
        this((mask & 1) != 0 ? BackToCameraCallback.INSTANCE : backToCamera, (mask & 2) != 0 ? GoShoppingCartCallback.INSTANCE : onGoShoppingCart, (mask & 4) != 0 ? SavePhotoCallback.INSTANCE : savePhoto, (mask & 8) != 0 ? ClosePurchaseDialogCallback.INSTANCE : closePurchaseDialog, (mask & 16) != 0 ? ShowNoFaceDialogCallback.INSTANCE : showNoFaceDialog, (mask & 32) != 0 ? UpdateThumbNailCallback.INSTANCE : updateThumbNail);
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
        // Compares all six slots with Intrinsics.areEqual. The shared singletons are the same
        // objects, so two events built from the same defaults match in those slots.
        return Intrinsics.areEqual(this.backToCamera, makeupPhotoEvent.backToCamera) && Intrinsics.areEqual(this.onGoShoppingCart, makeupPhotoEvent.onGoShoppingCart) && Intrinsics.areEqual(this.savePhoto, makeupPhotoEvent.savePhoto) && Intrinsics.areEqual(this.closePurchaseDialog, makeupPhotoEvent.closePurchaseDialog) && Intrinsics.areEqual(this.showNoFaceDialog, makeupPhotoEvent.showNoFaceDialog) && Intrinsics.areEqual(this.updateThumbNail, makeupPhotoEvent.updateThumbNail);
    }

    @Override
    public final int hashCode() {
        // The constructor's null checks guarantee that every field is non-null, so each hashCode
        // call needs no guard. The fold multiplies by 31 between fields, in declaration order.
        return (((((((((this.backToCamera.hashCode() * 31) + this.onGoShoppingCart.hashCode()) * 31) + this.savePhoto.hashCode()) * 31) + this.closePurchaseDialog.hashCode()) * 31) + this.showNoFaceDialog.hashCode()) * 31) + this.updateThumbNail.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "MakeupPhotoEvent(backToCamera=" + this.backToCamera + ", onGoShoppingCart=" + this.onGoShoppingCart + ", savePhoto=" + this.savePhoto + ", closePurchaseDialog=" + this.closePurchaseDialog + ", showNoFaceDialog=" + this.showNoFaceDialog + ", updateThumbNail=" + this.updateThumbNail + ")";
    }

    public MakeupPhotoEvent(Function0 backToCamera, Function1 onGoShoppingCart, Function1 savePhoto, Function1 closePurchaseDialog, Function1 showNoFaceDialog, Function1 updateThumbNail) {
        super(null, null, null, 7, null);
        // Every check runs before any field is assigned, so a null argument throws, naming its
        // parameter, and no field is set.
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
