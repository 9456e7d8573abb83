/*
 * Receives a scanned QR code result as a string.
 */
package app.qrscan;

public interface EvleDorResultListener {

	void onResult(String qrcodeStr);

}
