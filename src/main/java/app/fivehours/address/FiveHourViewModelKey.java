package app.fivehours.address;

import inject.ProvisionChecks;

import provider.EntryPointMarker;

// Provides the class name used as the view model key
public abstract class FiveHourViewModelKey implements EntryPointMarker {
   public static String getViewModelKey() {
      // The value is a constant literal, so the not-null check always passes.
      return (String) ProvisionChecks.checkNotNull(ViewModelClassNames.viewModelClassName());
   }
}
