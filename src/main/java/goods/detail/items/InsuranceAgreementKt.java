/*
 * Draws an insurance agreement block in Compose: a checkbox whose icon follows showAgreement,
 * beside two lines of resource text that each contain a clickable keyword. Taps reach the caller
 * as integers: the checkbox calls onCheckedChange with AgreementType.Checkbox's ordinal, and the
 * two keywords call onClickAgreement with the ordinals of AnchoredAgreement and Agreement, so one
 * callback serves both texts. Each public function derives a dirty mask from changed and either
 * runs its body or calls J(). Then, if startRestartGroup.k() is non-null, it attaches a lambda
 * that reruns the same function with the captured arguments. CustomCheckbox substitutes defaults
 * per bit of defaults, with EmptyClick as the no-op click.
 */
package goods.detail.items;

import androidx.compose.ui.Modifier;

import com.dorviria.mobile.shoppingv2.android.R;

import ui.layout.intrinsic.c_2;
import ui.layout.intrinsic.f_2;
import ui.layout.intrinsic.u0_2;

import app.layout.b_2;

import app.goodscomment.upload.ClickableSpannableTextKt;
import theme.Palette;

public abstract class InsuranceAgreementKt {

    /**
     * changed holds one field per parameter, masked by 14 for showAgreement, 112 for
     * onClickAgreement and 896 for onCheckedChange; a field left at zero is filled in by the
     * checks below, and a non-zero one is kept as passed.
     */
    public static final void AgreementChecker(final boolean showAgreement, final kotlin.jvm.functions.Function1 onClickAgreement, final kotlin.jvm.functions.Function1 onCheckedChange, b1.k_2 composer, final int changed) {
        int dirty;
        b1.k_2 composer2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickAgreement, "onClickAgreement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCheckedChange, "onCheckedChange");
        b1.k_2 startRestartGroup = composer.h(1742574446);
        // If the showAgreement field is zero, dirty becomes changed with 4 when
        // startRestartGroup.a(showAgreement) returns true and 2 otherwise.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.a(showAgreement) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The two callback fields follow the same pattern through C(): 32 or 16 for
        // onClickAgreement, and 256 or 128 for onCheckedChange.
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.C(onClickAgreement) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startRestartGroup.C(onCheckedChange) ? 256 : 128;
        }
        // Mask 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and the XOR with 146 is zero only when bits
        // 1, 4 and 7 are set and the others are clear. For example 2|16|128 = 146 gives zero, so
        // the body is skipped when i() is true, while 4|16|128 masks to 144, XORs to 2 and always
        // runs the body.
        if (((dirty & 731) ^ 146) != 0 || !startRestartGroup.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(1742574446, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.AgreementChecker (InsuranceAgreementViewData.kt:72)");
            }
            // Only this outer modifier pads all four sides, from 13, 15, 10 and 10 passed through
            // a3.g_2.g; each text line below adds a single 8 of its own.
            Modifier paddingOf = androidx.compose.foundation.layout.e_2.l(Modifier.Companion, a3.g_2.g(13), a3.g_2.g(15), a3.g_2.g(10), a3.g_2.g(10));
            startRestartGroup.z(693286680);
            c_2 arrangement = c_2.a;
            c_2.e_2 start = arrangement.g();
            b_2.a_2 alignment = b_2.a;
            f2.c0_2 rememberRow = u0_2.a(start, alignment.l(), startRestartGroup, 0);
            startRestartGroup.z(-1323940314);
            int currentCompositeKeyHash = b1.i_2.a(startRestartGroup, 0);
            b1.u_2 currentCompositionLocalMap = startRestartGroup.p();
            h2.g_2.a_2 companion = h2.g_2.k0;
            kotlin.jvm.functions.Function0 constructor = companion.a();
            kotlin.jvm.functions.Function3 modifierMaterializerOf = f2.v_2.b(paddingOf);
            // b1.i_2.c() runs whenever j() is not a b1.e_2; the same check repeats before each of
            // the three nested groups in this function.
            if (!(startRestartGroup.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            startRestartGroup.G();
            // f() chooses between D(constructor) and r(); in both cases the writes through updater
            // follow: first rememberRow, then currentCompositionLocalMap, then the key hash.
            if (startRestartGroup.f()) {
                startRestartGroup.D(constructor);
            } else {
                startRestartGroup.r();
            }
            b1.k_2 updater = b1.i3_2.a(startRestartGroup);
            b1.i3_2.c(updater, rememberRow, companion.e());
            b1.i3_2.c(updater, currentCompositionLocalMap, companion.g());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.b();
            // The key hash is written only when updater.f() is true or updater.A() differs from
            // the boxed currentCompositeKeyHash, so an unchanged hash causes no s or e call; the
            // box and column groups repeat this step with their own hashes.
            if (updater.f() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.A(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.s(Integer.valueOf(currentCompositeKeyHash));
                updater.e(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            modifierMaterializerOf.x0(b1.f2_2.a(b1.f2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.z(2058660585);
            k0.w0_2 rowScopeInstance = k0.w0_2.a;
            startRestartGroup.z(733328855);
            f2.c0_2 rememberBox = f_2.h(alignment.o(), false, startRestartGroup, 0);
            startRestartGroup.z(-1323940314);
            int currentCompositeKeyHash2 = b1.i_2.a(startRestartGroup, 0);
            b1.u_2 currentCompositionLocalMap2 = startRestartGroup.p();
            kotlin.jvm.functions.Function0 constructor2 = companion.a();
            kotlin.jvm.functions.Function3 modifierMaterializerOf2 = f2.v_2.b(Modifier.Companion);
            if (!(startRestartGroup.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.D(constructor2);
            } else {
                startRestartGroup.r();
            }
            b1.k_2 updater2 = b1.i3_2.a(startRestartGroup);
            b1.i3_2.c(updater2, rememberBox, companion.e());
            b1.i3_2.c(updater2, currentCompositionLocalMap2, companion.g());
            kotlin.jvm.functions.Function2 setCompositeKeyHash2 = companion.b();
            if (updater2.f() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.A(), Integer.valueOf(currentCompositeKeyHash2))) {
                updater2.s(Integer.valueOf(currentCompositeKeyHash2));
                updater2.e(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            modifierMaterializerOf2.x0(b1.f2_2.a(b1.f2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.z(2058660585);
            // The checkbox is placed inside the box through alignment.m(), while the box itself
            // was built with alignment.o().
            Modifier checkboxModifier = androidx.compose.foundation.layout.c_2.a.c(Modifier.Companion, alignment.m());
            startRestartGroup.z(1157296644);
            boolean listenerChanged = startRestartGroup.Q(onCheckedChange);
            Object rememberedValue = startRestartGroup.A();
            // A new CheckboxClick is built and stored with s() only when Q(onCheckedChange)
            // returns true or A() returns b1.k_2.a.a(); otherwise the instance from A() is reused,
            // so CustomCheckbox gets the same click object again.
            if (listenerChanged || rememberedValue == b1.k_2.a.a()) {
                final class CheckboxClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    public CheckboxClick() {
                        super(0);
                    }

                    public final void invokeCheckedChange() {
                        // The checkbox reports through onCheckedChange, not onClickAgreement, with
                        // the ordinal of AgreementType.Checkbox boxed as an Integer.
                        onCheckedChange.invoke(Integer.valueOf(AgreementType.Checkbox.ordinal()));
                    }

                    @Override
                    public Object invoke() {
                        invokeCheckedChange();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                rememberedValue = new CheckboxClick();
                startRestartGroup.s(rememberedValue);
            }
            startRestartGroup.P();
            // dirty << 3 & 0x70 moves showAgreement's field from bits 1-3 into bits 4-6, the field
            // CustomCheckbox reads for checked: dirty 4 becomes 32, so CustomCheckbox skips its
            // own a(checked) test. The final 0 means no parameter is defaulted.
            CustomCheckbox(checkboxModifier, showAgreement, (kotlin.jvm.functions.Function0) rememberedValue, startRestartGroup, dirty << 3 & 0x70, 0);
            // This run closes the box: P for z(2058660585), t for its G, then P for z(-1323940314)
            // and z(733328855). Across the function there are twelve z with twelve P and three G
            // with three t, each closed in reverse order of opening, so any added z needs a
            // matching P at the same depth.
            startRestartGroup.P();
            startRestartGroup.t();
            startRestartGroup.P();
            startRestartGroup.P();
            startRestartGroup.z(-483455358);
            f2.c0_2 rememberColumn = k0.k_2.a(arrangement.h(), alignment.k(), startRestartGroup, 0);
            startRestartGroup.z(-1323940314);
            int currentCompositeKeyHash3 = b1.i_2.a(startRestartGroup, 0);
            b1.u_2 currentCompositionLocalMap3 = startRestartGroup.p();
            kotlin.jvm.functions.Function0 constructor3 = companion.a();
            kotlin.jvm.functions.Function3 modifierMaterializerOf3 = f2.v_2.b(Modifier.Companion);
            if (!(startRestartGroup.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            startRestartGroup.G();
            if (startRestartGroup.f()) {
                startRestartGroup.D(constructor3);
            } else {
                startRestartGroup.r();
            }
            b1.k_2 updater3 = b1.i3_2.a(startRestartGroup);
            b1.i3_2.c(updater3, rememberColumn, companion.e());
            b1.i3_2.c(updater3, currentCompositionLocalMap3, companion.g());
            kotlin.jvm.functions.Function2 setCompositeKeyHash3 = companion.b();
            if (updater3.f() || !kotlin.jvm.internal.Intrinsics.areEqual(updater3.A(), Integer.valueOf(currentCompositeKeyHash3))) {
                updater3.s(Integer.valueOf(currentCompositeKeyHash3));
                updater3.e(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
            }
            modifierMaterializerOf3.x0(b1.f2_2.a(b1.f2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.z(2058660585);
            k0.m_2 columnScopeInstance = k0.m_2.a;
            composer2 = startRestartGroup;
            Modifier firstModifier = androidx.compose.foundation.layout.e_2.m(Modifier.Companion, a3.g_2.g(8), 0.0f, 0.0f, 0.0f, 14, null);
            // Both text lines are built alike from a string and its keyword resource, with
            // Palette.getPalette11() for the text and Palette.getPalette23() for the keyword, both
            // at 15 through a3.s_2.f.
            String firstAgreement = l2.g_2.a(R.string.goods_insurance_first_agreement, composer2, 0);
            String firstKeyword = l2.g_2.a(R.string.goods_insurance_first_agreement_keyword, composer2, 0);
            o2.z_2 firstTextStyle = new o2.z_2(Palette.getPalette11(), a3.s_2.f(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null);
            o2.z_2 firstKeywordStyle = new o2.z_2(Palette.getPalette23(), a3.s_2.f(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null);
            composer2.z(1157296644);
            // This remembered lambda and the one for the second line are both keyed on
            // onClickAgreement, but each goes through its own z, A and s sequence, which lets the
            // two keywords report different ordinals through the same callback.
            boolean firstListenerChanged = composer2.Q(onClickAgreement);
            Object firstClick = composer2.A();
            if (firstListenerChanged || firstClick == b1.k_2.a.a()) {
                final class AnchoredAgreementClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    public AnchoredAgreementClick() {
                        super(1);
                    }

                    public final void invokeClick(String it) {
                        // The clicked keyword string is only null-checked; the ordinal alone tells
                        // the caller which text was tapped.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        onClickAgreement.invoke(Integer.valueOf(AgreementType.AnchoredAgreement.ordinal()));
                    }

                    @Override
                    public Object invoke(Object it) {
                        invokeClick((String) it);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                firstClick = new AnchoredAgreementClick();
                composer2.s(firstClick);
            }
            composer2.P();
            ClickableSpannableTextKt.ClickableSpannableText(firstModifier, firstAgreement, firstKeyword, firstTextStyle, firstKeywordStyle, null, true, (kotlin.jvm.functions.Function1) firstClick, composer2, 1600518, 32);
            Modifier secondModifier = androidx.compose.foundation.layout.e_2.m(Modifier.Companion, a3.g_2.g(8), 0.0f, 0.0f, 0.0f, 14, null);
            String secondAgreement = l2.g_2.a(R.string.goods_insurance_second_agreement, composer2, 0);
            String secondKeyword = l2.g_2.a(R.string.goods_insurance_second_agreement_keyword, composer2, 0);
            o2.z_2 secondTextStyle = new o2.z_2(Palette.getPalette11(), a3.s_2.f(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null);
            o2.z_2 secondKeywordStyle = new o2.z_2(Palette.getPalette23(), a3.s_2.f(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null);
            composer2.z(1157296644);
            boolean secondListenerChanged = composer2.Q(onClickAgreement);
            Object secondClick = composer2.A();
            if (secondListenerChanged || secondClick == b1.k_2.a.a()) {
                final class AgreementClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    public AgreementClick() {
                        super(1);
                    }

                    public final void invokeClick(String it) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // Reports the ordinal of AgreementType.Agreement, which tells the second
                        // line apart from the first line's AnchoredAgreement.
                        onClickAgreement.invoke(Integer.valueOf(AgreementType.Agreement.ordinal()));
                    }

                    @Override
                    public Object invoke(Object it) {
                        invokeClick((String) it);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                secondClick = new AgreementClick();
                composer2.s(secondClick);
            }
            composer2.P();
            ClickableSpannableTextKt.ClickableSpannableText(secondModifier, secondAgreement, secondKeyword, secondTextStyle, secondKeywordStyle, null, true, (kotlin.jvm.functions.Function1) secondClick, composer2, 1600518, 32);
            composer2.P();
            composer2.t();
            composer2.P();
            composer2.P();
            composer2.P();
            composer2.t();
            composer2.P();
            composer2.P();
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            // When the mask check gives zero and i() is true, only J() runs: none of the child
            // calls above are made and no callback lambda is rebuilt.
            composer2 = startRestartGroup;
            composer2.J();
        }
        // A null from k() ends the function without attaching a restart lambda.
        b1.d2_2 endRestartGroup = composer2.k();
        if (endRestartGroup == null) {
            return;
        }
        final class AgreementCheckerRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public AgreementCheckerRestart() {
                super(2);
            }

            public final void restart(b1.k_2 composer3, int unused) {
                // The rerun passes the changed value it was given, with its lowest bit set,
                // through b1.w1_2.a, not the dirty value computed above.
                InsuranceAgreementKt.AgreementChecker(showAgreement, onClickAgreement, onCheckedChange, composer3, b1.w1_2.a(changed | 1));
            }

            @Override
            public Object invoke(Object composer3, Object flags) {
                restart((b1.k_2) composer3, ((Number) flags).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        endRestartGroup.a(new AgreementCheckerRestart());
    }

    /**
     * In defaults, bit 1 marks modifier, bit 2 checked and bit 4 onClick as omitted; an omitted
     * field is written into dirty as 6, 48 or 384 without looking at the argument, and the value
     * itself is replaced only once the body runs.
     */
    public static final void CustomCheckbox(Modifier modifier, boolean checked, kotlin.jvm.functions.Function0 onClick, b1.k_2 composer, final int changed, final int defaults) {
        int dirty;
        b1.k_2 startRestartGroup = composer.h(1710188864);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (startRestartGroup.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int checkedDefault = defaults & 2;
        if (checkedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.a(checked) ? 32 : 16;
        }
        // For defaults 4 the onClick field becomes 384 and onClick is later set to
        // EmptyClick.INSTANCE, while the other two arguments go through Q and a as usual.
        int onClickDefault = defaults & 4;
        if (onClickDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.C(onClick) ? 256 : 128;
        }
        // With defaults 7 and changed 0, dirty is 6|48|384 = 438, which masks to 146 and XORs to
        // zero, so a call with every parameter omitted skips the body whenever i() returns true.
        if (((dirty & 731) ^ 146) != 0 || !startRestartGroup.i()) {
            // Defaults are substituted only on this branch; if J() runs instead, modifier, checked
            // and onClick keep the values passed in.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (checkedDefault != 0) {
                checked = false;
            }
            if (onClickDefault != 0) {
                onClick = EmptyClick.INSTANCE;
            }
            if (b1.m_2.K()) {
                b1.m_2.V(1710188864, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.CustomCheckbox (InsuranceAgreementViewData.kt:109)");
            }
            // isChecked is copied into a final local so CheckboxIcon can capture it; the icon
            // therefore reflects the value after default substitution, which is false when checked
            // was omitted.
            final boolean isChecked = checked;
            final class CheckboxIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public CheckboxIcon() {
                    super(2);
                }

                public final void content(b1.k_2 iconComposer, int iconChanged) {
                    // When iconChanged's bits under 11 equal 2 and i() is true, the icon only
                    // calls J(); any other mask draws the image.
                    if ((iconChanged & 11) == 2 && iconComposer.i()) {
                        iconComposer.J();
                    } else {
                        if (b1.m_2.K()) {
                            b1.m_2.V(87688924, iconChanged, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.viewholder.CustomCheckbox.<anonymous> (InsuranceAgreementViewData.kt:117)");
                        }
                        // A checked box shows ic_grey_checkbox_checked and an unchecked one
                        // ic_checkbox_unchecked, both with the content description "checkbox".
                        u0.t0_2.a(l2.e_2.d(isChecked ? R.drawable.ic_grey_checkbox_checked : R.drawable.ic_checkbox_unchecked, iconComposer, 0), "checkbox", null, s1.n1_2.b.g(), iconComposer, 3128, 4);
                        if (b1.m_2.K()) {
                            b1.m_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object iconComposer, Object iconChanged) {
                    content((b1.k_2) iconComposer, ((Number) iconChanged).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // u0.s0_2.a receives onClick first, then the modifier after f_2.p applies 24 from
            // a3.g_2.g; (dirty >> 6) & 14 moves onClick's field from bits 7-9 down to bits 1-3, so
            // 256 becomes 4, before 24576 is ORed in.
            u0.s0_2.a(onClick, androidx.compose.foundation.layout.f_2.p(modifier, a3.g_2.g(24)), false, null, i1.c_2.b(startRestartGroup, 87688924, true, new CheckboxIcon()), startRestartGroup, ((dirty >> 6) & 14) | 24576, 12);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            startRestartGroup.J();
        }
        // These finals take the arguments after any default substitution, so the restart below
        // reruns with those values while still passing the same defaults mask.
        final Modifier finalModifier = modifier;
        final boolean finalChecked = checked;
        final kotlin.jvm.functions.Function0 finalOnClick = onClick;
        b1.d2_2 endRestartGroup = startRestartGroup.k();
        if (endRestartGroup == null) {
            return;
        }
        final class CustomCheckboxRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public CustomCheckboxRestart() {
                super(2);
            }

            public final void restart(b1.k_2 composer2, int unused) {
                // defaults goes through unchanged, so omitted parameters are substituted again on
                // the rerun.
                InsuranceAgreementKt.CustomCheckbox(finalModifier, finalChecked, finalOnClick, composer2, b1.w1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composer2, Object flags) {
                restart((b1.k_2) composer2, ((Number) flags).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        endRestartGroup.a(new CustomCheckboxRestart());
    }

    /**
     * A stateless no-op click shared through INSTANCE; invoke touches nothing and returns Unit,
     * which lets CustomCheckbox use it whenever onClick is omitted.
     */
    public static final class EmptyClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final EmptyClick INSTANCE = new EmptyClick();

        public EmptyClick() {
            super(0);
        }

        public final void doNothing() {}

        @Override
        public Object invoke() {
            doNothing();
            return kotlin.Unit.INSTANCE;
        }
    }
}
