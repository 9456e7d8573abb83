/*
 * Shows a goods notice as one horizontal row: as many goods images as fit the measured width,
 * followed by a text column with a title and an optional subtitle. pushGoodsImage keeps the row
 * width in a remembered integer state that starts at 0. A size-change callback writes the measured
 * value into that state, and a derived MaxImageCount turns it into the number of images to draw.
 * That count is 0 until the callback has stored a non-zero width, so no image can be drawn before
 * then. pushGoodsDescription draws the text column, and both functions register a Restart object
 * that calls them again with their last arguments.
 */
package push.ui;

import a3.s_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.t0_2;

import app.ui.theme2.AppPalette;

import b1.d2_2;
import b1.d3_2;
import b1.e1_2;
import b1.f2_2;
import b1.i3_2;
import b1.l2_2;
import b1.u_2;
import b1.v2_2;
import b1.w1_2;

import bb0.p_2;
import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.domain.data.model.member.push.GoodsImageInfo;
import com.dorviria.mobile.shoppingv2.android.R;

import f2.c0_2;
import f2.m0_2;
import f2.v_2;

import java.util.List;

import ui.layout.intrinsic.a0_2;
import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;

import app.sync2.e2_2;

public abstract class PushGoodsImageKt {
   /**
    * $dirty packs three bits per parameter: modifier in bits 0-2, title in 3-5 and subtitle in
    * 6-8. A slot is taken from $changed when the caller filled it, forced when the matching
    * $default bit is set, and otherwise set from $composer2.Q: 4, 32 or 256 when Q returns true,
    * and 2, 16 or 128 when it returns false.
    */
   public static final void pushGoodsDescription(Modifier modifier, String title, String subtitle, b1.k_2 $composer, int $changed, int $default) {
      int $dirty = $changed;
      b1.k_2 $composer2 = $composer.h(-625241814);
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
         $dirty |= $composer2.Q(title) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         $dirty |= $composer2.Q(subtitle) ? 256 : 128;
      }

