package app.ui.theme2;

import a3.s_2;

import o2.l0_2;

import t2.d0_2;
import t2.o_2;

import app.sync2.f2_2;

public abstract class AppTypography {

    /**
     * The outer mask 15871 defaults all fourteen slots except the tenth (bit 9). The inner mask
     * 16777177 keeps only arguments 1, 2 and 5 explicit, including the 16 sp size.
     */
    public static final f2_2 typography = new f2_2(null, null, null, null, null, null, null, null, null, new l0_2(
            0, s_2.f(16), d0_2.b.d(), null, null, o_2.b.a(), null, 0, null,
            null, null, 0, null, null, null, null, null, 0, null, null, null, null, null,
            null, 16777177, null)
            , null, null, null, null, 15871, null);

    public static final f2_2 getTypography() {
        return typography;
    }
}
