/*
 * Formats strings for display: account numbers are split into space-separated groups, and missing
 * text is replaced by a placeholder.
 */
package com.dorviria.mobile.domain.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class DataModelUtilsKt {
    // Splits numbers longer than four characters into blocks of four separated by spaces.
    public static final String accountNumberFormat(String accountNumberFormat) {
        // Throws if the receiver is null; input of four characters or fewer skips the loop and is
        // returned unchanged.
        Intrinsics.checkNotNullParameter(accountNumberFormat, "<this>");
        int length = accountNumberFormat.length();
        if (length > 4) {
            String formatted = "";
            int i = 0;
            // Copies one character at a time and adds a space after indexes 3, 7 and 11 only when
            // more characters follow, e.g. "1234567890" gives "1234 5678 90" and "12345678"
            // returns "1234 5678"; no space is added after index 11.
            while (i < length) {
                formatted = formatted + Character.valueOf(accountNumberFormat.charAt(i));
                if (i != 3) {
                    if (i != 7) {
                        if (i == 11) {
                            if (length <= 12) {
                                return formatted;
                            }
                            formatted = formatted + " ";
                        }
                    } else {
                        if (length <= 8) {
                            return formatted;
                        }
                        formatted = formatted + " ";
                    }
                } else {
                    if (length <= 3) {
                        return formatted;
                    }
                    formatted = formatted + " ";
                }
                i++;
            }
            return formatted;
        }
        return accountNumberFormat;
    }

    public static final String setDefaultEmpty(String setDefaultEmpty) {
        // Only null and "" get "--"; a whitespace-only string such as " " is returned as is.
        if (setDefaultEmpty == null || setDefaultEmpty.length() == 0) {
            return "--";
        }
        return setDefaultEmpty;
    }
}