      // 0x2db keeps the low two bits of each of the three slots plus bit 9, and 146 is 2 + 16 +
      // 128. The body is skipped only when every slot holds its Q-false or defaulted value, bit 9
      // is clear and $composer2.i() is true. A title whose Q returned true contributes 32, whose
      // low bits differ from 16, so the body runs.
      if (($dirty & 0x2db) == 146 && $composer2.i()) {
         $composer2.J();
      } else {
         // The default modifier is substituted only here, inside the drawn branch. On the skip
         // path modifier2 keeps the passed value, and Restart still passes $default, so the
         // substitution happens again on the next run.
         if (defaultModifier != 0) {
            modifier2 = Modifier.Companion;
         }

         if (b1.m_2.K()) {
            b1.m_2.V(-625241814, $dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushGoodsDescription (PushGoodsImage.kt:93)");
         }

         k0.c_2.f_2 arrangement = k0.c_2.a.b();
         int $changed$iv = $dirty & 0xe | 0x30;
         $composer2.z(-483455358);
         n1.b_2.b_3 alignment = n1.b_2.a.k();
         int shiftedChanged = $changed$iv >> 3;
         c0_2 measurePolicy = k0.k_2.a(arrangement, alignment, $composer2, shiftedChanged & 0x70 | shiftedChanged & 0xe);
         $composer2.z(-1323940314);
         int compoundKeyHash$iv = b1.i_2.a($composer2, 0);
         u_2 localMap$iv = $composer2.p();
         h2.g_2.a_2 node = h2.g_2.k0;
         bb0.a_2 factory$iv$iv = node.a();
         q_2 modifier$iv = v_2.b(modifier2);
         int $changed$iv$iv$iv = ($changed$iv << 3 & 0x70) << 9 & 0x1c00 | 6;
         if (!($composer2.j() instanceof b1.e_2)) {
            b1.i_2.c();
         }

         $composer2.G();
         if ($composer2.f()) {
            $composer2.D(factory$iv$iv);
         } else {
            $composer2.r();
         }

         b1.k_2 updater = i3_2.a($composer2);
         i3_2.c(updater, measurePolicy, node.e());
         i3_2.c(updater, localMap$iv, node.g());
         p_2 setKeyHash = node.b();
         if (updater.f() || !cb0.q_2.c(updater.A(), compoundKeyHash$iv)) {
            updater.s(compoundKeyHash$iv);
            updater.e(compoundKeyHash$iv, setKeyHash);
         }

         modifier$iv.x0(f2_2.a(f2_2.b($composer2)), $composer2, $changed$iv$iv$iv >> 3 & 0x70);
         $composer2.z(2058660585);
         k0.m_2 columnScope = k0.m_2.a;
         $composer2.z(-768734727);
         // An empty title draws nothing, and with both strings empty the column has no children.
         // pushGoodsImage passes "" for a null content or subContent, and that value reaches this
         // check.
         if (title.length() > 0) {
            long color = AppPalette.goodsTitleText();
            long fontSize = s_2.f(13);
            // The title may use one more line when there is no subtitle.
            int maxLines = subtitle.length() == 0 ? 3 : 2;
            // $dirty >> 3 & 0xe moves the title's slot down into the low bits, where the text
            // call's first parameter, the title string, takes its flags. The subtitle call below
            // does the same with a shift of 6.
            e2_2.b(title, null, color, fontSize, null, null, null, 0L, null, null, 0L, z2.q_2.a.b(), false, maxLines, 0, null, null, $composer2, $dirty >> 3 & 0xe | 0xd80, 48, 120818);
         }

         $composer2.P();
         $composer2.z(-1888160772);
         if (subtitle.length() > 0) {
            // The subtitle is always limited to one line at size 11, whatever the title's length.
            e2_2.b(subtitle, null, AppPalette.goodsSubtitleText(), s_2.f(11), null, null, null, 0L, null, null, 0L, z2.q_2.a.b(), false, 1, 0, null, null, $composer2, $dirty >> 6 & 0xe | 0xd80, 3120, 120818);
         }

         $composer2.P();
         $composer2.P();
         $composer2.t();
         $composer2.P();
         $composer2.P();
         if (b1.m_2.K()) {
            b1.m_2.U();
         }
      }

      d2_2 scope = $composer2.k();
      if (scope != null) {
         // Restart goes through invokePushGoodsDescription with the resolved modifier2, title,
         // subtitle and the original $default, and sets the lowest bit of $changed.
         Modifier restartModifier = modifier2;
         final class Restart extends r_2 implements p_2 {
            public Restart() {
               super(2);
            }

            public final void restart(b1.k_2 composer, int force) {
               PushGoodsImageKt.invokePushGoodsDescription(restartModifier, title, subtitle, composer, w1_2.a($changed | 1), $default);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               restart((b1.k_2) composer, ((Number) force).intValue());
               return oa0.v_2.a;
            }
         }
         scope.a(new Restart());
      }

   }

