/*
 * Turns an owner producer into the lazy owner used by FullSiteAutoCompleteFragment. There the
 * producer is a FragmentProvider, so the owner is that fragment.
 */
package app.search.presenter;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; any other type throws ClassCastException.
 */
public final class ProviderOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Called on every invoke, but the lazy that wraps this object calls invoke only once.
    */
   public final kotlin.jvm.functions.Function0 $ownerProducer;

   public ProviderOwner(kotlin.jvm.functions.Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
