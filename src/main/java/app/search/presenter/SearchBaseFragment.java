/*
 * Base for search suggestion fragments that share the activity-scoped SearchViewModel, built from
 * the activity's store, extras and factory. Each suggestion event (keyword, action, category) runs
 * the same two steps: it marks a suggestion as selected on the shared view model, then runs the
 * optional pending callback. Subclasses supply resetSearchUi and applySearchText and add their own
 * handling after calling these base methods.
 */
package app.search.presenter;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchViewModel;

import app.base.fragment.PriceRangeFragment;
import app.search5.SuggestionListener;

public abstract class SearchBaseFragment extends PriceRangeFragment implements SuggestionListener {
   /**
    * The store and factory providers read from requireActivity, and so does the extras provider
    * because its producer is null. Every fragment in the same activity therefore gets the same
    * SearchViewModel, and it must only be read while attached.
    */
   public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
   /**
    * Optional hook set through setPendingCallback; null means nothing runs after a suggestion
    * event.
    */
   public kotlin.jvm.functions.Function0 pendingCallback;

   public final SearchViewModel getSearchViewModel() {
      return (SearchViewModel)this.viewModel.getValue();
   }

   public abstract void resetSearchUi();

   public abstract void applySearchText(String text);

   public final void invokePendingCallback() {
      kotlin.jvm.functions.Function0 cb = this.pendingCallback;
      // A null callback is skipped. A set callback is never cleared here, so it runs again on
      // every later event.
      if (cb != null) {
         cb.invoke();
      }

   }

   public final void notifySearchChanged() {
      SearchViewModel viewModel = this.getSearchViewModel();
      viewModel.setSuggestionSelected(true);
   }

   public final void setPendingCallback(kotlin.jvm.functions.Function0 cb) {
      this.pendingCallback = cb;
   }

   @Override
   public void showKeyword(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // The view model is marked first and the callback runs after, in all three event methods.
      this.notifySearchChanged();
      this.invokePendingCallback();
   }

   @Override
   public void handleAction(ActionResult action) {
      Intrinsics.checkNotNullParameter(action, "action");
      this.notifySearchChanged();
      this.invokePendingCallback();
   }

   @Override
   public void openCategorySearch(String text, String categoryCode) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
      this.notifySearchChanged();
      this.invokePendingCallback();
   }

   public SearchBaseFragment(int layout) {
      super(layout);
   }
}
