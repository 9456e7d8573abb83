/*
 * Wraps a native encoder from the cybspx library, which the static block loads when the class
 * loads. The constructor creates a 16000 Hz handle, and finalize frees it.
 */
package com.prilaren.speex;

public class SpxEncoder {
    static {
        System.loadLibrary("cybspx");
    }

    public long handle;

    public SpxEncoder() {
        handle = createHandle(16000);
        // A zero handle means no native encoder exists, so construction fails instead of producing
        // an object that cannot be used.
        if(handle == 0) {
            throw new RuntimeException("fail");
        }
    }

    @Override
    public void finalize() {
        destory(handle);
    }

    private native long createHandle(int sampleRate);

    private native int destory(long handle);

    public native byte[] getHeader(long handle);

    public native int start(long handle);

    public native byte[] addSample(long handle, short[] sample, int length);

    public native byte[] finish(long handle);
}
