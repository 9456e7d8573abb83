/*
 * Declares a table of forty-three fixed colors as static long constants, each built once at class
 * load by passing a literal to ColorKt.Color. Static getters return most of them directly and do
 * no work, so reading a field and calling its getter give the same value. The MomoColors mask
 * constructor takes its palette defaults from getPalette05, 07, 09, 11, 12 and 13, and
 * getDividerColor returns Palette18.
 */
package app.ui.theme2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class MomoPalette {
    /**
     * Every constant is public static final, so callers can read the fields directly. Palette37,
     * Palette38 and Palette43 are given int literals and the rest long literals. Java chooses the
     * ColorKt.Color overload from that literal type.
     */
    public static final long Palette01 = ColorKt.Color(4290479868L);
    public static final long Palette02 = ColorKt.Color(4284612846L);
    public static final long Palette03 = ColorKt.Color(4281794739L);
    public static final long Palette04 = ColorKt.Color(4278442693L);
    public static final long Palette05 = ColorKt.Color(4292225138L);
    public static final long Palette06 = ColorKt.Color(4287890259L);
    public static final long Palette07 = ColorKt.Color(4294638330L);
    public static final long Palette08 = ColorKt.Color(4289967027L);
    public static final long Palette09 = ColorKt.Color(4285690482L);
    public static final long Palette10 = ColorKt.Color(4286282619L);
    public static final long Palette11 = ColorKt.Color(4282729797L);
    /**
     * Palette12 and Palette18 are built from the same argument, and so are Palette21 and
     * Palette28. Each pair therefore holds equal values, but editing one constant does not change
     * its twin.
     */
    public static final long Palette12 = ColorKt.Color(4294111986L);
    public static final long Palette13 = ColorKt.Color(4287137928L);
    public static final long Palette14 = ColorKt.Color(4290277706L);
    public static final long Palette15 = ColorKt.Color(4294656835L);
    public static final long Palette16 = ColorKt.Color(4292683558L);
    public static final long Palette17 = ColorKt.Color(4294966753L);
    public static final long Palette18 = ColorKt.Color(4294111986L);
    public static final long Palette19 = ColorKt.Color(4294964212L);
    public static final long Palette20 = ColorKt.Color(4292796126L);
    public static final long Palette21 = ColorKt.Color(4293783021L);
    public static final long Palette22 = ColorKt.Color(4284900966L);
    public static final long Palette23 = ColorKt.Color(4278352895L);
    public static final long Palette24 = ColorKt.Color(4292993505L);
    public static final long Palette25 = ColorKt.Color(4293294336L);
    public static final long Palette26 = ColorKt.Color(4292335575L);
    public static final long Palette27 = ColorKt.Color(4291611852L);
    public static final long Palette28 = ColorKt.Color(4293783021L);
    public static final long Palette29 = ColorKt.Color(4284769380L);
    public static final long Palette30 = ColorKt.Color(4294293695L);
    public static final long Palette31 = ColorKt.Color(3204448256L);
    public static final long Palette32 = ColorKt.Color(4281545523L);
    public static final long Palette33 = ColorKt.Color(4290475034L);
    public static final long Palette34 = ColorKt.Color(4290624957L);
    public static final long Palette35 = ColorKt.Color(4294938880L);
    public static final long Palette36 = ColorKt.Color(4294967022L);
    public static final long Palette37 = ColorKt.Color(201326592);
    public static final long Palette38 = ColorKt.Color(637534208);
    public static final long Palette39 = ColorKt.Color(4294939139L);
    public static final long Palette40 = ColorKt.Color(4294698985L);
    public static final long Palette41 = ColorKt.Color(4293784573L);
    public static final long Palette42 = ColorKt.Color(4283337454L);
    public static final long Palette43 = ColorKt.Color(436207642);

    /**
     * Only some constants have getters. Palette01 to Palette04, Palette15 and Palette25 are
     * reached through their public fields alone.
     */
    public static final long getPalette05() {
        return Palette05;
    }

    public static final long getPalette06() {
        return Palette06;
    }

    public static final long getPalette07() {
        return Palette07;
    }

    public static final long getPalette08() {
        return Palette08;
    }

    public static final long getPalette09() {
        return Palette09;
    }

    public static final long getPalette10() {
        return Palette10;
    }

    public static final long getPalette11() {
        return Palette11;
    }

    public static final long getPalette12() {
        return Palette12;
    }

    public static final long getPalette13() {
        return Palette13;
    }

    public static final long getPalette14() {
        return Palette14;
    }

    public static final long getPalette16() {
        return Palette16;
    }

    public static final long getPalette17() {
        return Palette17;
    }

    public static final long getPalette18() {
        return Palette18;
    }

    public static final long getPalette19() {
        return Palette19;
    }

    public static final long getPalette20() {
        return Palette20;
    }

    public static final long getPalette21() {
        return Palette21;
    }

    public static final long getPalette22() {
        return Palette22;
    }

    public static final long getPalette23() {
        return Palette23;
    }

    public static final long getPalette24() {
        return Palette24;
    }

    public static final long getPalette26() {
        return Palette26;
    }

    public static final long getPalette27() {
        return Palette27;
    }

    public static final long getPalette28() {
        return Palette28;
    }

    public static final long getPalette29() {
        return Palette29;
    }

    public static final long getPalette30() {
        return Palette30;
    }

    public static final long getPalette31() {
        return Palette31;
    }

    public static final long getPalette32() {
        return Palette32;
    }

    public static final long getPalette33() {
        return Palette33;
    }

    public static final long getPalette34() {
        return Palette34;
    }

    public static final long getPalette35() {
        return Palette35;
    }

    public static final long getPalette36() {
        return Palette36;
    }

    public static final long getPalette37() {
        return Palette37;
    }

    public static final long getPalette38() {
        return Palette38;
    }

    public static final long getPalette39() {
        return Palette39;
    }

    public static final long getPalette40() {
        return Palette40;
    }

    public static final long getPalette41() {
        return Palette41;
    }

    public static final long getPalette42() {
        return Palette42;
    }

    public static final long getPalette43() {
        return Palette43;
    }

    /** The colour of a divider line inside a card (CommentCard's notices): Palette18, the light grey of the member card's divider. */
    public static final long getDividerColor() {
        // Gives the same value as getPalette18, and so also equals Palette12.
        return Palette18;
    }
}
