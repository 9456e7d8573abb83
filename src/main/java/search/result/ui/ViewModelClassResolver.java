package search.result.ui;

import e90.b_2;

import na0.a_2;

public abstract class ViewModelClassResolver implements a_2 {
    public static String getViewModelClass() {
        // The result is cast to String, and any other type throws ClassCastException.
        return (String) b_2.d(SearchResultViewModelNames.getViewModelClassName());
    }
}
