/*
 * Lazy initializer for ApiServices.converterFactory: on the first getConverterFactory call it
 * wraps the shared Gson, with its Date and MoString adapters, in a GsonConverterFactory.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.GsonConverterFactory;

public final class GsonConverterFactoryProvider extends Lambda implements Function0 {
   public static final GsonConverterFactoryProvider INSTANCE = new GsonConverterFactoryProvider();

   public GsonConverterFactoryProvider() {
      super(0);
   }

   @Override
   public final GsonConverterFactory invoke() {
      return GsonConverterFactory.Companion.create(ApiServices.INSTANCE.getGson());
   }
}
