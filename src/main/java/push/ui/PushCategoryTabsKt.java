/*
 * Draws a grid of category tabs inside a padded, colored outer group. The category list is split
 * into rows, each row becomes a horizontal group, and each category in it becomes one
 * pushCategoryTab. A tab's title comes from the category's title resource, its icon from
 * getIconRes, and its selected flag from a comparison with selectedCategory. Clicking a tab hands
 * that tab's own category to onCategoryClick. When a restart scope exists, a Restart object is
 * registered that calls pushCategoryTabs again with the same three arguments.
 */
package push.ui;

import androidx.compose.ui.Modifier;

import app.push2.PushCategory;
import app.ui.theme2.AppPalette;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import f2.c0_2;
import f2.v_2;

import java.util.Iterator;
import java.util.List;

import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.v0_2;
import ui.layout.intrinsic.w0_2;

import pa0.a0_2;

public abstract class PushCategoryTabsKt {
   /**
    * All three arguments are checked up front and must be non-null. An empty categories list
    * yields no rows and no tabs, but the outer group is still built.
    */
   public static final void pushCategoryTabs(List categories, PushCategory selectedCategory, bb0.l_2 onCategoryClick, b1.k_2 $composer, int $changed) {
      q_2.h(categories, "categories");
      q_2.h(selectedCategory, "selectedCategory");
      q_2.h(onCategoryClick, "onCategoryClick");
      b1.k_2 $composer2 = $composer.h(1909875953);
      if (b1.m_2.K()) {
         b1.m_2.V(1909875953, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushCategoryTabs (PushCategoryTabs.kt:16)");
      }

      // Categories are laid out three per row.
      List rows = a0_2.V((Iterable) categories, 3);
      Modifier background = androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.f_2.y(Modifier.Companion, null, false, 3, null), AppPalette.categoryTabsBackground(), null, 2, null);
      // This one spacing value of 10 is reused for the outer group's padding, the gap between rows
      // and the gap between tabs in a row, so changing it moves all three together.
      float spacing = 10;
      Modifier modifier = n1.g_2.a(androidx.compose.foundation.layout.e_2.k(background, 0.0F, a3.g_2.g(spacing), 1, null), 1.0F);
      k0.c_2.f_2 arrangement = k0.c_2.a.o(a3.g_2.g(spacing));
      $composer2.z(-483455358);
      c0_2 measurePolicy = k0.k_2.a(arrangement, n1.b_2.a.k(), $composer2, 6);
      $composer2.z(-1323940314);
      int compoundKeyHash$iv = b1.i_2.a($composer2, 0);
      u_2 localMap$iv = $composer2.p();
      h2.g_2.a_2 node = h2.g_2.k0;
      bb0.a_2 factory$iv$iv = node.a();
      bb0.q_2 modifier$iv = v_2.b(modifier);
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
      if (updater.f() || !q_2.c(updater.A(), compoundKeyHash$iv)) {
         updater.s(compoundKeyHash$iv);
         updater.e(compoundKeyHash$iv, setKeyHash);
      }

      modifier$iv.x0(f2_2.a(f2_2.b($composer2)), $composer2, 0);
      $composer2.z(2058660585);
      k0.m_2 columnScope = k0.m_2.a;
      $composer2.z(-1302774581);
      // Each element of rows is itself a list of categories. This loop emits one horizontal group
      // per element, and the inner loop below emits one tab per category in it.
      Iterator iterator = ((Iterable) rows).iterator();

      while (iterator.hasNext()) {
         List row = (List) iterator.next();
         // Row padding uses 15 rather than the shared spacing value, and every row gets the same
         // padding.
         Modifier rowModifier = androidx.compose.foundation.layout.e_2.k(Modifier.Companion, a3.g_2.g(15), 0.0F, 2, null);
         k0.c_2.f_2 rowArrangement = k0.c_2.a.o(a3.g_2.g(spacing));
         $composer2.z(693286680);
         c0_2 rowMeasurePolicy = u0_2.a(rowArrangement, n1.b_2.a.l(), $composer2, 6);
         $composer2.z(-1323940314);
         int rowKeyHash = b1.i_2.a($composer2, 0);
         u_2 rowLocalMap = $composer2.p();
         h2.g_2.a_2 rowNode = h2.g_2.k0;
         bb0.a_2 rowFactory = rowNode.a();
         bb0.q_2 rowContent = v_2.b(rowModifier);
         if (!($composer2.j() instanceof b1.e_2)) {
            b1.i_2.c();
         }

         $composer2.G();
         if ($composer2.f()) {
            $composer2.D(rowFactory);
         } else {
            $composer2.r();
         }

         b1.k_2 rowUpdater = i3_2.a($composer2);
         i3_2.c(rowUpdater, rowMeasurePolicy, rowNode.e());
         i3_2.c(rowUpdater, rowLocalMap, rowNode.g());
         p_2 setRowKeyHash = rowNode.b();
         if (rowUpdater.f() || !q_2.c(rowUpdater.A(), rowKeyHash)) {
            rowUpdater.s(rowKeyHash);
            rowUpdater.e(rowKeyHash, setRowKeyHash);
         }

         rowContent.x0(f2_2.a(f2_2.b($composer2)), $composer2, 0);
         $composer2.z(2058660585);
         w0_2 rowScope = w0_2.a;
         $composer2.z(1039254987);
         Iterator rowIterator = ((Iterable) row).iterator();

         while (rowIterator.hasNext()) {
            PushCategory category = (PushCategory) rowIterator.next();
            // Every tab gets a modifier built from rowScope with the same 1.0F value, so no tab in
            // a row is treated differently from the others.
            Modifier tabModifier = v0_2.c(rowScope, Modifier.Companion, 1.0F, false, 2, null);
            String title = l2.g_2.a(category.getTitleRes(), $composer2, 0);
            boolean selected = q_2.c(category, selectedCategory);
            int iconRes = category.getIconRes();
            // A new CategoryClick is made for each tab and captures that iteration's category. A
            // click therefore reports the tab's own category, not the last one the loop visited.
            final class CategoryClick extends r_2 implements bb0.a_2 {
               public CategoryClick() {
                  super(0);
               }

               public final void click() {
                  onCategoryClick.invoke(category);
               }

               @Override
               public Object invoke() {
                  click();
                  return oa0.v_2.a;
               }
            }
            PushCategoryTabKt.pushCategoryTab(title, tabModifier, new CategoryClick(), iconRes, selected, $composer2, 0, 0);
         }

         $composer2.P();
         $composer2.P();
         $composer2.t();
         $composer2.P();
         $composer2.P();
      }

      $composer2.P();
      $composer2.P();
      $composer2.t();
      $composer2.P();
      $composer2.P();
      if (b1.m_2.K()) {
         b1.m_2.U();
      }

      // When the scope is null, no Restart is registered. Otherwise Restart re-runs
      // pushCategoryTabs with the captured categories, selectedCategory and onCategoryClick,
      // passing $changed with its lowest bit set through w1_2.a.
      d2_2 scope = $composer2.k();
      if (scope != null) {
         final class Restart extends r_2 implements p_2 {
            public Restart() {
               super(2);
            }

            public final void restart(b1.k_2 composer, int force) {
               PushCategoryTabsKt.pushCategoryTabs(categories, selectedCategory, onCategoryClick, composer, w1_2.a($changed | 1));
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
}
