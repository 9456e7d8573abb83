/*
 * Holds the composable pieces of a coupon-transfer screen as singleton lambdas. Each is wrapped
 * once in a static field by ComposableLambdaKt.composableLambdaInstance, under an integer key that
 * the lambda also passes to ComposerKt.V. ThemedScreenContent hands screenLambda to MomoTheme, and
 * ScreenContent in turn emits TransferCouponContent. TopBar draws CymeTorCompact with
 * DefaultScreenConfig, a resource title and a back action that finishes the hosting activity. The
 * two button texts and the delete title each emit one resource string, and Preview stacks a
 * fixed-title bar over TransferCouponScreenPreview in a column.
 */
package coupon.transfer.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import alarm.ContextUtils;

import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.SkippableUpdater;
import b1.Updater;

import bb0.Function0;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import common.TransferCouponScreenKt;

import f2.LayoutKt;
import f2.MeasurePolicy;

import h2.ComposeUiNode;

import i1.ComposableLambdaKt;

import ui.layout.intrinsic.Arrangement;
import ui.layout.intrinsic.ColumnKt;
import ui.layout.intrinsic.ColumnScopeInstance;
import ui.layout.intrinsic.RowScope;

import l2.StringResources_androidKt;

import app.layout.Alignment;

import oa0.Unit;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import app.sync2.TextKt;

