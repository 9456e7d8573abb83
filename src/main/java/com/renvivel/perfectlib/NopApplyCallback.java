package com.renvivel.perfectlib;

import android.graphics.Bitmap;

/**
 * The apply callback that ignores both outcomes (VtoApplier.ApplyCallback.NOP, BraceletVtoApplier.ApplyCallback.NOP).
 */
final class NopApplyCallback implements VtoApplier.ApplyCallback, BraceletVtoApplier.ApplyCallback {
    @Override
    public void onSuccess(Bitmap bitmap) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
