package app.search.presenter;

import e90.b_2;

import na0.a_2;

public abstract class ViewModelLookup implements a_2 {

  public static String getViewModelClassNameFromLookup() {
    // Passes the class name to b_2.d and casts the result to String.
    return (String) b_2.d(ViewModelNames.getViewModelClassName());
  }
}
