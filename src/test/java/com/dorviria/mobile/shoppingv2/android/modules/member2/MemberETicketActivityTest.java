package com.dorviria.mobile.shoppingv2.android.modules.member2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import app.action.PageType;
import app.util.UrlConstants;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E-tickets: an EcticketList action with no ticket opens MemberETicketActivity on the member's ticket list page. */
@RunWith(RobolectricTestRunner.class)
public class MemberETicketActivityTest {

    @Test
    public void anEticketListActionOpensTheTicketList() {
        Backend.forApp();
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        ActionResult action = new ActionResult();
        action.setType(PageType.EcticketList.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(MemberETicketActivity.class.getName(), next.getComponent().getClassName());
        MemberETicketActivity tickets = Robolectric.buildActivity(MemberETicketActivity.class, next).setup().get();
        idle();
        WebView web = tickets.findViewById(R.id.browser);
        assertNotNull("no browser", web);
        assertEquals(UrlConstants.ecticketListUrl, shadowOf(web).getLastLoadedUrl());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
