package app.home.banner;

/* compiled from: EDMWebViewHolder.kt */
public final class EdmPlaceholderSpecSecond extends cb0.r_2 implements bb0.q_2 {
    /**
     * One shared instance is enough because it holds no state.
     */
    public static final EdmPlaceholderSpecSecond INSTANCE = new EdmPlaceholderSpecSecond();

    public EdmPlaceholderSpecSecond() {
        super(3);
    }

    public final f0.c0_2 createSpec(f0.d1_2.b_2 segment, b1.k_2 composer, int changed) {
        cb0.q_2.h(segment, "$this$placeholder");
        composer.z(-1826419889);
        if (b1.m_2.K()) {
            b1.m_2.V(-1826419889, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.home.v3.holder.EDMWebViewHolder.bindView.<anonymous>.<anonymous>.<anonymous> (EDMWebViewHolder.kt:62)");
        }
        // Uses the same values as EdmPlaceholderSpecFirst. Change both if the two placeholder
        // transitions should stay alike. A new spec is built on each call.
        f0.y0_2 spec = f0.j_2.k(1.5f, 200.0f, null, 4, null);
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
        composer.P();
        return spec;
    }

    @Override
    public Object x0(Object segment, Object composer, Object changed) {
        return createSpec((f0.d1_2.b_2) segment, (b1.k_2) composer, ((Number) changed).intValue());
    }
}
