/*
 * Builds two UI functions from androidx.compose classes: liveTag draws a row with a gradient
 * background, an image and a text, and nextLiveInfo draws a clickable padded box whose inner row
 * holds that tag, a content text, an element given 1.0f, the button text and a t0_2.b call.
 * nextLiveInfo calls liveTag inside its row, forwarding the tag arguments and the matching bits of
 * its changed mask. Both take a k_2 and an int changed mask, open nested z and G calls that they
 * close in reverse order, and on exit register, with the scope from k(), an object that reruns the
 * same function with identical arguments. Every color arrives as a string and passes through
 * ViewUtils.parseColor and p1_2.b.
 */
package liveinfo;

import a3.g_2;

import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.f1_2;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.m_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.c0_2;
import f2.v_2;

import fa.h_2;

import g0.d0_2;

import java.util.ArrayList;
import java.util.List;

import ui.layout.intrinsic.c_2;
import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.v0_2;
import ui.layout.intrinsic.w0_2;
import ui.layout.intrinsic.z0_2;

import app.layout.b_2;

import p1.f_2;

import pa0.s_2;
import pa0.t_2;

import s1.d1_2;
import s1.n1_2;
import s1.p1_2;

import app.sync2.e2_2;
import app.sync2.t0_2;

import util.ViewUtils;

import v1.d_2;

/**
 * Holds only static functions; the shown code never creates an instance.
 */
public abstract class LiveInfo {

