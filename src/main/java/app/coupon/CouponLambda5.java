/*
 * Composable preview body that lays out a Column, arranged from the top and aligned to the start,
 * holding the top bar, the coupon screen preview and the compact bottom bar in that order. It
 * opens replaceable groups and a reusable node, then writes the measure policy, composition locals
 * and composite key hash into the node. It then emits the three children and closes the inner
 * group, the node and the outer groups in reverse order.
 */
package app.coupon;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import b1.f2_2;
import b1.i3_2;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import app.coupon.transfer.MyCouponScreenKt;

import f2.v_2;

import ui.layout.intrinsic.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CouponLambda5 extends Lambda implements Function2 {
    public static final CouponLambda5 INSTANCE;

    static {
        INSTANCE = new CouponLambda5();
    }

    public CouponLambda5() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1462285388, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.ComposableSingletons$MyCouponActivityKt.lambda-5.<anonymous> (MyCouponActivity.kt:147)");
        }

        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and the locals map are captured before the node starts and are written into
        // it below.
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 constructor = node.getConstructor();
        Function3 materializer = v_2.b(modifier);
        // emit the Column layout node
        if(!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        composer.startReusableNode();
        // On first composition a new node is built with the constructor; on later passes the
        // existing node is reused instead of being recreated.
        if(composer.getInserting()) {
            composer.createNode(constructor);
        }
        else {
            composer.useNode();
        }

        Composer updater = i3_2.a(composer);
        i3_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
        i3_2.c(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The composite key hash is written only when the node is new or the remembered hash
        // differs, so a recomposition with the same hash skips the setter call.
        if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }

        materializer.invoke(f2_2.a(f2_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Calls the top bar with the shared CouponBottomBarStyle preset and a fixed title string.
        // Every other argument is null, false, 0 or one of the given integers.
        CymeTorCompactKt.CymeTorCompact(CouponBottomBarStyle.defaultStyle, null, null, null, null, null, null, null, null, null, null, null, null, null, "我的折價券", false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 0x6, 24576, 0, 536854526);
        // The coupon screen preview sits between the two bars, with a modifier built from the
        // column scope.
        MyCouponScreenKt.MyCouponScreenPreview(l_2.c(columnScope, modifier, 1.0F, false, 2, null), composer, 0, 0);
        // Uses the same bottom bar and member item as CouponLambda3, but with no modifier and 510
        // as the last integer.
        MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.MemberNavItem.INSTANCE, null, null, null, null, null, null, null, null, composer, 6, 510);
        // Closes the children group, then the node, then the two outer groups, mirroring the order
        // they were opened. Any other order leaves the composer's groups unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.render(((Composer)composerArg), ((int)(((Number)changedArg).intValue())));
        return Unit.INSTANCE;
    }
}
