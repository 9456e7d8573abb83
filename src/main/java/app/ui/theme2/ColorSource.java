/*
 * Defines color-source kinds as an abstract base with six nested final subclasses, each exposing
 * one shared INSTANCE. None of them holds fields, so callers can tell kinds apart only by type or
 * by identity with INSTANCE. Every subclass constructor reaches the base through the marker
 * constructor, passing null.
 */
package app.ui.theme2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ColorSource {
    public static final class Primary extends ColorSource {
        public static final Primary INSTANCE = new Primary();

        public Primary() {
            super(null);
        }
    }

    public static final class Secondary extends ColorSource {
        public static final Secondary INSTANCE = new Secondary();

        public Secondary() {
            super(null);
        }
    }

    public static final class Surface2 extends ColorSource {
        public static final Surface2 INSTANCE = new Surface2();

        public Surface2() {
            super(null);
        }
    }

    public static final class Error extends ColorSource {
        public static final Error INSTANCE = new Error();

        public Error() {
            super(null);
        }
    }

    public static final class Disabled extends ColorSource {
        public static final Disabled INSTANCE = new Disabled();

        public Disabled() {
            super(null);
        }
    }

    public static final class Custom extends ColorSource {
        public static final Custom INSTANCE = new Custom();

        public Custom() {
            super(null);
        }
    }

    public ColorSource() {
    }

    /**
     * Ignores the marker, which subclasses pass as null, and delegates to the no-argument
     * constructor.
     */
    public ColorSource(DefaultConstructorMarker marker) {
        this();
    }
}
