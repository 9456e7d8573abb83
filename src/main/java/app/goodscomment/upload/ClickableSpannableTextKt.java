/*
 * Builds an AnnotatedString from text in normalStyle and, when StringsKt.M reports a match for
 * highlightText, marks the span start..end with linkStyle and a "URL" annotation that carries tag.
 * A remembered UrlClickHandler is keyed on that string, the range, the rangeOnly flag and the
 * handler. When it is invoked with an offset, it passes the annotation's value to urlHandler,
 * limited to offsets inside the span when rangeOnly is set. Parameters flagged in $default are
 * replaced by fresh SpanStyle instances, an empty tag, rangeOnly false and NoOpUrlHandler. A
 * RestartContent lambda calls the function again whenever a restart scope is returned.
 */
package app.goodscomment.upload;

import androidx.compose.ui.Modifier;

import b1.Composer;
import b1.ComposerKt;
import b1.RecomposeScopeImplKt;
import b1.ScopeUpdateScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lb0.StringsKt;

import o2.AnnotatedString;
import o2.SpanStyle;

import kotlin.Unit;

import pa0.CollectionsKt;

import ui.compose.text.ClickableTextKt;

public abstract class ClickableSpannableTextKt {

    /**
     * Default urlHandler. It accepts the URL string and returns Unit without acting on it beyond
     * the null check, so leaving out the handler still styles the matched text but does nothing
     * with its value.
     */
    public static final class NoOpUrlHandler extends Lambda implements Function1 {
        public static final NoOpUrlHandler instance = new NoOpUrlHandler();

        public NoOpUrlHandler() {
            super(1);
        }

