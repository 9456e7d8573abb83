/*
 * Binds a PreferenceData item to a RecyclerView row by filling the row's ComposeView with Compose
 * content. bind builds a ThemedContent lambda that captures the item and this holder.
 * ThemedContent wraps a PreferenceColumn in AppTheme, and PreferenceColumn lays out a
 * MemberCenterListItem, a 15-dp spacer and a clickable version label. Both nested lambdas read the
 * holder's uiEvents and analytics through the static access$ methods. Each bind call replaces the
 * view's whole content, so the row shows only the item bound last.
 */
package app.member;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.member.list.MemberCenterListItemKt;
import app.search.text.BaseViewHolder;
import app.ui.theme2.AppPalette;
import app.ui.theme2.AppThemeKt;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import membercenter.MemberCenterUiEvents;
import membercenter.PreferenceData;

import app.sync2.e2_2;

public final class MemberPreferenceViewHolder extends BaseViewHolder<PreferenceData> {
    /**
     * Stability flag copied from ComposeView's own $stable value.
     */
    public static final int $stable = ComposeView.$stable;
    /**
     * The row's root view: it is passed to BaseViewHolder and is also the view whose content bind
     * replaces.
     */
    public final ComposeView composeView;
    /**
     * Handed unchanged to MemberCenterListItem; it also supplies the click handler for the version
     * label.
     */
    public final MemberCenterUiEvents uiEvents;
    /**
     * Passed straight through to MemberCenterListItem; this class never invokes it.
     */
    public final Function1 analytics;

    /**
     * Outer composable lambda taking a Composer and the changed flags; it only applies AppTheme
     * around the column.
     */
    public static final class ThemedContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        public final PreferenceData $item;
        public final MemberPreferenceViewHolder this$0;

        // Column holding the preference item, a spacer and the clickable version label.
        public static final class PreferenceColumn extends Lambda implements Function2<Composer, Integer, Unit> {
            public final PreferenceData $item;
            public final MemberPreferenceViewHolder this$0;

            /**
             * super(2) gives the lambda an arity of two, matching Function2's composer and flags
             * parameters.
             */
            public PreferenceColumn(PreferenceData preferenceData, MemberPreferenceViewHolder memberPreferenceViewHolder) {
                super(2);
                this.$item = preferenceData;
                this.this$0 = memberPreferenceViewHolder;
            }

