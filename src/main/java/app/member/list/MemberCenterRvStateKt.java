/*
 * Returns a MemberCenterRvState for the given callbacks. A new one is built only when composer.A()
 * returns the b1.k_2.a.a() marker, and it is then passed to composer.s. Otherwise the stored
 * object is returned with the callbacks it was first given.
 */
package app.member.list;

import bb0.p_2;

import cb0.q_2;

public abstract class MemberCenterRvStateKt {
    public static final MemberCenterRvState rememberMemberCenterRvState(p_2 onMove, bb0.a_2 onMoveDone, b1.k_2 composer, int changed) {
        q_2.h(onMove, "onMove");
        q_2.h(onMoveDone, "onMoveDone");
        composer.z(-1819673231);
        // The V/U pair runs only when b1.m_2.K() is true, while each z call is matched by a later
        // P call.
        if (b1.m_2.K()) {
            b1.m_2.V(-1819673231, changed, -1,
                    "com.dorviria.mobile.shoppingv2.android.compose.member.list.rememberMemberCenterRvState (MemberCenterRvState.kt:12)");
        }
        composer.z(-492369756);
        // Reuse the remembered state, creating it only on first composition
        Object remembered = composer.A();
        if (remembered == b1.k_2.a.a()) {
            remembered = new MemberCenterRvState(onMove, onMoveDone);
            composer.s(remembered);
        }
        composer.P();
        MemberCenterRvState state = (MemberCenterRvState) remembered;
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
        composer.P();
        return state;
    }
}
