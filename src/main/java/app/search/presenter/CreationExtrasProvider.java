package app.search.presenter;

import androidx.fragment.app.Fragment;

import cb0.q_2;

public final class CreationExtrasProvider extends cb0.r_2 implements bb0.a_2 {
   public final bb0.a_2 $extrasProducer;
   public final Fragment $this_activityViewModels;

   public CreationExtrasProvider(bb0.a_2 extrasProducer, Fragment fragment) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final c5.a_2 invoke() {
      c5.a_2 extras;
      bb0.a_2 producer;
      // A non-null result from extrasProducer wins. A null producer, or a null result, falls back
      // to the activity's default creation extras.
      if (this.$extrasProducer != null) {
         producer = this.$extrasProducer;
         c5.a_2 produced;
         if ((produced = (c5.a_2)producer.invoke()) != null) {
            return produced;
         }
      }

      extras = this.$this_activityViewModels.c3().f0();
      q_2.g(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
