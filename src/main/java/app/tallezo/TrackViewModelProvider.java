package app.tallezo;

import app.inject.EntryPointMarker;
import app.provision.ProvisionChecks;

public abstract class TrackViewModelProvider implements EntryPointMarker {
  public static String viewModelKey() {
    // Fails fast if the name ever comes back null.
    return (String) ProvisionChecks.checkNotNull(TrackViewModelNames.viewModelClassName());
  }
}
