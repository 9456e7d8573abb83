/*
 * Supplies CreationExtras for a view model whose owner is held in a shared lazy, resolving that
 * owner only when the producer gives nothing. FullSiteAutoCompleteFragment passes a null producer
 * and uses itself as owner. Because an androidx Fragment implements
 * HasDefaultViewModelProviderFactory, the fragment's default extras are returned there.
 */
package app.search.presenter;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Extras come from extrasProducer when it yields non-null; otherwise from the owner if it is an
 * androidx.lifecycle.HasDefaultViewModelProviderFactory; otherwise from the constant androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
 */
public final class OwnerCreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Optional; when null, the owner lookup runs straight away.
    */
   public final kotlin.jvm.functions.Function0 $extrasProducer;
   /**
    * Shared lazy owner; reading it here may be its first resolution, which runs ProviderOwner.
    */
   public final kotlin.Lazy $owner$delegate;

   public OwnerCreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, kotlin.Lazy owner) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$owner$delegate = owner;
   }

   @Override
   public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
      androidx.lifecycle.viewmodel.CreationExtras extras;
      kotlin.jvm.functions.Function0 producer;
      if (this.$extrasProducer != null) {
         producer = this.$extrasProducer;
         androidx.lifecycle.viewmodel.CreationExtras produced;
         if ((produced = (androidx.lifecycle.viewmodel.CreationExtras)producer.invoke()) != null) {
            return produced;
         }
      }

      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
      androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
      // Example: a fragment owner takes the first branch and supplies its default extras, while an
      // owner that only implements ViewModelStoreOwner gets the Empty extras.
      if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
         factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }
      return extras;
   }
}
