/*
 * Wraps the outcome of an API call as a ResponseCode, an optional payload and a LineApiError.
 * success() and error() are the usual ways to build one, and isSuccess() tells callers whether
 * getResponseData() will return.
 */
package line.response;

import com.linecorp.linesdk.LineApiError;

import java.util.NoSuchElementException;

public class LineApiResponse {
    /**
     * Shared result for a successful call with no payload; success(null) returns this same object.
     */
    public static final LineApiResponse EMPTY = new LineApiResponse(ResponseCode.SUCCESS, null, LineApiError.d);
    public final ResponseCode responseCode;
    public final Object responseData;
    public final LineApiError errorData;

    public LineApiResponse(ResponseCode responseCode, Object responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static LineApiResponse error(ResponseCode responseCode, LineApiError lineApiErrorResponse) {
        return new LineApiResponse(responseCode, null, lineApiErrorResponse);
    }

    /**
     * Each non-null object gets a fresh SUCCESS response carrying LineApiError.d as its error
     * part.
     */
    public static LineApiResponse success(Object obj) {
        if (obj == null) {
            return EMPTY;
        }
        return new LineApiResponse(ResponseCode.SUCCESS, obj, LineApiError.d);
    }

    public LineApiError getErrorData() {
        return this.errorData;
    }

    public ResponseCode getResponseCode() {
        return this.responseCode;
    }

    /**
     * Throws for every error() result and for EMPTY, since both hold null data.
     */
    public Object getResponseData() {
        if (this.responseData == null) {
            throw new NoSuchElementException("response data is null. Please check result by isSuccess before.");
        }
        return this.responseData;
    }

    /**
     * Equal when the codes are the same constant, the data match with null equal only to null, and
     * errorData.equals agrees; errorData must be non-null here, which both success paths ensure.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LineApiResponse lineApiResponse = (LineApiResponse) obj;
        if (this.responseCode != lineApiResponse.responseCode) {
            return false;
        }
        Object data = this.responseData;
        if (data != null ? !data.equals(lineApiResponse.responseData) : lineApiResponse.responseData != null) {
            return false;
        }
        return this.errorData.equals(lineApiResponse.errorData);
    }

    public boolean isNetworkError() {
        return this.responseCode == ResponseCode.NETWORK_ERROR;
    }

    public boolean isSuccess() {
        return this.responseCode == ResponseCode.SUCCESS;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The usual 31-multiplier mix, (code * 31 + data) * 31 + error, with null data counted as
        // 0, so equal objects get equal hashes.
        int hashCode = this.responseCode.hashCode() * 31;
        Object obj = this.responseData;
        return ((hashCode + (obj != null ? obj.hashCode() : 0)) * 31) + this.errorData.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "LineApiResponse{errorData=" + this.errorData + ", responseCode=" + this.responseCode + ", responseData=" + this.responseData + '}';
    }
}
