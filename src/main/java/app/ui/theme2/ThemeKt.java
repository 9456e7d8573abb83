package app.ui.theme2;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.compose.ui.platform.f0_2;
import androidx.compose.ui.platform.f1_2;
import androidx.compose.ui.platform.t0_2;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.g0_2;
import b1.s1_2;
import b1.t1_2;
import b1.t_2;
import b1.w1_2;

import bb0.Function0;
import bb0.Function2;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.app.App;

import g0.o_2;

import kotlin.NoWhenBranchMatchedException;

import oa0.Unit;

import s1.n1_2;

import app.sync2.r_2;
import app.sync2.s_2;
import app.sync2.z0_2;

public abstract class ThemeKt {

    /**
     * The mask 4090 marks every argument except the first and third as defaulted, so the zeros in
     * those slots are ignored.
     */
    public static final r_2 surfaceColors = s_2.h(
            AppPalette.getPalette05(), 0, AppPalette.getPalette05(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 4090, null
    );

    public static final r_2 darkColors = s_2.h(
            AppPalette.getPalette05(), 0, AppPalette.getPalette05(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 4090, null
    );

    public static final r_2 highContrastColors = s_2.d(
            AppPalette.getPalette05(), 0, AppPalette.getPalette05(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 4090, null
    );

    public static final r_2 lightColors = s_2.h(
            AppPalette.getPalette05(), 0, AppPalette.getPalette05(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 4090, null
    );

    /**
     * The mask 4094 leaves only the first argument explicit.
     */
    public static final r_2 defaultColors = s_2.h(
            AppPalette.getPalette23(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4094, null
    );

    public static final s1_2 localContentColors = t_2.d(DefaultColorSetProvider.instance);
    public static final s1_2 localTextStyle = t_2.d(DefaultTextStyleProvider.instance);

    /**
     * The mask 194 sets bits 1, 6 and 7, so the zeros at those three positions fall back to
     * defaults.
     */
    public static final AppColors defaultTextStyles =
            new AppColors(n1_2.b.h(), 0, AppPalette.getPalette10(), n1_2.b.h(), AppPalette.getPalette22(), AppPalette.getPalette08(), 0, 0, n1_2.b.h(), AppPalette.getPalette08(), AppPalette.getPalette08(), 194, null);

    public static final AppColors lightTextStyles =
            new AppColors(n1_2.b.h(), 0, AppPalette.getPalette10(), n1_2.b.h(), AppPalette.getPalette22(), AppPalette.getPalette08(), 0, 0, AppPalette.getPalette08(), n1_2.b.h(), AppPalette.getPalette08(), 194, null);

    /**
     * The mask 1218 adds bit 10 to 194, so the last argument also takes its default.
     */
    public static final AppColors darkTextStyles =
            new AppColors(n1_2.b.h(), 0, AppPalette.getPalette05(), n1_2.b.h(), AppPalette.getPalette06(), n1_2.b.h(), 0, 0, n1_2.b.h(), n1_2.b.h(), 0, 1218, null);

    public static final AppColors highContrastTextStyles =
            new AppColors(AppPalette.getPalette05(), 0, n1_2.b.c(), n1_2.b.d(), n1_2.b.a(), n1_2.b.h(), n1_2.b.a(), 0, n1_2.b.h(), n1_2.b.d(), 0, 1154, null);

    public static final s1_2 localThemeMode = t_2.c(null, DefaultThemeModeProvider.instance, 1, null);

    /**
     * Resolves the color source, then provides theme mode, content colors, density and text style
     * before drawing content. Content must be non-null; bit 0 of defaults means colorSource was
     * omitted, bit 1 darkTheme, bit 2 content.
     */
    public static final void AppTheme(ColorSource colorSource, boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.h(content, "content");
        Composer composer = parentComposer.h(1442766447);
        int sourceDefault = defaults & 1;
        ColorSource requestedSource = colorSource;
        if (sourceDefault != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            // Parameter 0 uses bits 1 to 3 of changed: 4 reports a new value, 2 an unchanged one.
            dirty |= composer.Q(colorSource) ? 4 : 2;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // content sits in the third slot, three bits higher: 256 means changed, 128 unchanged,
            // and 896 masks the slot.
            dirty |= composer.C(content) ? 256 : 128;
        }
        // The body is skipped only when colorSource reads 2 and content reads 128 (total 130), and
        // the composer permits skipping.
        if ((dirty & 651) == 130 && composer.i()) {
            composer.J();
        } else {
            composer.E();
            // When earlier defaults are reused, default expressions are not evaluated again.
            // Otherwise omitted arguments are filled in here.
            if ((changed & 1) != 0 && !composer.L()) {
                composer.J();
                if ((defaults & 2) != 0) {
                    // -113 clears bits 4 to 6, the darkTheme slot, because its value came from a
                    // default.
                    dirty &= -113;
                }
            } else {
                if (sourceDefault != 0) {
                    requestedSource = ColorSource.Disabled.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    darkTheme = o_2.a(composer, 0);
                    dirty &= -113;
                }
            }
            composer.v();
            if (ComposerKt.K()) {
                ComposerKt.V(1442766447, dirty, -1, "com.example.app.ui.theme.AppTheme (Theme.kt:123)");
            }
            // Outside of inspection mode the default source falls back to the app's current mode
            ColorSource activeSource;
            if (!((Boolean) composer.u(f1_2.a())).booleanValue() && Intrinsics.c(requestedSource, ColorSource.Disabled.INSTANCE)) {
                activeSource = App.Companion.getInstance().getAppMode();
            } else {
                activeSource = requestedSource;
            }
            // Custom and Disabled share lightColors. Primary and Secondary share surfaceColors but
            // get different text styles. Any new ColorSource subtype must be added to both chains,
            // or the final branch throws.
            boolean isSurface = activeSource instanceof ColorSource.Surface;
            r_2 colors;
            if (isSurface) {
                colors = darkColors;
            } else if (activeSource instanceof ColorSource.Custom || Intrinsics.c(activeSource, ColorSource.Disabled.INSTANCE)) {
                colors = lightColors;
            } else if (activeSource instanceof ColorSource.Error) {
                colors = highContrastColors;
            } else if (activeSource instanceof ColorSource.Primary) {
                colors = surfaceColors;
            } else {
                if (!(activeSource instanceof ColorSource.Secondary)) {
                    throw new NoWhenBranchMatchedException();
                }
                colors = surfaceColors;
            }
            AppColors appColors;
            if (isSurface) {
                appColors = darkTextStyles;
            } else if (activeSource instanceof ColorSource.Custom || Intrinsics.c(activeSource, ColorSource.Disabled.INSTANCE)) {
                // The mask 2047 defaults all eleven arguments. This builds a new instance on each
                // pass.
                appColors = new AppColors(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2047, null);
            } else if (activeSource instanceof ColorSource.Error) {
                appColors = highContrastTextStyles;
            } else if (activeSource instanceof ColorSource.Primary) {
                appColors = lightTextStyles;
            } else {
                if (!(activeSource instanceof ColorSource.Secondary)) {
                    throw new NoWhenBranchMatchedException();
                }
                appColors = defaultTextStyles;
            }
            // Only the font scale is replaced, and the pixel density is kept. A scale of 1.05
            // therefore becomes 1.1, while 0.85 stays 0.85.
            a3.d_2 density = (a3.d_2) composer.u(t0_2.e());
            t1_2[] providedValues = new t1_2[4];
            providedValues[0] = localThemeMode.c(activeSource);
            providedValues[1] = localContentColors.c(appColors);
            // Caps the font scale at 1.1 when it is larger than 1
            providedValues[2] = t0_2.e().c(a3.f_2.a(density.getDensity(), density.Q0() > 1.0f ? 1.1f : density.Q0()));
            AssetManager assets = ((Context) composer.u(f0_2.g())).getAssets();
            Intrinsics.g(assets, "LocalContext.current.assets");
            // The text style uses the font bundled in app assets at fonts/eudc.ttf.
            providedValues[3] = localTextStyle.c(t2.t_2.a(t2.c_2.b("fonts/eudc.ttf", assets, null, 0, null, 28, null)));
            // Captured so the inner lambda can forward content's change bits. The shift moves them
            // one slot up, for example 896 << 3 = 7168, which matches content's fourth position in
            // the z0_2.a call.
            final int contentDirty = dirty;
            final class ThemeContent extends Lambda implements Function2 {
                public ThemeContent() {
                    super(2);
                }

                public final void render(Composer innerComposer, int innerChanged) {
                    // Mask 11 covers the force bit and this lambda's slot. A value of 2 means
                    // nothing changed.
                    if ((innerChanged & 11) == 2 && innerComposer.i()) {
                        innerComposer.J();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(594080559, innerChanged, -1, "com.example.app.ui.theme.AppTheme.<anonymous> (Theme.kt:166)");
                        }
                        ja.c_2 controller = ja.d_2.e(null, innerComposer, 0, 1);
                        // The action is rebuilt only when the controller differs from the last
                        // composition or nothing has been stored yet.
                        innerComposer.z(1157296644);
                        boolean controllerChanged = innerComposer.Q(controller);
                        Object remembered = innerComposer.A();
                        if (controllerChanged || remembered == Composer.a.a()) {
                            remembered = new ResetAction(controller);
                            innerComposer.s(remembered);
                        }
                        innerComposer.P();
                        g0_2.g((Function0) remembered, innerComposer, 0);
                        z0_2.a(colors, AppTypography.getTypography(), AppShapes.getShapes(), content, innerComposer, (contentDirty << 3) & 7168 | 432, 0);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }
            }
            t_2.a(providedValues, i1.c_2.b(composer, 594080559, true, new ThemeContent()), composer, 56);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Recomposition passes the requested source, not the resolved one, so a Disabled source is
        // resolved afresh on every call.
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            final ColorSource recomposeSource = requestedSource;
            final boolean recomposeDarkTheme = darkTheme;
            final class ThemeRecompose extends Lambda implements Function2 {
                public ThemeRecompose() {
                    super(2);
                }

                public final void recompose(Composer innerComposer, int innerChanged) {
                    AppTheme(recomposeSource, recomposeDarkTheme, content, innerComposer, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }
            }
            scope.a(new ThemeRecompose());
        }
    }

    public static final r_2 getDefaultColors() {
        return defaultColors;
    }

    public static final s1_2 getLocalTextStyle() {
        return localTextStyle;
    }

    public static final s1_2 getLocalContentColors() {
        return localContentColors;
    }

    public static final s1_2 getLocalThemeMode() {
        return localThemeMode;
    }
}
