package app.search.ui;

import na0.a_2;

public abstract class SearchCategoryLimitViewModelResolver implements a_2 {
    public static String resolveViewModelName() {
        // Passes the class name through e90.b_2.d and casts the result to String.
        return (String) e90.b_2.d(SearchCategoryLimitViewModelClassName.viewModelClassName());
    }
}
