/*
 * Two composables for a list position indicator. ListItemCountIndicatorForState derives the last
 * visible item's index, less an offset, and a scroll flag from a z_2 list state, each through a
 * Function0 wrapped by v2_2.e, and passes both to ListItemCountIndicator. That function shows its
 * content through i_2.g when index + 1 is at least 10 or the list is scrolling, and gives p_2.b
 * the narrower condition index + 1 >= 10 && !isScrolling with an IndicatorSurfaceContent. Both
 * re-register themselves through a RestartGroup lambda.
 */
package compose.list;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.d3_2;
import b1.v2_2;
import b1.w1_2;

import bb0.Function0;
import bb0.Function2;
import bb0.q_2;

import cb0.Intrinsics;
import cb0.Lambda;

import e0.i_2;
import e0.j_2;
import e0.p_2;
import e0.r_2;
import e0.s_2;
import e0.u_2;

import l0.l_2;
import l0.z_2;

import oa0.Unit;

import pa0.CollectionsKt;

public abstract class ListItemCountIndicatorKt {

    /**
     * defaults has one bit per optional argument in order (1 listState, 2 total, 4 modifier, 8
     * offset, 16 onClick); changed and dirty hold one three-bit group per argument from bit 1 up,
     * e.g. 112 for total, 7168 for offset.
     */
    public static final void ListItemCountIndicatorForState(final z_2 listState, final int total, androidx.compose.ui.e_2 modifier, int offset, Function0 onClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Function0 currentOnClick;
        androidx.compose.ui.e_2 currentModifier;
        Intrinsics.h(listState, "listState");
        Composer restartComposer = composer.h(153906380);
        // A defaulted argument sets its group to 6; otherwise, if the caller left the group zero,
        // it gets 4 when Q or c returns true for the value and 2 when false.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(listState) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.c(total) ? 32 : 16;
        }
        // These masks are kept so default modifier, offset and onClick can be substituted later,
        // only inside the drawing branch.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 896) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.Q(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int offsetDefault = defaults & 8;
        if (offsetDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.c(offset) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 16;
        if (onClickDefault != 0) {
            dirty |= 24576;
            currentOnClick = onClick;
        } else if ((changed & 57344) == 0) {
            currentOnClick = onClick;
            dirty |= restartComposer.C(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        // Mask 46811 tests bit 0 and the two lowest bits of each of the five groups; J() runs only
        // when bit 0 is clear, every group holds 2 or 6 and i() is true. A group of 4 for total,
        // say, breaks the match with 9362 and the body runs.
        if ((46811 & dirty) != 9362 || !restartComposer.i()) {
            // A skipped pass keeps the raw arguments; the restart lambda passes defaults again, so
            // they are substituted then.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_7;
            }
            if (offsetDefault != 0) {
                offset = 0;
            }
            if (onClickDefault != 0) {
                currentOnClick = EmptyClickHandler.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(153906380, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.list.ListItemCountIndicator (ListItemCountIndicator.kt:46)");
            }
            restartComposer.z(-492369756);
            Object indexValue = restartComposer.A();
            Composer.a_2 companion = Composer.a;
            // Built once: LastVisibleIndex and its v2_2.e wrapper are created only when A()
            // returns the marker, capturing offset from the pass that creates them.
            if (indexValue == companion.a()) {
                final int indexOffset = offset;
                // Index of the last visible item, shifted by the offset
                final class LastVisibleIndex extends Lambda implements Function0<Integer> {
                    public LastVisibleIndex() {
                        super(0);
                    }

                    @Override
                    public final Integer invoke() {
                        // With an element index of 20 and offset 2 this yields 18; a null from
                        // CollectionsKt.t0 yields 0 - 2 = -2.
                        l_2 lastItem = (l_2) CollectionsKt.t0(listState.s().j());
                        return (lastItem != null ? lastItem.getIndex() : 0) - indexOffset;
                    }
                }
                indexValue = v2_2.e(new LastVisibleIndex());
                restartComposer.s(indexValue);
            }
            restartComposer.P();
            d3_2 indexState = (d3_2) indexValue;
            restartComposer.z(-492369756);
            Object scrollingValue = restartComposer.A();
            // Built the same way as the index state, reading listState.c() when invoked.
            if (scrollingValue == companion.a()) {
                final class ScrollInProgress extends Lambda implements Function0<Boolean> {
                    public ScrollInProgress() {
                        super(0);
                    }

                    @Override
                    public final Boolean invoke() {
                        return listState.c();
                    }
                }
                scrollingValue = v2_2.e(new ScrollInProgress());
                restartComposer.s(scrollingValue);
            }
            restartComposer.P();
            d3_2 scrollingState = (d3_2) scrollingValue;
            // The flags move modifier from bits 7-9 (896) to 10-12 (7168) by << 3 and keep total
            // (112) and onClick (57344) in place; the index and scroll groups stay zero, so the
            // callee fills them itself.
            ListItemCountIndicator(ListItemCountIndicatorForState$lambda$0(indexState), total, ListItemCountIndicatorForState$lambda$1(scrollingState), currentModifier, currentOnClick, restartComposer, ((dirty << 3) & 7168) | (dirty & 112) | (57344 & dirty), 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            restartComposer.J();
        }
        // When k() returns a scope, a RestartGroup capturing the resolved modifier, offset and
        // onClick is passed to scope.a().
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            final androidx.compose.ui.e_2 scopeModifier = currentModifier;
            final int scopeOffset = offset;
            final Function0 scopeOnClick = currentOnClick;
            final class RestartGroup extends Lambda implements Function2<Composer, Integer, Unit> {
                public RestartGroup() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer restartedComposer, Integer flags) {
                    content(restartedComposer, flags.intValue());
                    return Unit.a;
                }

                public final void content(Composer restartedComposer, int flags) {
                    // Calls back with changed plus bit 0, through w1_2.a, and the original
                    // defaults mask.
                    ListItemCountIndicatorKt.ListItemCountIndicatorForState(listState, total, scopeModifier, scopeOffset, scopeOnClick, restartedComposer, w1_2.a(changed | 1), defaults);
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Same flag scheme, with groups index 14, total 112, isScrolling 896, modifier 7168, onClick
     * 57344, and defaults bits 1, 2, 4, 8, 16 in that order.
     */
    public static final void ListItemCountIndicator(final int index, final int total, final boolean isScrolling, androidx.compose.ui.e_2 modifier, Function0 onClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Function0 currentOnClick;
        androidx.compose.ui.e_2 currentModifier;
        Composer restartComposer = composer.h(2137884253);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.c(index) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.c(total) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.a(isScrolling) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 7168) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.Q(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int onClickDefault = defaults & 16;
        if (onClickDefault != 0) {
            dirty |= 24576;
            currentOnClick = onClick;
        } else if ((changed & 57344) == 0) {
            currentOnClick = onClick;
            dirty |= restartComposer.C(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        if ((46811 & dirty) != 9362 || !restartComposer.i()) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_7;
            }
            if (onClickDefault != 0) {
                currentOnClick = EmptyAction.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(2137884253, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.list.ListItemCountIndicator (ListItemCountIndicator.kt:123)");
            }
            // True from index 9 on or while scrolling: index 9 at rest also makes the inner p_2.b
            // condition true, index 9 or 3 while scrolling makes it false, and index 3 at rest
            // hides everything.
            final boolean visible = index + 1 >= 10 || isScrolling;
            final Function0 contentOnClick = currentOnClick;
            final int contentFlags = dirty;
            final class AnimatedIndicator extends Lambda implements q_2 {
                public AnimatedIndicator() {
                    super(3);
                }

                @Override
                public Object x0(Object scope, Object contentComposer, Object flags) {
                    content((j_2) scope, (Composer) contentComposer, ((Number) flags).intValue());
                    return Unit.a;
                }

                public final void content(j_2 visibilityScope, Composer contentComposer, int flags) {
                    Intrinsics.h(visibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.K()) {
                        ComposerKt.V(1325387573, flags, -1, "com.dorviria.mobile.shoppingv2.android.compose.list.ListItemCountIndicator.<anonymous> (ListItemCountIndicator.kt:139)");
                    }
                    // The key 1184900468 matches the one IndicatorSurfaceContent passes to
                    // ComposerKt.V.
                    p_2.b(index + 1 >= 10 && !isScrolling, null, null, null, i1.c_2.b(contentComposer, 1184900468, true, new IndicatorSurfaceContent(contentOnClick, contentFlags, index, total)), contentComposer, 24576, 14);
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                }
            }
            // (dirty >> 6) & 112 moves the modifier group from bits 10-12 down to bits 4-6, the
            // slot of currentModifier as second argument.
            i_2.g(visible, currentModifier, r_2.v(null, 0.0f, 3, null), r_2.x(null, 0.0f, 3, null), null, i1.c_2.b(restartComposer, 1325387573, true, new AnimatedIndicator()), restartComposer, ((dirty >> 6) & 112) | 200064, 16);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            restartComposer.J();
        }
        // Same restart pattern as above, capturing the resolved modifier and onClick.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            final androidx.compose.ui.e_2 scopeModifier = currentModifier;
            final Function0 scopeOnClick = currentOnClick;
            final class RestartGroup extends Lambda implements Function2<Composer, Integer, Unit> {
                public RestartGroup() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer restartedComposer, Integer flags) {
                    content(restartedComposer, flags.intValue());
                    return Unit.a;
                }

                public final void content(Composer restartedComposer, int flags) {
                    ListItemCountIndicatorKt.ListItemCountIndicator(index, total, isScrolling, scopeModifier, scopeOnClick, restartedComposer, w1_2.a(changed | 1), defaults);
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Reads and unboxes the index state's current value.
     */
    public static final int ListItemCountIndicatorForState$lambda$0(d3_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Reads and unboxes the scroll state's current value.
     */
    public static final boolean ListItemCountIndicatorForState$lambda$1(d3_2 state) {
        return (Boolean) state.getValue();
    }
}
