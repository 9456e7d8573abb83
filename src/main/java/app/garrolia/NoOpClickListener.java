/*
 * Kotlin one-argument function used as the adapter's default click handler. invoke casts the
 * argument to String, rejects null and returns Unit with no other effect.
 */
package app.garrolia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 預設的項目點擊處理，不做任何事。
 */
public final class NoOpClickListener extends Lambda implements Function1 {
   public static final NoOpClickListener instance = new NoOpClickListener();

   public NoOpClickListener() {
      super(1);
   }

   public final void onItemClick(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object item) {
      this.onItemClick((String)item);
      return Unit.INSTANCE;
   }
}
