/*
 * Lazy initializer for ApiServices.callAdapterFactory; its one RxJava3CallAdapterFactory, created
 * on the first getRxCallAdapterFactory call, is shared by every service ApiServices builds.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class RxCallAdapterFactoryProvider extends Lambda implements Function0 {
   public static final RxCallAdapterFactoryProvider INSTANCE = new RxCallAdapterFactoryProvider();

   public RxCallAdapterFactoryProvider() {
      super(0);
   }

   @Override
   public final RxJava3CallAdapterFactory invoke() {
      return RxJava3CallAdapterFactory.create();
   }
}
