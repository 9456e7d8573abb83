/*
 * Produces the CreationExtras for an activity-scoped view model. A caller-supplied producer wins
 * when it returns non-null extras; otherwise the hosting activity's default extras are used.
 * SearchBaseFragment passes a null producer, so there the activity's extras are always taken.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0 $extrasProducer;
   public final Fragment $this_activityViewModels;

   public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
      androidx.lifecycle.viewmodel.CreationExtras extras;
      kotlin.jvm.functions.Function0 producer;
      if (this.$extrasProducer != null) {
         producer = this.$extrasProducer;
         androidx.lifecycle.viewmodel.CreationExtras produced;
         // A producer that returns null falls through to the activity's extras rather than being
         // returned.
         if ((produced = (androidx.lifecycle.viewmodel.CreationExtras)producer.invoke()) != null) {
            return produced;
         }
      }

      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      extras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
