/*
 * No-argument function that always returns the fragment captured at construction.
 * FullSiteAutoCompleteFragment uses it as the owner producer, so the fragment itself becomes the
 * owner.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment $ownerProducer;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.$ownerProducer = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$ownerProducer;
   }
}
