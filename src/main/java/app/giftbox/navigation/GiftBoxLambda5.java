/*
 * Renders a whole gift box page from fixed data: a column holding a CymeTorCompact top bar, a
 * GiftBoxScreen fed with a two-tab state map, and a MomoBottomBar. The column node is either
 * created or reused through the composer, then given its measure policy, composition locals and
 * key hash before its children are emitted. GiftBoxTheme supplies the top bar settings, and
 * lambda4 from GiftBoxComposableSingletons supplies the top button content.
 */
package app.giftbox.navigation;

import androidx.compose.ui.Modifier;

import app.action.SideEffect;

import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.SkippableUpdater;
import b1.Updater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.gift.GiftResult;
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import f2.LayoutKt;
import f2.MeasurePolicy;

import gift.GiftBoxEvent;
import gift.GiftBoxScreenKt;
import gift.GiftBoxUiState;
import gift.GiftTab;

import h2.ComposeUiNode;

import ui.layout.intrinsic.Arrangement;
import ui.layout.intrinsic.ColumnKt;
import ui.layout.intrinsic.ColumnScopeInstance;

import app.layout.Alignment;

import kotlin.Pair;
import oa0.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class GiftBoxLambda5 extends Lambda implements Function2 {
    public static final GiftBoxLambda5 INSTANCE = new GiftBoxLambda5();

    public GiftBoxLambda5() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if (((changed & 11) ^ 2) != 0 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-1969161120, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftBoxActivityKt.lambda-5.<anonymous> (GiftBoxActivity.kt:184)");
            }
            composer.z(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            // The column's measure policy is built by ColumnKt.a from Arrangement.a.h() and
            // Alignment.a.k(), and it is written onto the node below through the setter from
            // nodeCompanion.e().
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a.h(), Alignment.a.k(), composer, 0);
            composer.z(-1323940314);
            // The key hash and the local map are read before the node step, so both are ready for
            // the Updater writes that follow it.
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.p();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.k0;
            Function0 constructor = nodeCompanion.a();
            Function3 materializer = LayoutKt.b(companion);
            // When composer.j() is not an Applier, ComposablesKt.c() is called before any node
            // work starts.
            if (!(composer.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.G();
            // composer.f() picks the path: when it is true, D receives the constructor from
            // nodeCompanion.a(), and otherwise r() is called and the constructor goes unused.
            if (composer.f()) {
                composer.D(constructor);
            } else {
                composer.r();
            }
            // Updater.c writes the measure policy and the local map onto the node through the
            // setters from nodeCompanion.e() and nodeCompanion.g().
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, nodeCompanion.e());
            Updater.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written only when updater.f() is true or the stored value differs. For
            // example, a stored 42 with a hash of 42 and f() false skips the write, while a stored
            // 42 with a hash of 57 stores 57 and applies setCompositeKeyHash.
            if (updater.f() || !Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            // The materializer from LayoutKt.b(companion) is invoked only after the node's fields
            // are set, with a SkippableUpdater built around the same composer.
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.z(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // The top bar is built with GiftBoxTheme.INSTANCE, a fixed escaped title string and
            // lambda4 as a content slot, and most of its other arguments are null, false or zero.
            CymeTorCompactKt.CymeTorCompact(GiftBoxTheme.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, "\u79ae\u7269\u7d00\u9304", false, false, GiftBoxComposableSingletons.INSTANCE.getLambda4(), null, null, 0, null, null, false, false, null, false, null, null, composer, 6, 12607488, 0, 536723454);
            // An empty actionValue passes the non-null check in the String constructor of
            // GiftDetailArgs.
            GiftDetailArgs giftDetailArgs = new GiftDetailArgs("");
            // Sample data for the send and receive tabs
            Pair sendTab = TuplesKt.a(0, new GiftBoxUiState(SideEffect.CancelledEffect.INSTANCE, CollectionsKt.listOf(new GiftResult.Gift("\u9001\u7d66*\u738b********************", "2022/05/20", null, CollectionsKt.listOf(new GiftResult.Gift.GoodsInfo(null, "\u3010Apple \u860b\u679c\u3011iPhone 13 Pro Max 1TB \u7d42\u6975\u7121\u6575\u5927\u5168\u914d\u79ae\u5305(\u7121\u7dda\u5145\u96fb\u677f+\u4fdd\u8b77\u8cbc\uff0b\u4fdd\u8b77\u6bbc)", "\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1", "x1", 1, null)), Boolean.TRUE, 4, null), new GiftResult.Gift("\u9001\u7d66*\u738b********************", "2022/05/20", null, CollectionsKt.listOf(new GiftResult.Gift.GoodsInfo(null, "\u3010Apple \u860b\u679c\u3011iPhone 13 Pro Max 1TB \u7d42\u6975\u7121\u6575\u5927\u5168\u914d\u79ae\u5305(\u7121\u7dda\u5145\u96fb\u677f+\u4fdd\u8b77\u8cbc\uff0b\u4fdd\u8b77\u6bbc)", "\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1\u5c0a\u7235\u91d1", "x1", 1, null)), Boolean.FALSE, 4, null)), 1, GiftTab.SEND));
            // The receive tab, under key 1, gets no effect, no list, the value 0 and
            // GiftTab.RECEIVE. The send tab, under key 0, holds two gifts that differ only in
            // their Boolean flag, TRUE then FALSE.
            Pair receiveTab = TuplesKt.a(1, new GiftBoxUiState(null, null, 0, GiftTab.RECEIVE, 7, null));
            // mapOf with keys 0 and 1 gives one state per tab, and GiftBoxEvent is built with all
            // six leading arguments null.
            GiftBoxScreenKt.GiftBoxScreen(giftDetailArgs, MapsKt.mapOf(sendTab, receiveTab), new GiftBoxEvent(null, null, null, null, null, null, 63, null), composer, 64);
            // This bottom bar has no modifier, while GiftBoxLambda3 draws the same bar with j1_2.b
            // applied.
            MomoBottomBarKt.MomoBottomBar(BottomNavItem.MemberNavItem.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
            // Read in reverse, P, t, P, P match one to one the z, z, G, z calls made while opening
            // the column, and changing one list without the other breaks that match.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
