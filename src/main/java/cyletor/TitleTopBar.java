/*
 * Builds a goods title bar. titleTopBar lays out a column whose first row holds the s0_2.a
 * element, which gets onBackBtnClick and BackIcon, and then a box with goodsThumbnailTitle. A
 * second box holding CyleTorFilterBar's scroll bar follows only when showComments is true.
 * goodsThumbnailTitle draws one row: an optional thumbnail, the goods_review string and the
 * comment count. Both functions fill an int mask with a 3-bit group per parameter and skip their
 * body only when every group reads unchanged. Each then hands the composer a Restart object that
 * calls the same function again.
 */
package cyletor;

import a3.s_2;

import androidx.compose.ui.platform.f1_2;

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

import com.dorviria.mobile.shoppingv2.android.R;

import f2.c0_2;
import f2.v_2;

import g0.d0_2;

import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;

import l0.z_2;

import oa0.Unit;

import s1.n1_2;

import app.sync2.e2_2;
import app.sync2.s0_2;
import app.sync2.t0_2;

import app.goods.banner.FilterData;

import theme.AppPalette;

public abstract class TitleTopBar {
    /**
     * The bits of defaults are 1 for modifier, 2 for showPlaceholder, 4 for goodsThumbnail, 8 for
     * goodCommentsCount and 0x10 for hideThumbnail. Only modifier gets a replacement value
     * (e_2.a_7), and only inside the body. The matching groups in changed are 0xe, 0x70, 0x380,
     * 0x1c00 and 0xe000, and any group the caller left at 0 is filled in here.
     */
    public static final void goodsThumbnailTitle(androidx.compose.ui.e_2 modifier, boolean showPlaceholder, String goodsThumbnail, String goodCommentsCount, boolean hideThumbnail, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.h(goodsThumbnail, "goodsThumbnail");
        Intrinsics.h(goodCommentsCount, "goodCommentsCount");
        Composer composer2 = composer.h(-809689474);
        // Track which arguments changed since the last composition
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 modifier2;
        if (modifierDefault != 0) {
            // A defaulted parameter writes a fixed value into its group without checking it: 6
            // here, and 0x30, 0x180, 0xc00 and 0x6000 for the next four parameters.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            // When the caller gave nothing for this group, it gets 4 if composer2.Q(modifier)
            // returns true and 2 if it returns false. The boolean parameters use composer2.a the
            // same way.
            dirty = (composer2.Q(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.a(showPlaceholder) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.Q(goodsThumbnail) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer2.Q(goodCommentsCount) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer2.a(hideThumbnail) ? 16384 : 8192;
        }
        // The body is skipped only when each of the five groups has its 2 bit set and its 8 bit
        // clear (mask 0xb6db compared against 9362) and composer2.i() is true. Example: if all
        // five checks gave the low value, dirty = 2 + 16 + 128 + 1024 + 8192 = 9362, and
        // composer2.J() runs instead of the body.
        if ((0xb6db & dirty) == 9362 && composer2.i()) {
            composer2.J();
        } else {
            // modifier2 becomes e_2.a_7 only on this path. On the skip path it keeps the passed
            // value, and that value is what Restart captures.
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.e_2.a_7;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-809689474, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.GoodsThumbnailTitle (TitleTopBar.kt:84)");
            }
            // rowModifier is derived from modifier2, yet every child below also starts from
            // modifier2. A caller's modifier therefore applies to the row and again to the
            // thumbnail, the title and the count.
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.f_2.y(modifier2, null, false, 3, null);
            n1.b_2.c_2 verticalAlignment = n1.b_2.a.i();
            composer2.z(693286680);
            c0_2 rowMeasurePolicy = u0_2.a(k0.c_2.a.g(), verticalAlignment, composer2, 48);
            composer2.z(-1323940314);
            int compositeKeyHash = b1.i_2.a(composer2, 0);
            u_2 densityComposition = composer2.p();
            h2.g_2.a_2 uiNode = h2.g_2.k0;
            Function0 factory = uiNode.a();
            Function3 materializerOf = v_2.b(rowModifier);
            // b1.i_2.c() runs only when composer2.j() is not a b1.e_2. Next, composer2.f() chooses
            // between passing factory to composer2.D and calling composer2.r().
            if (!(composer2.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            composer2.G();
            if (composer2.f()) {
                composer2.D(factory);
            } else {
                composer2.r();
            }
            Composer rowUpdater = i3_2.a(composer2);
            i3_2.c(rowUpdater, rowMeasurePolicy, uiNode.e());
            i3_2.c(rowUpdater, densityComposition, uiNode.g());
            Function2 setCompositeKeyHash = uiNode.b();
            // The composite key hash is written only when rowUpdater.f() is true or rowUpdater.A()
            // differs from it, so an unchanged hash causes no write.
            if (rowUpdater.f() || !Intrinsics.c(rowUpdater.A(), compositeKeyHash)) {
                rowUpdater.s(compositeKeyHash);
                rowUpdater.e(compositeKeyHash, setCompositeKeyHash);
            }
            // The materializer for rowModifier runs after the node setup and before any child. The
            // children follow composer2.z(2058660585).
            materializerOf.x0(f2_2.a(f2_2.b(composer2)), composer2, 0);
            composer2.z(2058660585);
            w0_2 rowScope = w0_2.a;
            v1.d_2 painter;
            // Preview tools cannot load remote images, so show the default drawable there
            if ((Boolean) composer2.u(f1_2.a())) {
                composer2.z(1312887645);
                painter = l2.e_2.d(R.drawable.main_page_load_default, composer2, 0);
                composer2.P();
            } else {
                composer2.z(1312887730);
                // dirty >> 6 & 0xe moves goodsThumbnail's group (0x380) into the first group,
                // which matches goodsThumbnail's first position in this call. For example, 256 >>
                // 6 = 4 and 128 >> 6 = 2.
                fa.h_2 glidePainter = ea.b_2.d(goodsThumbnail, null, null, GlidePlaceholder.INSTANCE, true, 0, 0, composer2, dirty >> 6 & 0xe | 0x6c00, 102);
                composer2.P();
                painter = glidePainter;
            }
            // This z call and its P() sit outside the if, so both run whether or not the thumbnail
            // is drawn.
            composer2.z(1312887955);
            // titleTopBar passes isOverViewPage here, so on that page only the title and the count
            // remain.
            if (!hideThumbnail) {
                // size 24 goes both to e_2.m and to f_2.p around modifier2. showPlaceholder and
                // ThumbnailPlaceholder.INSTANCE go to ia.b_2.c, and q0.g_2.c(g(4)) is applied
                // through p1.f_2.a.
                float size = 24;
                d0_2.a(painter, "thumbnail",
                        p1.f_2.a(ia.b_2.c(androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.e_2.m(modifier2,
                        a3.g_2.g(size), 0.0f, 0.0f, 0.0f, 14, null), a3.g_2.g(size)), showPlaceholder, 0L, null,
                        ia.a_2.a(ha.b_2.a, null, 0.0f, composer2, 8, 3), ThumbnailPlaceholder.INSTANCE, null, 38, null), q0.g_2.c(a3.g_2.g(4))),
                        null, null, 0.0f, null, composer2, 56, 120);
            }
            composer2.P();
            // The title and the count both take their color from n1_2.b.h(). They are sized with
            // s_2.f(17) and s_2.f(15), and each is offset from modifier2 by e_2.m with 10 and 12.
            String title = l2.g_2.a(R.string.goods_review, composer2, 0);
            long titleSize = s_2.f(17);
            n1_2.a_2 colors = n1_2.b;
            long titleColor = colors.h();
            e2_2.b(title, androidx.compose.foundation.layout.e_2.m(modifier2, a3.g_2.g(10), 0.0f, 0.0f, 0.0f, 14, null), titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131056);
            long countSize = s_2.f(15);
            long countColor = colors.h();
            // dirty >> 9 & 0xe moves goodCommentsCount's group (0x1c00) into the first group; for
            // example, 2048 >> 9 = 4.
            e2_2.b(goodCommentsCount, androidx.compose.foundation.layout.e_2.m(modifier2, a3.g_2.g(12), 0.0f, 0.0f, 0.0f, 14, null), countColor, countSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, dirty >> 9 & 0xe | 0xd80, 0, 131056);
            // These four calls follow the openings above in reverse order: z(2058660585), the node
            // sequence, z(-1323940314), then z(693286680). Adding or removing a call on either
            // side breaks that order.
            composer2.P();
            composer2.t();
            composer2.P();
            composer2.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // composer2.k() may return null, and a Restart is registered only on a non-null result.
        ScopeUpdateScope endRestartGroup = composer2.k();
        if (endRestartGroup != null) {
            androidx.compose.ui.e_2 restartModifier = modifier2;
            // Re-invokes this composable when its scope is recomposed
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer composer3, int force) {
                    // changed | 1 sets bit 0 before w1_2.a, and defaults is passed unchanged. A
                    // rerun therefore repeats the same omitted-parameter bits with the captured
                    // arguments.
                    TitleTopBar.goodsThumbnailTitle(restartModifier, showPlaceholder, goodsThumbnail, goodCommentsCount, hideThumbnail, composer3, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    /**
     * changed carries ten 3-bit groups in parameter order, from modifier at 0xe to
     * onFilterItemClick at 0x70000000. changed1 carries onBackBtnClick's group at 0xe, and
     * defaults uses bits 1 to 0x400 in the same order. The defaulted replacements are e_2.a_7,
     * showComments false, a z_2 kept with the composer, new FilterData(0, false, null, 7, null),
     * isLoading and isLoaded false, empty strings, NoOpStringConsumer and NoOpAction.
     */
    public static final void titleTopBar(androidx.compose.ui.e_2 modifier, boolean isOverViewPage, boolean showComments, z_2 scrollState, FilterData filterData, boolean isLoading, boolean isLoaded, String goodsThumbnail, String goodCommentsCount, Function1 onFilterItemClick, Function0 onBackBtnClick, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        Composer composer2 = composer.h(351116888);
        // Track which arguments changed since the last composition
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.Q(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.a(isOverViewPage) ? 32 : 16;
        }
        int showCommentsDefault = defaults & 4;
        if (showCommentsDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer2.a(showComments) ? 256 : 128;
        }
        z_2 scrollState2;
        // scrollState's group ignores the default bit at this point. A defaulted value gets 1024;
        // otherwise composer2.Q picks 2048 or 1024. The group is cleared again once the z_2 is
        // resolved.
        if ((changed & 0x1c00) == 0) {
            int scrollStateFlag;
            if ((defaults & 8) == 0) {
                scrollState2 = scrollState;
                if (composer2.Q(scrollState)) {
                    scrollStateFlag = 2048;
                } else {
                    scrollStateFlag = 1024;
                }
            } else {
                scrollState2 = scrollState;
                scrollStateFlag = 1024;
            }
            dirty |= scrollStateFlag;
        } else {
            scrollState2 = scrollState;
        }
        int filterDataDefault = defaults & 0x10;
        // filterData is never checked against the composer. Its group gets 0x2000 only when it is
        // defaulted, and that bit is cleared again after the default is built.
        if (filterDataDefault != 0) {
            dirty |= 0x2000;
        }
        int isLoadingDefault = defaults & 0x20;
        if (isLoadingDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer2.a(isLoading) ? 131072 : 65536;
        }
        int isLoadedDefault = defaults & 0x40;
        if (isLoadedDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer2.a(isLoaded) ? 1048576 : 524288;
        }
        int thumbnailDefault = defaults & 0x80;
        if (thumbnailDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer2.Q(goodsThumbnail) ? 8388608 : 4194304;
        }
        int commentsCountDefault = defaults & 0x100;
        if (commentsCountDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer2.Q(goodCommentsCount) ? 67108864 : 33554432;
        }
        int filterClickDefault = defaults & 0x200;
        if (filterClickDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composer2.C(onFilterItemClick) ? 536870912 : 268435456;
        }
        int backClickDefault = defaults & 0x400;
        int dirty1;
        if (backClickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            // onBackBtnClick's group lives in dirty1. It gets 4 or 2 from composer2.C, or 6 when
            // defaulted.
            dirty1 = changed1 | (composer2.C(onBackBtnClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        androidx.compose.ui.e_2 modifier2;
        FilterData filterData2;
        String goodsThumbnail2;
        String goodCommentsCount2;
        Function1 onFilterItemClick2;
        Function0 onBackBtnClick2;
        // Skipping needs four things: filterData defaulted (filterDataDefault == 16), all ten
        // groups in dirty reading 2 (mask 0x5b6db6db against 306783378, which is 0x12492492),
        // onBackBtnClick's group in dirty1 reading 2, and composer2.i() true. A call that passes
        // its own FilterData therefore always runs the body.
        if (filterDataDefault == 16 && (0x5b6db6db & dirty) == 306783378 && (dirty1 & 0xb) == 2 && composer2.i()) {
            composer2.J();
            modifier2 = modifier;
            filterData2 = filterData;
            goodsThumbnail2 = goodsThumbnail;
            goodCommentsCount2 = goodCommentsCount;
            onFilterItemClick2 = onFilterItemClick;
            onBackBtnClick2 = onBackBtnClick;
        } else {
            composer2.E();
            // Restart sets bit 0 of changed. When that bit is set and composer2.L() is false, the
            // passed values are reused as they are. The scrollState and filterData groups are
            // still cleared when those parameters are defaulted, just as on a first run.
            if ((changed & 1) != 0 && !composer2.L()) {
                composer2.J();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                modifier2 = modifier;
                filterData2 = filterData;
                goodsThumbnail2 = goodsThumbnail;
                goodCommentsCount2 = goodCommentsCount;
                onFilterItemClick2 = onFilterItemClick;
                dirty = filterDataDefault != 0 ? dirty & ~0xe000 : dirty;
                onBackBtnClick2 = onBackBtnClick;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.e_2.a_7;
                } else {
                    modifier2 = modifier;
                }
                if (showCommentsDefault != 0) {
                    showComments = false;
                }
                // Without a value from a re-run, a remembered scroll state is used. Clearing its field
                // means the filter bar gets 0 in that slot instead of 2.
                if ((defaults & 8) != 0) {
                    composer2.z(1997170001);
                    Object rememberedScrollState = composer2.A();
                    // A new z_2(0, 0, 3, null) is created and handed to composer2.s only when
                    // composer2.A() returns something that is not a z_2.
                    if (!(rememberedScrollState instanceof z_2)) {
                        rememberedScrollState = new z_2(0, 0, 3, null);
                        composer2.s(rememberedScrollState);
                    }
                    composer2.P();
                    scrollState2 = (z_2) rememberedScrollState;
                    dirty &= ~0x1c00;
                }
                if (filterDataDefault != 0) {
                    // Unlike the z_2, this FilterData is not passed to composer2.s, so each pass
                    // through this branch builds a new one.
                    filterData2 = new FilterData(0, false, null, 7, null);
                    dirty &= ~0xe000;
                } else {
                    filterData2 = filterData;
                }
                if (isLoadingDefault != 0) {
                    isLoading = false;
                }
                if (isLoadedDefault != 0) {
                    isLoaded = false;
                }
                if (thumbnailDefault != 0) {
                    goodsThumbnail2 = "";
                } else {
                    goodsThumbnail2 = goodsThumbnail;
                }
                goodCommentsCount2 = commentsCountDefault != 0 ? "" : goodCommentsCount;
                if (filterClickDefault != 0) {
                    onFilterItemClick2 = NoOpStringConsumer.INSTANCE;
                } else {
                    onFilterItemClick2 = onFilterItemClick;
                }
                if (backClickDefault != 0) {
                    onBackBtnClick2 = NoOpAction.INSTANCE;
                } else {
                    onBackBtnClick2 = onBackBtnClick;
                }
            }
            composer2.v();
            if (ComposerKt.K()) {
                ComposerKt.V(351116888, dirty, dirty1, "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.TitleTopBar (TitleTopBar.kt:33)");
            }
            // isShowReviewTab becomes goodsThumbnailTitle's showPlaceholder. (isLoading, isLoaded)
            // = (true, false) gives true; (true, true) and (false, false) give false.
            boolean isShowReviewTab = isLoading && !isLoaded;
            int modifierDirty = dirty & 0xe;
            composer2.z(-483455358);
            k0.c_2 arrangement = k0.c_2.a;
            k0.c_2.m_2 verticalArrangement = arrangement.h();
            n1.b_2.a_2 alignment = n1.b_2.a;
            n1.b_2.b_3 horizontalAlignment = alignment.k();
            // modifierDirty is at most 14, so modifierDirty >> 3 is 0 or 1, and both masks below
            // turn that into 0.
            int columnFlags = modifierDirty >> 3;
            c0_2 columnMeasurePolicy = k0.k_2.a(verticalArrangement, horizontalAlignment, composer2, columnFlags & 0xe | columnFlags & 0x70);
            composer2.z(-1323940314);
            int compositeKeyHash = b1.i_2.a(composer2, 0);
            u_2 densityComposition = composer2.p();
            h2.g_2.a_2 uiNode = h2.g_2.k0;
            Function0 factory = uiNode.a();
            Function3 materializerOf = v_2.b(modifier2);
            // Worked example: modifierDirty = 4 gives 4 << 3 & 0x70 = 32, then 32 << 9 = 16384,
            // and & 0x1c00 gives 0. So materializerFlags = 6, and 6 >> 3 & 0x70 passed below is 0.
            int materializerFlags = (modifierDirty << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer2.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            composer2.G();
            if (composer2.f()) {
                composer2.D(factory);
            } else {
                composer2.r();
            }
            Composer columnUpdater = i3_2.a(composer2);
            i3_2.c(columnUpdater, columnMeasurePolicy, uiNode.e());
            i3_2.c(columnUpdater, densityComposition, uiNode.g());
            Function2 setCompositeKeyHash = uiNode.b();
            if (columnUpdater.f() || !Intrinsics.c(columnUpdater.A(), compositeKeyHash)) {
                columnUpdater.s(compositeKeyHash);
                columnUpdater.e(compositeKeyHash, setCompositeKeyHash);
            }
            materializerOf.x0(f2_2.a(f2_2.b(composer2)), composer2, materializerFlags >> 3 & 0x70);
            composer2.z(2058660585);
            k0.m_2 columnScope = k0.m_2.a;
            // The row applies AppPalette.getPalette05() to modifier2 through foundation.c_2.d; the
            // filter box later uses getPalette12() the same way.
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.c_2.d(modifier2, AppPalette.getPalette05(), null, 2, null);
            n1.b_2.c_2 verticalAlignment = alignment.i();
            composer2.z(693286680);
            c0_2 rowMeasurePolicy = u0_2.a(arrangement.g(), verticalAlignment, composer2, 48);
            composer2.z(-1323940314);
            int compositeKeyHash2 = b1.i_2.a(composer2, 0);
            u_2 densityComposition2 = composer2.p();
            Function0 factory2 = uiNode.a();
            Function3 materializerOf2 = v_2.b(rowModifier);
            if (!(composer2.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            composer2.G();
            if (composer2.f()) {
                composer2.D(factory2);
            } else {
                composer2.r();
            }
            Composer rowUpdater = i3_2.a(composer2);
            i3_2.c(rowUpdater, rowMeasurePolicy, uiNode.e());
            i3_2.c(rowUpdater, densityComposition2, uiNode.g());
            Function2 setCompositeKeyHash2 = uiNode.b();
            if (rowUpdater.f() || !Intrinsics.c(rowUpdater.A(), compositeKeyHash2)) {
                rowUpdater.s(compositeKeyHash2);
                rowUpdater.e(compositeKeyHash2, setCompositeKeyHash2);
            }
            materializerOf2.x0(f2_2.a(f2_2.b(composer2)), composer2, 0);
            composer2.z(2058660585);
            w0_2 rowScope = w0_2.a;
            androidx.compose.ui.e_2 iconModifier = modifier2;
            // Back arrow icon shown inside the back button
            final class BackIcon extends Lambda implements Function2 {
                public BackIcon() {
                    super(2);
                }

                public final void content(Composer composer4, int iconChanged) {
                    // When (iconChanged & 0xb) == 2 and composer4.i() is true, the icon body is
                    // skipped and composer4.J() runs instead.
                    if ((iconChanged & 0xb) == 2 && composer4.i()) {
                        composer4.J();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(171792590, iconChanged, -1, "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.TitleTopBar.<anonymous>.<anonymous>.<anonymous> (TitleTopBar.kt:59)");
                        }
                        v1.d_2 backIcon = l2.e_2.d(R.drawable.ic_topbar_back, composer4, 0);
                        long tintColor = n1_2.b.h();
                        // The icon starts from the captured iconModifier, which is modifier2, and
                        // is tinted with n1_2.b.h(), the same color the title and the count use.
                        t0_2.a(backIcon, "back", androidx.compose.foundation.layout.f_2.y(iconModifier, null, false, 3, null), tintColor, composer4, 3128, 0);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    content((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }
            }
            // onBackBtnClick2 comes first, and dirty1 & 0xe forwards its group unchanged. 40 goes
            // to f_2.p and 12 to e_2.m. BackIcon is wrapped by i1.c_2.b under key 171792590, the
            // same key its body passes to ComposerKt.V.
            s0_2.a(onBackBtnClick2,
                    androidx.compose.foundation.layout.e_2.m(androidx.compose.foundation.layout.f_2.A(androidx.compose.foundation.layout.f_2.p(modifier2,
                    a3.g_2.g(40)), null, false, 3, null), a3.g_2.g(12), 0.0f, 0.0f, 0.0f, 14, null), false, null,
                    i1.c_2.b(composer2, 171792590, true, new BackIcon()), composer2, dirty1 & 0xe | 0x6000, 12);
            androidx.compose.ui.e_2 titleBoxModifier = androidx.compose.foundation.layout.f_2.h(modifier2, 0.0f, 1, null);
            composer2.z(733328855);
            c0_2 boxMeasurePolicy = k0.f_2.h(alignment.o(), false, composer2, 0);
            composer2.z(-1323940314);
            int compositeKeyHash3 = b1.i_2.a(composer2, 0);
            u_2 densityComposition3 = composer2.p();
            Function0 factory3 = uiNode.a();
            Function3 materializerOf3 = v_2.b(titleBoxModifier);
            if (!(composer2.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            composer2.G();
            if (composer2.f()) {
                composer2.D(factory3);
            } else {
                composer2.r();
            }
            Composer boxUpdater = i3_2.a(composer2);
            i3_2.c(boxUpdater, boxMeasurePolicy, uiNode.e());
            i3_2.c(boxUpdater, densityComposition3, uiNode.g());
            Function2 setCompositeKeyHash3 = uiNode.b();
            if (boxUpdater.f() || !Intrinsics.c(boxUpdater.A(), compositeKeyHash3)) {
                boxUpdater.s(compositeKeyHash3);
                boxUpdater.e(compositeKeyHash3, setCompositeKeyHash3);
            }
            materializerOf3.x0(f2_2.a(f2_2.b(composer2)), composer2, 0);
            composer2.z(2058660585);
            androidx.compose.foundation.layout.c_2 boxScope = androidx.compose.foundation.layout.c_2.a;
            // dirty >> 15 moves goodsThumbnail (0x1c00000) to 0x380 and goodCommentsCount
            // (0xe000000) to 0x1c00; for example, 8388608 >> 15 = 256. dirty << 9 & 0xe000 moves
            // isOverViewPage (0x70) into hideThumbnail's group; for example, 32 << 9 = 16384.
            // showPlaceholder's group stays 0, so goodsThumbnailTitle checks it itself.
            int titleFlags = dirty >> 15;
            goodsThumbnailTitle(modifier2, isShowReviewTab, goodsThumbnail2, goodCommentsCount2, isOverViewPage, composer2, titleFlags & 0x1c00 | (modifierDirty | titleFlags & 0x380) | dirty << 9 & 0xe000, 0);
            // The first four calls end the title box and the next four end the row, each in
            // reverse order of its openings.
            composer2.P();
            composer2.t();
            composer2.P();
            composer2.P();
            composer2.P();
            composer2.t();
            composer2.P();
            composer2.P();
            // This z call and its P() sit outside the if, so the same calls run whether or not the
            // filter box appears.
            composer2.z(1997176724);
            if (showComments) {
                androidx.compose.ui.e_2 filterBoxModifier = androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.c_2.d(modifier2,
                        AppPalette.getPalette12(), null, 2, null), 0.0f, a3.g_2.g(13), 1, null);
                composer2.z(733328855);
                c0_2 boxMeasurePolicy2 = k0.f_2.h(alignment.o(), false, composer2, 0);
                composer2.z(-1323940314);
                int compositeKeyHash4 = b1.i_2.a(composer2, 0);
                u_2 densityComposition4 = composer2.p();
                Function0 factory4 = uiNode.a();
                Function3 materializerOf4 = v_2.b(filterBoxModifier);
                if (!(composer2.j() instanceof b1.e_2)) {
                    b1.i_2.c();
                }
                composer2.G();
                if (composer2.f()) {
                    composer2.D(factory4);
                } else {
                    composer2.r();
                }
                Composer filterBoxUpdater = i3_2.a(composer2);
                i3_2.c(filterBoxUpdater, boxMeasurePolicy2, uiNode.e());
                i3_2.c(filterBoxUpdater, densityComposition4, uiNode.g());
                Function2 setCompositeKeyHash4 = uiNode.b();
                if (filterBoxUpdater.f() || !Intrinsics.c(filterBoxUpdater.A(), compositeKeyHash4)) {
                    filterBoxUpdater.s(compositeKeyHash4);
                    filterBoxUpdater.e(compositeKeyHash4, setCompositeKeyHash4);
                }
                materializerOf4.x0(f2_2.a(f2_2.b(composer2)), composer2, 0);
                composer2.z(2058660585);
                // filterFlags moves isLoading (0x70000) to 0x380 and isLoaded (0x380000) to
                // 0x1c00. dirty << 3 & 0xe000 moves scrollState (0x1c00) to 0xe000, and dirty >>
                // 12 & 0x70000 moves onFilterItemClick to 0x70000. These follow the argument
                // order; for example, 131072 >> 9 = 256. filterData's group gets the constant
                // 0x40.
                int filterFlags = dirty >> 9;
                CyleTorFilterBar.cyleTorScreenFilterScrollBar(modifier2, filterData2, isLoading, isLoaded, scrollState2, onFilterItemClick2, composer2,
                        modifierDirty | 0x40 | filterFlags & 0x380 | filterFlags & 0x1c00 | dirty << 3 & 0xe000 | dirty >> 12 & 0x70000, 0);
                composer2.P();
                composer2.t();
                composer2.P();
                composer2.P();
            }
            // These calls end the 1997176724 wrapper and then the column, in reverse order of the
            // column's openings.
            composer2.P();
            composer2.P();
            composer2.t();
            composer2.P();
            composer2.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Restart captures the resolved values, not the raw arguments. A rerun therefore passes
        // real values even for parameters still marked in defaults, and with bit 0 set it reuses
        // them unless composer2.L() is true.
        ScopeUpdateScope endRestartGroup = composer2.k();
        if (endRestartGroup != null) {
            androidx.compose.ui.e_2 restartModifier = modifier2;
            boolean restartShowComments = showComments;
            z_2 restartScrollState = scrollState2;
            FilterData restartFilterData = filterData2;
            boolean restartIsLoading = isLoading;
            boolean restartIsLoaded = isLoaded;
            String restartThumbnail = goodsThumbnail2;
            String restartCommentsCount = goodCommentsCount2;
            Function1 restartFilterClick = onFilterItemClick2;
            Function0 restartBackClick = onBackBtnClick2;
            // Re-invokes this composable when its scope is recomposed
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer composer3, int force) {
                    // changed | 1 marks the rerun. changed1 goes through w1_2.a without that bit,
                    // and defaults is passed unchanged.
                    TitleTopBar.titleTopBar(restartModifier, isOverViewPage, restartShowComments, restartScrollState, restartFilterData, restartIsLoading, restartIsLoaded, restartThumbnail, restartCommentsCount, restartFilterClick, restartBackClick, composer3, w1_2.a(changed | 1), w1_2.a(changed1), defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }
}
