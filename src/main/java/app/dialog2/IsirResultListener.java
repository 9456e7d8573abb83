package app.dialog2;

import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.isirdata.ISIRData;

import speech.RecognitionListener;

/**
 * Passes what the speech recognizer reports to the voice search dialog. The final result is the
 * service's ISIR JSON, parsed into ISIRData; the raw JSON goes along with it.
 */
public final class IsirResultListener implements RecognitionListener {
    private final VoiceSearchCallback callback;

    public IsirResultListener(VoiceSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVolume(int volume) {
        callback.setVolume(volume);
    }

    @Override
    public void onPartialResult(String text) {
        callback.showResult(text == null ? "" : text);
    }

    @Override
    public void onResult(String json) {
        ISIRData data = null;
        try {
            data = new Gson().fromJson(json, ISIRData.class);
        } catch (RuntimeException e) {
            // An unreadable result counts as nothing recognized.
        }
        if (data == null) {
            callback.showError();
        } else {
            callback.onSearchResult(data, json);
        }
    }

    @Override
    public void onError() {
        callback.showError();
    }

    @Override
    public void onNetworkError() {
        callback.showNetworkError();
    }
}
