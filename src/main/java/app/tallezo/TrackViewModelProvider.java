/*
 * Exposes the tracking view model key from TrackViewModelNames, checked non-null before it is
 * returned, on a type marked as an entry point.
 */
package app.tallezo;

import provider.EntryPointMarker;
import inject.ProvisionChecks;

public abstract class TrackViewModelProvider implements EntryPointMarker {
  public static String viewModelKey() {
    return (String) ProvisionChecks.checkNotNull(TrackViewModelNames.viewModelClassName());
  }
}
