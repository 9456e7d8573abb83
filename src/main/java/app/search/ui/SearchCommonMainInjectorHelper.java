/*
 * Sets the fragment's recent search delegate factory, which must happen before that delegate is
 * first used.
 */
package app.search.ui;

public abstract class SearchCommonMainInjectorHelper {
    public static void injectFactory(SearchCommonMainFragment instance, SearchEventDelegateFactory factory) {
        instance.recentSearchEventDelegateFactory = factory;
    }
}
