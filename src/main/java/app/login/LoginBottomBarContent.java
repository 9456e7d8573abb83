/*
 * A singleton two-argument lambda that draws a compact bottom bar holding only the empty nav item.
 * invoke unboxes the changed flags and forwards them to renderBottomBar, which wraps the draw in
 * trace events when tracing is active.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginBottomBarContent extends Lambda implements Function2 {
   public static final LoginBottomBarContent INSTANCE = new LoginBottomBarContent();

   public LoginBottomBarContent() {
      super(2);
   }

   public final void renderBottomBar(Composer composer, int changed) {
      // Skips the body when nothing changed and the composer allows skipping.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-67995349, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.login.v2.ComposableSingletons$LoginActivityV2Kt.lambda-1.<anonymous> (LoginActivityV2.kt:68)");
         }

         MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The changed flags arrive boxed, so they are unboxed through Number; the lambda always
      // returns Unit.
      this.renderBottomBar((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
