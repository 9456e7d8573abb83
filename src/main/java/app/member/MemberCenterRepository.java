/*
 * Declares member-center operations as a contract. Four accessors expose state and event streams.
 * The rest follow the Kotlin coroutine convention of a trailing Continuation and an Object result,
 * which is either the value or the suspension marker, with the real result then delivered through
 * the Continuation.
 */
package app.member;

import com.dorviria.mobile.domain.data.model.member.GreenMemberToastParams;

import java.util.List;

import kotlin.coroutines.Continuation;
import qb0.m0_2;

public interface MemberCenterRepository {
    m0_2 getUiState();
    m0_2 getMemberState();
    m0_2 getWidgetState();
    qb0.g_2 getEvents();

    Object logout(Continuation continuation);

    Object refreshCoupons(Continuation continuation);

    Object submitMenuItems(List list, Continuation continuation);

    Object trackEvent(String str, Continuation continuation);

    Object loadMemberCenter(Continuation continuation);

    Object reloadData(Continuation continuation);

    Object requestLogin(boolean flag, bb0.a_2 callback, Continuation continuation);

    Object refreshMemberInfo(Continuation continuation);

    Object showGreenMemberToast(GreenMemberToastParams greenMemberToastParams, Continuation continuation);

    Object fetchGreenMemberInfo(Continuation continuation);

    Object checkGreenMemberStatus(Continuation continuation);
}
