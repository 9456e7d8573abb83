/*
 * Shows full-site autocomplete suggestions in a RecyclerView. Search text arrives through
 * applySearchText and becomes the query of a fragment-scoped SearchFullSiteAutoCompleteViewModel.
 * That view model's suggestions LiveData is observed in onViewCreated and submitted to a
 * MultiTypeAdapter. Suggestion events (keyword, category, action) first run the base-class
 * handling, then go to a SearchPresenter created in full-site mode from an injected factory. The
 * adapter, presenter and view model are all lazy, and the factory must be injected during attach
 * before the presenter is first read.
 */
package app.search.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.binding.KeyboardRecyclerBinding2;
import app.search.suggestion.NormalSuggestion;
import app.search.suggestion.NormalSuggestionAdapter;
import app.search5.MultiTypeAdapter;
import app.ui2.ViewBindingBinder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete.SearchFullSiteAutoCompleteViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FullSiteAutoCompleteFragment extends SearchInjectFragment {
   public static final int ITEM_LIMIT;
   /**
    * Assigned by SuggestionFactoryInjector.injectFactory and null until then.
    * getSuggestionEventDelegateFactory throws if it is read while still null.
    */
   public SuggestionDelegateFactory suggestionEventDelegateFactory;
   /**
    * Holds the MultiTypeAdapter built once by SuggestionAdapterProvider. The lazy lives on the
    * fragment, so a recreated view reuses the same adapter instance.
    */
   public final kotlin.Lazy suggestionAdapter;
   /**
    * Holds the presenter; its first read calls the injected factory, so it must not be touched
    * before injection.
    */
   public final kotlin.Lazy suggestionEventDelegate;
   /**
    * View model scoped to this fragment's own store, because the owner producer below returns this
    * fragment.
    */
   public final kotlin.Lazy fullSiteViewModel;
   /**
    * Delegate that binds the fragment's view as KeyboardRecyclerBinding2 through BindingBinder; it
    * is read via getBinding.
    */
   public final ReadOnlyProperty binding;
   /**
    * Property metadata handed to the binding delegate's getValue; index 0 is the binding property.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FullSiteAutoCompleteFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentFullSiteAutoCompleteBinding;", 0))};

   public FullSiteAutoCompleteFragment() {
      super(R.layout.fragment_full_site_auto_complete);
      this.binding = new ViewBindingDelegate(new BindingBinder(new ViewBindingBinder(KeyboardRecyclerBinding2.class)));
      this.suggestionAdapter = kotlin.LazyKt.lazy(new SuggestionAdapterProvider());
      FragmentProvider ownerProducer = new FragmentProvider(this);
      // The store, extras and factory providers all share this one lazy, so they resolve the same
      // owner. NONE mode does no locking, so the lazy must be read from a single thread.
      kotlin.Lazy owner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderOwner(ownerProducer));
      // With a null extras producer, extras come from the owner. The factory comes from the owner
      // or, failing that, this fragment, both of which are this fragment here.
      this.fullSiteViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchFullSiteAutoCompleteViewModel.class), new OwnerViewModelStoreProvider(owner), new OwnerCreationExtrasProvider(null, owner), new OwnerViewModelFactoryProvider(this, owner));
      this.suggestionEventDelegate = kotlin.LazyKt.lazy(new SuggestionDelegateProvider());
   }

   public final MultiTypeAdapter getSuggestionAdapter() {
      return (MultiTypeAdapter)this.suggestionAdapter.getValue();
   }

   @Override
   public void resetSearchUi() {
      // The displayed list is cleared first, then the query is reset to the empty string.
      this.getSuggestionAdapter().submitList(null);
      this.getFullSiteViewModel().setQuery("");
   }

   @Override
   public void applySearchText(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // Each change of search text becomes the view model's new query.
      this.getFullSiteViewModel().setQuery(text);
   }

   public final KeyboardRecyclerBinding2 getBinding() {
      // Reads the delegated property, with the stored KProperty as its key.
      return (KeyboardRecyclerBinding2)this.binding.getValue(this, $$delegatedProperties[0]);
   }

   public final SearchPresenter getSuggestionEventDelegate() {
      return (SearchPresenter)this.suggestionEventDelegate.getValue();
   }

   public final SuggestionDelegateFactory getSuggestionEventDelegateFactory() {
      SuggestionDelegateFactory factory = this.suggestionEventDelegateFactory;
      // throwUninitializedPropertyAccessException always throws, so the trailing return null is
      // never reached. Callers get either the injected factory or an exception.
      if (factory != null) {
         return factory;
      }
      Intrinsics.throwUninitializedPropertyAccessException("suggestionEventDelegateFactory");
      return null;
   }

   public final SearchFullSiteAutoCompleteViewModel getFullSiteViewModel() {
      return (SearchFullSiteAutoCompleteViewModel)this.fullSiteViewModel.getValue();
   }

   @Override
   public void handleAction(ActionResult action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // The base method runs first, marking the selection and running any pending callback; then
      // the presenter handles the action.
      super.handleAction(action);
      this.getSuggestionEventDelegate().handleAction(action);
   }

   @Override
   public void onDestroyView() {
      // The fragment-scoped adapter would keep the destroyed list registered as its observer.
      KeyboardRecyclerBinding2.bind(this.requireView()).recyclerView.setAdapter(null);
      super.onDestroyView();
      // Presenter jobs are cancelled after the base teardown, while the presenter itself stays
      // cached in its lazy for the next view.
      this.getSuggestionEventDelegate().cancelJobs();
   }

   @Override
   public void showKeyword(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      super.showKeyword(text);
      // After the base handling, the keyword goes to the presenter with empty strings and null for
      // its other arguments.
      this.getSuggestionEventDelegate().searchByKeyword(text, "", null, "");
   }

   @Override
   public void openCategorySearch(String text, String categoryCode) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
      super.openCategorySearch(text, categoryCode);
      // Same pattern as showKeyword: the base handling runs first, then the category search is
      // passed on with empty strings and null for the remaining arguments.
      this.getSuggestionEventDelegate().searchByCategory(text, categoryCode, "", null, "");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Attaches the fragment-lived adapter to the new view's list; onDestroyView detaches it
      // again.
      this.getBinding().recyclerView.setAdapter(this.getSuggestionAdapter());
      this.getBinding().recyclerView.setHasFixedSize(true);
      LiveData suggestions = this.getFullSiteViewModel().getSuggestions();
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      SubmitListFunction submitList = new SubmitListFunction(this.getSuggestionAdapter());
      // The observer is tied to the view lifecycle, so a recreated view registers a fresh one.
      // Each emitted list goes through SubmitListFunction to the adapter's submitList.
      suggestions.observe(lifecycleOwner, new ObserverWrapper(submitList));
   }

   static {
      // Fixed at 8, assigned once when the class loads.
      ITEM_LIMIT = 8;
   }

   /**
    * Builds the adapter with a single mapping, from NormalSuggestion items to a
    * NormalSuggestionAdapter that reports back to this fragment; no other item type has an entry.
    */
   final class SuggestionAdapterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public SuggestionAdapterProvider() {
         super(0);
      }

      @Override
      public final MultiTypeAdapter invoke() {
         return new MultiTypeAdapter((java.util.Map) MapsKt.mapOf(TuplesKt.to(NormalSuggestion.class, new NormalSuggestionAdapter(FullSiteAutoCompleteFragment.this))));
      }
   }

   /**
    * Creates the full-site presenter from the injected factory; it runs once, on the first
    * getSuggestionEventDelegate call.
    */
   final class SuggestionDelegateProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public SuggestionDelegateProvider() {
         super(0);
      }

      @Override
      public final SearchPresenter invoke() {
         return FullSiteAutoCompleteFragment.this.getSuggestionEventDelegateFactory().create(SearchMode.FullSite.INSTANCE);
      }
   }
}
