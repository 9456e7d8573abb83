/*
 * Member injector that assigns the presenter factory straight into the fragment's public field.
 */
package app.search.presenter;

public abstract class SuggestionFactoryInjector {
   public static void injectFactory(FullSiteAutoCompleteFragment fragment, SuggestionDelegateFactory factory) {
      fragment.suggestionEventDelegateFactory = factory;
   }
}
