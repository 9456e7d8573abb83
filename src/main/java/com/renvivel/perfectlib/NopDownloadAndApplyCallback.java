package com.renvivel.perfectlib;

import android.graphics.Bitmap;

/**
 * The download-and-apply callback that ignores its outcomes and progress
 * (VtoApplier.DownloadAndApplyCallback.NOP).
 */
final class NopDownloadAndApplyCallback implements VtoApplier.DownloadAndApplyCallback {
    @Override
    public void onSuccess(Bitmap bitmap) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void downloadProgress(double itemProgress) {
    }
}
