package com.dorviria.mobile.shoppingv2.android.modules.member2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.action.PageType;
import app.util.UrlConstants;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E-tickets: an EcticketList action with no ticket opens MemberETicketActivity on the member's ticket list page, whose branch question opens the exchange sheet. */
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

        // The page asks where to exchange a ticket (notifyApp eTicketBranchExchange): a sheet offers typing the
        // branch in or scanning its code; typing it in opens the branch page the page named, and the sheet closes.
        MomoWebBridge bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        String branch = "https://m.shop.example/eticket/branch?goodsCode=5000101";
        bridge.notifyApp("eTicketBranchExchange", "{\"branchUrl\":\"" + branch + "\",\"goodsCode\":\"5000101\"}");
        idle();
        AStyleBottomSheet sheet = null;
        for (Fragment f : tickets.getSupportFragmentManager().getFragments()) {
            if (f instanceof AStyleBottomSheet) sheet = (AStyleBottomSheet) f;
        }
        assertNotNull("the page's ask opened no sheet", sheet);
        RecyclerView options = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(2, options.getChildCount());
        options.getChildAt(0).performClick();
        idle();
        assertEquals(branch, shadowOf(web).getLastLoadedUrl());
        assertFalse(sheet.isAdded());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
