// Stand-in for the unpublished streaming speech-recognition SDK: only the members this app calls.
// There is no recognition service here: a session "hears" the words last given to hear() (what a
// user says into the microphone; a test gives them) and reports them in the service's JSON form
// (recog_result and searchValue, one entry a word), on the main thread once the session has begun, as the service's
// answer would come. With nothing said it reports a network error.
package speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SpeechRecognizer {
    private static String spoken;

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

    /** The words the next session hears, or null for silence. */
    public static void hear(String words) {
        spoken = words;
    }

    public void setRecordTimeout(float seconds) {
        this.recordTimeoutSeconds = seconds;
    }

    public void start() {
        running = true;
        String words = spoken;
        spoken = null;
        new Handler(Looper.getMainLooper()).post(() -> answer(words));
    }

    private void answer(String words) {
        if (!running) return;
        if (listener != null) {
            if (words == null) {
                listener.onNetworkError();
            } else {
                listener.onPartialResult(words);
                JsonObject result = new JsonObject();
                result.addProperty("isFinish", true);
                result.addProperty("recog_result", words);
                JsonArray values = new JsonArray();
                for (String word : words.trim().split("\\s+")) {
                    if (!word.isEmpty()) values.add(word);
                }
                result.add("searchValue", values);
                listener.onResult(result.toString());
            }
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
