package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.base.hilt.LiveEnvelopFragment;
import app.chatroom.ChatMessage;
import app.hotsale2.LiveStreamingCompleteFragment;
import app.hotsale2.LiveStreamingSimpleFragment;
import android.webkit.CookieManager;
import app.core.AppConfig;
import app.limitbuy3.SessionStore;
import app.live.ui.LivePromotionsDialogFragment;
import app.session.SessionManager;
import app.goods.StreamingCoreProvider;
import app.hotsale2.LiveStreamingFragment;
import app.livestream.LiveStreamingPagerAdapter;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.app.ShareSheetClickBroadcastReceiver;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.live.player.TencentLivePlayer;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.InitializeUiMode;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import dagger.hilt.android.EntryPointAccessors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.util.ReflectionHelpers;

/**
 * The live room: a live link, through PassSingleTaskActivityV2 and the app's router, opens LiveStreamingActivity on the
 * stand-in's lives on air; its page plays the live's stream once the streaming project's Firestore says it is pushed,
 * and the live term asks to be accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void aLiveLinkOpensTheLiveRoom() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        LiveStreamingActivity room = openRoom();
        V2TXLivePlayerImpl player = player(room);
        // The pager swipes through the lives on air (getliveIDs), opened on the link's.
        LiveStreamingPagerAdapter pages = (LiveStreamingPagerAdapter) room.binding.livePager.getAdapter();
        assertNotNull("the live room shows no lives", pages);
        assertEquals(List.of("l2002"), pages.params.getIds());
        assertEquals(0, room.binding.livePager.getCurrentItem());
        List<Fragment> shown = room.getSupportFragmentManager().getFragments();
        // (the term dialog may be added before or after the pager's page, as their loads end)
        assertTrue(shown.toString(), shown.stream().anyMatch(f -> f instanceof LiveStreamingFragment));
        // Its stream is pushed: the page's player plays the live's source stream.
        assertNotNull("the live page plays nothing", player);
        assertEquals("https://livestream-source.shop.example/live/l2002.flv", player.getUrl());
        // The live term not accepted yet shows over the room.
        assertTrue(shown.toString(), shown.stream().anyMatch(f -> f instanceof CustomInfoDialogFragment));
        // The page's share button (its detail view model's LiveShareParams, once the live's detail came) opens the share
        // sheet, whose pick hands the share's page params (the live, opened in picture-in-picture) to the share-sheet return.
        LiveStreamingCompleteFragment page = find(() -> child(room, LiveStreamingCompleteFragment.class), "the live page shows no complete page");
        await(() -> !page.getBinding().liveStatus.tvLiveTitle.getText().toString().isEmpty(), "the live's detail never came");
        page.getBinding().funcBar.icPublish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(room).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(room).getNextStartedActivity();
        assertNotNull("sharing opened no share sheet", chooser);
        // (the pick's sender: EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, under its newer key on the host's SDK)
        RoboIntentSender picked = null;
        for (String key : chooser.getExtras().keySet()) {
            if (chooser.getExtras().get(key) instanceof RoboIntentSender) picked = (RoboIntentSender) chooser.getExtras().get(key);
        }
        assertNotNull("the share sheet hands its pick to nothing", picked);
        Intent back = shadowOf(picked.getPendingIntent()).getSavedIntent();
        assertEquals(ShareSheetClickBroadcastReceiver.class.getName(), back.getComponent().getClassName());
        assertEquals(new LiveStreamingPageParams(InitializeUiMode.EnterPipModeInSharing.INSTANCE, "l2002", "", ""), back.getParcelableExtra("live_page_params"));
    }

    /**
     * A member in the live room: the live page's complete page shows the show's title, the goods the host shows on its
     * goods card and the room's chat, from the stand-in; a typed message is sent to the room and comes back in the chat;
     * the settings menu's promotions list the live's promotions; the simple mode leaves the picture alone.
     */
    @Test
    public void theLivePageShowsTheShowItsGoodsAndChatAndSendsAMessage() throws InterruptedException {
        signIn();
        LiveStreamingActivity room = openRoom();
        LiveStreamingCompleteFragment page = find(() -> child(room, LiveStreamingCompleteFragment.class), "the live page shows no complete page");
        await(() -> "Phone launch live".equals(page.getBinding().liveStatus.tvLiveTitle.getText().toString()), "the show's title never showed");
        await(() -> page.getBinding().goodsItem.getRoot().getVisibility() == View.VISIBLE
                && "Phone 256GB".equals(page.getBinding().goodsItem.goodsName.getText().toString()), "the goods card never showed the host's goods");
        assertTrue("the goods card's buy key lies on its name", page.getBinding().goodsItem.buyButton.getTop() >= page.getBinding().goodsItem.goodsName.getBottom());
        await(() -> chat(page).containsAll(List.of("Welcome to the phone launch!", "Does it come in blue?")), "the room's chat never showed: " + chat(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("Welcome to the phone launch!", "Does it come in blue?"), chat(page));
        // "Say something" (signed in) opens the input bar; the typed message goes to the room and comes back in the chat.
        page.getBinding().funcBar.btnTriggerInput.performClick();
        await(() -> page.getBinding().inputBar.getRoot().getVisibility() == View.VISIBLE, "the input bar never opened");
        page.getBinding().inputBar.editText.setText("Is it waterproof?");
        page.getBinding().inputBar.send.performClick();
        await(() -> chat(page).contains("Is it waterproof?"), "the sent message never came back: " + chat(page));
        // The settings menu's promotions: the live's promotions in their sheet.
        page.getBinding().funcBar.icSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the settings menu never opened", menu);
        // (the host lays no popup out: it is measured and laid out here as a window would)
        View entries = menu.getContentView();
        entries.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        entries.layout(0, 0, entries.getMeasuredWidth(), entries.getMeasuredHeight());
        click(entries, "Promotions");
        LivePromotionsDialogFragment sheet = find(() -> child(room, LivePromotionsDialogFragment.class), "the promotions sheet never opened");
        await(() -> texts(sheet.requireView()).containsAll(List.of("Chargers 10% off during the live", "Free delivery on phones tonight")),
                "the sheet lists no promotions");
        sheet.dismissNow();
        // The simple mode: the mode pager's simple page, which shows nothing over the picture.
        page.getBinding().funcBar.icCleanMode.performClick();
        LiveStreamingSimpleFragment simple = find(() -> child(room, LiveStreamingSimpleFragment.class), "the simple mode never showed");
        await(() -> !page.requireView().isShown() || !page.requireView().getGlobalVisibleRect(new android.graphics.Rect()), "the complete page still shows");
        assertTrue(simple.requireView().getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(texts(simple.requireView()).isEmpty());
    }

    /**
     * The live's metadata holds an opened draw event: the lucky draw shows over the live page; the member's tap draws
     * and the stand-in's answer, from the event's prizes, shows (coins).
     */
    @Test
    public void aDrawEventShowsTheLuckyDrawAndItsAnswer() throws InterruptedException {
        signIn();
        LiveStreamingActivity room = openRoom();
        LiveEnvelopFragment draw = find(() -> child(room, LiveEnvelopFragment.class), "the draw event showed no lucky draw");
        await(() -> draw.getView() != null && draw.getBinding().getRoot().getVisibility() == View.VISIBLE, "the lucky draw is not shown");
        assertFalse(draw.getBinding().prize.getVisibility() == View.VISIBLE);
        draw.getBinding().getRoot().performClick();
        await(() -> draw.getBinding().prize.getVisibility() == View.VISIBLE, "the draw's answer never showed");
        assertEquals("50", draw.getBinding().tvMoney.getText().toString());
        assertEquals(View.VISIBLE, draw.getBinding().tvMoney.getVisibility());
    }

    /** The stand-in running and the data file's member signed in (on the app and its site), before the room opens. */
    private static void signIn() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        await(() -> "3000001".equals(SessionStore.getOrCreate().getTitle()) && SessionManager.isLoggedIn(), "the member was not stored");
        // (the member's site session, as the login page leaves it in the web views' cookies)
        CookieManager.getInstance().setCookie(AppConfig.mobileHomeUrl, "ck_encust=3000001");
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @org.junit.After
    public void signOut() {
        SessionManager.logout();
    }

    /** The live link, through PassSingleTaskActivityV2 and the app's router: the live room, once its page plays. */
    private static LiveStreamingActivity openRoom() throws InterruptedException {
        Uri link = Uri.parse("https://m.shop.example/live.momo?liveId=l2002");
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link))).setup().get();
        // A live link restarts the app on its home screen, then opens the live room in its own task.
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(pass).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(LiveStreamingActivity.class.getName())) next = started;
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened no live room", next);
        LiveStreamingActivity room = built(Robolectric.buildActivity(LiveStreamingActivity.class, next)).setup().get();
        for (int i = 0; i < 300 && (player(room) == null || player(room).getUrl() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return room;
    }

    /** The room's live player (its Tencent player), once the page has made it. */
    private static V2TXLivePlayerImpl player(LiveStreamingActivity room) {
        Object core = EntryPointAccessors.fromActivity(room, StreamingCoreProvider.class).getStreamingCore();
        Object live = ReflectionHelpers.getField(core, "player");
        return live instanceof TencentLivePlayer ? (V2TXLivePlayerImpl) ((TencentLivePlayer) live).getPlayer() : null;
    }

    /** The room's live page's child fragment of this type (its mode pages, its sheets, its lucky draw), or null. */
    private static <T extends Fragment> T child(LiveStreamingActivity room, Class<T> type) {
        for (Fragment page : room.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof LiveStreamingFragment)) continue;
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of the chat's messages, in order. */
    private static List<String> chat(LiveStreamingCompleteFragment page) {
        RecyclerView list = page.getBinding().chatroom.findViewById(R.id.rvChat);
        List<?> messages = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        return messages.stream().map(m -> ((ChatMessage) m).getContent()).collect(Collectors.toList());
    }

    /** The texts that a view's tree shows. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Taps the clickable row of a view's tree that shows the text. */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (texts(((ViewGroup) root).getChildAt(i)).contains(text)) {
                    click(((ViewGroup) root).getChildAt(i), text);
                    return;
                }
            }
        }
        throw new AssertionError("nothing shows " + text + " in " + texts(root));
    }

    private static void await(BooleanSupplier done, String message) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(message, done.getAsBoolean());
    }

    /** What found gives, once it gives something. */
    @SuppressWarnings("unchecked")
    private static <T> T find(java.util.function.Supplier<T> found, String message) {
        T[] value = (T[]) new Object[1];
        for (int i = 0; i < 500 && (value[0] = found.get()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        await(() -> (value[0] = found.get()) != null, message);
        return value[0];
    }

    @Test
    public void theLiveOpenedInPipModeShowsOnlyItsPipPage() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        navigation.Navigator.LiveNavigator.instance.openLiveInPipMode(app, "l2002", null, 0);
        Intent next = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull("openLiveInPipMode opened nothing", next);
        LiveStreamingActivity room = built(Robolectric.buildActivity(LiveStreamingActivity.class, next)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Fragment pip = room.getSupportFragmentManager().findFragmentByTag(LiveStreamingPipFragment.TAG);
        assertTrue(String.valueOf(pip), pip instanceof LiveStreamingPipFragment);
        assertEquals("l2002", ((LiveStreamingPipFragment) pip).getPageParams().getLiveId());
        assertEquals(0, ((LiveStreamingPipFragment) pip).getPageParams().getOrientation());
    }

    @org.junit.After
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
