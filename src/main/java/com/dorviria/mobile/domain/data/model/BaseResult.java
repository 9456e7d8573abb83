/*
 * Carries a result code, exception text, message and success flag, all fixed at construction and
 * read back through final getters.
 */
package com.dorviria.mobile.domain.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseResult {
    private final String resultCode;
    private final String resultException;
    private final String resultMessage;
    private final boolean success;

    public final String getResultCode() {
        return this.resultCode;
    }

    public final String getResultException() {
        return this.resultException;
    }

    public final String getResultMessage() {
        return this.resultMessage;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public BaseResult() {
        // Mask 15 has bits 1, 2, 4 and 8 set, so all four arguments are replaced: the three
        // strings become "" and success becomes false, so no field is null.
        this(null, null, null, false, 15, null);
    }

    public BaseResult(String resultCode, String resultException, String resultMessage, boolean success) {
        // Values are stored as given, so a caller using this constructor directly can still leave
        // fields null.
        this.resultCode = resultCode;
        this.resultException = resultException;
        this.resultMessage = resultMessage;
        this.success = success;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public BaseResult(String resultCode, String resultException, String resultMessage, boolean success, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : resultCode, (mask & 2) != 0 ? "" : resultException, (mask & 4) != 0 ? "" : resultMessage, (mask & 8) != 0 ? false : success);
    }
}