   /**
    * Only info is checked for null, and bit 0 of $default swaps the modifier for
    * Modifier.Companion. Unlike pushGoodsDescription, this function builds no $dirty and has no
    * skip branch, so the body runs on every call.
    */
   public static final void pushGoodsImage(Modifier modifier, GoodsImageInfo info, b1.k_2 $composer, int $changed, int $default) {
      cb0.q_2.h(info, "info");
      b1.k_2 $composer2 = $composer.h(-162691290);
      Modifier modifier2;
      if (($default & 1) != 0) {
         modifier2 = Modifier.Companion;
      } else {
         modifier2 = modifier;
      }

      if (b1.m_2.K()) {
         b1.m_2.V(-162691290, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushGoodsImage (PushGoodsImage.kt:37)");
      }

      // 54 and 8 are passed through the current density's U0, and the results are what
      // MaxImageCount compares against the measured row width. The 68 below goes through the same
      // conversion.
      a3.d_2 density = (a3.d_2) $composer2.u(t0_2.e());
      float imageSize = 54;
      float imageWidth = density.U0(a3.g_2.g(imageSize));
      a3.d_2 density2 = (a3.d_2) $composer2.u(t0_2.e());
      float gap = 8;
      float imageGap = density2.U0(a3.g_2.g(gap));
      $composer2.z(-492369756);
      // The state starts at 0. It is built only when A() returns the empty marker and is then
      // stored with s(), so later passes reuse the same object that WidthChanged writes to.
      Object remembered = $composer2.A();
      b1.k_2.a_2 empty = b1.k_2.a;
      if (remembered == empty.a()) {
         remembered = l2_2.a(0);
         $composer2.s(remembered);
      }

      $composer2.P();
      e1_2 rowWidthState = (e1_2) remembered;
      float reservedWidth = ((a3.d_2) $composer2.u(t0_2.e())).U0(a3.g_2.g(68));
      $composer2.z(-492369756);
      Object remembered2 = $composer2.A();
      if (remembered2 == empty.a()) {
         // How many images fit into the measured row width.
         final class MaxImageCount extends r_2 implements bb0.a_2 {
            public MaxImageCount() {
               super(0);
            }

            @Override
            public final Integer invoke() {
               // A width of 0 means nothing has been measured yet and gives 0. Otherwise the
               // reserved 68 is taken off and the rest is divided by one image plus one gap, then
               // truncated. With a scale of 1 and a width of 400: (400 - 68) / (54 + 8) = 5.35,
               // giving 5. Positive widths below 68 give 0 or -1, and either value lets no image
               // through the loop below.
               return PushGoodsImageKt.accessGetRowWidth(rowWidthState) == 0 ? 0 : (int) ((PushGoodsImageKt.accessGetRowWidth(rowWidthState) - reservedWidth) / (imageWidth + imageGap));
            }
         }
         // The count object is created once, like the width state, and captures rowWidthState,
         // reservedWidth, imageWidth and imageGap from that first pass. The loop reads it through
         // getValue.
         remembered2 = v2_2.e(new MaxImageCount());
         $composer2.s(remembered2);
      }

      $composer2.P();
      d3_2 maxImageCount = (d3_2) remembered2;
      Modifier rowModifier = a0_2.a(androidx.compose.foundation.layout.f_2.h(modifier2, 0.0F, 1, null), k0.c0_2.Min);
      long background = AppPalette.goodsImageBackground();
      float corner = 4;
      Modifier padded = androidx.compose.foundation.layout.e_2.i(androidx.compose.foundation.c_2.c(rowModifier, background, q0.g_2.c(a3.g_2.g(corner))), a3.g_2.g(10));
      $composer2.z(1157296644);
      // The callback is rebuilt when Q(rowWidthState) is true or nothing is stored yet. Each call
      // stores a3.o_2.g of the new size in rowWidthState, the value MaxImageCount reads.
      boolean stateChanged = $composer2.Q(rowWidthState);
      Object remembered3 = $composer2.A();
      if (stateChanged || remembered3 == empty.a()) {
         final class WidthChanged extends r_2 implements bb0.l_2 {
            public WidthChanged() {
               super(1);
            }

            public final void onSizeChanged(long size) {
               PushGoodsImageKt.accessSetRowWidth(rowWidthState, a3.o_2.g(size));
            }

            @Override
            public Object invoke(Object size) {
               onSizeChanged(((a3.o_2) size).j());
               return oa0.v_2.a;
            }
         }
         remembered3 = new WidthChanged();
         $composer2.s(remembered3);
      }

      $composer2.P();
      Modifier measured = m0_2.a(padded, (bb0.l_2) remembered3);
      k0.c_2.f_2 arrangement = k0.c_2.a.o(a3.g_2.g(gap));
      $composer2.z(693286680);
      c0_2 rowMeasurePolicy = u0_2.a(arrangement, n1.b_2.a.l(), $composer2, 6);
      $composer2.z(-1323940314);
      int compoundKeyHash$iv = b1.i_2.a($composer2, 0);
      u_2 localMap$iv = $composer2.p();
      h2.g_2.a_2 node = h2.g_2.k0;
      bb0.a_2 factory$iv$iv = node.a();
      q_2 modifier$iv = v_2.b(measured);
      if (!($composer2.j() instanceof b1.e_2)) {
         b1.i_2.c();
      }

      $composer2.G();
      if ($composer2.f()) {
         $composer2.D(factory$iv$iv);
      } else {
         $composer2.r();
      }

      b1.k_2 updater = i3_2.a($composer2);
      i3_2.c(updater, rowMeasurePolicy, node.e());
      i3_2.c(updater, localMap$iv, node.g());
      p_2 setKeyHash = node.b();
      if (updater.f() || !cb0.q_2.c(updater.A(), compoundKeyHash$iv)) {
         updater.s(compoundKeyHash$iv);
         updater.e(compoundKeyHash$iv, setKeyHash);
      }

      modifier$iv.x0(f2_2.a(f2_2.b($composer2)), $composer2, 0);
      $composer2.z(2058660585);
      w0_2 rowScope = w0_2.a;
      List<String> goodsImg = info.getGoodsImg();
      // A null image list is treated as empty, so only the text column is drawn.
      List imageList = goodsImg == null ? pa0.s_2.l() : goodsImg;
      $composer2.z(-2023930482);
      int index = 0;
      for (Object item : imageList) {
         int next = index + 1;
         // index can only become negative after int overflow, and this branch checks for that
         // before the index is used.
         if (index < 0) {
            pa0.s_2.t();
         }

         String imageUrl = (String) item;
         // Drawing stops at the first index equal to the count, so min(list size, count) images
         // appear. With 7 URLs and a count of 5, indices 0-4 are shown; with a count of 0 or -1,
         // none are.
         if (index >= ((Number) maxImageCount.getValue()).intValue()) {
            break;
         }

         // Each URL is drawn with size 54 and the same corner value as the row background, with ""
         // as the second argument and R.drawable.main_page_load_default as the drawable argument.
         p6.i_2.b(imageUrl, "", p1.f_2.a(androidx.compose.foundation.layout.f_2.p(Modifier.Companion, a3.g_2.g(imageSize)), q0.g_2.c(a3.g_2.g(corner))), l2.e_2.d(R.drawable.main_page_load_default, $composer2, 0), null, null, null, null, null, null, f2.f_2.a.a(), 0.0F, null, 0, $composer2, 4144, 6, 15344);
         index = next;
      }

      Modifier restartModifier = modifier2;
      $composer2.P();
      Modifier descriptionModifier = androidx.compose.foundation.layout.f_2.f(Modifier.Companion, 0.0F, 1, null);
      String content = info.getContent();
      String description = content == null ? "" : content;
      String subContent = info.getSubContent();
      // A null content or subContent becomes "", which pushGoodsDescription treats as absent. With
      // no subtitle, the title may use three lines.
      pushGoodsDescription(descriptionModifier, description, subContent == null ? "" : subContent, $composer2, 6, 0);
      $composer2.P();
      $composer2.t();
      $composer2.P();
      $composer2.P();
      if (b1.m_2.K()) {
         b1.m_2.U();
      }

      d2_2 scope = $composer2.k();
      if (scope != null) {
         final class Restart extends r_2 implements p_2 {
            public Restart() {
               super(2);
            }

            public final void restart(b1.k_2 composer, int force) {
               PushGoodsImageKt.pushGoodsImage(restartModifier, info, composer, w1_2.a($changed | 1), $default);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               restart((b1.k_2) composer, ((Number) force).intValue());
               return oa0.v_2.a;
            }
         }
         scope.a(new Restart());
      }

   }

   /**
    * These read and write the integer held in the width state. The access wrappers below are what
    * MaxImageCount and WidthChanged call.
    */
   public static final int getRowWidth(e1_2 rowWidthState) {
      return rowWidthState.h();
   }

   public static final void setRowWidth(e1_2 rowWidthState, int value) {
      rowWidthState.k(value);
   }

   /**
    * Called by Restart in pushGoodsDescription; it forwards every argument unchanged.
    */
   public static final void invokePushGoodsDescription(Modifier modifier, String title, String subtitle, b1.k_2 $composer, int $changed, int $default) {
      pushGoodsDescription(modifier, title, subtitle, $composer, $changed, $default);
   }

   public static final int accessGetRowWidth(e1_2 rowWidthState) {
      return getRowWidth(rowWidthState);
   }

   public static final void accessSetRowWidth(e1_2 rowWidthState, int value) {
      setRowWidth(rowWidthState, value);
   }
}
