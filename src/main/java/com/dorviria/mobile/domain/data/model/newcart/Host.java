/*
 * Holds the "APP" host name constant in a non-instantiable holder.
 */
package com.dorviria.mobile.domain.data.model.newcart;

public final class Host {
    public static final String APP = "APP";
    public static final Host INSTANCE = new Host();

    private Host() {
    }
}
