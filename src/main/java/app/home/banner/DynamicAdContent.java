/*
 * Draws the body of the dynamic ad row in Compose. invoke unpacks the composer and change flags
 * and calls Content. Content emits a Row layout node holding one image per entry of the wrapper's
 * ad list. Each image is loaded through the Glide painter with GlidePlaceholder and wired to an
 * AdClickAction for that ad. The wrapper and holder fields are final, so the row always reflects
 * the item it was built with.
 */
package app.home.banner;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import app.goods2.HomePageItemWrapper;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DynamicAdContent extends Lambda implements Function2 {
    public final HomePageItemWrapper $t;
    public final DynamicAdViewHolder this$0;

    public DynamicAdContent(HomePageItemWrapper homePageItemWrapper, DynamicAdViewHolder dynamicAdViewHolder) {
        $t = homePageItemWrapper;
        this.this$0 = dynamicAdViewHolder;
        super(2);
    }

    public final void Content(Composer composer, int i) {
        // Skips only when the masked change flags equal exactly 2 and the composer allows
        // skipping. For example, i = 2 gives (2 & 11) ^ 2 = 0 and may skip, while i = 3 gives 3 ^
        // 2 = 1 and always recomposes.
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is being recorded, and the traceEventEnd call at the end
        // must pair with this start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-781791992, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.home.v3.holder.DynamicAdViewHolder.bindView.<anonymous> (DynamicAdViewHolder.kt:35)");
        }
        Modifier rowModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        final HomePageItemWrapper homePageItemWrapper = $t;
        final DynamicAdViewHolder dynamicAdViewHolder = this$0;
        // A row holding one equally weighted, clickable image per ad
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(rowModifier);
        // The node must be built by an Applier; otherwise the composition is reported invalid
        // before any node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created; on recomposition the existing node is
        // reused and only updated below.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is stored and pushed to the node only when inserting or when it differs
        // from the remembered value, which avoids redundant node updates.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, Integer.valueOf(0));
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        composer.startReplaceableGroup(-273148745);
        // An empty ad list leaves the row with no children, and the cast assumes every element is
        // an AdInfoResult.
        Iterator<AdInfoResult> it = ((List<AdInfoResult>) homePageItemWrapper.getAdInfoList()).iterator();
        while (it.hasNext()) {
            AdInfoResult next = it.next();
            fa.h_2 painter = ea.b_2.d(next.getAdImage(), null, null, GlidePlaceholder.INSTANCE, false, 0, 0, composer, 3072, 118);
            Modifier imageModifier = k0.v0_2.c(rowScope, SizeKt.d(Modifier.Companion, 0.0f, 1, null), 1.0f, false, 2, null);
            composer.startReplaceableGroup(-492369756);
            // Each loop pass opens its own group, so each image keeps its own remembered
            // interaction source, created on first composition and reused afterwards.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            // A new AdClickAction is made for every ad on every composition, tied to this holder
            // and to that specific ad.
            Modifier clickableModifier = ClickableKt.c(imageModifier, interactionSource, null, false, null, null, new AdClickAction(dynamicAdViewHolder, next), 28, null);
            ImageKt.Image(painter, "", clickableModifier, null, null, 0.0f, null, composer, fa.h_2.t | 48, 120);
        }
        // The four replaceable groups and the node are closed in reverse order of opening;
        // breaking this nesting breaks how the composer matches slots across recompositions.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
