package com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.LayoutInflater;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelGalleryActivity;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelImageActivity;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.prefs2.AppPrefs;
import app.session.SessionManager;
import app.widgets.ZenraRelRecordFragment;
import app.binding.SupplierGoodsCardBinding;
import app.zenrarel.message.LinkPreviewViewHolder;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;
import backend.Backend;
import permission.PermissionNames;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Ask chat: a goods question tapped in the member's questions opens its chat, which (after renewing a stale ask
 * token) shows the goods, the conversation and the shop's notice from the stand-in; a typed message is sent, kept by the stand-in and
 * shown back in the list as sent. A photo picked in the chat's gallery is sent the same way and opens full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenraRelChatTest {
    /** The screens a test built, destroyed after it. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Test
    public void aQuestionsChatShowsItsMessagesAndSendsATypedOne() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.ZenraRel.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        ZenraRelListActivity list = start(ZenraRelListActivity.class, next);
        waitFor(() -> row(list, "Air fryer 4L") != null);
        // A token B the stand-in did not give: the chat's tabs are answered "201", and the chat gets new tokens first.
        AppPrefs.setZenraRelTokenB("B-stale");
        row(list, "Air fryer 4L").findViewById(R.id.item_view).performClick();
        Intent chatIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ZenraRelChatActivityV2.class.getName(), chatIntent.getComponent().getClassName());

        ZenraRelChatActivityV2 chat = start(ZenraRelChatActivityV2.class, chatIntent);
        waitFor(() -> texts(chat).size() == 4);
        assertEquals(List.of("Air fryer 4L", "Does the basket go in the dishwasher?",
                "Yes, the basket and the tray are dishwasher safe.", "The shop answers within one working day (9:00-18:00)."),
                texts(chat));
        // The shop's photo shows in its own row, beside the shop's logo.
        View photo = laidOut(messages(chat)).stream().filter(r -> r.findViewById(R.id.logo) != null && r.findViewById(R.id.iv_image) != null).findFirst().get();
        assertEquals("14:21", ((TextView) photo.findViewById(R.id.message_time)).getText().toString());

        EditText field = messages(chat).getRootView().findViewById(R.id.message_edittext);
        field.setText("Is the tray non-stick?");
        View send = messages(chat).getRootView().findViewById(R.id.send_layout);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // Shown at once as sending; the stand-in's copy of it then takes its place, sent.
        waitFor(() -> texts(chat).size() == 5 && lastRow(chat).findViewById(R.id.sending).getVisibility() == View.GONE);
        assertEquals("Is the tray non-stick?", texts(chat).get(4));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void aPhotoPickedInTheGalleryIsSentAndOpensFullScreen() throws Exception {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        // The phone's photos: one picture in the media store, which the gallery may read.
        Photos.file = new File(app.getCacheDir(), "basket.png");
        try (FileOutputStream out = new FileOutputStream(Photos.file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(PermissionNames.INSTANCE.galleryPermission());

        Intent next = opened(new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.ZenraRel.getCode(), "", true, null, null, "", 0L, null)));
        ZenraRelListActivity list = start(ZenraRelListActivity.class, next);
        waitFor(() -> row(list, "Air fryer 4L") != null);
        row(list, "Air fryer 4L").findViewById(R.id.item_view).performClick();
        ZenraRelChatActivityV2 chat = start(ZenraRelChatActivityV2.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> texts(chat).size() == 4);
        messages(chat).getRootView().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(ZenraRelGalleryActivity.class.getName(), pick.getComponent().getClassName());

        ZenraRelGalleryActivity gallery = start(ZenraRelGalleryActivity.class, pick);
        List<View> photos = laidOut(gallery.findViewById(R.id.zenrarel_gallery_recyclerview));
        assertEquals(1, photos.size());
        tap(gallery.findViewById(R.id.zenrarel_gallery_recyclerview), photos.get(0));
        assertEquals("傳送 (1/10)", ((TextView) gallery.findViewById(R.id.send_text)).getText().toString());
        gallery.findViewById(R.id.btn_send).performClick();
        assertTrue(gallery.isFinishing());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        // The photo shows at once as sending; the stand-in's copy, at the address it keeps the photo under, takes its place.
        waitFor(() -> lastRow(chat).findViewById(R.id.iv_image) != null && lastRow(chat).findViewById(R.id.sending).getVisibility() == View.GONE);
        lastRow(chat).findViewById(R.id.iv_image).performClick();
        Intent full = shadowOf(chat).getNextStartedActivity();
        assertEquals(ZenraRelImageActivity.class.getName(), full.getComponent().getClassName());
        String url = full.getStringExtra("bundle_zenrarel_image_url");
        assertTrue(url, url.startsWith(Backend.running().url() + "/api2.mall.example/zenrarel/image/"));
        ZenraRelImageActivity image = start(ZenraRelImageActivity.class, full);
        waitFor(() -> image.imageView.getDrawable() != null);
    }

    @Test
    public void aLargeMachineOrdersCarrierTabAsksWithItsOwnParams() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        // An installation question on a large machine the carrier delivers: two tabs, the carrier's (tab 1) asks without the order's w seq.
        Intent intent = new Intent(app, ZenraRelChatActivityV2.class).putExtra("bundle_zenrarel_chat_type", 1).putExtra("bundle_zenrarel_notify_data",
                "{\"goodsCode\":\"5000101\",\"orderNumber\":\"20261215000123\",\"order_d_seq\":\"1\",\"order_g_seq\":\"001\",\"order_w_seq\":\"1\","
                + "\"entpCode\":\"E001\",\"askType\":\"001\",\"delyGbEntpCode\":\"G01\",\"isLargeMachine\":\"1\",\"delyType\":\"10\"}");
        ZenraRelChatActivityV2 chat = start(ZenraRelChatActivityV2.class, intent);
        androidx.viewpager2.widget.ViewPager2 pager = chat.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1, false);
        waitFor(() -> Backend.running().calls.stream().anyMatch(c -> c.path.contains("zenrarel/getAskRecordDetail")
                && c.text.contains("\"order_w_seq\":\"-1\"") && c.text.contains("\"orderNumber\":\"20261215000123\"")));
    }

    /** A shop's goods card in the chat shows its whole amount, the last digit too, at the amount's size. */
    @Test
    public void aShopsGoodsCardShowsItsWholeAmountAtTheAmountsSize() {
        LinkPreviewViewHolder card = new LinkPreviewViewHolder(SupplierGoodsCardBinding.inflate(
                LayoutInflater.from(ApplicationProvider.getApplicationContext()), null, false));
        RecordList message = new RecordList();
        message.setOgInfo(new RecordList.OgInfo("", "Air fryer 4L", "", "$2,490"));
        card.bind(0, message);
        Spanned price = (Spanned) card.binding.ogPrice.getText();
        AbsoluteSizeSpan[] last = price.getSpans(price.length() - 1, price.length(), AbsoluteSizeSpan.class);
        assertEquals(1, last.length);
        assertEquals(21, last[0].getSize());
    }

    /** A tap on a grid's cell, as a finger gives it. */
    private static void tap(RecyclerView grid, View cell) {
        long now = SystemClock.uptimeMillis();
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The phone's media store, holding one photo (the file the test wrote). */
    public static class Photos extends ContentProvider {
        static File file;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = "_id".equals(projection[i]) ? (Object) 1L : "_data".equals(projection[i]) ? file.getPath() : "Camera";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The session lives in a process-wide store: sign out, as the app's logout does, so later tests start signed out. */
    @After
    public void signOut() throws InterruptedException {
        // the chat's list diffs on a background thread and touches its view when the diff lands:
        // let the last one land before the screens go
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    /** The question row of the goods list that shows this goods name. */
    private static View row(FragmentActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ZenraRelRecordFragment) || f.getView() == null) continue;
            RecyclerView records = f.getView().findViewById(R.id.recyclerView);
            for (View child : laidOut(records)) {
                TextView title = child.findViewById(R.id.zenrarel_product_title);
                if (title != null && name.contentEquals(title.getText())) return child;
            }
        }
        return null;
    }

    /** The chat page's message list. */
    private static RecyclerView messages(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.message_recyclerview) != null) {
                return f.getView().findViewById(R.id.message_recyclerview);
            }
        }
        return null;
    }

    /** What the chat's rows show: the goods' name, each message's text, the notice. */
    private static List<String> texts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View child : laidOut(messages(activity))) {
            TextView text = child.findViewById(R.id.zenrarel_product_title);
            if (text == null) text = child.findViewById(R.id.message);
            if (text == null) text = child.findViewById(R.id.warning_text);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static View lastRow(FragmentActivity activity) {
        List<View> rows = laidOut(messages(activity));
        return rows.get(rows.size() - 1);
    }

    private static List<View> laidOut(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen that the trampoline opened for the intent, after the start's check. */
    private Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = start(PassSingleTaskActivityV2.class, intent);
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        return next;
    }
}
