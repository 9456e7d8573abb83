// Stand-in for the unpublished streaming speech-recognition SDK: only the members this app uses.
package speech;

/** What the recognizer reports while it listens. */
public interface RecognitionListener {
    /** Input level, 0 to 100. */
    void onVolume(int volume);

    /** Text heard so far. */
    void onPartialResult(String text);

    /** The final result as the service's JSON. */
    void onResult(String json);

    /** Nothing usable was recognized. */
    void onError();

    /** The recognition service could not be reached. */
    void onNetworkError();
}
