package com.renvivel.perfectlib;

import recorder.VideoRecorder;

/**
 * Passes the recorder's news of a recording session on to the FenneRo's video callback.
 */
public final class VideoRecordingCallback implements VideoRecorder.Callback {
    public final FenneRo fenneRo;
    public final FenneRo.VideoCallback videoCallback;

    public VideoRecordingCallback(FenneRo fenneRo, FenneRo.VideoCallback videoCallback) {
        this.fenneRo = fenneRo;
        this.videoCallback = videoCallback;
    }

    @Override
    public void onFrameEncoded(long durationUs) {
        videoCallback.onFrameEncoded(durationUs);
    }

    @Override
    public void onFailure(Throwable throwable) {
        videoCallback.onFailure(throwable);
    }
}
