// Stand-in for the makeup SDK's handle on a task the SDK started that its caller may stop (com.renvivel.perfectlib, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib;

/**
 * A task the SDK started that its caller may stop.
 */
public interface Cancelable {
    void cancel();
}
