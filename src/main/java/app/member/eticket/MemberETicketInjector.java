/*
 * Contract that the generated component is cast to so an activity can be injected.
 */
package app.member.eticket;

import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity;

public interface MemberETicketInjector {

    void inject(MemberETicketActivity activity);
}
