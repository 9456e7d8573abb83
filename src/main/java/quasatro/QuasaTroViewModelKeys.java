package quasatro;

import hiltmarkers.EntryPointMarker;

import provision.ProvisionChecks;

public abstract class QuasaTroViewModelKeys implements EntryPointMarker {
  /**
   * The class name string doubles as the key; the literal is never null.
   */
  public static String getViewModelKey() {
    return (String) ProvisionChecks.checkNotNull(QuasaTroViewModelNames.getViewModelClassName());
  }
}