    /**
     * colors must be non-null because size() is called on it directly. changed holds three-bit
     * fields selected by the masks 14, 112 and 896, which belong to text, textColor and imgUrl in
     * that order.
     */
    public static final void liveTag(final String text, final String textColor, final String imgUrl, final List<String> colors, k_2 composer, final int changed) {
        List<n1_2> gradientColors;
        n1_2[] colorPair;
        // h returns the k_2 used for the rest of the body; both branches assign it to composer,
        // and they differ only in the m_2.V call made when m_2.K() is true.
        k_2 started = composer.h(1023631053);
        if (m_2.K()) {
            composer = started;
            m_2.V(1023631053, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodsdetails.LiveTag (LiveInfo.kt:78)");
        } else {
            composer = started;
        }

        // The value 4 feeds arrangement.o, the q0.g_2.c corner shape and the first padding value
        // of tagModifier, so changing it moves all three together.
        int spacing = 4;
        // Stops are chosen by count: zero colors give two copies of n1_2.b.a(), one color is
        // duplicated, and two or more map one stop per string in order, so a list of three strings
        // yields three stops.
        int size = colors.size();
        if (size != 0) {
            if (size != 1) {
                Iterable<String> iterable = colors;
                gradientColors = new ArrayList<>(t_2.u(iterable, 10));
                for (String str : iterable) {
                    gradientColors.add(n1_2.i(p1_2.b(ViewUtils.parseColor(str))));
                }
            } else {
                // A single color is repeated to form a two-stop gradient
                colorPair = new n1_2[2];
                colorPair[0] = n1_2.i(p1_2.b(ViewUtils.parseColor(colors.get(0))));
                colorPair[1] = n1_2.i(p1_2.b(ViewUtils.parseColor(colors.get(0))));
                gradientColors = s_2.n(colorPair);
            }
        } else {
            // An empty list still produces two stops, so every branch hands the gradient call at
            // least two entries.
            colorPair = new n1_2[2];
            n1_2.a_2 colorCompanion = n1_2.b;
            colorPair[0] = n1_2.i(colorCompanion.a());
            colorPair[1] = n1_2.i(colorCompanion.a());
            gradientColors = s_2.n(colorPair);
        }
        b_2.c_2 verticalAlignment = b_2.a.i();
        c_2 arrangement = c_2.a;
        c_2.f_2 columnMeasurePolicy = arrangement.o(g_2.g(spacing));
        e_2.a_2 modifierCompanion = e_2.a_7;
        // Wraps modifierCompanion in three calls: f_2.a with the q0.g_2.c(4) shape,
        // foundation.c_2.b with a gradient made from gradientColors, then layout.e_2.j with 4 and
        // 0. gradientColors must therefore be complete before this line.
        e_2 tagModifier = androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.c_2.b(f_2.a(modifierCompanion, q0.g_2.c(g_2.g(spacing))), d1_2.a_2.b(d1_2.b, gradientColors, 0.0F, 0.0F, 0, 14, null), null, 0.0f, 6, null), g_2.g(spacing), g_2.g(0));
        composer.z(693286680);
        // The three z calls and the G below are closed after the text by P, t, P, P, in exactly
        // the reverse order of opening.
        c0_2 rowMeasurePolicy = u0_2.a(columnMeasurePolicy, verticalAlignment, composer, 54);
        composer.z(-1323940314);
        int compoundKeyHash = i_2.a(composer, 0);
        u_2 currentCompositionLocalMap = composer.p();
        h2.g_2.a_2 nodeCompanion = h2.g_2.k0;
        bb0.a_2 constructor = nodeCompanion.a();
        bb0.q_2 materializerOf = v_2.b(tagModifier);
        if (!(composer.j() instanceof b1.e_2)) {
            i_2.c();
        }
        composer.G();
        // f() chooses between D, which receives the factory from nodeCompanion.a(), and r();
        // exactly one of them runs per call.
        if (composer.f()) {
            composer.D(constructor);
        } else {
            composer.r();
        }
        k_2 updater = i3_2.a(composer);
        i3_2.c(updater, rowMeasurePolicy, nodeCompanion.e());
        i3_2.c(updater, currentCompositionLocalMap, nodeCompanion.g());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is stored with s and applied through e only when f() is true or the value
        // from A() differs from compoundKeyHash, so an unchanged hash is not written again.
        if (updater.f() || !q_2.c(updater.A(), Integer.valueOf(compoundKeyHash))) {
            updater.s(Integer.valueOf(compoundKeyHash));
            updater.e(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
        }
        materializerOf.x0(f2_2.a(f2_2.b(composer)), composer, 0);
        composer.z(2058660585);
        w0_2 rowScope = w0_2.a;

        d_2 painter;
        // When u(f1_2.a()) is true, the local main_page_load_default drawable is used and imgUrl
        // is never read; otherwise ea.b_2.d loads imgUrl. Each branch opens z with its own key and
        // closes it with P before leaving, keeping the outer pairing intact.
        if ((Boolean) composer.u(f1_2.a())) {
            composer.z(-1874025298);
            painter = l2.e_2.d(R.drawable.main_page_load_default, composer, 0);
            composer.P();
        } else {
            composer.z(-1874025213);
            // ((changed >> 6) & 14) moves the imgUrl field (mask 896) into the first-argument
            // slot, because imgUrl is passed first here; for example, changed = 256 gives 256 >> 6
            // = 4, and 4 & 14 = 4.
            h_2 glidePainter = ea.b_2.d(imgUrl, null, null, GlidePlaceholder.instance, true, 0, 0, composer, ((changed >> 6) & 14) | 27648, 102);
            composer.P();
            painter = glidePainter;
        }

        d0_2.a(
                painter, "tag image",
                androidx.compose.foundation.layout.f_2.p(modifierCompanion, g_2.g(18)),
                null, null, 0.0f, null, composer, 440, 120
        );
        // (changed & 14) forwards the text field unchanged because text is also the first argument
        // here; textColor is parsed again on every call.
        e2_2.b(text,
                null,
                p1_2.b(ViewUtils.parseColor(textColor)),
                a3.s_2.f(13), null, t2.d0_2.b.a(), null, 0,
                null, null, 0, 0, false, 0,
                0, null, null, composer, (changed & 14) | 199680, 0, 131026
        );
        composer.P();
        composer.t();
        composer.P();
        composer.P();
        if (m_2.K()) {
            m_2.U();
        }
        // When k() returns null, no rerun object is registered and nothing else happens.
        d2_2 scope = composer.k();
        if (scope != null) {
            // Recomposes this tag when its scope is invalidated
            final class RestartLiveTag extends r_2 implements p_2 {
                public RestartLiveTag() {
                    super(2);
                }

                public final void recompose(k_2 restartComposer, int ignored) {
                    // changed | 1 sets bit zero before w1_2.a, so a changed of 6 becomes 7; the
                    // int passed in by the caller is not used.
                    LiveInfo.liveTag(text, textColor, imgUrl, colors, restartComposer, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((k_2) composerArg, ((Number) changedArg).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RestartLiveTag());
        }
    }


    /**
     * changed carries three-bit fields in argument order: content at mask 14, buttonContent at
     * 112, contentColor at 896, and so on. defaults marks arguments to be replaced.
     */
    public static final void nextLiveInfo(
            final String content,
            final String buttonContent,
            final String contentColor,
            final String backgroundColor,
            final String tagText,
            final String tagTextColor,
            final String tagImgUrl,
            final List<String> tagColors,
            final bb0.a_2 onClick,
            k_2 composer, final int changed, final int defaults
    ) {
        final bb0.a_2 clickAction;
        k_2 groupComposer;
        k_2 started = composer.h(-2006753292);
        // 256 is bit 8, matching onClick's position as the ninth parameter; when that bit is set,
        // onClick is ignored even if it is non-null, so defaults = 256 always yields
        // EmptyAction.instance.
        if ((defaults & 256) != 0) {
            clickAction = EmptyAction.instance;
        } else {
            clickAction = onClick;
        }
        if (m_2.K()) {
            groupComposer = started;
            m_2.V(-2006753292, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodsdetails.NextLiveInfo (LiveInfo.kt:28)");
        } else {
            groupComposer = started;
        }

        e_2.a_2 modifierCompanion = e_2.a_7;
        // paddedModifier then passes horizontalPadding as its first and third values, 8 as the
        // second and 0 as the fourth.
        e_2 boxModifier = androidx.compose.foundation.layout.f_2.w(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.c_2.d(modifierCompanion, n1_2.b.h(), null, 2, null), 0.0f, 1, null), null, false, 3, null);
        float horizontalPadding = 10;
        e_2 paddedModifier = androidx.compose.foundation.layout.e_2.l(
                boxModifier, g_2.g(horizontalPadding),
                g_2.g(8),
                g_2.g(horizontalPadding),
                g_2.g(0)
        );
        groupComposer.z(1157296644);
        // A new ClickAction is built and stored with s only when Q returns true or A() returns the
        // k_2.a.a() value; otherwise the object already returned by A() is reused.
        boolean actionChanged = groupComposer.Q(clickAction);
        Object cachedAction = groupComposer.A();
        if (actionChanged || cachedAction == k_2.a.a()) {
            // ClickAction captures the resolved clickAction and calls its invoke, returning
            // oa0.v_2.a.
            final class ClickAction extends r_2 implements bb0.a_2 {
                public ClickAction() {
                    super(0);
                }

                public final void run() {
                    clickAction.invoke();
                }

                @Override
                public Object invoke() {
                    run();
                    return oa0.v_2.a;
                }
            }
            cachedAction = new ClickAction();
            groupComposer.s(cachedAction);
        }
        groupComposer.P();
        // The handler passed here is the wrapper object from A() or the one just stored, cast to
        // bb0.a_2, not clickAction itself.
        e_2 clickableModifier = androidx.compose.foundation.e_2.e(paddedModifier, false, null, null, (bb0.a_2) cachedAction, 7, null);
        groupComposer.z(733328855);
        b_2.a_2 alignment = b_2.a;
        // The outer box goes through the same node setup steps as liveTag, with the node built
        // from clickableModifier.
        c0_2 boxMeasurePolicy = k0.f_2.h(alignment.o(), false, groupComposer, 0);
        groupComposer.z(-1323940314);
        int compoundKeyHash = i_2.a(groupComposer, 0);
        u_2 currentCompositionLocalMap = groupComposer.p();
        h2.g_2.a_2 nodeCompanion = h2.g_2.k0;
        bb0.a_2 constructor = nodeCompanion.a();
        bb0.q_2 materializerOf = v_2.b(clickableModifier);
        if (!(groupComposer.j() instanceof b1.e_2)) {
            i_2.c();
        }
        groupComposer.G();
        if (groupComposer.f()) {
            groupComposer.D(constructor);
        } else {
            groupComposer.r();
        }
        k_2 updater = i3_2.a(groupComposer);
        i3_2.c(updater, boxMeasurePolicy, nodeCompanion.e());
        i3_2.c(updater, currentCompositionLocalMap, nodeCompanion.g());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.f() || !q_2.c(updater.A(), Integer.valueOf(compoundKeyHash))) {
            updater.s(Integer.valueOf(compoundKeyHash));
            updater.e(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
        }
        materializerOf.x0(f2_2.a(f2_2.b(groupComposer)), groupComposer, 0);
        groupComposer.z(2058660585);
        androidx.compose.foundation.layout.c_2 boxScope = androidx.compose.foundation.layout.c_2.a;

        b_2.c_2 centerVertically = alignment.i();
        // tagRowModifier chains layout.f_2.i(30), f_2.h with 0.0f, the q0.g_2.c(4) shape,
        // backgroundColor parsed by ViewUtils.parseColor, and e_2.l with 6, 0, 3, 0.
        e_2 tagRowModifier = androidx.compose.foundation.layout.e_2.l(androidx.compose.foundation.c_2.d(f_2.a(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.i(modifierCompanion, g_2.g(30)), 0.0f, 1, null), q0.g_2.c(g_2.g(4))), p1_2.b(ViewUtils.parseColor(backgroundColor)), null, 2, null), g_2.g(6), g_2.g(0), g_2.g(3), g_2.g(0));

        groupComposer.z(693286680);
        // The inner row reuses nodeCompanion but takes its own key hash, local map and
        // materializer, so the box and the row are set up independently.
        c0_2 rowMeasurePolicy = u0_2.a(c_2.a.g(), centerVertically, groupComposer, 48);
        groupComposer.z(-1323940314);
        int compoundKeyHash2 = i_2.a(groupComposer, 0);
        u_2 currentCompositionLocalMap2 = groupComposer.p();
        bb0.a_2 constructor2 = nodeCompanion.a();
        bb0.q_2 materializerOf2 = v_2.b(tagRowModifier);
        if (!(groupComposer.j() instanceof b1.e_2)) {
            i_2.c();
        }
        groupComposer.G();
        if (groupComposer.f()) {
            groupComposer.D(constructor2);
        } else {
            groupComposer.r();
        }
        k_2 rowUpdater = i3_2.a(groupComposer);
        i3_2.c(rowUpdater, rowMeasurePolicy, nodeCompanion.e());
        i3_2.c(rowUpdater, currentCompositionLocalMap2, nodeCompanion.g());
        p_2 setCompositeKeyHash2 = nodeCompanion.b();
        if (rowUpdater.f() || !q_2.c(rowUpdater.A(), Integer.valueOf(compoundKeyHash2))) {
            rowUpdater.s(Integer.valueOf(compoundKeyHash2));
            rowUpdater.e(Integer.valueOf(compoundKeyHash2), setCompositeKeyHash2);
        }
        materializerOf2.x0(f2_2.a(f2_2.b(groupComposer)), groupComposer, 0);
        groupComposer.z(2058660585);
        w0_2 rowScope = w0_2.a;

        // Shifting by 12 moves the tagText, tagTextColor and tagImgUrl fields to the masks 14, 112
        // and 896, the slots of liveTag's first three parameters; for example, a tagText field of
        // 2 sits at 2 << 12 = 8192, and 8192 >> 12 = 2.
        int tagChanged = changed >> 12;
        // restartAction keeps the action already chosen by the defaults check, so a rerun receives
        // either EmptyAction.instance or onClick.
        final bb0.a_2 restartAction = clickAction;
        liveTag(tagText, tagTextColor, tagImgUrl, tagColors, groupComposer, (tagChanged & 14) | 4096 | (tagChanged & 112) | (tagChanged & 896));
        // (changed & 14) keeps the content field as is, since content is the first argument; e_2.l
        // with 8, 0, 0, 0 sets it apart from the tag.
        e2_2.b(
                content,
                androidx.compose.foundation.layout.e_2.l(modifierCompanion, g_2.g(8), g_2.g(0), g_2.g(0), g_2.g(0)),
                p1_2.b(ViewUtils.parseColor(contentColor)),
                a3.s_2.f(13), null, null, null, 0,
                null, null, 0, 0, false, 0,
                0, null, null, groupComposer, (changed & 14) | 3120, 0, 131056
        );

        // The element built from v0_2.c with 1.0f sits between the content text and the
        // buttonContent text.
        z0_2.a(v0_2.c(rowScope, modifierCompanion, 1.0f, false, 2, null), groupComposer, 0);
        // (changed >> 3) & 14 moves the buttonContent field (mask 112) to the first slot, for
        // example 16 >> 3 = 2; Java applies & before |.
        e2_2.b(
                buttonContent,
                null,
                p1_2.b(ViewUtils.parseColor(contentColor)),
                a3.s_2.f(11),
                null, null, null,
                0, null, null, 0, 0, false, 0, 0,
                null, null, groupComposer, (changed >> 3) & 14 | 3072,
                0, 131058
        );
        // buttonContent is again the second argument here, so (changed & 112) passes its field
        // unchanged; the size is 22 through layout.f_2.p, and the color matches the texts.
        t0_2.b(
                x0.a_2.a(v0.a_2.b_2.a),
                buttonContent,
                androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.e_2.l(modifierCompanion, g_2.g(1), g_2.g(0), g_2.g(0), g_2.g(0)), g_2.g(22)),
                p1_2.b(ViewUtils.parseColor(contentColor)),
                groupComposer, (changed & 112) | 384, 0
        );
        // Eight closing calls match the openings in reverse: P, t, P, P close the row's z, G, z,
        // z, and the next P, t, P, P close the box's.
        groupComposer.P();
        groupComposer.t();
        groupComposer.P();
        groupComposer.P();
        groupComposer.P();
        groupComposer.t();
        groupComposer.P();
        groupComposer.P();


        if (m_2.K()) {
            m_2.U();
        }
        // Same rerun scheme as liveTag; a null scope registers nothing.
        d2_2 scope = groupComposer.k();
        if (scope != null) {
            // Recomposes this block when its scope is invalidated
            final class RestartNextLiveInfo extends r_2 implements p_2 {
                public RestartNextLiveInfo() {
                    super(2);
                }

                public final void recompose(k_2 restartComposer, int ignored) {
                    // defaults is forwarded unchanged, so if bit 256 is still set the rerun
                    // substitutes EmptyAction.instance again.
                    LiveInfo.nextLiveInfo(content, buttonContent, contentColor, backgroundColor, tagText, tagTextColor, tagImgUrl, tagColors, restartAction, restartComposer, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((k_2) composerArg, ((Number) changedArg).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RestartNextLiveInfo());
        }
    }
}