            /**
             * The whole body is skipped through composer.J() only when the changed flags masked
             * with 11 equal 2 and composer.i() is true; otherwise the column is emitted.
             */
            public final void a(Composer composer, int i) {
                if ((i & 11) != 2 || !composer.i()) {
                    // V takes this lambda's group key and a source label, and is called only when
                    // K() is true; U at the end of the body closes it under the same condition.
                    if (ComposerKt.K()) {
                        ComposerKt.V(-551740614, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberPreferenceViewHolder.bindView.<anonymous>.<anonymous> (MemberPreferenceViewHolder.kt:32)");
                    }
                    PreferenceData preferenceData = this.$item;
                    MemberPreferenceViewHolder memberPreferenceViewHolder = this.this$0;
                    // First of four z calls. They are closed by the four P calls, the last one
                    // just before U, in reverse order. Any group added here must be closed within
                    // the same pass, or the composer's group structure falls out of balance.
                    composer.z(-483455358);
                    Modifier.Companion modifier = Modifier.Companion;
                    // Measure policy for the column, built from Arrangement h() and Alignment g().
                    MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), Alignment.Companion.g(), composer, 48);
                    composer.z(-1323940314);
                    // Current composite key hash; it is written into the new node below only when
                    // needed.
                    int compositeKeyHash = ComposablesKt.a(composer, 0);
                    CompositionLocalMap localMap = composer.p();
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> factory = nodeCompanion.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.b(modifier);
                    // ComposablesKt.c() is called before any node work if the composer's applier
                    // is not an Applier.
                    if (!(composer.j() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    // G starts the layout node and is matched by t() after the children. When f()
                    // is true, a fresh node is built from factory; otherwise r() is called
                    // instead.
                    composer.G();
                    if (composer.f()) {
                        composer.D(factory);
                    } else {
                        composer.r();
                    }
                    // Sets the measure policy and the current composition locals on the node
                    // through the updater.
                    Composer updater = Updater.a(composer);
                    Updater.c(updater, measurePolicy, nodeCompanion.e());
                    Updater.c(updater, localMap, nodeCompanion.g());
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = nodeCompanion.b();
                    // The hash is written only while f() is true or when the stored slot value A()
                    // differs. For example, with a matching stored hash and f() false, nothing is
                    // rewritten.
                    if (updater.f() || !Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
                        updater.s(Integer.valueOf(compositeKeyHash));
                        updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                    }
                    // Applies the Modifier's materializer to the node before the children are
                    // emitted.
                    materializer.x0(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                    composer.z(2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The list item gets the same item, uiEvents and analytics that this lambda
                    // captured from the holder.
                    MemberCenterListItemKt.MemberCenterListItem(preferenceData, MemberPreferenceViewHolder.access$getUiEvents(memberPreferenceViewHolder), MemberPreferenceViewHolder.access$getAnalytics(memberPreferenceViewHolder), composer, 0);
                    // 15-dp spacer between the list item and the version label.
                    SpacerKt.a(SizeKt.i(modifier, Dp.g(15)), composer, 6);
                    // member_version_title resource formatted with the single literal argument.
                    String versionText = StringResources_androidKt.b(R.string.member_version_title, new Object[]{"5.39.0"}, composer, 64);
                    // Label size of 13 sp; its colour comes from AppPalette.versionTextColor().
                    long fontSize = TextUnitKt.f(13);
                    long textColor = AppPalette.versionTextColor();
                    // The z/P pair scopes one slot. A() reads the stored value, and when it equals
                    // the Composer.Companion.a() marker, a new interaction source is created and
                    // saved with s(). Later passes get the stored source back instead of a new
                    // one.
                    composer.z(-492369756);
                    Object interactionSource = composer.A();
                    if (interactionSource == Composer.Companion.a()) {
                        interactionSource = InteractionSourceKt.a();
                        composer.s(interactionSource);
                    }
                    composer.P();
                    // ClickableKt.c makes the label clickable with the remembered interaction
                    // source. The click handler is read from uiEvents.getOnVersionClick() on each
                    // pass, so a changed handler is picked up when this recomposes.
                    e2_2.b(versionText, ClickableKt.c(modifier, (MutableInteractionSource) interactionSource, null, false, null, null, MemberPreferenceViewHolder.access$getUiEvents(memberPreferenceViewHolder).getOnVersionClick(), 28, null), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
                    composer.P();
                    // t() ends the node that G() started.
                    composer.t();
                    composer.P();
                    composer.P();
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                } else {
                    // Skip path: the previously emitted content is kept.
                    composer.J();
                }
            }

            /**
             * Unboxes the changed flags for a() and returns Unit, as Function2 requires.
             */
            @Override
            public Unit invoke(Composer composer, Integer num) {
                a(composer, num.intValue());
                return Unit.INSTANCE;
            }
        }

        public ThemedContent(PreferenceData preferenceData, MemberPreferenceViewHolder memberPreferenceViewHolder) {
            super(2);
            this.$item = preferenceData;
            this.this$0 = memberPreferenceViewHolder;
        }

        /**
         * Same skip check as PreferenceColumn.a; when it does not skip, only AppTheme is emitted.
         */
        public final void a(Composer composer, int i) {
            if ((i & 11) != 2 || !composer.i()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(-1837647294, i, -1, "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberPreferenceViewHolder.bindView.<anonymous> (MemberPreferenceViewHolder.kt:31)");
                }
                // Wraps a new PreferenceColumn with ComposableLambdaKt.b under key -551740614, the
                // same key that PreferenceColumn passes to V.
                AppThemeKt.AppTheme(null, false, ComposableLambdaKt.b(composer, -551740614, true, new PreferenceColumn(this.$item, this.this$0)), composer, 384, 3);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                composer.J();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            a(composer, num.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Overload with a DefaultConstructorMarker; it ignores the marker and delegates to the
     * three-argument constructor.
     */
    public MemberPreferenceViewHolder(ComposeView composeView, MemberCenterUiEvents memberCenterUiEvents, Function1 function1, DefaultConstructorMarker defaultConstructorMarker) {
        this(composeView, memberCenterUiEvents, function1);
    }

    /**
     * Static accessor that PreferenceColumn uses to reach analytics.
     */
    public static final Function1 access$getAnalytics(MemberPreferenceViewHolder memberPreferenceViewHolder) {
        return memberPreferenceViewHolder.analytics;
    }

    /**
     * Static accessor that PreferenceColumn uses to reach uiEvents, both for the list item and for
     * the version click.
     */
    public static final MemberCenterUiEvents access$getUiEvents(MemberPreferenceViewHolder memberPreferenceViewHolder) {
        return memberPreferenceViewHolder.uiEvents;
    }

    /**
     * Hands composeView to BaseViewHolder first, as Java requires, and only then checks the three
     * arguments and stores them.
     */
    public MemberPreferenceViewHolder(ComposeView composeView, MemberCenterUiEvents uiEvents, Function1 analytics) {
        super(composeView);
        Intrinsics.h(composeView, "composeView");
        Intrinsics.h(uiEvents, "uiEvents");
        Intrinsics.h(analytics, "analytics");
        this.composeView = composeView;
        this.uiEvents = uiEvents;
        this.analytics = analytics;
    }

    @Override
    public void bind(int position, PreferenceData item) {
        Intrinsics.h(item, "t");
        this.composeView.setContent(ComposableLambdaKt.c(-1837647294, true, new ThemedContent(item, this)));
    }
}
