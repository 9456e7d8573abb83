package com.dorviria.mobile.shoppingv2.android.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.core.AppConfig;
import app.recycler2.CategoriesMenuDialog;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.history.GoodsHistoryFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.InfoWebViewActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.jvm.functions.Function0;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The browser's shell, reached from the home screen through an Appweb action: its top bar's menu
 * (category side menu), history (browse-history drawer) and share buttons, a link on its page
 * that the web client routes to a native screen, a special-code link that opens the info page, and
 * the page's search and share commands (notifyApp).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserShellTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    /** Where the buttons sit: back, menu and logo from the left; share and history the last two (the page's bar has no search). */
    private static final int MENU = 1, SHARE_FROM_RIGHT = 2, HISTORY_FROM_RIGHT = 1;

    private BrowserActivity browser;
    private MomoWebView web;

    @Before
    public void openAPageFromHome() {
        Backend.forApp();
        HomeActivityV2 home = built(Robolectric.buildActivity(HomeActivityV2.class)).setup().get();
        ActionResult action = new ActionResult();
        action.setType(PageType.Appweb.getCode());
        action.setValue(AppConfig.mobileHomeUrl + "edm/summer.html");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        browser = built(Robolectric.buildActivity(BrowserActivity.class, next)).setup().get();
        idle();
        web = browser.findViewById(R.id.browser);
        // Robolectric's WebView loads nothing: report the load and the title as the WebView does.
        String page = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Summer sale");
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        idle();
    }

    @Test
    public void theMenuButtonOpensTheCategoryMenuAndAChildOpensItsGoodsList() {
        topBarButtons().get(MENU).invoke();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the menu opened no category menu", dialog instanceof CategoriesMenuDialog);
        RecyclerView parents = dialog.findViewById(R.id.rvParent), children = dialog.findViewById(R.id.rvChild);
        waitFor(() -> parents.getAdapter().getItemCount() == 4);
        assertEquals("Phones", text(parents, 1, R.id.txtTooth));
        // The first top category's children: a spacer, its group's header, then its categories.
        waitFor(() -> "Kitchen".equals(text(children, 2, R.id.txtCategoryName)));
        assertEquals("Appliances", text(children, 1, R.id.txtHeader));

        holder(parents, 1).itemView.performClick();
        waitFor(() -> "Smartphones".equals(text(children, 2, R.id.txtCategoryName)));
        holder(children, 2).itemView.performClick();
        idle();

        Intent goodsList = shadowOf(browser).getNextStartedActivity();
        assertEquals(ClassificationActivityV2.class.getName(), goodsList.getComponent().getClassName());
        ActionResult opened = goodsList.getParcelableExtra("bundle_action_value");
        assertEquals("1201000000", opened.getValue());
        assertFalse(dialog.isShowing());
    }

    /** A top category opened again is drawn from the answer the menu stored (AppPrefs), without asking the stand-in. */
    @Test
    public void aTopCategoryOpenedAgainComesFromTheMenusStore() {
        topBarButtons().get(MENU).invoke();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView parents = dialog.findViewById(R.id.rvParent), children = dialog.findViewById(R.id.rvChild);
        waitFor(() -> "Kitchen".equals(text(children, 2, R.id.txtCategoryName)));
        holder(parents, 1).itemView.performClick();
        waitFor(() -> "Smartphones".equals(text(children, 2, R.id.txtCategoryName)));
        holder(parents, 3).itemView.performClick();
        waitFor(() -> "Tops".equals(text(children, 2, R.id.txtCategoryName)));
        long asked = Backend.running().calls.stream().filter(c -> c.path.endsWith("getCategoriesV5")).count();

        holder(parents, 1).itemView.performClick();
        waitFor(() -> "Smartphones".equals(text(children, 2, R.id.txtCategoryName)));
        assertEquals("Accessories", text(children, 3, R.id.txtCategoryName));
        assertEquals(asked, Backend.running().calls.stream().filter(c -> c.path.endsWith("getCategoriesV5")).count());
    }

    @Test
    public void goodsThePageReportsShowInTheHistoryDrawer() {
        MomoWebBridge bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("goodsSimpleInfo",
                "{\"code\":\"5000101\",\"name\":{\"asString\":\"Air fryer 4L\"},\"price\":2490,\"pic\":\"\"}");
        idle();

        List<Function0<Boolean>> buttons = topBarButtons();
        buttons.get(buttons.size() - HISTORY_FROM_RIGHT).invoke();
        DrawerLayout drawer = browser.findViewById(R.id.id_drawer);
        // Robolectric draws nothing, so the drawer's slide advances by the scroll step that drawing runs.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END);
        });
        GoodsHistoryFragment history = (GoodsHistoryFragment) browser.getSupportFragmentManager()
                .findFragmentByTag("goods_history_fragment");
        assertNotNull(history);
        RecyclerView list = history.requireView().findViewById(R.id.recyclerGoodsHistory);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder holder = holder(list, 0);
        assertEquals("Air fryer 4L", ((TextView) holder.itemView.findViewById(R.id.tvHistoryGoodsName)).getText().toString());
        assertEquals("$2490", ((TextView) holder.itemView.findViewById(R.id.tvHistoryGoodsPrice)).getText().toString());
        assertEquals("1 items viewed", ((TextView) history.requireView().findViewById(R.id.textRecord)).getText().toString());
    }

    @Test
    public void theShareButtonSharesTheStandInsShortLink() {
        List<Function0<Boolean>> buttons = topBarButtons();
        buttons.get(buttons.size() - SHARE_FROM_RIGHT).invoke();
        waitFor(() -> shadowOf(browser).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The app wraps its chooser in a second one; the share intent is the innermost.
        Intent share = chooser;
        while (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("(?s).*\n\nhttps://m\\.shop\\.example/s/[0-9a-z]+"));
        // The stand-in made the link from the page's address.
        assertTrue(Backend.running().calls.stream().anyMatch(c ->
                c.path.endsWith("getShortShareUrlV2") && c.text.contains("edm/summer.html")));
    }

    @Test
    public void aGoodsLinkOnThePageOpensTheNativeGoodsPage() {
        WebView view = web;
        boolean handled = shadowOf(web).getWebViewClient()
                .shouldOverrideUrlLoading(view, "https://m.shop.example/goods.momo?i_code=5000101");
        idle();
        assertTrue(handled);
        Intent goods = shadowOf(browser).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(String.valueOf(goods.getExtras()), String.valueOf(goods.getExtras()).contains("5000101"));
    }

    @Test
    public void thePagesSearchAndShareCommandsOpenTheSearchAndTheShareSheet() {
        MomoWebBridge bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("searchByKeyword", "air fryer");
        idle();
        Intent search = shadowOf(browser).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchPageParameters params = search.getParcelableExtra("search_page_params");
        assertEquals("air fryer", params.getSearchHint().getSuggestionKeyword());

        bridge.notifyApp("shareEdm", "{\"shareTitle\":\"Summer sale\",\"shareContent\":\"Up to 50% off\",\"shareUrl\":\"https://m.shop.example/s/summer\"}");
        idle();
        Intent share = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        while (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Summer sale\n\nUp to 50% off\n\nhttps://m.shop.example/s/summer", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSpecialCodeLinkOpensItsNoticeInTheInfoPage() {
        String link = AppConfig.mobileHomeUrl + "edm.page?npn=1vEJ93lB8I6A";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        idle();
        Intent info = shadowOf(browser).getNextStartedActivity();
        assertEquals(InfoWebViewActivity.class.getName(), info.getComponent().getClassName());
        InfoWebViewActivity page = built(Robolectric.buildActivity(InfoWebViewActivity.class, info)).setup().get();
        idle();
        assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Notice", page.titleState.getValue());
    }

    /**
     * The click actions of the top bar's buttons from left to right: the navigation buttons (back,
     * menu, logo) on the left, the actions (share, search, history) on the right.
     */
    private List<Function0<Boolean>> topBarButtons() {
        RootForTest root = composeRoot(browser.findViewById(R.id.cymeTor));
        List<SemanticsNode> buttons = new ArrayList<>();
        collectClicks(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), buttons);
        buttons.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
        StringBuilder where = new StringBuilder();
        List<Function0<Boolean>> clicks = new ArrayList<>();
        for (SemanticsNode n : buttons) {
            where.append(n.getBoundsInRoot()).append(' ');
            clicks.add(click(n).getAction());
        }
        assertEquals("top bar buttons: " + where, 5, clicks.size());
        return clicks;
    }

    @SuppressWarnings("unchecked")
    private static AccessibilityAction<Function0<Boolean>> click(SemanticsNode node) {
        return (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
    }

    private static void collectClicks(SemanticsNode node, List<SemanticsNode> buttons) {
        AccessibilityAction<Function0<Boolean>> click = click(node);
        if (click != null && click.getAction() != null) buttons.add(node);
        for (SemanticsNode child : node.getChildren()) collectClicks(child, buttons);
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = composeRoot(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }


    /** A row as the list shows it (the dialog's window stays hidden under Robolectric, so rows are bound here). */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) holder(list, position).itemView.findViewById(id)).getText().toString();
    }

    /** Idles the main thread until the condition holds; network replies arrive on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
                Thread.sleep(50);
            } catch (InterruptedException | RuntimeException e) {
                // not there yet
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
