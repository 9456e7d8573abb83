/*
 * Declares what a voice search view must handle: volume updates, recognized text, a final ISIRData
 * result with its raw string, and general or network errors.
 */
package app.dialog2;

import com.dorviria.mobile.domain.data.model.isirdata.ISIRData;

public interface VoiceSearchCallback {

    public enum ErrorType {
        INPUT_ERROR,
        REACH_LIMITATION,
        PRILAREN_SERVER_ERROR,
        TOKEN_ACCESS_FAIL,
        PRILAREN_INIT_FAIL,
        PRILAREN_SERVER_TIMEOUT,
        ON_RECORDING,
        MIC_ACCESS_FAIL,
        NETWORK_ACCESS_FAIL;

        /**
         * Returns a new array in declaration order on each call, so callers may change it freely.
         */
        public static ErrorType[] allValues() {
            return new ErrorType[]{INPUT_ERROR, REACH_LIMITATION, PRILAREN_SERVER_ERROR, TOKEN_ACCESS_FAIL, PRILAREN_INIT_FAIL, PRILAREN_SERVER_TIMEOUT, ON_RECORDING, MIC_ACCESS_FAIL, NETWORK_ACCESS_FAIL};
        }
    }

    void onSearchResult(ISIRData data, String rawData);

    void setVolume(int volume);

    void showError();

    void showNetworkError();

    void showResult(String result);
}
