/*
 * Creates the bottom bar composable once at class load, wrapping LoginBottomBarContent under the
 * same key its trace events use.
 */
package app.login;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LoginComposables {
   public static final LoginComposables INSTANCE = new LoginComposables();
   public static Function2 bottomBarContent = ComposableLambdaKt.composableLambdaInstance(-67995349, false, LoginBottomBarContent.INSTANCE);

   public LoginComposables() {
   }

   public final Function2 getBottomBarContent() {
      return bottomBarContent;
   }
}