        public final void handleUrl(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Object invoke(Object p1) {
            handleUrl((String) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * text and highlightText are required and are never replaced, even though bits 2 and 4 of
     * $default are read for $dirty. The other six parameters are replaced when their bits are set:
     * 1 modifier, 8 normalStyle, 16 linkStyle, 32 tag, 64 rangeOnly and 128 urlHandler.
     */
    public static final void ClickableSpannableText(Modifier modifier, final String text, final String highlightText, SpanStyle normalStyle, SpanStyle linkStyle, String tag, boolean rangeOnly, Function1 urlHandler, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(highlightText, "highlightText");
        Composer $composer2 = $composer.h(-50442344);
        Modifier currentModifier = modifier;
        SpanStyle currentNormalStyle = normalStyle;
        SpanStyle currentLinkStyle = linkStyle;
        String currentTag = tag;
        boolean currentRangeOnly = rangeOnly;
        Function1 currentUrlHandler = urlHandler;
        // Each default bit is kept in its own local so the block after the skip test can
        // substitute values once $dirty is settled.
        int defaultModifier = $default & 1;
        if (defaultModifier != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= $composer2.Q(modifier) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.Q(text) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.Q(highlightText) ? 256 : 128;
        }
        int defaultNormalStyle = $default & 8;
        if (defaultNormalStyle != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer2.Q(normalStyle) ? 2048 : 1024;
        }
        int defaultLinkStyle = $default & 16;
        if (defaultLinkStyle != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer2.Q(linkStyle) ? 16384 : 8192;
        }
        int defaultTag = $default & 32;
        if (defaultTag != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= $composer2.Q(tag) ? 131072 : 65536;
        }
        int defaultRangeOnly = $default & 64;
        if (defaultRangeOnly != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= $composer2.a(rangeOnly) ? 1048576 : 524288;
        }
        int defaultUrlHandler = $default & 128;
        if (defaultUrlHandler != 0) {
            $dirty |= 12582912;
        } else if (($changed & 29360128) == 0) {
            $dirty |= $composer2.C(urlHandler) ? 8388608 : 4194304;
        }
        // The whole body, including rebuilding the annotated string, is skipped only when the
        // masked $dirty equals that constant and $composer2.i() is true; otherwise defaults are
        // resolved and the content is built again.
        if (($dirty & 23967451) == 4793490 && $composer2.i()) {
            $composer2.J();
        } else {
            // Defaults are applied only after the skip test, so on a skipped pass the current*
            // locals still hold the raw arguments, and those raw values are what RestartContent
            // captures.
            if (defaultModifier != 0) {
                currentModifier = Modifier.a_7;
            }
            if (defaultNormalStyle != 0) {
                currentNormalStyle = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);
            }
            if (defaultLinkStyle != 0) {
                currentLinkStyle = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65535, null);
            }
            if (defaultTag != 0) {
                currentTag = "";
            }
            if (defaultRangeOnly != 0) {
                currentRangeOnly = false;
            }
            if (defaultUrlHandler != 0) {
                currentUrlHandler = NoOpUrlHandler.instance;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-50442344, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.allenix.ClickableSpannableText (ClickableSpannableText.kt:28)");
            }
            // start and end come from the same call, so end is always start plus
            // highlightText.length(). For example, a start of 6 with highlightText "here" gives an
            // end of 10. Both are computed before the branch below, whichever way it goes.
            final int start = StringsKt.Z(text, highlightText, 0, false, 6, null);
            final int end = StringsKt.Z(text, highlightText, 0, false, 6, null) + highlightText.length();
            AnnotatedString annotatedString;
            // Only this branch gives the result linkStyle and a "URL" annotation holding
            // currentTag over start..end; the else branch builds the same normal-styled text with
            // no annotation.
            if (StringsKt.M(text, highlightText, false, 2, null)) {
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                int styleIndex = builder.m(currentNormalStyle);
                // The finally block runs builder.k(styleIndex) even if builder.g throws, pairing
                // it with the builder.m call that returned styleIndex.
                try {
                    builder.g(text);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    builder.k(styleIndex);
                }
                builder.c(currentLinkStyle, start, end);
                builder.a("URL", currentTag, start, end);
                annotatedString = builder.n();
            } else {
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                int styleIndex = builder.m(currentNormalStyle);
                try {
                    builder.g(text);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    builder.k(styleIndex);
                }
                annotatedString = builder.n();
            }
            Modifier sizedModifier = androidx.compose.foundation.layout.f_2.h(currentModifier, 0.0f, 1, null);
            // These five keys are exactly the values UrlClickHandler captures, so the handler is
            // rebuilt whenever any of them changes; text and highlightText reach it only through
            // annotatedString, start and end.
            Object[] keys = {annotatedString, start, end, currentRangeOnly, currentUrlHandler};
            $composer2.z(-568225417);
            boolean invalid = false;
            for (int i6 = 0; i6 < 5; i6++) {
                invalid |= $composer2.Q(keys[i6]);
            }
            Object remembered = $composer2.A();
            // A new handler is created and stored with $composer2.s when any key check returns
            // true or the stored slot equals Composer.a.a(); otherwise the stored handler is
            // reused as is.
            if (invalid || remembered == Composer.a.a()) {
                final AnnotatedString clickedText = annotatedString;
                final boolean matchesRangeOnly = currentRangeOnly;
                final Function1 handler = currentUrlHandler;
                // Forwards the URL annotation to the handler, optionally only for clicks inside the highlighted range.
                final class UrlClickHandler extends Lambda implements Function1 {
                    public UrlClickHandler() {
                        super(1);
                    }

                    public final void onClick(int offset) {
                        // The lookup is always limited to start..end, so with rangeOnly false the
                        // handler still receives the annotation's value for a click at any offset,
                        // as long as a Range comes back.
                        AnnotatedString.Range urlAnnotation = (AnnotatedString.Range) CollectionsKt.i0(clickedText.h("URL", start, end));
                        if (urlAnnotation != null) {
                            if (matchesRangeOnly) {
                                // The end is exclusive, so a click at `end`, one past the last
                                // highlighted character, does not count.
                                if (start <= offset && offset < end) {
                                    handler.invoke(urlAnnotation.e());
                                }
                            } else {
                                handler.invoke(urlAnnotation.e());
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        onClick(((Number) p1).intValue());
                        return Unit.INSTANCE;
                    }
                }
                remembered = new UrlClickHandler();
                $composer2.s(remembered);
            }
            $composer2.P();
            ClickableTextKt.a(annotatedString, sizedModifier, null, false, 0, 0, null, (Function1) remembered, $composer2, 0, 124);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // RestartContent calls the function again with the resolved arguments and the original
        // $default, passing $changed | 1 through RecomposeScopeImplKt.a. It is registered only
        // when $composer2.k() returns a non-null scope.
        ScopeUpdateScope endRestartGroup = $composer2.k();
        if (endRestartGroup != null) {
            final Modifier restartModifier = currentModifier;
            final SpanStyle restartNormalStyle = currentNormalStyle;
            final SpanStyle restartLinkStyle = currentLinkStyle;
            final String restartTag = currentTag;
            final boolean restartRangeOnly = currentRangeOnly;
            final Function1 restartUrlHandler = currentUrlHandler;
            final class RestartContent extends Lambda implements Function2 {
                public RestartContent() {
                    super(2);
                }

                public final void render(Composer composer, int i) {
                    ClickableSpannableTextKt.ClickableSpannableText(restartModifier, text, highlightText, restartNormalStyle, restartLinkStyle, restartTag, restartRangeOnly, restartUrlHandler, composer, RecomposeScopeImplKt.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartContent());
        }
    }
}
