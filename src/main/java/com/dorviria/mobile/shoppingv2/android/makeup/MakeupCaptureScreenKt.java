/*
 * Renders a screen that shows a captured makeup bitmap above a caption and a row of two buttons,
 * and connects those buttons to callbacks supplied through the event object. Going back, whether
 * through the callback handed to c_2.a or through the recapture button, calls
 * event.getBackToCamera(). Saving first asks for a permission through a launcher. A grant passes
 * the current image to event.getSavePhoto(); a refusal sets a remembered Boolean flag that drives
 * PermissionSettingsDialog, which either opens this app's system settings page or just clears the
 * flag. After the layout is built, a callback is registered that re-runs the screen with the same
 * arguments.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.ui.platform.f0_2;

import b1.d2_2;
import b1.f2_2;
import b1.g1_2;
import b1.i3_2;
import b1.k_2;
import b1.v2_2;
import b1.w1_2;

import com.dorviria.mobile.shoppingv2.android.R;

import g0.d0_2;

import permission.PermissionNames;

import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.v0_2;
import ui.layout.intrinsic.w0_2;
import ui.layout.intrinsic.z0_2;

import o.c_2;

import s1.l0_2;
import s1.n1_2;
import s1.s3_2;

import app.sync2.e2_2;

public abstract class MakeupCaptureScreenKt {
   public static final void MakeupCaptureScreen(MakeupCaptureUiState uiState, MakeupCaptureEvent event, androidx.compose.ui.e_2 modifierArg, k_2 parentComposer, int changed, int defaults) {
      k_2 composer = parentComposer.h(-365449476);
      androidx.compose.ui.e_2 modifier;
      // Bit 4 of defaults marks modifierArg as not supplied. For example, defaults = 4 selects
      // e_2.a_7, while defaults = 0 keeps the caller's modifier.
      if ((defaults & 4) != 0) {
         modifier = androidx.compose.ui.e_2.a_7;
      } else {
         modifier = modifierArg;
      }

      // The trace call here and the one near the end are guarded by the same b1.m_2.K() check, so
      // they are made together or not at all.
      if (b1.m_2.K()) {
         b1.m_2.V(-365449476, changed, -1, "com.dorviria.mobile.shoppingv2.android.makeup.MakeupCaptureScreen (MakupCaptureScreen.kt:48)");
      }

      composer.z(-492369756);
      Object rememberedFlag = composer.A();
      k_2.a_2 composerCompanion = k_2.a;
      // The flag is built once, starting at FALSE, and reused for as long as the slot holds it. A
      // pending dialog therefore stays visible when this function runs again.
      if (rememberedFlag == composerCompanion.a()) {
         rememberedFlag = v2_2.k(Boolean.FALSE, null, 2, null);
         composer.s(rememberedFlag);
      }

      composer.P();
      g1_2 permissionFlag = (g1_2) rememberedFlag;
      Context context = (Context) composer.u(f0_2.g());
      composer.z(1157296644);
      boolean eventChanged = composer.Q(event);
      Object backAction = composer.A();
      // OnBack is rebuilt only when composer.Q(event) reports a change or the slot is empty.
      // Otherwise the stored instance is reused, and it keeps calling the event it captured.
      if (eventChanged || backAction == composerCompanion.a()) {
         final class OnBack extends cb0.r_2 implements bb0.a_2 {
            public final void a() {
               event.getBackToCamera().invoke();
            }

            @Override
            public Object invoke() {
               a();
               return oa0.v_2.a;
            }

            public OnBack() {
               super(0);
            }
         }
         backAction = new OnBack();
         composer.s(backAction);
      }

      composer.P();
      // Passes true together with the cached callback, so going back runs the same getBackToCamera
      // path as the recapture button.
      c_2.a(true, (bb0.a_2) backAction, composer, 6, 0);

      // Saves the photo once the permission is granted, otherwise asks the user to open the settings
      final class OnPermissionResult extends cb0.r_2 implements bb0.l_2 {
         public OnPermissionResult() {
            super(1);
         }

         public final void a(boolean granted) {
            if (granted) {
               // The image is read when the permission result arrives, not when the button was
               // pressed. If the bitmap is null at that moment, null is passed on.
               event.getSavePhoto().invoke(uiState.getMakeupImg().getValue());
            } else {
               // A refusal only sets the flag. The dialog appears because showDialog is read from
               // this flag on the next pass.
               MakeupCaptureScreenKt.updatePermissionFlag(permissionFlag, true);
            }
         }

         @Override
         public Object invoke(Object arg) {
            a((Boolean) arg);
            return oa0.v_2.a;
         }
      }
      o.g_2 permissionLauncher = o.b_2.a(new q.c_2(), new OnPermissionResult(), composer, 8);
      // The flag is read on every pass, so each write through updatePermissionFlag decides whether
      // the dialog is shown the next time this runs.
      boolean showDialog = getPermissionFlag(permissionFlag);

      final class OpenAppSettings extends cb0.r_2 implements bb0.a_2 {
         public OpenAppSettings() {
            super(0);
         }

         public final void a() {
            // The URI has the form package:<this app's package name>, so the settings screen that
            // opens belongs to this app.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.fromParts("package", context.getPackageName(), null));
            s3.a_2.startActivity(context, intent, null);
            // The flag is cleared right after the activity starts, so the dialog is gone when the
            // user comes back.
            MakeupCaptureScreenKt.updatePermissionFlag(permissionFlag, false);
         }

         @Override
         public Object invoke() {
            a();
            return oa0.v_2.a;
         }
      }
      OpenAppSettings openSettings = new OpenAppSettings();
      composer.z(1157296644);
      boolean flagChanged = composer.Q(permissionFlag);
      Object dismissAction = composer.A();
      // DismissPermissionDialog is cached against permissionFlag in the same way OnBack is cached
      // against event.
      if (flagChanged || dismissAction == composerCompanion.a()) {
         final class DismissPermissionDialog extends cb0.r_2 implements bb0.a_2 {
            public DismissPermissionDialog() {
               super(0);
            }

            public final void a() {
               MakeupCaptureScreenKt.updatePermissionFlag(permissionFlag, false);
            }

            @Override
            public Object invoke() {
               a();
               return oa0.v_2.a;
            }
         }
         dismissAction = new DismissPermissionDialog();
         composer.s(dismissAction);
      }

      composer.P();
      components.PermissionSettingsDialogKt.PermissionSettingsDialog(showDialog, openSettings, (bb0.a_2) dismissAction, composer, 0);

      // Column holding the image, the caption and the button row
      int columnChanged = changed >> 6 & 0xe;
      // Worked value: columnChanged is always an even number from 0 to 14. With 14, columnFlags =
      // 14 >> 3 = 1, and both 1 & 0x70 and 1 & 0xe are 0. The flags passed to k0.k_2.a are
      // therefore always 0.
      composer.z(-483455358);
      k0.c_2 arrangement = k0.c_2.a;
      k0.c_2.m_2 verticalArrangement = arrangement.h();
      n1.b_2.a_2 alignment = n1.b_2.a;
      n1.b_2.b_3 horizontalAlignment = alignment.k();
      int columnFlags = columnChanged >> 3;
      f2.c0_2 columnMeasurePolicy = k0.k_2.a(verticalArrangement, horizontalAlignment, composer, columnFlags & 0x70 | columnFlags & 0xe);
      composer.z(-1323940314);
      int columnCompositeKey = b1.i_2.a(composer, 0);
      b1.u_2 columnLocalMap = composer.p();
      h2.g_2.a_2 composeUiNode = h2.g_2.k0;
      bb0.a_2 columnFactory = composeUiNode.a();
      bb0.q_2 columnContent = f2.v_2.b(modifier);
      // For every possible columnChanged, (x << 3 & 0x70) << 9 lands in bits 13 to 15, which &
      // 0x1c00 removes. The result is always 6, so the content call below receives 6 >> 3 & 0x70 =
      // 0.
      int columnContentFlags = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
      // Before going further, b1.i_2.c() is called whenever composer.j() is not a b1.e_2.
      if (!(composer.j() instanceof b1.e_2)) {
         b1.i_2.c();
      }

      composer.G();
      if (composer.f()) {
         composer.D(columnFactory);
      } else {
         composer.r();
      }

      k_2 columnUpdater = i3_2.a(composer);
      i3_2.c(columnUpdater, columnMeasurePolicy, composeUiNode.e());
      i3_2.c(columnUpdater, columnLocalMap, composeUiNode.g());
      bb0.p_2 setCompositeKeyHash = composeUiNode.b();
      // The key is written and applied only when the updater reports f() or the stored value
      // differs from the new key. An unchanged key is left alone.
      if (columnUpdater.f() || !cb0.q_2.c(columnUpdater.A(), columnCompositeKey)) {
         columnUpdater.s(columnCompositeKey);
         columnUpdater.e(columnCompositeKey, setCompositeKeyHash);
      }

      columnContent.x0(f2_2.a(f2_2.b(composer)), composer, columnContentFlags >> 3 & 0x70);
      composer.z(2058660585);
      k0.m_2 columnScope = k0.m_2.a;
      // The bitmap is read on every pass, so a new value in getMakeupImg() replaces the shown
      // image.
      Bitmap makeupImage = (Bitmap) uiState.getMakeupImg().getValue();
      composer.z(1743297968);
      // With a null bitmap no image is emitted, and the column starts directly with the caption.
      if (makeupImage != null) {
         s3_2 imageBitmap = l0_2.c(makeupImage);
         f2.f_2 contentScale = f2.f_2.a.a();
         d0_2.b(imageBitmap, null,
               androidx.compose.foundation.layout.f_2.f(k0.l_2.c(columnScope, androidx.compose.ui.e_2.a_7, 1.0F, false, 2,
               null), 0.0F, 1, null), null, contentScale, 0.0F, null, 0, composer, 24632, 232);
         oa0.v_2 unit = oa0.v_2.a;
      }

      composer.P();
      String captionText = uiState.getCaption().toString();
      int textAlign = z2.q_2.a.b();
      long fontSize = a3.s_2.f(15);
      androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_7;
      androidx.compose.ui.e_2 captionModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.w(modifierCompanion,
            alignment.i(), false, 2, null), 0.0F, 1, null);
      n1_2.a_2 colors = n1_2.b;
      androidx.compose.ui.e_2 captionBackground = androidx.compose.foundation.c_2.d(captionModifier, colors.h(), null, 2, null);
      // The caption gets 10 units of padding on the left and right and 8 on the top and bottom.
      // The background from colors.h() is applied before the padding, so it also covers the padded
      // area.
      float verticalPadding = 8;
      float topPadding = a3.g_2.g(verticalPadding);
      float bottomPadding = a3.g_2.g(verticalPadding);
      float horizontalPadding = 10;
      e2_2.b(captionText, androidx.compose.foundation.layout.e_2.l(captionBackground, a3.g_2.g(horizontalPadding), topPadding, a3.g_2.g(horizontalPadding), bottomPadding), 0L, fontSize, null, null,
            null, 0L, null, null, 0L, textAlign, false, 2, 0, null, null, composer, 3072, 3120, 120820);
      // A full-width band 18 units tall, filled with R.color.white, separates the caption from the
      // button row.
      z0_2.a(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.i(modifierCompanion,
            a3.g_2.g(18)), 0.0F, 1, null), l2.b_2.a(R.color.white, composer, 0), null, 2, null), composer, 0);

      // Row with the recapture and save buttons
      k0.c_2.f_2 rowArrangement = arrangement.f();
      n1.b_2.c_2 rowAlignment = alignment.i();
      // The row is 64 units tall and uses the same colors.h() background as the caption. It has 15
      // units of padding on the left and right, and 0 on the top and bottom.
      androidx.compose.ui.e_2 rowSizeModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.f_2.i(modifierCompanion,
            a3.g_2.g(64)), colors.h(), null, 2, null), 0.0F, 1, null);
      float rowPadding = 15;
      androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.e_2.m(rowSizeModifier, a3.g_2.g(rowPadding), 0.0F, a3.g_2.g(rowPadding),
            0.0F, 10, null);
      composer.z(693286680);
      f2.c0_2 rowMeasurePolicy = u0_2.a(rowArrangement, rowAlignment, composer, 54);
      composer.z(-1323940314);
      int rowCompositeKey = b1.i_2.a(composer, 0);
      b1.u_2 rowLocalMap = composer.p();
      bb0.a_2 rowFactory = composeUiNode.a();
      bb0.q_2 rowContent = f2.v_2.b(rowModifier);
      // The row node goes through the same steps as the column: the check, the node creation or
      // reuse, and the policy, locals and key updates.
      if (!(composer.j() instanceof b1.e_2)) {
         b1.i_2.c();
      }

      composer.G();
      if (composer.f()) {
         composer.D(rowFactory);
      } else {
         composer.r();
      }

      k_2 rowUpdater = i3_2.a(composer);
      i3_2.c(rowUpdater, rowMeasurePolicy, composeUiNode.e());
      i3_2.c(rowUpdater, rowLocalMap, composeUiNode.g());
      bb0.p_2 rowSetCompositeKeyHash = composeUiNode.b();
      if (rowUpdater.f() || !cb0.q_2.c(rowUpdater.A(), rowCompositeKey)) {
         rowUpdater.s(rowCompositeKey);
         rowUpdater.e(rowCompositeKey, rowSetCompositeKeyHash);
      }

      rowContent.x0(f2_2.a(f2_2.b(composer)), composer, 0);
      composer.z(2058660585);
      w0_2 rowScope = w0_2.a;
      String recaptureText = l2.g_2.a(R.string.makeup_recapture, composer, 0);
      // The recapture and save buttons get identical modifiers, a full-width base with the same
      // 1.0F argument, so they are laid out the same way.
      androidx.compose.ui.e_2 recaptureModifier = v0_2.c(rowScope, androidx.compose.foundation.layout.f_2.h(modifierCompanion, 0.0F, 1, null), 1.0F,
            false, 2, null);
      composer.z(1157296644);
      boolean eventChangedForRecapture = composer.Q(event);
      Object recaptureAction = composer.A();
      if (eventChangedForRecapture || recaptureAction == composerCompanion.a()) {
         final class OnRecapture extends cb0.r_2 implements bb0.a_2 {
            public final void a() {
               event.getBackToCamera().invoke();
            }

            @Override
            public Object invoke() {
               a();
               return oa0.v_2.a;
            }

            public OnRecapture() {
               super(0);
            }
         }
         recaptureAction = new OnRecapture();
         composer.s(recaptureAction);
      }

      composer.P();
      components.SecondaryButtonKt.SecondaryButton(recaptureText, recaptureModifier, (bb0.a_2) recaptureAction, composer, 0);
      float spacerWidth = a3.g_2.g(horizontalPadding);
      androidx.compose.ui.e_2 outerModifier = modifier;
      // The gap between the two buttons is 10 units wide, the same value used for the caption's
      // horizontal padding.
      z0_2.a(androidx.compose.foundation.layout.f_2.s(modifierCompanion, spacerWidth), composer, 0);
      o.g_2 launcher = permissionLauncher;
      // OnSavePhoto is not cached and is created again on each pass. It captures the launcher
      // returned by o.b_2.a during that pass.
      final class OnSavePhoto extends cb0.r_2 implements bb0.a_2 {
         public OnSavePhoto() {
            super(0);
         }

         public final void a() {
            // The result of this request comes back through OnPermissionResult.a. That method
            // either saves the photo or raises the dialog flag.
            launcher.a(PermissionNames.savePhotoPermission());
         }

         @Override
         public Object invoke() {
            a();
            return oa0.v_2.a;
         }
      }
      components.PrimaryButtonKt.PrimaryButton(l2.g_2.a(R.string.makeup_save_photo, composer, 0),
            v0_2.c(rowScope, androidx.compose.foundation.layout.f_2.h(modifierCompanion, 0.0F, 1, null), 1.0F, false, 2, null),
            new OnSavePhoto(), composer, 0);
      // These six composer.P and two composer.t calls pair, in reverse order, with the six
      // composer.z and two composer.G calls still open from the column and the row. Any group
      // added or removed above must be matched here.
      composer.P();
      composer.t();
      composer.P();
      composer.P();
      composer.P();
      composer.t();
      composer.P();
      composer.P();
      if (b1.m_2.K()) {
         b1.m_2.U();
      }

      d2_2 scope = composer.k();
      // When composer.k() returns null, no re-run callback is registered.
      if (scope != null) {
         final class Recompose extends cb0.r_2 implements bb0.p_2 {
            public final void a(k_2 nextComposer, int flags) {
               // outerModifier is the modifier already resolved above. defaults is passed
               // unchanged, so a call that began with bit 4 set falls back to the default modifier
               // again.
               MakeupCaptureScreenKt.MakeupCaptureScreen(uiState, event, outerModifier, nextComposer, w1_2.a(changed | 1), defaults);
            }

            public Recompose() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
               a((k_2) composerArg, ((Number) flagsArg).intValue());
               return oa0.v_2.a;
            }
         }
         scope.a(new Recompose());
      }

   }

   /**
    * The stored value is unboxed. If the state ever held null, this would throw a
    * NullPointerException.
    */
   public static final boolean getPermissionFlag(g1_2 flag) {
      return (Boolean) flag.getValue();
   }

   public static final void setPermissionFlag(g1_2 flag, boolean value) {
      flag.setValue(value);
   }

   /**
    * The screen writes the flag only through this method. It is set to true on a refusal, and to
    * false when settings are opened or the dialog is dismissed.
    */
   public static final void updatePermissionFlag(g1_2 flag, boolean value) {
      setPermissionFlag(flag, value);
   }
}
