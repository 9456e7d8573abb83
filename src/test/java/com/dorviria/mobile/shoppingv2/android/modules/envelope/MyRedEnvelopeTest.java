package com.dorviria.mobile.shoppingv2.android.modules.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.action.PageType;
import app.dialog.LoadingDialog;
import app.session.SessionManager;
import app.webbridge.MomoWebBridge;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Red envelopes from the start: a RedEnvelope action from the signed-in member's home screen opens MyRedEnvelopeActivity,
 * whose tabs list the member's received and sent envelopes from the stand-in with the claimed total; claiming the
 * envelope still to claim shows its amount and note, and the list reloads with it claimed and the total raised.
 * Sending one goes through the recipient and amount steps to the gift page in the envelope screen's browser, whose
 * commands (giftSavegetDone, redEnvelopeRecharge, redEnvelopeAddValueDone) the page sends through the bridge. An amount
 * over the member's limit is capped by the over-limit dialog; one over the balance leads to the top-up step.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRedEnvelopeTest {

    @Test
    public void theMembersEnvelopesShowAndOneIsClaimed() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.RedEnvelope.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle(2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(MyRedEnvelopeActivity.class.getName(), next.getComponent().getClassName());
        MyRedEnvelopeActivity envelopes = built(Robolectric.buildActivity(MyRedEnvelopeActivity.class, next)).setup().get();

        TextView total = envelopes.findViewById(R.id.member_totalPoint);
        waitFor(() -> total.getText().toString().equals("$500"));
        RecyclerView received = visibleList(envelopes);
        waitFor(() -> received.getAdapter() != null && received.getAdapter().getItemCount() == 2);
        View toClaim = row(received, 0);
        assertEquals("Chen Wei", ((TextView) toClaim.findViewById(R.id.envelope_name)).getText().toString());
        assertEquals(View.VISIBLE, toClaim.findViewById(R.id.takeenvelope_group).getVisibility());
        assertEquals("$500", ((TextView) row(received, 1).findViewById(R.id.envelope_price)).getText().toString());

        toClaim.findViewById(R.id.take_redenvelope).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sure_to_cancelDialog) != null);
        Dialog claimed = ShadowDialog.getLatestDialog();
        assertEquals("$200", ((TextView) claimed.findViewById(R.id.envelope_price)).getText().toString());
        assertEquals("Happy holidays!", ((TextView) claimed.findViewById(R.id.envelope_note)).getText().toString());
        claimed.findViewById(R.id.sure_to_cancelDialog).performClick();

        waitFor(() -> total.getText().toString().equals("$700"));
        idle(2);
        View nowClaimed = row(received, 0);
        assertEquals(View.GONE, nowClaimed.findViewById(R.id.takeenvelope_group).getVisibility());
        assertEquals("Claimed", ((TextView) nowClaimed.findViewById(R.id.alreadytake)).getText().toString());

        // The claimed envelope's row opens its detail from the stand-in: the sender under the detail's rows.
        nowClaimed.findViewById(R.id.receive_item_layout).performClick();
        waitFor(() -> envelopes.findViewById(R.id.envelope_recipient_layout) != null && "Chen Wei".equals(((TextView)
                envelopes.findViewById(R.id.envelope_recipient_layout).findViewById(R.id.item_content)).getText().toString()));
    }

    @Test
    public void theGiftPagesCommandsEndTheSendAndGoBackToTheAmount() throws Exception {
        MyRedEnvelopeActivity envelopes = amountStep();
        NavController nav = Navigation.findNavController(envelopes, R.id.nav_host_fragment);

        // 300 is within the limits and the balance, so send opens the gift page.
        MomoWebBridge bridge = sendGift(envelopes, nav);
        assertTrue(loadingShows(envelopes));

        // The gift is sent: the title is the envelopes', the loading ends.
        bridge.notifyApp("giftSavegetDone", "");
        idle(2);
        assertEquals(envelopes.getString(R.string.red_envelope_title), envelopes.getSupportActionBar().getTitle().toString());
        assertTrue("the loading still shows", !loadingShows(envelopes));

        // The page asks to top up: the amount step shows again.
        bridge.notifyApp("redEnvelopeRecharge", "");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.priceSettingFragment);
        waitFor(() -> envelopes.getString(R.string.red_envelope_price_setting).equals(String.valueOf(envelopes.getSupportActionBar().getTitle())));

        // A top-up done on the next page: back, which the loading held, returns to the envelopes' main screen.
        bridge = sendGift(envelopes, nav);
        assertTrue(loadingShows(envelopes));
        bridge.notifyApp("redEnvelopeAddValueDone", "");
        idle(2);
        envelopes.getOnBackPressedDispatcher().onBackPressed();
        idle(2);
        assertEquals(R.id.myRedEnvelopeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anAmountOverTheLimitIsCappedAndOneOverTheBalanceGoesToTopUp() throws Exception {
        MyRedEnvelopeActivity envelopes = amountStep();
        NavController nav = Navigation.findNavController(envelopes, R.id.nav_host_fragment);
        EditText price = envelopes.findViewById(R.id.et_price);
        assertEquals("Up to 1,500", price.getHint().toString());

        // 2000 is over what the member may still send (1,500 of 5,000): the over-limit dialog, whose confirm fills in 1500.
        price.setText("2000");
        idle(1);
        envelopes.findViewById(R.id.tv_send).performClick();
        idle(1);
        AlertDialog overLimit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(envelopes.getString(R.string.dialog_error_overLimit, "5,000", "1,500"),
                ((TextView) overLimit.findViewById(android.R.id.message)).getText().toString());
        overLimit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("1500", price.getText().toString());

        // 1500 is over the balance of 800: the top-up dialog, whose confirm opens the top-up step with the stand-in's range.
        envelopes.findViewById(R.id.tv_send).performClick();
        idle(1);
        AlertDialog topUp = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(envelopes.getString(R.string.red_envelope_price_not_enough),
                ((TextView) topUp.findViewById(android.R.id.message)).getText().toString());
        topUp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.topUpFragment && envelopes.findViewById(R.id.topUp_limit) != null);
        assertEquals("Top up 100 to 5,000 at a time", ((TextView) envelopes.findViewById(R.id.topUp_limit)).getText().toString());

        // Topping up 500 opens the deposit page with the chosen theme.
        envelopes.findViewById(R.id.price_500).performClick();
        envelopes.findViewById(R.id.tv_topUp).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.browserFragment && envelopes.findViewById(R.id.browser) != null);
        MomoWebView web = envelopes.findViewById(R.id.browser);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("mypage/giftSavegetDeposit.do?custNo=3000002&") && url.contains("&price=500&themeId=T01&"));
    }

    /** Deleting a digit of the recipient's phone keeps the digits after it; the field groups them as 0922 333 444. */
    @Test
    public void aDigitDeletedFromThePhoneKeepsTheOthers() throws Exception {
        EditText phone = targetStep().findViewById(R.id.fill_phone);
        phone.setText("09223");
        assertEquals("0922 3", phone.getText().toString());
        phone.getText().delete(1, 2);
        assertEquals("0223", phone.getText().toString());
    }

    /** From the signed-in member's home to the amount step for Chen Wei, once the first theme is chosen. */
    private static MyRedEnvelopeActivity amountStep() throws Exception {
        MyRedEnvelopeActivity envelopes = targetStep();
        NavController nav = Navigation.findNavController(envelopes, R.id.nav_host_fragment);
        ((EditText) envelopes.findViewById(R.id.fill_name)).setText("Chen Wei");
        ((EditText) envelopes.findViewById(R.id.fill_phone)).setText("0922333444");
        idle(1);
        envelopes.findViewById(R.id.next_step_textview).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.priceSettingFragment && envelopes.findViewById(R.id.et_price) != null);
        waitFor(() -> "Happy new year!".equals(String.valueOf(((EditText) envelopes.findViewById(R.id.et_message)).getHint())));
        idle(2);
        return envelopes;
    }

    /** From the signed-in member's home to the recipient step. */
    private static MyRedEnvelopeActivity targetStep() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.RedEnvelope.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle(2);
        MyRedEnvelopeActivity envelopes = built(Robolectric.buildActivity(MyRedEnvelopeActivity.class,
                shadowOf(home).getNextStartedActivity())).setup().get();
        NavController nav = Navigation.findNavController(envelopes, R.id.nav_host_fragment);
        TextView total = envelopes.findViewById(R.id.member_totalPoint);
        waitFor(() -> total.getText().toString().equals("$500"));

        // The send button opens the recipient step; the stand-in knows the member by name and phone.
        envelopes.findViewById(R.id.send_envelope).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.targetSettingFragment && envelopes.findViewById(R.id.fill_name) != null);
        return envelopes;
    }

    /** Types 300 in the amount step and taps send; the gift page opens in the envelope screen's browser. */
    private static MomoWebBridge sendGift(MyRedEnvelopeActivity envelopes, NavController nav) {
        waitFor(() -> envelopes.findViewById(R.id.et_price) != null);
        ((EditText) envelopes.findViewById(R.id.et_price)).setText("300");
        idle(1);
        envelopes.findViewById(R.id.tv_send).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.browserFragment && envelopes.findViewById(R.id.browser) != null);
        MomoWebView web = envelopes.findViewById(R.id.browser);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("mymomo/giftSaveget.momo?custNo=3000002&") && url.contains("&price=300&themeId=T01&"));
        return (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
    }

    private static boolean loadingShows(MyRedEnvelopeActivity envelopes) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && ((LoadingDialog) d).context == envelopes && d.isShowing()) return true;
        }
        return false;
    }

    @After
    public void signOut() {
        SessionManager.logout();
        idle(10);
    }

    private static RecyclerView visibleList(MyRedEnvelopeActivity activity) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.envelope_viewpager);
        waitFor(() -> pager.getChildCount() > 0);
        return pager.getChildAt(0).findViewById(R.id.envelope_recyclerview);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        LoginActivityV2Test.destroyTheSignInScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
