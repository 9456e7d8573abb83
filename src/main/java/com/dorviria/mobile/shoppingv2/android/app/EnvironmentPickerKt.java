/*
 * Builds a debug screen with Compose for choosing the API server environment and the streaming
 * environment, and applies the choice. EnvironmentPicker draws a scrolling column. The composer's
 * slot table holds the selected streaming index, a chat-room flag, and the server list split once
 * into UAT, QC and remaining groups. Every server button runs the same sequence: onSelect stores
 * the server and clears saved data when it changed, switchStreamingEnv applies the Environment2 at
 * the remembered index, and then the caller's onComplete runs. Picking a radio option alone only
 * updates the remembered index; the streaming environment takes effect when a server button is
 * pressed.
 */
package com.dorviria.mobile.shoppingv2.android.app;

import a3.g_2;
import a3.s_2;

import android.content.Context;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.f0_2;
import androidx.compose.ui.platform.t0_2;

import b1.d2_2;
import b1.e1_2;
import b1.f2_2;
import b1.g1_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.l2_2;
import b1.m_2;
import b1.u_2;
import b1.v2_2;
import b1.w1_2;

import bb0.l_2;
import bb0.p_2;
import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.compose.PickerWidgetsKt;

import app.core.AppConfig;
import app.core.Environment2;

import f2.c0_2;
import f2.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;
import ui.layout.intrinsic.z0_2;

import o2.l0_2;

import pa0.a0_2;
import pa0.t_2;

import app.prefs2.AppPrefs;

import app.intent.ServerEnvironment;

import app.sync2.e2_2;
import app.sync2.y0_2;

import app.text.SafeExecutor;

/**
 * Holds only static functions and nested classes; it is abstract, so it cannot be instantiated.
 */
