/*
 * Holds the string flags "0" and "1" used as no and yes.
 */
package com.dorviria.mobile.domain.data.model.newcart;

public final class NewAddCartParamKt {
    public static final String NO = "0";
    public static final String YES = "1";
}
