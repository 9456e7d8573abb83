/*
 * Function reference to a MultiTypeAdapter's submitList. ObserverWrapper wraps it so each LiveData
 * emission reaches the adapter, and invoke always returns Unit.
 */
package app.search.presenter;

import java.util.List;

import app.search5.MultiTypeAdapter;

import kotlin.Unit;

public final class SubmitListFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
   public SubmitListFunction(Object receiver) {
      super(1, receiver, MultiTypeAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0);
   }

   public final void submitList(List list) {
      ((MultiTypeAdapter)this.receiver).submitList(list);
   }

   @Override
   public Object invoke(Object p1) {
      // A non-List value throws ClassCastException, while null passes the cast and reaches
      // submitList.
      this.submitList((List)p1);
      return Unit.INSTANCE;
   }
}
