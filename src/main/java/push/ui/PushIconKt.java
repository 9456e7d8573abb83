/*
 * Draws a small colored label whose text is folded into two-character lines. backgroundColor and
 * textColor are strings converted by ColorParser.parseColor, one for the rounded background and
 * one for the text. The box is sized with the value 36 in two calls, and selected is handed to
 * ia.b_2.c on that box along with an ia.a_2.a value. A $dirty mask decides whether the body can be
 * skipped, and a Restart object is registered that calls pushIcon again with the same arguments.
 */
package push.ui;

import alarm.ColorParser;

import androidx.compose.ui.Modifier;

import b1.d2_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import dimens.TextUnits;

import lb0.s_2;

import oa0.v_2;

import pa0.a0_2;

import t2.d0_2;

import app.sync2.e2_2;

public abstract class PushIconKt {
   /**
    * Only text is checked for null. $dirty holds a three-bit slot per parameter in declaration
    * order, from modifier in bits 0-2 up to backgroundColor in bits 12-14. Each slot comes from
    * $changed, from a forced value for a defaulted parameter, or from $composer2.Q, with
    * $composer2.a used for the boolean selected.
    */
   public static final void pushIcon(Modifier modifier, boolean selected, String text, String textColor, String backgroundColor, b1.k_2 $composer, int $changed, int $default) {
      int $dirty = $changed;
      q_2.h(text, "text");
      b1.k_2 $composer2 = $composer.h(1251842824);
      int defaultModifier = $default & 1;
      Modifier modifier2;
      if (defaultModifier != 0) {
         $dirty = $changed | 6;
         modifier2 = modifier;
      } else if (($changed & 0xe) == 0) {
         modifier2 = modifier;
         $dirty = ($composer2.Q(modifier) ? 4 : 2) | $changed;
      } else {
         modifier2 = modifier;
      }

      if (($default & 2) != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         $dirty |= $composer2.a(selected) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         $dirty |= $composer2.Q(text) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         $dirty |= $composer2.Q(textColor) ? 2048 : 1024;
      }

      if (($default & 0x10) != 0) {
         $dirty |= 0x6000;
      } else if ((0xe000 & $changed) == 0) {
         $dirty |= $composer2.Q(backgroundColor) ? 16384 : 8192;
      }

      // 0xb6db keeps the low two bits of all five slots plus bit 15, and 9362 is 2 + 16 + 128 +
      // 1024 + 8192. Skipping therefore needs every slot to hold its false or defaulted value, bit
      // 15 to be clear, and $composer2.i() to be true.
      if (($dirty & 0xb6db) == 9362 && $composer2.i()) {
         $composer2.J();
      } else {
         if (defaultModifier != 0) {
            modifier2 = Modifier.Companion;
         }

         if (b1.m_2.K()) {
            b1.m_2.V(1251842824, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushIcon (PushIcon.kt:20)");
         }

         Modifier background = androidx.compose.foundation.c_2.c(modifier2, ColorParser.parseColor(backgroundColor), q0.g_2.c(a3.g_2.g(4)));
         float size = 36;
         Modifier placeholder = ia.b_2.c(androidx.compose.foundation.layout.f_2.k(androidx.compose.foundation.layout.f_2.u(background, a3.g_2.g(size), 0.0F, 2, null), a3.g_2.g(size), 0.0F, 2, null), selected, 0L, null, ia.a_2.a(ha.b_2.a, null, 0.0F, $composer2, 8, 3), null, null, 54, null);
         float textPadding = a3.g_2.g(3);
         Modifier padded = androidx.compose.foundation.layout.e_2.j(placeholder, a3.g_2.g(5), textPadding);
         // Break the text into lines of two characters each.
         String lines = a0_2.q0((Iterable) s_2.a1(text, 2), "\n", null, null, 0, null, null, 62, null);
         long fontSize = TextUnits.sp(13, $composer2, 6);
         long color = ColorParser.parseColor(textColor);
         d0_2 fontWeight = d0_2.b.a();
         long lineHeight = TextUnits.sp(14, $composer2, 6);
         // The 2 sits in the argument position that pushGoodsDescription fills with maxLines. Five
         // characters give lines of 2, 2 and 1, so only the first two lines fit.
         e2_2.b(lines, padded, color, fontSize, null, fontWeight, null, TextUnits.em(0.52, $composer2, 6), null, null, lineHeight, 0, false, 2, 0, null, null, $composer2, 196608, 3072, 121680);
         if (b1.m_2.K()) {
            b1.m_2.U();
         }
      }

      d2_2 scope = $composer2.k();
      // When the scope is null, nothing is registered. Otherwise Restart re-runs pushIcon with the
      // resolved modifier, the other four captured arguments and the original $default.
      if (scope != null) {
         Modifier restartModifier = modifier2;
         final class Restart extends r_2 implements p_2 {
            public Restart() {
               super(2);
            }

            public final void restart(b1.k_2 composer, int force) {
               PushIconKt.pushIcon(restartModifier, selected, text, textColor, backgroundColor, composer, w1_2.a($changed | 1), $default);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               restart((b1.k_2) composer, ((Number) force).intValue());
               return v_2.a;
            }
         }
         scope.a(new Restart());
      }

   }
}
