/*
 * Lays out a push screen: pushMain builds one layout that holds category tabs above pushNavHost,
 * and it feeds both from one PushViewState and one q_2. Each parameter that is left out is flagged
 * in defaults and then replaced by a shared no-op callback, a default view state or a newly
 * created controller. The change flags for the parameters sit in three-bit slots of changed and
 * dirty. They are passed on, shifted, to pushNavHost, and they are stored with the resolved
 * arguments in UpdateBlock, so a restart calls pushMain again with the same values.
 */
package push.ui;

import androidx.compose.ui.Modifier;
import androidx.navigation.t_2;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.f2_2;
import b1.i3_2;
import b1.u_2;
import b1.w1_2;

import bb0.Function0;
import bb0.Function1;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewState;

import app.push2.NotificationTypeMapperKt;
import app.push2.PushCategory;

import f2.c0_2;
import f2.v_2;

import h5.q_2;

import java.util.Objects;

import oa0.Unit;

public abstract class PushMainKt {
    /**
     * Parameter i of the eight has its slot at bits 1+3i to 3+3i: modifier uses mask 14, onAction
     * 7168 and onIgnoreType 29360128. Bit 1<<i of defaults marks that parameter as omitted.
     */
    public static final void pushMain(
        Modifier modifier,
        q_2 navController,
        PushViewState pushViewState,
        Function0 onAction,
        Function1 onCategoryClick,
        Function1 onIgnoreText,
        Function1 onIgnoreMsgs,
        Function1 onIgnoreType,
        Composer composer,
        int changed,
        int defaults) {
        int dirty = changed;
        // A null modifier throws NullPointerException with the message "modifier", even when
        // defaults bit 1 is set.
        Objects.requireNonNull(modifier, "modifier");
        Composer restarted = composer.h(446185828);
        // An omitted modifier sets its slot to 6. Otherwise, when the caller left that slot at
        // zero, restarted.Q(modifier) picks 4 or 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
        }
        // navController and pushViewState are never passed to C. When omitted they get only 16
        // (mask 112) or 128 (mask 896); when supplied they keep the caller's bits.
        int defaultNavController = defaults & 2;
        if (defaultNavController != 0) {
            dirty |= 16;
        }
        int defaultViewState = defaults & 4;
        if (defaultViewState != 0) {
            dirty |= 128;
        }
        // Example for onAction: if omitted, it gets 3072 within mask 7168; if supplied with an
        // empty slot, restarted.C(onAction) chooses 2048 or 1024; a non-zero slot is kept as is.
        int defaultOnAction = defaults & 8;
        if (defaultOnAction != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restarted.C(onAction) ? 2048 : 1024;
        }
        int defaultOnCategoryClick = defaults & 16;
        Function1 categoryClick;
        if (defaultOnCategoryClick != 0) {
            dirty |= 24576;
            categoryClick = onCategoryClick;
        } else if ((changed & 57344) == 0) {
            categoryClick = onCategoryClick;
            dirty |= restarted.C(onCategoryClick) ? 16384 : 8192;
        } else {
            categoryClick = onCategoryClick;
        }
        int defaultOnIgnoreText = defaults & 32;
        Function1 ignoreText;
        if (defaultOnIgnoreText != 0) {
            dirty |= 196608;
            ignoreText = onIgnoreText;
        } else if ((changed & 458752) == 0) {
            ignoreText = onIgnoreText;
            dirty |= restarted.C(onIgnoreText) ? 131072 : 65536;
        } else {
            ignoreText = onIgnoreText;
        }
        int defaultOnIgnoreMsgs = defaults & 64;
        Function1 ignoreMsgs;
        if (defaultOnIgnoreMsgs != 0) {
            dirty |= 1572864;
            ignoreMsgs = onIgnoreMsgs;
        } else {
            ignoreMsgs = onIgnoreMsgs;
            if ((changed & 3670016) == 0) {
                dirty |= restarted.C(onIgnoreMsgs) ? 1048576 : 524288;
            }
        }
        int defaultOnIgnoreType = defaults & 128;
        if (defaultOnIgnoreType != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= restarted.C(onIgnoreType) ? 8388608 : 4194304;
        }
        q_2 controller;
        PushViewState pushViewState2;
        Function0 action;
        Function1 ignoreType;
        // The body is skipped only when both navController and pushViewState are omitted, dirty
        // masked with 23967451 equals 4793490, and restarted.i() holds. The arguments then reach
        // UpdateBlock exactly as passed.
        if ((defaults & 6) == 6 && (23967451 & dirty) == 4793490 && restarted.i()) {
            restarted.J();
            controller = navController;
            pushViewState2 = pushViewState;
            action = onAction;
            ignoreType = onIgnoreType;
        } else {
            restarted.E();
            // A call from UpdateBlock has bit 1 of changed set. With !restarted.L() as well, no
            // default is recreated, so the controller and view state stored from the previous pass
            // carry over.
            if ((changed & 1) != 0 && !restarted.L()) {
                restarted.J();
                if (defaultNavController != 0) {
                    // -113 is ~112 and clears navController's whole slot; -897 is ~896 and clears
                    // pushViewState's slot.
                    dirty &= -113;
                }
                controller = navController;
                pushViewState2 = pushViewState;
                action = onAction;
                ignoreType = onIgnoreType;
                dirty = defaultViewState != 0 ? dirty & -897 : dirty;
            } else {
                if (defaultNavController != 0) {
                    // A new controller is made only here, from an empty t_2 array with flags 8.
                    controller = androidx.navigation.compose.i_2.e(new t_2[0], restarted, 8);
                    dirty &= -113;
                } else {
                    controller = navController;
                }
                if (defaultViewState != 0) {
                    pushViewState2 = PushViewState.Companion.getDefault();
                    dirty &= -897;
                } else {
                    pushViewState2 = pushViewState;
                }
                if (defaultOnAction != 0) {
                    action = EmptyAction.INSTANCE;
                } else {
                    action = onAction;
                }
                if (defaultOnCategoryClick != 0) {
                    categoryClick = IgnoreCategory.INSTANCE;
                }
                if (defaultOnIgnoreText != 0) {
                    ignoreText = IgnoreString.INSTANCE;
                }
                ignoreMsgs = defaultOnIgnoreMsgs != 0 ? IgnoreMsgList.INSTANCE : ignoreMsgs;
                if (defaultOnIgnoreType != 0) {
                    ignoreType = IgnoreNotificationType.INSTANCE;
                } else {
                    ignoreType = onIgnoreType;
                }
            }
            restarted.v();
            // ComposerKt.V and the matching ComposerKt.U after the content run only when
            // ComposerKt.K() is true. V receives this key, the final dirty value and a source
            // label.
            if (ComposerKt.K()) {
                ComposerKt.V(446185828, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushMain (PushMain.kt:16)");
            }
            Modifier fillModifier = androidx.compose.foundation.layout.f_2.f(modifier, 0.0f, 1, null);
            restarted.z(-483455358);
            c0_2 measurePolicy = k0.k_2.a(k0.c_2.a.h(), n1.b_2.a.k(), restarted, 0);
            restarted.z(-1323940314);
            int compositeKeyHash = b1.i_2.a(restarted, 0);
            u_2 localMap = restarted.p();
            h2.g_2.a_2 uiNode = h2.g_2.k0;
            Function0 nodeConstructor = uiNode.a();
            Function3 skippableContent = v_2.b(fillModifier);
            if (!(restarted.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restarted.G();
            if (restarted.f()) {
                restarted.D(nodeConstructor);
            } else {
                restarted.r();
            }
            Composer updater = i3_2.a(restarted);
            i3_2.c(updater, measurePolicy, uiNode.e());
            i3_2.c(updater, localMap, uiNode.g());
            Function2 setCompositeKeyHash = uiNode.b();
            // The hash is written through s and e only when updater.f() holds or Intrinsics.c
            // rejects it against updater.A().
            if (updater.f() || !Intrinsics.c(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            skippableContent.x0(f2_2.a(f2_2.b(restarted)), restarted, 0);
            restarted.z(2058660585);
            k0.m_2 columnScope = k0.m_2.a;
            // The tabs receive categoryClick wrapped with the resolved controller, so a tab click
            // both reports the category and may navigate.
            PushCategoryTabsKt.pushCategoryTabs(pushViewState2.getCategories(), pushViewState2.getSelectedCategory(), onCategoryOption(categoryClick, controller), restarted, 72);
            // Shifting right by 3 moves each slot down one position to fit pushNavHost's argument
            // order. For example, ignoreText's 458752 becomes 57344 and ignoreType's 29360128
            // becomes 3670016. onAction's 7168 is masked unshifted because it is the fourth
            // argument in both lists.
            int shifted = dirty >> 3;
            PushNavHost.pushNavHost(androidx.compose.foundation.layout.f_2.f(Modifier.a_7, 0.0f, 1, null), controller, pushViewState2.getNotifyAllReadToType(), action, ignoreText, ignoreMsgs, ignoreType, restarted, (dirty & 7168) | 70 | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016), 0);
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // When restarted.k() returns null, no UpdateBlock is registered.
        ScopeUpdateScope endScope = restarted.k();
        if (endScope != null) {
            endScope.a(new UpdateBlock(modifier, controller, pushViewState2, action, categoryClick, ignoreText, ignoreMsgs, ignoreType, changed, defaults));
        }
    }

    /**
     * Returns "" when str is null or when lb0.q_2.V0 yields null; otherwise it returns V0's result
     * for str, "/" and 2.
     */
    public static final String lastPathSegment(String str) {
        if (str != null) {
            String segment = lb0.q_2.V0(str, "/", null, 2, null);
            if (segment != null) {
                return segment;
            }
        }
        return "";
    }

    /**
     * onCategoryClick always runs first, before the destination is read, so the caller's handler
     * fires even when no navigation follows.
     */
    private static final Function1 onCategoryOption(final Function1 onCategoryClick, final q_2 navController) {
        return new Function1() {
            @Override // bb0.Function1
            public final Object invoke(Object obj) {
                PushCategory category = (PushCategory) obj;
                onCategoryClick.invoke(category);
                androidx.navigation.k_2 destination = navController.G();
                String route;
                String currentRoute;
                // A missing destination or route leaves currentRoute null. targetRoute is never
                // null, because routeName maps null to "".
                if (destination != null && (route = destination.t()) != null) {
                    currentRoute = routeName(route);
                } else {
                    currentRoute = null;
                }
                // Example: a routePattern "news/{type}" gives "news", so a category whose type
                // name is "SALE" navigates to "news/SALE".
                String targetRoute = routeName(NotificationTypeMapperKt.toCategoryKey(category).routePattern());
                // Only navigate when the selected category belongs to another screen
                if (!Intrinsics.c(currentRoute, targetRoute)) {
                    navController.e0(targetRoute + "/" + category.getType().getName(), new NavigateToCategory(navController));
                }
                return Unit.a;
            }
        };
    }

    /**
     * Keeps only the text before the first '/'. For example, "news/a/b" gives "news", "news" comes
     * back whole, and both "/x" and null give "".
     */
    public static final String routeName(String str) {
        if (str == null) {
            return "";
        }
        int slash = str.indexOf('/');
        return slash >= 0 ? str.substring(0, slash) : str;
    }

    /**
     * Holds the arguments as pushMain last resolved them, or as passed on the skip path, together
     * with the original changed and defaults.
     */
    private static final class UpdateBlock extends Lambda implements Function2 {
        private final Modifier modifier;
        private final q_2 navController;
        private final PushViewState pushViewState;
        private final Function0 onAction;
        private final Function1 onCategoryClick;
        private final Function1 onIgnoreText;
        private final Function1 onIgnoreMsgs;
        private final Function1 onIgnoreType;
        private final int changed;
        private final int defaults;

        UpdateBlock(Modifier modifier, q_2 navController, PushViewState pushViewState, Function0 onAction,
                Function1 onCategoryClick, Function1 onIgnoreText, Function1 onIgnoreMsgs, Function1 onIgnoreType,
                int changed, int defaults) {
            super(2);
            this.modifier = modifier;
            this.navController = navController;
            this.pushViewState = pushViewState;
            this.onAction = onAction;
            this.onCategoryClick = onCategoryClick;
            this.onIgnoreText = onIgnoreText;
            this.onIgnoreMsgs = onIgnoreMsgs;
            this.onIgnoreType = onIgnoreType;
            this.changed = changed;
            this.defaults = defaults;
        }

        /**
         * The int argument is dropped. The flags are rebuilt from the stored changed with bit 1
         * set through w1_2.a, and defaults is passed unchanged, so omitted parameters are flagged
         * again.
         */
        public final void invoke(Composer composer, int ignored) {
            pushMain(modifier, navController, pushViewState, onAction, onCategoryClick, onIgnoreText, onIgnoreMsgs, onIgnoreType, composer, w1_2.a(changed | 1), defaults);
        }

        @Override // bb0.Function2
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.a;
        }
    }
}
