/*
 * Adds a per-channel write, taking a channel index and a sample array, on top of AudioSink.
 */
package app.audio;

 public interface MultiChannelAudioSink extends AudioSink {
     void writeChannel(int channelIndex, float[] samples);
 }
