/*
 * Returns the ViewModel class name from OptionalViewModelNameHolder, after passing it through
 * ProvisionChecks.checkNotNull.
 */
package app.goods.optional;

import provider.EntryPointMarker;

import provision.ProvisionChecks;

public abstract class OptionalViewModelNameProvider implements EntryPointMarker {
    static public String getViewModelName(){
        return (String) ProvisionChecks.checkNotNull(OptionalViewModelNameHolder.getClassName());
    }
}
