/*
 * Pairs each recording-upload failure with a negative numeric code and a user-facing message, read
 * through the public fields or the two getters.
 */
package net.zallario;

public enum ErrorCode
{
    PrilarenIsir_NETWORK_TIMEOUT(-101, "Upload failed."),
    PrilarenIsir_IS_RECORDING(-102, "錄音已正在進行中"),
    PrilarenIsir_RECORDING_FAIL(-103, "Unable to use recording device."),
    PrilarenIsir_NETWORK_FAIL(-104, "Unable to use internet. Please turn on the network connection in Settings.");

    /**
     * Codes run from -101 to -104 in declaration order.
     */
    public final int code;
    public final String msg;

    ErrorCode(int code, String msg)
    {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode()
    {
        return this.code;
    }

    public final String getMessage()
    {
        return this.msg;
    }
}
