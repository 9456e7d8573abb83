package com.dorviria.mobile.shoppingv2.android.modules.member2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.action.PageType;
import app.session.SessionManager;
import app.util.UrlConstants;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import com.belnolor.momoqrcode.QRCodeDetectorFrameProcessor;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** E-tickets: an EcticketList action with no ticket opens MemberETicketActivity on the member's ticket list page, whose branch question opens the exchange sheet; a store's code scanned for a ticket opens its exchange page. */
@RunWith(RobolectricTestRunner.class)
public class MemberETicketActivityTest {

    @Test
    public void anEticketListActionOpensTheTicketList() {
        HomeActivityV2 home = eticketListAction();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(MemberETicketActivity.class.getName(), next.getComponent().getClassName());
        MemberETicketActivity tickets = built(Robolectric.buildActivity(MemberETicketActivity.class, next)).setup().get();
        idle();
        WebView web = tickets.findViewById(R.id.browser);
        assertNotNull("no browser", web);
        assertEquals(UrlConstants.ecticketListUrl, shadowOf(web).getLastLoadedUrl());
        assertEquals("My e-tickets", tickets.title.getValue());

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

    @Test
    public void theExchangeSheetKeepsItsRowsWhenTheScreenIsRestored() {
        HomeActivityV2 home = eticketListAction();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<MemberETicketActivity> first = Robolectric.buildActivity(MemberETicketActivity.class, next).setup();
        idle();
        MomoWebBridge bridge = (MomoWebBridge) shadowOf((WebView) first.get().findViewById(R.id.browser)).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("eTicketBranchExchange", "{\"branchUrl\":\"https://m.shop.example/eticket/branch\",\"goodsCode\":\"5000101\"}");
        idle();

        // The system ends the app while the sheet is shown: the screen's state goes through a parcel and a new screen
        // comes back from it, with the sheet and its rows.
        Bundle saved = new Bundle();
        first.pause().stop().saveInstanceState(saved).destroy();
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        MemberETicketActivity tickets = built(Robolectric.buildActivity(MemberETicketActivity.class, next)).setup(restored).get();
        idle();
        AStyleBottomSheet sheet = null;
        for (Fragment f : tickets.getSupportFragmentManager().getFragments()) {
            if (f instanceof AStyleBottomSheet) sheet = (AStyleBottomSheet) f;
        }
        assertNotNull("the restored screen has no sheet", sheet);
        RecyclerView options = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(tickets.getString(R.string.select_scan_enter_by_hand_name),
                ((TextView) options.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aScannedStoreCodeOpensTheTicketsExchangePage() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActionResult action = new ActionResult();
        action.setType(PageType.EcticketList.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        ticketsPage = Robolectric.buildActivity(MemberETicketActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MemberETicketActivity tickets = ticketsPage.get();
        idle();
        WebView web = tickets.findViewById(R.id.browser);

        // The ticket's page asks for the store's code to be scanned (notifyApp scanBranchCode): the scanner opens.
        MomoWebBridge bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("scanBranchCode", "{\"branchUrl\":\"\",\"entpCode\":\"E1001\",\"goodsCode\":\"5000101\",\"goodsDtCode\":\"001\"}");
        idle();
        ShadowActivity.IntentForResult scan = shadowOf(tickets).getNextStartedActivityForResult();
        assertNotNull("the page's ask opened no scanner", scan);
        assertEquals(TicketScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // ML Kit's start-up provider, which the system creates as the app starts (Robolectric creates none).
        Robolectric.setupContentProvider(MlKitInitProvider.class);
        scanPage = Robolectric.buildActivity(TicketScanActivity.class, scan.intent).setup();
        TicketScanActivity scanner = scanPage.get();

        // Robolectric has no camera: the store's code goes to the scanner's detector as ML Kit hands on a decoded frame.
        QRCodeDetectorFrameProcessor detector = (QRCodeDetectorFrameProcessor) ((Lazy<?>) ReflectionHelpers.getField(scanner, "frameProcessor$delegate")).getValue();
        ((Function1<String, Unit>) ReflectionHelpers.getField(detector, "resultListener")).invoke("B0101");
        for (int i = 0; i < 500 && !scanner.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(tickets).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        assertEquals(Backend.running().url() + "/m.shop.example/mymomo/ecticketExchange.momo?branchCode=B0101&goodsCode=5000101&goodsDtCode=001",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aDeniedCameraIsNotAskedForAgain() {
        HomeActivityV2 home = eticketListAction();
        MemberETicketActivity tickets = built(Robolectric.buildActivity(MemberETicketActivity.class, shadowOf(home).getNextStartedActivity())).setup().get();
        idle();
        MomoWebBridge bridge = (MomoWebBridge) shadowOf((WebView) tickets.findViewById(R.id.browser)).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("scanBranchCode", "{\"branchUrl\":\"\",\"entpCode\":\"E1001\",\"goodsCode\":\"5000101\",\"goodsDtCode\":\"001\"}");
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(tickets).getLastRequestedPermission();
        assertNotNull("the scanner asked for no camera", asked);
        // The member says no: the page is left as it is, without asking again.
        tickets.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertSame(asked, shadowOf(tickets).getLastRequestedPermission());
    }

    private ActivityController<MemberETicketActivity> ticketsPage;
    private ActivityController<TicketScanActivity> scanPage;

    @After
    public void close() {
        if (scanPage != null) scanPage.pause().stop().destroy();
        if (ticketsPage != null) ticketsPage.pause().stop().destroy();
        LoginActivityV2Test.destroyTheSignInScreens();
        SessionManager.logout();
        idle();
    }

    /** An EcticketList action with no ticket, handled on the home screen: the home screen it starts from. */
    private static HomeActivityV2 eticketListAction() {
        Backend.forApp();
        HomeActivityV2 home = built(Robolectric.buildActivity(HomeActivityV2.class)).setup().get();
        ActionResult action = new ActionResult();
        action.setType(PageType.EcticketList.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
