/*
 * Keeps four preset composable contents, each as a singleton wrapped by i1.c_2.c under its own
 * numeric key and stored in a public static field. Two of them draw preference toggle widgets with
 * fixed true arguments and callbacks that do nothing. The other two pass a string resource,
 * palette color 13 and size 11 to e2_2.b. One of those two formats its string with the device
 * model name.
 */
package app.member.list;

import a3.s_2;

import android.os.Build;

import app.ui.theme2.ThemePalette;

import bb0.p_2;
import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import oa0.v_2;

import app.sync2.e2_2;

public final class MemberPreferenceSingletons {
    public static final MemberPreferenceSingletons instance = new MemberPreferenceSingletons();
    /**
     * The key passed here is the same number given to b1.m_2.V inside SubTitleContent.Content, and
     * each of the other three fields follows the same pairing with its own content class.
     */
    public static q_2 subTitleLambda = i1.c_2.c(2084158588, false, SubTitleContent.INSTANCE);

    public static p_2 toggleRowLambda = i1.c_2.c(-90999109, false, ToggleRowContent.INSTANCE);
    public static p_2 switchLambda = i1.c_2.c(1938275484, false, SwitchContent.INSTANCE);
    public static q_2 modelLambda = i1.c_2.c(-250931745, false, ModelContent.INSTANCE);

    /**
     * The fields are public, static and not final, so this returns whatever was last assigned to
     * subTitleLambda.
     */
    public final q_2 getSubTitleLambda() {
        return subTitleLambda;
    }


    public final q_2 getModelLambda() {
        return modelLambda;
    }

    /**
     * The constructor argument 2 equals the number of parameters taken by invoke below.
     */
    public static final class ToggleRowContent extends r_2 implements p_2 {

        public static final ToggleRowContent INSTANCE = new ToggleRowContent();

        public ToggleRowContent() {
            super(2);
        }

        
        public final void Content(b1.k_2 composer, int i) {
            // Skip when the composer reports nothing changed
            if ((i & 11) != 2 || !composer.i()) {
                if (b1.m_2.K()) {
                    b1.m_2.V(-90999109, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberPregerenceWidgetsKt.lambda-1.<anonymous> (MemberPregerenceWidgets.kt:46)");
                }
                // Both boolean arguments are fixed to true, and the two callbacks ignore their
                // input, so this preset reacts to no user action.
                MemberPreferenceWidgets.PreferenceActionToggle(true, NoOpAction.INSTANCE, true, NoOpToggle.INSTANCE, composer, 3510, 0);
                if (b1.m_2.K()) {
                    b1.m_2.U();
                }
            } else {
                composer.J();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts and unboxes the raw arguments; a null second argument throws
            // NullPointerException when unboxed, and a value of the wrong type throws
            // ClassCastException.
            Content((b1.k_2) obj, ((Number) obj2).intValue());
            return v_2.a;
        }

        
        public static final class NoOpAction extends r_2 implements bb0.a_2 {

            public static final NoOpAction INSTANCE = new NoOpAction();

            public NoOpAction() {
                super(0);
            }

            /**
             * Intentionally empty, so invoking this action changes no state.
             */
            public final void noOp() {
            }

            @Override
            public Object invoke() {
                noOp();
                return v_2.a;
            }
        }

        
        public static final class NoOpToggle extends r_2 implements bb0.l_2 {

            public static final NoOpToggle INSTANCE = new NoOpToggle();

            public NoOpToggle() {
                super(1);
            }

            public final void noOp(boolean z) {
            }

            @Override
            public Object invoke(Object obj) {
                // The Boolean is unboxed and then ignored, so a null argument still throws
                // NullPointerException.
                noOp(((Boolean) obj).booleanValue());
                return v_2.a;
            }
        }
    }

    public static final class SubTitleContent extends r_2 implements q_2 {

        public static final SubTitleContent INSTANCE = new SubTitleContent();

        public SubTitleContent() {
            super(3);
        }

        
        public final void Content(e0.j_2 AnimatedVisibility, b1.k_2 composer, int i) {
            cb0.q_2.h(AnimatedVisibility, "$this$AnimatedVisibility");
            if (b1.m_2.K()) {
                b1.m_2.V(2084158588, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberPregerenceWidgetsKt.lambda-2.<anonymous> (MemberPregerenceWidgets.kt:84)");
            }
            // Passes the member_push_setting_sub_title string resource,
            // ThemePalette.getPalette13() and s_2.f(11) to e2_2.b; the remaining arguments are
            // fixed placeholders and flags.
            e2_2.b(l2.g_2.a(R.string.member_push_setting_sub_title, composer, 0), null, ThemePalette.getPalette13(), s_2.f(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }

        @Override
        public Object x0(Object obj, Object obj2, Object obj3) {
            // Adapts the three raw arguments to Content, with the first cast to e0.j_2 and the
            // last unboxed to int.
            Content((e0.j_2) obj, (b1.k_2) obj2, ((Number) obj3).intValue());
            return v_2.a;
        }
    }

    public static final class SwitchContent extends r_2 implements p_2 {

        public static final SwitchContent INSTANCE = new SwitchContent();

        public SwitchContent() {
            super(2);
        }

        
        public final void Content(b1.k_2 composer, int i) {
            // Skip when the composer reports nothing changed
            if ((i & 11) != 2 || !composer.i()) {
                if (b1.m_2.K()) {
                    b1.m_2.V(1938275484, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberPregerenceWidgetsKt.lambda-3.<anonymous> (MemberPregerenceWidgets.kt:138)");
                }
                // Draws PreferenceToggle with both flags set to true and a change handler that
                // ignores the new value.
                MemberPreferenceWidgets.PreferenceToggle(true, true, NoOpChange.INSTANCE, composer, 438);
                if (b1.m_2.K()) {
                    b1.m_2.U();
                }
            } else {
                composer.J();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Content((b1.k_2) obj, ((Number) obj2).intValue());
            return v_2.a;
        }

        
        public static final class NoOpChange extends r_2 implements bb0.l_2 {

            public static final NoOpChange INSTANCE = new NoOpChange();

            public NoOpChange() {
                super(1);
            }

            public final void noOp(boolean z) {
            }

            @Override
            public Object invoke(Object obj) {
                noOp(((Boolean) obj).booleanValue());
                return v_2.a;
            }
        }
    }

    public static final class ModelContent extends r_2 implements q_2 {

        public static final ModelContent INSTANCE = new ModelContent();

        public ModelContent() {
            super(3);
        }

        
        public final void Content(e0.j_2 AnimatedVisibility, b1.k_2 composer, int i) {
            cb0.q_2.h(AnimatedVisibility, "$this$AnimatedVisibility");
            if (b1.m_2.K()) {
                b1.m_2.V(-250931745, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberPregerenceWidgetsKt.lambda-4.<anonymous> (MemberPregerenceWidgets.kt:202)");
            }
            // Passes Build.MODEL as the only format argument to the biometric_bind_ string, so the
            // text changes with the device; colour and size match SubTitleContent.
            e2_2.b(l2.g_2.b(R.string.biometric_bind_, new Object[]{Build.MODEL}, composer, 64), null, ThemePalette.getPalette13(), s_2.f(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }

        @Override
        public Object x0(Object obj, Object obj2, Object obj3) {
            // Same adapter as SubTitleContent.x0, forwarding the cast arguments to this class's
            // Content.
            Content((e0.j_2) obj, (b1.k_2) obj2, ((Number) obj3).intValue());
            return v_2.a;
        }
    }
}
