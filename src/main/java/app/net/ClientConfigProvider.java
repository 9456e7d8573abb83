/*
 * Function0 that the ApiServices.clientConfig lazy calls once, on the first getClientConfig call,
 * to create the ConverterFactory used by rtbService and marCoService.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.ConverterFactory;

public final class ClientConfigProvider extends Lambda implements Function0 {
   public static final ClientConfigProvider INSTANCE = new ClientConfigProvider();

   public ClientConfigProvider() {
      super(0);
   }

   @Override
   public final ConverterFactory invoke() {
      return ConverterFactory.Companion.create();
   }
}
