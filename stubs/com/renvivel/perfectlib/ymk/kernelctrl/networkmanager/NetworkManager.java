// Stand-in for the makeup SDK's network manager (com.renvivel.perfectlib.ymk.kernelctrl.networkmanager, not in the tree): only the status its callers name so far.
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

public final class NetworkManager {
    private NetworkManager() {
    }

    /** The status a response of the SDK's servers carries. */
    public enum Status {
        OK
    }
}
