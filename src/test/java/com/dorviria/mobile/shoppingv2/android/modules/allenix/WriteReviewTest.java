package com.dorviria.mobile.shoppingv2.android.modules.allenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.action.PageType;
import app.core.AppConfig;
import backend.Backend;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraActivity;
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.PhotoChooserActivity;
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoChooserActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.session.SessionManager;

/**
 * Write review from the start: a ReviewGoods action (an order page's review link) opens the member's order page,
 * whose BrowserFragment opens GoodsCommentActivity for the order line. The member gives three scores, writes the
 * text and adds a picture and a video through the review's camera (CommentCameraActivity), whose gallery opens
 * PhotoChooserActivity / VideoChooserActivity over the device's media (a video under 3 seconds is refused); the
 * compress and upload workers send them to the stand-in, and the sent review joins the stand-in's reviews of the goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h3000dp")
public class WriteReviewTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }
    private static final String ORDER = "20261120000123";
    /** The app's server clock (AppConfig) before the test: its WorkManager runs the clock sync that earlier tests queued. */
    private final long loaded = AppConfig.lastLoadTime, offset = AppConfig.lastSyncTime;

    @Test
    public void aReviewWithScoresTextAndPictureReachesTheGoodsReviews() throws Exception {
        // WorkManager with the app's configuration (its worker factory) on its own threads: under the host its
        // greedy scheduler takes the test process for a secondary one and runs no work.
        Application app = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((Configuration.Provider) app).getWorkManagerConfiguration());
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        Robolectric.buildContentProvider(DevicePictures.class).create("media");
        // What the picture's content uri reads (the host can't hand a provider's file descriptor across).
        File picture = DevicePictures.picture();
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1"),
                () -> {
                    try {
                        return new java.io.FileInputStream(picture);
                    } catch (java.io.FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                });
        Uri trip = Uri.parse("content://media/external/video/media/3");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(trip,
                () -> new java.io.ByteArrayInputStream(new byte[4096]));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, trip), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, trip), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, trip), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ActionResult action = new ActionResult();
        action.setType(PageType.ReviewGoods.getCode());
        action.setValue("https://m.shop.example/mypage/orderList.momo?orderNo=" + ORDER + "&goodsCode=5000102&goodsDtCode=001");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        Intent orders = shadowOf(home).getNextStartedActivity();
        assertEquals(MemberBranchActivityV2.class.getName(), orders.getComponent().getClassName());
        MemberBranchActivityV2 orderPage = built(Robolectric.buildActivity(MemberBranchActivityV2.class, orders)).setup().get();
        idle(3);
        Intent open = shadowOf(orderPage).getNextStartedActivityForResult().intent;
        assertEquals(GoodsCommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ORDER, open.getStringExtra("orderNo"));

        GoodsCommentActivity page = built(Robolectric.buildActivity(GoodsCommentActivity.class, open)).setup().get();
        View screen = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> node(screen, "Electric kettle") != null && node(screen, "Send review") != null);
        // The first commit's cards: the goods (its spec), the scores under their heading.
        assertTrue(texts(screen).contains("Steel") && texts(screen).contains("Rate the goods"));
        stars(screen, "Quality").get(3).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        stars(screen, "As described").get(4).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        stars(screen, "Shipping speed").get(2).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle(2);
        assertTrue(texts(screen).toString(), texts(screen).contains("Good") && texts(screen).contains("Excellent"));
        for (SemanticsNode n : nodes(screen)) {
            Function1<AnnotatedString, Boolean> type = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null) == null
                    ? null : n.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction();
            if (type != null) type.invoke(new AnnotatedString("Boils fast and quietly.", new ArrayList<>(), new ArrayList<>()));
        }
        idle(2);

        // The picture: the camera's gallery opens the chooser of the device's pictures, a tapped one and "Done" hand
        // it back through the camera.
        click(node(screen, "+ Photo"));
        org.robolectric.shadows.ShadowActivity.IntentForResult shoot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CommentCameraActivity.class.getName(), shoot.intent.getComponent().getClassName());
        CommentCameraActivity camera = built(Robolectric.buildActivity(CommentCameraActivity.class, shoot.intent)).setup().get();
        camera.findViewById(R.id.ivGallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(PhotoChooserActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(6, pick.intent.getIntExtra(PhotoChooserActivity.EXTRA_QUOTA, 0));
        PhotoChooserActivity chooser = built(Robolectric.buildActivity(PhotoChooserActivity.class, pick.intent)).setup().get();
        RecyclerView grid = chooser.findViewById(R.id.rvThumbnail);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        idle(1);
        click(node(chooser.findViewById(R.id.cymeTor), "Done"));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertTrue(camera.isFinishing());
        shadowOf(page).receiveResult(shoot.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // The video, the same way: a video under 3 seconds is refused, a 10-second one comes back with its length.
        click(node(screen, "+ Video"));
        shoot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CommentCameraActivity.TYPE_VIDEO, shoot.intent.getStringExtra(CommentCameraActivity.EXTRA_MEDIA_TYPE));
        camera = built(Robolectric.buildActivity(CommentCameraActivity.class, shoot.intent)).setup().get();
        camera.findViewById(R.id.ivGallery).performClick();
        pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(VideoChooserActivity.class.getName(), pick.intent.getComponent().getClassName());
        VideoChooserActivity videos = built(Robolectric.buildActivity(VideoChooserActivity.class, pick.intent)).setup().get();
        RecyclerView videoGrid = videos.findViewById(R.id.rvThumbnail);
        waitFor(() -> videoGrid.getAdapter() != null && videoGrid.getChildCount() == 2);
        videoGrid.getChildAt(0).performClick();
        idle(1);
        assertEquals(videos.getString(R.string.comment_recording_time_limit), ShadowToast.getTextOfLatestToast());
        videoGrid.getChildAt(1).performClick();
        idle(1);
        click(node(videos.findViewById(R.id.cymeTor), "Done"));
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(videos).getResultIntent());
        shadowOf(page).receiveResult(shoot.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // The video takes the video tile's place (one video a review).
        waitFor(() -> node(screen, "+ Video") == null);

        // Compressed and uploaded in the background (the upload form's key names the order line); the review can go
        // once the upload is in.
        waitFor(() -> Backend.running().calls.stream().anyMatch(c -> c.path.isEmpty() && c.text.contains("/" + ORDER + "/5000102/001/image_")));
        waitFor(() -> Backend.running().calls.stream().anyMatch(c -> c.path.isEmpty() && c.text.contains("/" + ORDER + "/5000102/001/video_")));
        waitFor(() -> node(screen, "Send review").getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getDisabled(), () -> null) == null);
        click(node(screen, "Send review"));
        // Asked once more (a review is edited once after it is sent), in the page's dialog.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(texts(dialog).toString(), node(dialog, page.getString(R.string.comment_reedit_dialog_message)));
        click(node(dialog, "Confirm"));
        waitFor(page::isFinishing);
        assertEquals(PageType.ReviewGoods.getCode(), shadowOf(page).getResultCode());
        assertEquals("Thank you for your review", shadowOf(page).getResultIntent().getStringExtra("message"));
        assertEquals(ORDER, shadowOf(page).getResultIntent().getStringExtra("orderNo"));

        JsonObject review = sentReview();
        assertNotNull(review);
        assertEquals("Boils fast and quietly.", review.get("text").getAsString());
        assertEquals(4, review.get("score").getAsInt());
        assertEquals(4, review.getAsJsonObject("aspects").get("Quality").getAsInt());
        assertEquals(5, review.getAsJsonObject("aspects").get("As described").getAsInt());
        assertEquals(3, review.getAsJsonObject("aspects").get("Shipping speed").getAsInt());
        assertEquals(1, review.get("images").getAsInt());
        assertTrue(review.get("video").getAsString().contains("/video_"));
        assertEquals("Steel", review.get("spec").getAsString());
    }

    @Test
    public void aPictureRemovedWhileItUploadsLeavesTheReviewSendable() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((Configuration.Provider) app).getWorkManagerConfiguration());
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        // A picture that reads slowly, so that it is still compressing when the member taps its box.
        Uri picture = Uri.parse("content://media/external/images/media/9");
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture, () -> new java.io.InputStream() {
            @Override
            public int read() throws java.io.IOException {
                try {
                    slow.await();
                } catch (InterruptedException e) {
                    throw new java.io.IOException(e);
                }
                return -1;
            }
        });
        GoodsCommentActivity page = built(Robolectric.buildActivity(GoodsCommentActivity.class,
                GoodsCommentActivity.createIntent(home, ORDER, "5000102", "001", "", false))).setup().get();
        View screen = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> node(screen, "Send review") != null);
        for (String score : List.of("Quality", "As described", "Shipping speed")) click(stars(screen, score).get(4));
        click(node(screen, "+ Photo"));
        Intent shoot = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(shoot, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(CommentCameraActivity.EXTRA_URIS, new ArrayList<>(List.of(picture))));
        try {
            waitFor(() -> node(screen, "0%") != null);
            click(node(screen, "0%"));
            waitFor(() -> node(screen, "0%") == null && node(screen, "Send review").getConfig()
                    .getOrElseNullable(SemanticsProperties.INSTANCE.getDisabled(), () -> null) == null);
        } finally {
            slow.countDown();
        }
    }

    @After
    public void forgetReviewAndSignOut() {
        Iterator<JsonElement> it = Backend.running().list("reviews").iterator();
        while (it.hasNext()) {
            if (it.next().getAsJsonObject().has("order")) it.remove();
        }
        SessionManager.logout();
        idle(10);
        // The test WorkManager is process-wide, bound to this test's application: later tests start their own.
        WorkManagerImpl.setDelegate(null);
        // So is AppConfig: the later tests' stand-in times (a sale's start) follow the phone's clock.
        AppConfig.lastLoadTime = loaded;
        AppConfig.lastSyncTime = offset;
    }

    private static JsonObject sentReview() {
        for (JsonElement e : Backend.running().list("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("order") && r.get("order").getAsString().equals(ORDER)) return r;
        }
        return null;
    }

    /** The device's media as MediaStore lists them: one red picture in the Camera album, two videos. */
    public static final class DevicePictures extends ContentProvider {
        private static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        static synchronized File picture() throws java.io.IOException {
            if (picture == null) {
                picture = File.createTempFile("picture", ".png");
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            return picture;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getPath().contains("/video/")) {
                // Two videos, newest first: one of 2 seconds, one of 10.
                MatrixCursor videos = new MatrixCursor(new String[]{"_id", "_display_name", "duration", "_size"});
                videos.addRow(new Object[]{2L, "short.mp4", 2000, 1024});
                videos.addRow(new Object[]{3L, "trip.mp4", 10000, 4096});
                return videos;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name"});
            try {
                cursor.addRow(new Object[]{1L, picture().getPath(), "Camera"});
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The five stars of a score's row: the clickable nodes on the title's line, left to right. */
    private static List<SemanticsNode> stars(View screen, String title) {
        Rect row = node(screen, title).getBoundsInRoot();
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : nodes(screen)) {
            Rect b = n.getBoundsInRoot();
            if (n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null) != null
                    && textsOf(n).isEmpty() && Math.abs(b.getTop() + b.getBottom() - row.getTop() - row.getBottom()) < 4) {
                out.add(n);
            }
        }
        out.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
        assertEquals(5, out.size());
        return out;
    }

    private static void click(SemanticsNode node) {
        assertNotNull(node);
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        idle(1);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Every semantics node of the compose roots under the view. */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof RootForTest) {
                out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, false));
            } else if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return out;
    }

    private static List<String> textsOf(SemanticsNode n) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> text = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString t : text) out.add(t.getText());
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(view)) out.addAll(textsOf(n));
        return out;
    }

    private static SemanticsNode node(View view, String text) {
        for (SemanticsNode n : nodes(view)) {
            if (textsOf(n).contains(text)) return n;
        }
        return null;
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
