package app.ui.theme2;

import app.sync2.l1_2;

public abstract class MomoShapes {
    public static final l1_2 shapes;

    static {
        float corner = 4;
        shapes = new l1_2(
                q0.g_2.c(a3.g_2.g(corner)),
                q0.g_2.c(a3.g_2.g(corner)),
                q0.g_2.c(a3.g_2.g(0))
        );
    }

    /**
     * Built once at class load, so every call returns this same instance.
     */
    public static final l1_2 getShapes() {
        return shapes;
    }
}