public abstract class EnvironmentPickerKt {
   // Debug picker for the API server and the live-streaming environment.
   public static final void EnvironmentPicker(String filter, bb0.a_2 onComplete, k_2 composer, int changed, int defaults) {
      // dirty collects per-parameter change bits. Bits 1-3 (mask 14) describe filter and bits 4-6
      // (mask 112) describe onComplete. In each slot, 2 or 16 means unchanged, 4 or 32 means
      // changed, and 6 or 48 means the default is in use.
      int dirty = changed;
      // Opens a restartable group under this key, the same number passed to the m_2.V trace call.
      // restartComposer.k() near the end closes it.
      k_2 restartComposer = composer.h(-359758636);
      int filterDefault = defaults & 1;
      if (filterDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         // Asks the composer whether filter differs from the value it recorded last time, and
         // stores 4 if so or 2 if not.
         dirty |= restartComposer.Q(filter) ? 4 : 2;
      }

      int onCompleteDefault = defaults & 2;
      if (onCompleteDefault != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= restartComposer.C(onComplete) ? 32 : 16;
      }

      String filterValue = filter;
      bb0.a_2 onCompleteValue = onComplete;
      // The body is skipped only when (dirty & 91) == 18 and the composer allows skipping. Mask 91
      // tests bit 0 plus two bits of each slot. Example: both defaults with changed = 0 gives
      // dirty = 6 | 48 = 54, and 54 & 91 = 18, so a skip is possible.
      if ((dirty & 91) != 18 || !restartComposer.i()) {
         if (filterDefault != 0) {
            // An omitted filter becomes the empty string, which hides the filter button through
            // the length() > 0 check in render.
            filterValue = "";
         }

         if (onCompleteDefault != 0) {
            // An omitted callback becomes the shared NoOpAction, so the server handlers can always
            // call onComplete.invoke() without a null check.
            onCompleteValue = NoOpAction.INSTANCE;
         }

         // Tracing runs only when m_2.K() is true. The matching m_2.U() after the content ends the
         // section, so both calls must stay under the same condition.
         if (m_2.K()) {
            m_2.V(-359758636, dirty, -1, "com.dorviria.mobile.shoppingv2.android.app.EnvironmentPicker (EnvironmentPicker.kt:57)");
         }

         // These are copied into finals so the local content class can capture them. contentDirty
         // carries the filter's change bits on to the filter OptionButton call.
         final String contentFilter = filterValue;
         final int contentDirty = dirty;
         final bb0.a_2 contentOnComplete = onCompleteValue;

         // render draws the whole picker and hands each button one of the nested click classes.
         // Those classes reach the remembered state only through the static helpers below, and
         // they read it at click time rather than at draw time.
         final class EnvironmentContentLambda extends r_2 implements p_2 {
            public EnvironmentContentLambda() {
               super(2);
            }

            /**
             * readCount, writeFlag and writeCount are the entry points used by the nested click
             * classes; each forwards to getCount, setFlag or setCount.
             */
            public static final int readCount(e1_2 state) {
               return getCount(state);
            }

            public static final void writeFlag(g1_2 state, boolean value) {
               setFlag(state, value);
            }

            public static final void writeCount(e1_2 state, int value) {
               setCount(state, value);
            }

            /**
             * Returns the int held by the envType holder, which is the selected streaming index
             * starting at 0.
             */
            public static final int getCount(e1_2 state) {
               return state.h();
            }

            /**
             * The Boolean cast relies on the holder having been created with Boolean.FALSE in
             * render.
             */
            public static final boolean getFlag(g1_2 state) {
               return (Boolean) state.getValue();
            }

            public static final void setFlag(g1_2 state, boolean value) {
               state.setValue(value);
            }

            public static final void setCount(e1_2 state, int value) {
               state.k(value);
            }

            public final void render(k_2 composer, int changed) {
               // Uses the same skip rule as the outer function for two arguments: (changed & 11)
               // == 2 means nothing changed and bit 0 is clear. The body is skipped only if the
               // composer also permits it.
               if ((changed & 11) != 2 || !composer.i()) {
                  if (m_2.K()) {
                     m_2.V(344759825, changed, -1, "com.dorviria.mobile.shoppingv2.android.app.EnvironmentPicker.<anonymous> (EnvironmentPicker.kt:61)");
                  }

                  k0.c_2 arrangement = k0.c_2.a;
                  // This one 8 dp value serves as the spacing between column children, as the
                  // column padding, and as the spacer before the chat switch.
                  float spacing = 8;
                  k0.c_2.f_2 columnArrangement = arrangement.o(g_2.g(spacing));
                  e_2 columnModifier = androidx.compose.foundation.m_2.f(androidx.compose.foundation.layout.e_2.i(f_2.h(e_2.a_7, 0.0F, 1, null), g_2.g(spacing)), androidx.compose.foundation.m_2.c(0, composer, 0, 1), false, null, false, 14, null);
                  // Every z() opens a group that a later composer.P() must close, in reverse
                  // order, and each G() pairs with a t(). Adding or removing one call without its
                  // partner breaks the group structure for everything after it.
                  composer.z(-483455358);
                  c0_2 columnPolicy = k0.k_2.a(columnArrangement, n1.b_2.a.k(), composer, 6);
                  composer.z(-1323940314);
                  int columnHash = i_2.a(composer, 0);
                  u_2 columnLocals = composer.p();
                  h2.g_2.a_2 nodeFactory = h2.g_2.k0;
                  bb0.a_2 columnConstructor = nodeFactory.a();
                  q_2 columnContent = v_2.b(columnModifier);
                  if (!(composer.j() instanceof b1.e_2)) {
                     i_2.c();
                  }

                  composer.G();
                  // A new layout node is created through the factory only while the composer is
                  // inserting; on later passes the existing node is reused.
                  if (composer.f()) {
                     composer.D(columnConstructor);
                  } else {
                     composer.r();
                  }

                  k_2 columnUpdater = i3_2.a(composer);
                  i3_2.c(columnUpdater, columnPolicy, nodeFactory.e());
                  i3_2.c(columnUpdater, columnLocals, nodeFactory.g());
                  p_2 columnSetHash = nodeFactory.b();
                  // The composite hash is written only when inserting or when it differs from the
                  // stored value, so unchanged nodes receive no update.
                  if (columnUpdater.f() || !cb0.q_2.c(columnUpdater.A(), columnHash)) {
                     columnUpdater.s(columnHash);
                     columnUpdater.e(columnHash, columnSetHash);
                  }

                  columnContent.x0(f2_2.a(f2_2.b(composer)), composer, 0);
                  composer.z(2058660585);
                  k0.m_2 columnScope = k0.m_2.a;
                  composer.z(-492369756);
                  // This slot pattern repeats below. Read the next slot, and only when it holds
                  // the empty marker build the value and store it with s(). The value is therefore
                  // built once and reused on every later pass.
                  Object envTypeSlot = composer.A();
                  k_2.a_2 composerCompanion = k_2.a;
                  if (envTypeSlot == composerCompanion.a()) {
                     // The selected streaming index starts at 0, which matches the first entry of
                     // Environment2.values().
                     envTypeSlot = l2_2.a(0);
                     composer.s(envTypeSlot);
                  }

                  composer.P();
                  e1_2 envType = (e1_2) envTypeSlot;
                  composer.z(-492369756);
                  Object usableListSlot = composer.A();
                  if (usableListSlot == composerCompanion.a()) {
                     // The list is fetched once per slot. Later changes to the environment list do
                     // not show while this content stays composed.
                     usableListSlot = ServerEnvironment.Companion.getAllEnvironments();
                     composer.s(usableListSlot);
                  }

                  composer.P();
                  List usableList = (List) usableListSlot;
                  // Servers are split into UAT, QC and all remaining ones.
                  composer.z(-492369756);
                  Object uatSlot = composer.A();
                  if (uatSlot == composerCompanion.a()) {
                     Collection uatCollection = new ArrayList<>();
                     for (Object item : usableList) {
                        // Each item is tested separately for the UAT and QC lists. An environment
                        // that passes both tests appears in both lists and is left out of the
                        // remaining group.
                        if (lb0.p_2.H(((ServerEnvironment) item).name(), "UAT", false, 2, null)) {
                           uatCollection.add(item);
                        }
                     }

                     composer.s(uatCollection);
                     uatSlot = uatCollection;
                  }

                  composer.P();
                  List uatList = (List) uatSlot;
                  composer.z(-492369756);
                  Object qcSlot = composer.A();
                  if (qcSlot == k_2.a.a()) {
                     Collection qcCollection = new ArrayList<>();
                     for (Object item : usableList) {
                        if (lb0.p_2.H(((ServerEnvironment) item).name(), "QC", false, 2, null)) {
                           qcCollection.add(item);
                        }
                     }

                     composer.s(qcCollection);
                     qcSlot = qcCollection;
                  }

                  composer.P();
                  List qcList = (List) qcSlot;
                  composer.z(-492369756);
                  Object otherSlot = composer.A();
                  k_2.a_2 slotCompanion = k_2.a;
                  if (otherSlot == slotCompanion.a()) {
                     // The remaining group is the full list minus every entry of uatList and
                     // qcList. It reads both lists, so their slots must be filled before this
                     // block, which the order of the three blocks ensures.
                     List otherList = a0_2.T0((Collection) usableList);
                     otherSlot = otherList;
                     otherList.removeAll((Collection) uatList);
                     otherList.removeAll((Collection) qcList);
                     composer.s(otherSlot);
                  }

                  composer.P();
                  List otherEnvironments = (List) otherSlot;
                  // Both values come from composition locals. Each click handler calls
                  // uiModeCompat.a() first, and switchStreamingEnv needs the Context.
                  y1.a_2 uiModeCompat = (y1.a_2) composer.u(t0_2.h());
                  Context context = (Context) composer.u(f0_2.g());
                  k0.c_2 rowArrangements = k0.c_2.a;
                  k0.c_2.f_2 rowArrangement = rowArrangements.e();
                  e_2.a_2 modifierCompanion = e_2.a_7;
                  e_2 rowModifier = f_2.h(modifierCompanion, 0.0F, 1, null);
                  composer.z(693286680);
                  n1.b_2.a_2 alignment = n1.b_2.a;
                  c0_2 rowPolicy = u0_2.a(rowArrangement, alignment.l(), composer, 6);
                  composer.z(-1323940314);
                  int rowHash = i_2.a(composer, 0);
                  u_2 rowLocals = composer.p();
                  h2.g_2.a_2 rowNodeFactory = h2.g_2.k0;
                  bb0.a_2 rowConstructor = rowNodeFactory.a();
                  q_2 rowContent = v_2.b(rowModifier);
                  if (!(composer.j() instanceof b1.e_2)) {
                     i_2.c();
                  }

                  composer.G();
                  if (composer.f()) {
                     composer.D(rowConstructor);
                  } else {
                     composer.r();
                  }

                  k_2 rowUpdater = i3_2.a(composer);
                  i3_2.c(rowUpdater, rowPolicy, rowNodeFactory.e());
                  i3_2.c(rowUpdater, rowLocals, rowNodeFactory.g());
                  p_2 rowSetHash = rowNodeFactory.b();
                  if (rowUpdater.f() || !cb0.q_2.c(rowUpdater.A(), rowHash)) {
                     rowUpdater.s(rowHash);
                     rowUpdater.e(rowHash, rowSetHash);
                  }

                  rowContent.x0(f2_2.a(f2_2.b(composer)), composer, 0);
                  composer.z(2058660585);
                  w0_2 rowScope = w0_2.a;
                  y0_2 theme = y0_2.a;
                  int themeChanged = y0_2.b;
                  // The two header labels are fixed strings, not read from build data, so they
                  // must be edited here whenever they should change.
                  e2_2.b("v5.39.0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, themeChanged).f(), composer, 0, 0, 65534);
                  z0_2.a(f_2.s(modifierCompanion, g_2.g(50)), composer, 6);
                  l0_2 branchStyle = theme.c(composer, themeChanged).f();
                  e2_2.b("Sprint88/Sprint88_master", d_2.c(modifierCompanion, 0, 0, 0, 0, null, 0.0F, 63, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, branchStyle, composer, 0, 3072, 57340);
                  // Closes the header row. The P/t/P/P sequence mirrors the z/z/G/z calls that
                  // opened it.
                  composer.P();
                  composer.t();
                  composer.P();
                  composer.P();
                  e2_2.b("Dev", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                  u0.f0_2.a(null, 0L, 0.0F, 0.0F, composer, 0, 15);
                  // This button's handler only calls uiModeCompat.a(); it selects nothing and
                  // calls neither onSelect nor onComplete.
                  PickerWidgetsKt.OptionButton(0, new HapticOnlyLambda(uiModeCompat), "小精靈", composer, 390);
                  e2_2.b("選擇直播環境", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                  u0.f0_2.a(null, 0L, 0.0F, 0.0F, composer, 0, 15);
                  n1.b_2.c_2 centerVertically = alignment.i();
                  composer.z(693286680);
                  // The second row centres its children vertically. It holds the streaming radio
                  // group and, for a non-zero index, the chat switch.
                  c0_2 streamingRowPolicy = u0_2.a(rowArrangements.g(), centerVertically, composer, 48);
                  composer.z(-1323940314);
                  int streamingRowHash = i_2.a(composer, 0);
                  u_2 streamingRowLocals = composer.p();
                  bb0.a_2 streamingRowConstructor = rowNodeFactory.a();
                  q_2 streamingRowContent = v_2.b(modifierCompanion);
                  if (!(composer.j() instanceof b1.e_2)) {
                     i_2.c();
                  }

                  composer.G();
                  if (composer.f()) {
                     composer.D(streamingRowConstructor);
                  } else {
                     composer.r();
                  }

                  k_2 streamingRowUpdater = i3_2.a(composer);
                  i3_2.c(streamingRowUpdater, streamingRowPolicy, rowNodeFactory.e());
                  i3_2.c(streamingRowUpdater, streamingRowLocals, rowNodeFactory.g());
                  p_2 streamingRowSetHash = rowNodeFactory.b();
                  if (streamingRowUpdater.f() || !cb0.q_2.c(streamingRowUpdater.A(), streamingRowHash)) {
                     streamingRowUpdater.s(streamingRowHash);
                     streamingRowUpdater.e(streamingRowHash, streamingRowSetHash);
                  }

                  streamingRowContent.x0(f2_2.a(f2_2.b(composer)), composer, 0);
                  composer.z(2058660585);
                  composer.z(-492369756);
                  Object chatFlagSlot = composer.A();
                  if (chatFlagSlot == slotCompanion.a()) {
                     // The chat flag is created false on first composition and is never read from
                     // AppConfig. The switch therefore shows off each time this content is first
                     // built, whatever AppConfig holds.
                     chatFlagSlot = v2_2.k(Boolean.FALSE, null, 2, null);
                     composer.s(chatFlagSlot);
                  }

                  composer.P();
                  g1_2 useChatBackUrl = (g1_2) chatFlagSlot;
                  int selectedEnvType = getCount(envType);
                  StreamingEnvSelectLambda onEnvTypeSelect = new StreamingEnvSelectLambda(uiModeCompat, envType);
                  // titles has one entry per Environment2 value in declaration order. The index
                  // the radio group returns is later used as Environment2.values()[index], so the
                  // two orders must stay in step.
                  Environment2[] streamingEnvs = Environment2.values();
                  ArrayList titles = new ArrayList<>(streamingEnvs.length);
                  for (Environment2 streamingEnv : streamingEnvs) {
                     titles.add(streamingEnv.getTitle());
                  }

                  PickerWidgetsKt.OptionRadioGroup(selectedEnvType, onEnvTypeSelect, titles, false, composer, 512, 8);
                  composer.z(347389948);
                  // The chat switch is only offered for a non-default streaming environment.
                  if (getCount(envType) != 0) {
                     e_2.a_2 toggleModifierCompanion = e_2.a_7;
                     z0_2.a(f_2.s(toggleModifierCompanion, g_2.g(spacing)), composer, 6);
                     // Returning the radio group to index 0 hides the switch but leaves both the
                     // flag and the AppConfig value as they were.
                     boolean checked = getFlag(useChatBackUrl);
                     composer.z(1157296644);
                     // The handler is rebuilt only when the flag holder itself differs or the slot
                     // is empty, so the same ChatToggleLambda is reused across passes.
                     boolean flagChanged = composer.Q(useChatBackUrl);
                     Object onCheckedSlot = composer.A();
                     if (flagChanged || onCheckedSlot == k_2.a.a()) {
                        onCheckedSlot = new ChatToggleLambda(useChatBackUrl);
                        composer.s(onCheckedSlot);
                     }

                     composer.P();
                     u0.q_2.a(checked, (l_2) onCheckedSlot, f_2.p(toggleModifierCompanion, g_2.g(30)), false, null, null, composer, 384, 56);
                     e2_2.b("使用正式聊天室", null, 0L, s_2.f(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                  }

                  composer.P();
                  composer.P();
                  composer.t();
                  composer.P();
                  composer.P();
                  e2_2.b("選擇API環境", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                  u0.f0_2.a(null, 0L, 0.0F, 0.0F, composer, 0, 15);
                  composer.z(347390527);
                  // The filter button's label is the filter text, and its handler picks the first
                  // matching environment from the full list rather than from one group.
                  if (contentFilter.length() > 0) {
                     // contentDirty << 6 & 896 moves the filter's change bits into the third
                     // argument's slot; for example, 4 becomes 256. The 6 marks the constant first
                     // argument as static.
                     PickerWidgetsKt.OptionButton(0, new FilterSelectLambda(uiModeCompat, usableList, context, contentOnComplete, contentFilter, envType), contentFilter, composer, contentDirty << 6 & 896 | 6);
                     z0_2.a(f_2.i(e_2.a_7, g_2.g(4)), composer, 6);
                  }

                  composer.P();
                  // Button labels are built from otherEnvironments in list order, so the index a
                  // button reports selects the same entry inside OtherEnvSelectLambda.
                  OtherEnvSelectLambda onOtherSelect = new OtherEnvSelectLambda(uiModeCompat, otherEnvironments, context, contentOnComplete, envType);
                  ArrayList otherNames = new ArrayList<>(t_2.u((Iterable) otherEnvironments, 10));
                  for (ServerEnvironment environment : (Iterable<ServerEnvironment>) otherEnvironments) {
                     otherNames.add(environment.name());
                  }

                  PickerWidgetsKt.OptionButtonRow(onOtherSelect, otherNames, composer, 64);
                  e_2.a_2 gapModifierCompanion = e_2.a_7;
                  float gap = 4;
                  z0_2.a(f_2.i(gapModifierCompanion, g_2.g(gap)), composer, 6);
                  // The UAT row comes after the remaining group, separated by a 4 dp spacer; its
                  // labels come from uatList in the same order the handler indexes.
                  UatEnvSelectLambda onUatSelect = new UatEnvSelectLambda(uiModeCompat, uatList, context, contentOnComplete, envType);
                  ArrayList uatNames = new ArrayList<>(t_2.u((Iterable) uatList, 10));
                  for (ServerEnvironment environment : (Iterable<ServerEnvironment>) uatList) {
                     uatNames.add(environment.name());
                  }

                  PickerWidgetsKt.OptionButtonRow(onUatSelect, uatNames, composer, 64);
                  z0_2.a(f_2.i(e_2.a_7, g_2.g(gap)), composer, 6);
                  // The QC row is last. Its handler and labels both use qcList, which keeps button
                  // positions and list indexes aligned.
                  QcEnvSelectLambda onQcSelect = new QcEnvSelectLambda(uiModeCompat, qcList, context, contentOnComplete, envType);
                  ArrayList qcNames = new ArrayList<>(t_2.u((Iterable) qcList, 10));
                  for (ServerEnvironment environment : (Iterable<ServerEnvironment>) qcList) {
                     qcNames.add(environment.name());
                  }

                  PickerWidgetsKt.OptionButtonRow(onQcSelect, qcNames, composer, 64);
                  // Closes the column with the same P/t/P/P sequence used for each row.
                  composer.P();
                  composer.t();
                  composer.P();
                  composer.P();
                  if (m_2.K()) {
                     m_2.U();
                  }

               } else {
                  // Skipped pass: J() keeps the content from the previous pass unchanged.
                  composer.J();
               }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               // Unboxes the generic arguments and returns the unit value that the function
               // interface expects.
               this.render((k_2) composerArg, ((Number) changedArg).intValue());
               return oa0.v_2.a;
            }

            /**
             * Handler for the fixed-label button. It ignores the index and calls a() with the
             * first type constant.
             */
            public static final class HapticOnlyLambda extends r_2 implements l_2 {
               public final y1.a_2 uiModeCompat;

               public HapticOnlyLambda(y1.a_2 uiModeCompat) {
                  super(1);
                  this.uiModeCompat = uiModeCompat;
               }

               public final void onClick(int index) {
                  this.uiModeCompat.a(y1.b_2.a.a());
               }

               @Override
               public Object invoke(Object index) {
                  this.onClick(((Number) index).intValue());
                  return oa0.v_2.a;
               }
            }

            /**
             * The radio handler passes the b() type constant, unlike the button handlers, which
             * pass a(). It then stores the index; no environment is applied here.
             */
            public static final class StreamingEnvSelectLambda extends r_2 implements l_2 {
               public final y1.a_2 uiModeCompat;
               public final e1_2 envType;

               public StreamingEnvSelectLambda(y1.a_2 uiModeCompat, e1_2 envType) {
                  super(1);
                  this.uiModeCompat = uiModeCompat;
                  this.envType = envType;
               }

               public final void onClick(int index) {
                  this.uiModeCompat.a(y1.b_2.a.b());
                  writeCount(this.envType, index);
               }

               @Override
               public Object invoke(Object index) {
                  this.onClick(((Number) index).intValue());
                  return oa0.v_2.a;
               }
            }

            /**
             * Writes the local flag and AppConfig together, so the switch and the global setting
             * change on the same click.
             */
            public static final class ChatToggleLambda extends r_2 implements l_2 {
               public final g1_2 useChatBackUrl;

               public ChatToggleLambda(g1_2 useChatBackUrl) {
                  super(1);
                  this.useChatBackUrl = useChatBackUrl;
               }

               public final void onCheckedChange(boolean checked) {
                  writeFlag(this.useChatBackUrl, checked);
                  AppConfig.INSTANCE.setUseProductionChat(checked);
               }

               @Override
               public Object invoke(Object checked) {
                  this.onCheckedChange((Boolean) checked);
                  return oa0.v_2.a;
               }
            }

            /**
             * Captures the full usableList rather than one group, so the filter searches every
             * environment.
             */
            public static final class FilterSelectLambda extends r_2 implements l_2 {
               public final y1.a_2 uiModeCompat;
               public final List usableList;
               public final Context context;
               public final bb0.a_2 onComplete;
               public final String filter;
               public final e1_2 envType;

               public FilterSelectLambda(y1.a_2 uiModeCompat, List usableList, Context context, bb0.a_2 onComplete, String filter, e1_2 envType) {
                  super(1);
                  this.uiModeCompat = uiModeCompat;
                  this.usableList = usableList;
                  this.context = context;
                  this.onComplete = onComplete;
                  this.filter = filter;
                  this.envType = envType;
               }

               public final void onClick(int index) {
                  this.uiModeCompat.a(y1.b_2.a.a());
                  String filter = this.filter;
                  ArrayList matches = new ArrayList<>();
                  // Matches keep the order of usableList. For example, if the matches are [b, c],
                  // b is selected and c is never used.
                  for (Object item : this.usableList) {
                     if (lb0.p_2.H(((ServerEnvironment) item).name(), filter, false, 2, null)) {
                        matches.add(item);
                     }
                  }

                  // The clicked index is ignored. The first environment in usableList whose name
                  // matches the filter is selected. If no name matches, the click is ignored.
                  if (matches.isEmpty()) {
                     return;
                  }

                  // The server is stored and services re-initialised before the streaming
                  // environment is applied, and onComplete runs last, after both.
                  EnvironmentPickerKt.onSelect((ServerEnvironment) matches.get(0));
                  EnvironmentPickerKt.switchStreamingEnv(this.context, readCount(this.envType));
                  this.onComplete.invoke();
               }

               @Override
               public Object invoke(Object index) {
                  this.onClick(((Number) index).intValue());
                  return oa0.v_2.a;
               }
            }

            /**
             * The three group handlers share one shape: index is the button position in list. An
             * index outside the list makes get() throw before anything is applied.
             */
            public static final class OtherEnvSelectLambda extends r_2 implements l_2 {
               public final y1.a_2 uiModeCompat;
               public final List list;
               public final Context context;
               public final bb0.a_2 onComplete;
               public final e1_2 envType;

               public OtherEnvSelectLambda(y1.a_2 uiModeCompat, List list, Context context, bb0.a_2 onComplete, e1_2 envType) {
                  super(1);
                  this.uiModeCompat = uiModeCompat;
                  this.list = list;
                  this.context = context;
                  this.onComplete = onComplete;
                  this.envType = envType;
               }

               public final void onClick(int index) {
                  this.uiModeCompat.a(y1.b_2.a.a());
                  EnvironmentPickerKt.onSelect((ServerEnvironment) this.list.get(index));
                  // The streaming index is read when the button is pressed, so the latest radio
                  // choice is applied even if render ran earlier.
                  EnvironmentPickerKt.switchStreamingEnv(this.context, readCount(this.envType));
                  this.onComplete.invoke();
               }

               @Override
               public Object invoke(Object index) {
                  this.onClick(((Number) index).intValue());
                  return oa0.v_2.a;
               }
            }

            /**
             * Same sequence as OtherEnvSelectLambda, indexing into uatList.
             */
            public static final class UatEnvSelectLambda extends r_2 implements l_2 {
               public final y1.a_2 uiModeCompat;
               public final List list;
               public final Context context;
               public final bb0.a_2 onComplete;
               public final e1_2 envType;

               public UatEnvSelectLambda(y1.a_2 uiModeCompat, List list, Context context, bb0.a_2 onComplete, e1_2 envType) {
                  super(1);
                  this.uiModeCompat = uiModeCompat;
                  this.list = list;
                  this.context = context;
                  this.onComplete = onComplete;
                  this.envType = envType;
               }

               public final void onClick(int index) {
                  this.uiModeCompat.a(y1.b_2.a.a());
                  EnvironmentPickerKt.onSelect((ServerEnvironment) this.list.get(index));
                  EnvironmentPickerKt.switchStreamingEnv(this.context, readCount(this.envType));
                  this.onComplete.invoke();
               }

               @Override
               public Object invoke(Object index) {
                  this.onClick(((Number) index).intValue());
                  return oa0.v_2.a;
               }
            }

            /**
             * Same sequence as OtherEnvSelectLambda, indexing into qcList.
             */
            public static final class QcEnvSelectLambda extends r_2 implements l_2 {
               public final y1.a_2 uiModeCompat;
               public final List list;
               public final Context context;
               public final bb0.a_2 onComplete;
               public final e1_2 envType;

               public QcEnvSelectLambda(y1.a_2 uiModeCompat, List list, Context context, bb0.a_2 onComplete, e1_2 envType) {
                  super(1);
                  this.uiModeCompat = uiModeCompat;
                  this.list = list;
                  this.context = context;
                  this.onComplete = onComplete;
                  this.envType = envType;
               }

               public final void onClick(int index) {
                  this.uiModeCompat.a(y1.b_2.a.a());
                  EnvironmentPickerKt.onSelect((ServerEnvironment) this.list.get(index));
                  EnvironmentPickerKt.switchStreamingEnv(this.context, readCount(this.envType));
                  this.onComplete.invoke();
               }

               @Override
               public Object invoke(Object index) {
                  this.onClick(((Number) index).intValue());
                  return oa0.v_2.a;
               }
            }
         }

         // The content lambda is stored under key 344759825 with tracking enabled. The flag
         // 1572864 equals 3 << 19, which marks that seventh argument as static.
         u0.m_2.a(null, null, 0L, 0L, null, 0.0F, i1.c_2.b(restartComposer, 344759825, true, new EnvironmentContentLambda()), restartComposer, 1572864, 63);
         if (m_2.K()) {
            m_2.U();
         }
      } else {
         restartComposer.J();
      }

      // k() closes the restart group. When it returns a scope, the lambda registered on it lets
      // the composer re-run EnvironmentPicker with the resolved arguments.
      d2_2 scope = restartComposer.k();
      if (scope != null) {
         final String scopeFilter = filterValue;
         final bb0.a_2 scopeOnComplete = onCompleteValue;

         final class RecomposeLambda extends r_2 implements p_2 {
            public RecomposeLambda() {
               super(2);
            }

            public final void recompose(k_2 composer, int force) {
               // changed | 1 sets bit 0, a bit the mask 91 tests, so the re-run does not take the
               // skip branch. defaults passes through unchanged, so omitted parameters resolve as
               // before.
               EnvironmentPickerKt.EnvironmentPicker(scopeFilter, scopeOnComplete, composer, w1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.recompose((k_2) composerArg, ((Number) forceArg).intValue());
               return oa0.v_2.a;
            }
         }

         scope.a(new RecomposeLambda());
      }

   }

   /**
    * All selection handlers go through this entry, which forwards to applySelection.
    */
   public static final void onSelect(ServerEnvironment environment) {
      applySelection(environment);
   }

   /**
    * Sets the current environment and re-initialises services first. Only then does it compare the
    * current name with the saved one. For example, with saved value X and current name X nothing
    * is cleared; with current name Y, login state and cached data are cleared.
    */
   public static final void applySelection(ServerEnvironment environment) {
      ServerEnvironment.Companion companion = ServerEnvironment.Companion;
      companion.setCurrent(environment);
      App.companion.getInstance().initServices();
      String currentName = companion.getCurrentName();
      AppPrefs prefs = AppPrefs.INSTANCE;
      // Stored values are only reset when the server differs from the saved one.
      if (!cb0.q_2.c(currentName, prefs.getServerEnvironment())) {
         prefs.clearLoginState();
         prefs.clearCachedData();
      }

      // The name is saved on every call, even when it is unchanged, so the stored value always
      // follows the last selection.
      prefs.setServerEnvironment(environment.name());
   }

   public static final void switchStreamingEnv(Context context, int envTypePosition) {
      cb0.q_2.h(context, "context");

      // Deferred action that maps the position to Environment2.values()[envTypePosition]. A
      // position outside that array throws inside this lambda.
      final class ApplyStreamingEnvLambda extends r_2 implements bb0.a_2 {
         public ApplyStreamingEnvLambda() {
            super(0);
         }

         public final void apply() {
            EnvironmentPickerKt.applyStreamingEnv(context, Environment2.values()[envTypePosition]);
         }

         @Override
         public Object invoke() {
            this.apply();
            return oa0.v_2.a;
         }
      }

      // The lambda runs through SafeExecutor.runSafely rather than directly.
      SafeExecutor.runSafely(new ApplyStreamingEnvLambda());
   }

   /**
    * Stores the environment in AppConfig and builds options: a Dev set for Dev, and a second set
    * with an extra sender id for every other value. From those options it creates an instance
    * named "streaming" and calls d(..., true) on the object obtained from it.
    */
   public static final void applyStreamingEnv(Context context, Environment2 streamingEnv) {
      AppConfig config = AppConfig.INSTANCE;
      config.setStreamingEnv(streamingEnv);
      ie.k_2 options;
      // The branch reads the value back from AppConfig rather than using the streamingEnv
      // parameter, so it follows whatever the setter stored.
      if (config.getStreamingEnv() == Environment2.Dev) {
         options = (new ie.k_2.b_2()).e("YOUR_DEV_PROJECT_ID").c("YOUR_DEV_APPLICATION_ID").b("YOUR_DEV_API_KEY").a();
      } else {
         options = (new ie.k_2.b_2()).e("YOUR_PROJECT_ID").c("YOUR_APPLICATION_ID").b("YOUR_API_KEY").d("YOUR_GCM_SENDER_ID").a();
      }

      cb0.q_2.g(options, "if (AppProperty.streamin…           .build()\n    }");
      // The instance is created under the fixed name "streaming" from the options built above and
      // the given context.
      pe.e_2 appCheck = pe.e_2.c(sg.b_2.b(sg.a_2.a, context, options, "streaming"));
      cb0.q_2.g(appCheck, "getInstance(firebaseApp)");
      appCheck.d(ve.b_2.b(), true);
   }

   // Default completion callback that does nothing.
   public static final class NoOpAction extends r_2 implements bb0.a_2 {
      /**
       * A single shared instance is used whenever EnvironmentPicker is called without onComplete.
       */
      public static final NoOpAction INSTANCE = new NoOpAction();

      public NoOpAction() {
         super(0);
      }

      public final void run() {
      }

      @Override
      public Object invoke() {
         this.run();
         return oa0.v_2.a;
      }
   }
}
