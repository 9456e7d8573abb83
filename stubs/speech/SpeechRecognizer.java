// Stand-in for the unpublished streaming speech-recognition SDK: only the members this app calls.
// There is no recognition service here, so a started session reports a network error at once.
package speech;

import android.content.Context;

public class SpeechRecognizer {
    private final Context context;
    private final String serviceUrl;
    private final RecognitionListener listener;
    private float recordTimeoutSeconds = 10f;
    private boolean running;

    public SpeechRecognizer(Context context, String serviceUrl, RecognitionListener listener) {
        this.context = context;
        this.serviceUrl = serviceUrl;
        this.listener = listener;
    }

    public void setRecordTimeout(float seconds) {
        this.recordTimeoutSeconds = seconds;
    }

    public void start() {
        running = true;
        if (listener != null) {
            listener.onNetworkError();
        }
        running = false;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
