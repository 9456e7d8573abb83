/*
 * Declares a sink that is initialized, fed float sample buffers, seeked by milliseconds and
 * released.
 */
package app.audio;

public interface AudioSink {
    
    void init();

    void write(float[] samples, int length);

    void seek(long timeMs);

    void release();
}