public final class TransferCouponComposables
{
  public static final TransferCouponComposables INSTANCE = new TransferCouponComposables();
  /**
   * The key 1041386400 is the same one ScreenContent passes to ComposerKt.V; change both together,
   * and likewise for every field below.
   */
  public static Function2 screenLambda = ComposableLambdaKt.composableLambdaInstance(1041386400, false, ScreenContent.INSTANCE);
  /**
   * Entry composable for the screen: it applies the theme and places screenLambda inside it.
   */
  public static Function2 themedScreenLambda = ComposableLambdaKt.composableLambdaInstance(1432298392, false, ThemedScreenContent.INSTANCE);
  public static Function2 topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1459589028, false, TopBar.INSTANCE);
  /**
   * The two button lambdas take a RowScope as their first argument, so they are Function3 rather
   * than Function2.
   */
  public static Function3 okButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1715460787, false, OkButtonText.INSTANCE);
  public static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1425116149, false, CancelButtonText.INSTANCE);
  public static Function2 confirmDeleteTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1026884506, false, ConfirmDeleteTitle.INSTANCE);
  public static Function2 previewLambda = ComposableLambdaKt.composableLambdaInstance(1920839134, false, Preview.INSTANCE);
  
  public final Function2 getScreenLambda()
  {
    return screenLambda;
  }
  
  public final Function2 getThemedScreenLambda()
  {
    return themedScreenLambda;
  }
  
  public final Function2 getTopBarLambda()
  {
    return topBarLambda;
  }
  
  public final Function3 getOkButtonLambda()
  {
    return okButtonLambda;
  }
  
  public final Function3 getCancelButtonLambda()
  {
    return cancelButtonLambda;
  }
  
  public final Function2 getConfirmDeleteTitleLambda()
  {
    return confirmDeleteTitleLambda;
  }
  
  public static final class ScreenContent
    extends Lambda
    implements Function2
  {
    public static final ScreenContent INSTANCE = new ScreenContent();
    
    public ScreenContent()
    {
      super(2);
    }
    
    public final void invoke(Composer composer, int changed)
    {
      // The skip path runs only when changed masked by 0xB equals 2 and composer.i() is true; for
      // example, changed 2 gives 2 & 0xB = 2, while changed 3 gives 3 and always proceeds.
      if (((changed & 0xB) == 2) && (composer.i()))
      {
        composer.J();
        return;
      }
      // ComposerKt.V and ComposerKt.U run as a pair, each guarded by ComposerKt.K(), around the
      // emitted content.
      if (ComposerKt.K()) {
        ComposerKt.V(1041386400, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-1.<anonymous> (TransferCouponActivity.kt:43)");
      }
      // This is the innermost content; the theme around it comes from ThemedScreenContent, which
      // passes this lambda through getScreenLambda.
      TransferCouponContentKt.TransferCouponContent(null, composer, 0, 1);
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object composer, Object changed)
    {
      // Bridges the generic Function2 call: the boxed int is unboxed through Number, and
      // Unit.INSTANCE is returned because the typed invoke has no result.
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
  }
  
  public static final class ThemedScreenContent
    extends Lambda
    implements Function2
  {
    public static final ThemedScreenContent INSTANCE = new ThemedScreenContent();
    
    public ThemedScreenContent()
    {
      super(2);
    }
    
    public final void invoke(Composer composer, int changed)
    {
      // Same skip check as in ScreenContent.
      if (((changed & 0xB) == 2) && (composer.i()))
      {
        composer.J();
        return;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(1432298392, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-2.<anonymous> (TransferCouponActivity.kt:42)");
      }
      // Wraps screenLambda in MomoTheme with the Surface2 colour source and false as the second
      // argument; the ints after composer are passed as they stand.
      MomoThemeKt.MomoTheme(ColorSource.Surface2.INSTANCE, false, TransferCouponComposables.INSTANCE.getScreenLambda(), composer, 390, 2);
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object composer, Object changed)
    {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
  }
  
  public static final class TopBar
    extends Lambda
    implements Function2
  {
    public static final TopBar INSTANCE = new TopBar();
    
    public TopBar()
    {
      super(2);
    }
    
    public final void invoke(Composer composer, int changed)
    {
      // Same skip check as in ScreenContent.
      if (((changed & 0xB) == 2) && (composer.i()))
      {
        composer.J();
        return;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(-1459589028, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-3.<anonymous> (TransferCouponActivity.kt:88)");
      }
      // The Context read from the composer is captured by OnBackClick, so the back action can find
      // the activity later, after composition.
      Context localContext = (Context)composer.u(AndroidCompositionLocals_androidKt.g());
      DefaultScreenConfig config = DefaultScreenConfig.INSTANCE;
      // The title is resolved from R.string.transfer_topbar_title on every run of this lambda.
      String title = StringResources_androidKt.stringResource(R.string.transfer_topbar_title, composer, 0);
      // Apart from config, modifier, title, the back handler and one true flag, every slot is
      // null, false or 0; a new OnBackClick is built on each run.
      CymeTorCompactKt.CymeTorCompact(config, k0.j1_2.c(Modifier.Companion), null, null, null, null, null, null, null, null, null, null, null, null, title, false, false, null, null, new OnBackClick(localContext), 0, null, null, false, true, null, false, null, null, composer, 6, 0, 24576, 519553020);
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object composer, Object changed)
    {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
    
    /**
     * Back-navigation action for the top bar; it keeps the Context it was given and acts only when
     * invoked.
     */
    public static final class OnBackClick
      extends Lambda
      implements Function0
    {
      public final Context context;
      
      public OnBackClick(Context context)
      {
        super(0);
        this.context = context;
      }
      
      public final void finishActivity()
      {
        // If findActivity returns null for this context, the call ends without finishing anything.
        Activity activity = ContextUtils.findActivity(context);
        if (activity != null) {
          activity.finish();
        }
      }
      
      @Override
      public Object invoke()
      {
        // Function0 entry point: it finishes the activity and returns Unit.INSTANCE.
        finishActivity();
        return Unit.INSTANCE;
      }
    }
  }
  
  public static final class OkButtonText
    extends Lambda
    implements Function3
  {
    public static final OkButtonText INSTANCE = new OkButtonText();
    
    public OkButtonText()
    {
      super(3);
    }
    
    /**
     * Receives the TextButton row scope as its first argument and emits the text of
     * R.string.text_ok.
     */
    public final void invoke(RowScope $this$TextButton, Composer composer, int changed)
    {
      Intrinsics.h($this$TextButton, "$this$TextButton");
      // Three-argument lambdas use mask 0x51 and target 16: changed 16 gives 16 & 0x51 = 16 and
      // may skip, while changed 17 gives 17 and always proceeds.
      if (((changed & 0x51) == 16) && (composer.i()))
      {
        composer.J();
        return;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(-1715460787, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-4.<anonymous> (TransferCouponActivity.kt:119)");
      }
      // The resolved string is the first argument; every other slot up to composer is null, 0, 0L
      // or false.
      TextKt.b(StringResources_androidKt.stringResource(R.string.text_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object scope, Object composer, Object changed)
    {
      // The scope argument is cast to RowScope before the typed invoke, which checks it with
      // Intrinsics.h.
      invoke((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
  }
  
  public static final class CancelButtonText
    extends Lambda
    implements Function3
  {
    public static final CancelButtonText INSTANCE = new CancelButtonText();
    
    public CancelButtonText()
    {
      super(3);
    }
    
    /**
     * Same shape as OkButtonText, but it emits the text of R.string.cancel.
     */
    public final void invoke(RowScope $this$TextButton, Composer composer, int changed)
    {
      Intrinsics.h($this$TextButton, "$this$TextButton");
      // Same skip check as in OkButtonText.
      if (((changed & 0x51) == 16) && (composer.i()))
      {
        composer.J();
        return;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(-1425116149, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-5.<anonymous> (TransferCouponActivity.kt:128)");
      }
      TextKt.b(StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object scope, Object composer, Object changed)
    {
      invoke((RowScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
  }
  
  public static final class ConfirmDeleteTitle
    extends Lambda
    implements Function2
  {
    public static final ConfirmDeleteTitle INSTANCE = new ConfirmDeleteTitle();
    
    public ConfirmDeleteTitle()
    {
      super(2);
    }
    
    /**
     * Two-argument lambda, so it takes no row scope; it emits the text of R.string.confirm_delete.
     */
    public final void invoke(Composer composer, int changed)
    {
      // Same skip check as in ScreenContent.
      if (((changed & 0xB) == 2) && (composer.i()))
      {
        composer.J();
        return;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(-1026884506, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-6.<anonymous> (TransferCouponActivity.kt:110)");
      }
      TextKt.b(StringResources_androidKt.stringResource(R.string.confirm_delete, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object composer, Object changed)
    {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
  }
  
  public static final class Preview
    extends Lambda
    implements Function2
  {
    public static final Preview INSTANCE = new Preview();
    
    public Preview()
    {
      super(2);
    }
    
    public final void invoke(Composer composer, int changed)
    {
      // Same skip check as in ScreenContent.
      if (((changed & 0xB) == 2) && (composer.i()))
      {
        composer.J();
        return;
      }
      if (ComposerKt.K()) {
        ComposerKt.V(1920839134, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.ComposableSingletons$TransferCouponActivityKt.lambda-7.<anonymous> (TransferCouponActivity.kt:141)");
      }
      // Inlined Column layout
      composer.z(-483455358);
      Modifier.Companion modifier = Modifier.Companion;
      // The column's measure policy is computed once here and written into the node below through
      // Updater.c.
      MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), Alignment.Companion.k(), composer, 0);
      composer.z(-1323940314);
      // compositeKeyHash and localMap are captured before the node step, so both can be written to
      // it afterwards.
      int compositeKeyHash = ComposablesKt.a(composer, 0);
      CompositionLocalMap localMap = composer.p();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 nodeConstructor = nodeCompanion.a();
      Function3 materializer = LayoutKt.b(modifier);
      if (!(composer.j() instanceof Applier)) {
        ComposablesKt.c();
      }
      composer.G();
      // composer.f() picks the path: D receives nodeConstructor, otherwise r is called; the
      // updates below follow either way.
      if (composer.f()) {
        composer.D(nodeConstructor);
      } else {
        composer.r();
      }
      Composer updater = Updater.a(composer);
      // The measure policy and the local map are written through Updater.c, using setters taken
      // from ComposeUiNode.Companion.
      Updater.c(updater, measurePolicy, nodeCompanion.e());
      Updater.c(updater, localMap, nodeCompanion.g());
      Function2 setCompositeKeyHash = nodeCompanion.b();
      // The key hash is written only when updater.f() is true or the stored updater.A() differs;
      // for example, a stored 42 against a new 42 skips both writes.
      if ((updater.f()) || (!Intrinsics.c(updater.A(), compositeKeyHash)))
      {
        updater.s(compositeKeyHash);
        updater.e(compositeKeyHash, setCompositeKeyHash);
      }
      // The modifier's materializer runs after the node step and before any child is emitted.
      materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
      composer.z(2058660585);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // Reuses DefaultScreenConfig with a fixed title string and passes null in the slot where
      // TopBar passes its OnBackClick.
      CymeTorCompactKt.CymeTorCompact(DefaultScreenConfig.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, "\u8f38\u5165\u79fb\u8f49\u8cc7\u6599", false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 6, 24576, 0, 536854526);
      // The screen preview is emitted inside the same column, after the bar.
      TransferCouponScreenKt.TransferCouponScreenPreview(composer, 0);
      // Three composer.z calls open this block, and three composer.P calls close it, with
      // composer.t after the first; keep them in step when editing.
      composer.P();
      composer.t();
      composer.P();
      composer.P();
      if (ComposerKt.K()) {
        ComposerKt.U();
      }
    }
    
    @Override
    public Object invoke(Object composer, Object changed)
    {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
    }
  }
}
