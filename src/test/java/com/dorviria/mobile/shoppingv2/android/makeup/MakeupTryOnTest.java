package com.dorviria.mobile.shoppingv2.android.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.colorset.ColorSetDao;
import app.session.SessionManager;

import backend.Backend;
import com.renvivel.perfectlib.ph.YMKDatabase;
import palette.dao.PaletteInfoDao;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchGalleryActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The makeup try-on from the buy sheet's camera: the goods' shades come from the makeup SDK's
 * server (the stand-in), a tapped shade picks its spec, and the try-on's cart opens the buy sheet
 * on that spec; the photo button takes a gallery picture into the photo try-on (a picture with no
 * face gives the no-face dialog), whose shade row picks the spec too. A set's try-on lists its
 * parts by name and puts the shades picked for each on together, its cart opens the buy sheet on
 * the parts' specs, its capture is saved to the gallery, and the sheet's confirm sends the specs back
 * to the page that opened the try-on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupTryOnTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
        // Frames run only as the clock moves on, so that no endless animation holds the looper.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void resumeFrames() throws InterruptedException {
        for (int i = controllers.size() - 1; i >= 0; i--) controllers.get(i).pause().stop().destroy();
        SessionManager.logout();
        for (int i = 0; i < 250 && SessionManager.isLoggedIn(); i++) Thread.sleep(20);
        ShadowChoreographer.setPaused(false);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void aTappedShadePicksItsSpecForTheBuySheet() throws InterruptedException, IOException {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Backend.forApp();
        // This try-on is the process's first: the SDK's init runs again (its state is static).
        init.Singletons.getSdkInitHandler().resetInitState();

        // The lipstick's page and its buy sheet, whose spec title carries the try-on camera.
        GoodsDetailActivity.Companion.start(app, "5000601", "", "", null, null, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        GoodsDetailActivity page = start(GoodsDetailActivity.class, started);
        GoodsDetailFragment[] fragment = new GoodsDetailFragment[1];
        waitFor(() -> (fragment[0] = page.findGoodsDetailFragment()) != null && fragment[0].purchaseData() != null);
        fragment[0].showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        PurchaseDialog[] sheet = new PurchaseDialog[1];
        waitFor(() -> (sheet[0] = sheetIn(fragment[0].getChildFragmentManager().getFragments())) != null);
        assertNotNull("no buy sheet", sheet[0]);
        View root = sheet[0].getDialog().getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.icCamera) != null);
        assertNotNull("no try-on camera in the sheet", root.findViewById(R.id.icCamera));
        root.findViewById(R.id.icCamera).performClick();
        idle();

        Intent tryOn = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(FenneRoActivity.class.getName(), tryOn.getComponent().getClassName());
        FenneRoActivity activity = start(FenneRoActivity.class, tryOn);
        View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The shades: "no effect" first, then each spec whose makeup code the SDK's server knows
        // and the product's mask publishes (the SDK's own product request: Berry is left out).
        waitFor(() -> shades(screen).size() == 4);
        assertEquals(4, shades(screen).size());
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("makeup.sdk.example/products")));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("makeup.sdk.example/products/byguids")
                && "5000601".equals(c.param("productguids")) && "Android".equals(c.param("platform"))));
        // Those went out on the SDK's API client, after its init, whose answer named the server's domain.
        List<String> paths = Backend.running().calls.stream().map(c -> c.path.replaceAll(".*makeup.sdk.example/", "")).collect(java.util.stream.Collectors.toList());
        assertTrue(paths.contains("init") && paths.indexOf("init") < paths.indexOf("products"));
        assertEquals(Backend.local(Backend.running().url(), "https://makeup.sdk.example/"), sdk.preferences.SdkPreferences.getInstance().getProductionDomain());

        click(shades(screen).get(2));
        MakeupViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(MakeupViewModel.class);
        List<String> tried = new ArrayList<>();
        for (kotlin.Triple<MakeupEffectEntry, ?, ?> row : viewModel.getMakeupState().getMakeupGoods().get(0).getSkuInfoList()) {
            tried.add(row.getFirst().getSkuInfo().getGuid());
        }
        assertEquals(List.of("N/A", "LIP-ROSE", "LIP-CORAL", "LIP-NUDE"), tried);
        // A shade's swatch is the first colour of its SKU detail's first palette, which the SDK keeps
        // in its template tables (the shade's PaletteInfo row and its colour set) and reads back.
        kotlin.jvm.functions.Function0<?> swatch = () -> viewModel.getMakeupState().getMakeupGoods().get(0).getSkuInfoList().get(2).getSecond().getValue();
        waitFor(() -> swatch.invoke() instanceof ColorDrawable);
        assertEquals(Color.parseColor("#FF7043"), ((ColorDrawable) swatch.invoke()).getColor());
        assertEquals("FF7043", ColorSetDao.queryColors(YMKDatabase.getReadableDatabase(),
                PaletteInfoDao.getById(YMKDatabase.getReadableDatabase(), "LIP-CORAL").getColorSetGuid()).get(0).color);
        PurchaseData data = viewModel.getPurchaseData();
        assertEquals(1, data.typeSingleIndex);
        assertEquals("Coral", viewModel.getMakeupState().getMakeupGoods().get(0).getSkuName());

        // The before/after switch, under the camera-flip icon at the top right, turns the look off and on again.
        View compose = composeView(screen);
        for (SemanticsNode n : clickable(screen)) {
            androidx.compose.ui.geometry.Rect r = n.getBoundsInRoot();
            if (r.getTop() < 1 && r.getRight() >= compose.getWidth() - 1) {
                float y = r.getBottom() + 17 * app.getResources().getDisplayMetrics().density;
                tap(compose, (r.getLeft() + r.getRight()) / 2, y);
                tap(compose, (r.getLeft() + r.getRight()) / 2, y);
            }
        }
        assertTrue("the before/after switch stayed off", viewModel.getMakeupState().getBeforeAfterSwitchOn());

        // The try-on's cart opens the buy sheet on the picked spec.
        List<SemanticsNode> clickable = clickable(screen);
        click(clickable.get(clickable.size() - 1));
        PurchaseDialog[] tryOnSheet = new PurchaseDialog[1];
        waitFor(() -> (tryOnSheet[0] = sheetIn(activity.getSupportFragmentManager().getFragments())) != null);
        assertNotNull("the try-on's cart opened no buy sheet", tryOnSheet[0]);
        assertEquals(1, tryOnSheet[0].getPurchaseData().typeSingleIndex);
        tryOnSheet[0].dismiss();
        idle();

        // The photo button: a gallery picture of one flat colour has no face, the dialog's confirm
        // opens the gallery again, and a picture with a face stays on the photo try-on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        clickable = clickable(screen);
        click(clickable.get(clickable.size() - 3));
        pick(activity, ImgSearchGalleryActivity.class, photo(app, "flat.png", false));
        waitFor(() -> viewModel.getProductListState().getShowNoFaceDialog());
        assertTrue("a flat picture gave no no-face dialog", viewModel.getProductListState().getShowNoFaceDialog());
        String noFace = app.getString(R.string.makeup_face_detect_error);
        View[] dialog = new View[1];
        waitFor(() -> (dialog[0] = dialogShowing(noFace)) != null);
        assertNotNull("no no-face dialog shown", dialog[0]);
        click(clickable(dialog[0]).get(0));
        pick(activity, ImgSearchGalleryActivity.class, photo(app, "face.png", true));
        waitFor(() -> shows(screen, "儲存照片") && shades(screen).size() == 4);
        assertTrue(viewModel.getProductListState().getMakeupPhotoUri().endsWith("flat.png"));

        // The photo's shade row picks its spec as the camera's does; the picture with a face gave
        // no dialog.
        click(shades(screen).get(3));
        assertFalse(viewModel.getProductListState().getShowNoFaceDialog());
        assertEquals(2, data.typeSingleIndex);
        assertEquals("Nude(已售完)", viewModel.getProductListState().getMakeupGoods().get(0).getSkuName());

        // A second try-on reads the shades from the SDK's mask tables: the server's copy is no
        // newer, so no new mask request.
        FenneRoActivity again = start(FenneRoActivity.class, tryOn);
        View second = ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> shades(second).size() == 4);
        assertEquals(4, shades(second).size());
        assertEquals(1, Backend.running().calls.stream().filter(c -> c.path.endsWith("makeup.sdk.example/products/byguids")).count());
    }

    @Test
    public void aSetsPartsAreTriedOnTogetherCapturedSavedAndBought() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Backend.forApp();

        // The duo's buy sheet: its set section's title carries the try-on camera.
        GoodsDetailActivity.Companion.start(app, "5000602", "", "", null, null, 0);
        GoodsDetailActivity page = start(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity());
        GoodsDetailFragment[] fragment = new GoodsDetailFragment[1];
        waitFor(() -> (fragment[0] = page.findGoodsDetailFragment()) != null && fragment[0].purchaseData() != null);
        fragment[0].showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        PurchaseDialog[] sheet = new PurchaseDialog[1];
        waitFor(() -> (sheet[0] = sheetIn(fragment[0].getChildFragmentManager().getFragments())) != null);
        View root = sheet[0].getDialog().getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.icCameraSet) != null);
        assertNotNull("no try-on camera on the set section", root.findViewById(R.id.icCameraSet));
        root.findViewById(R.id.icCameraSet).performClick();
        idle();

        Intent tryOn = shadowOf(page).getNextStartedActivityForResult().intent;
        FenneRoActivity activity = start(FenneRoActivity.class, tryOn);
        View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MakeupViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(MakeupViewModel.class);
        // The set's parts by name, the first one's shades below them.
        waitFor(() -> partNames(screen).size() == 2 && partShades(screen).size() == 3);
        assertTrue(shows(screen, "Satin lip colour") && shows(screen, "Powder blush"));
        click(partShades(screen).get(1));
        // The second part's name brings its shades.
        click(partNames(screen).get(1));
        waitFor(() -> viewModel.getMakeupState().getMakeupGoodIndex() == 1);
        assertEquals(1, viewModel.getMakeupState().getMakeupGoodIndex());
        click(partShades(screen).get(2));

        // Both parts' shades are put on together, and each part's spec follows its shade.
        List<String> look = new ArrayList<>();
        for (Object sku : viewModel.getMakeupState().getDefaultMakeupSets()) look.add(((com.renvivel.perfectlib.SkuInfo) sku).getGuid());
        assertEquals(List.of("DUO-LIP-CHERRY", "DUO-BLUSH-PLUM"), look);
        assertEquals(List.of(0, 1), viewModel.getPurchaseData().setGoodsTypeSelectionList);
        assertEquals("Plum", viewModel.getMakeupState().getMakeupGoods().get(1).getSkuName());

        // The capture shows the picture over the goods' name; its save puts it into the gallery.
        List<SemanticsNode> clickable = clickable(screen);
        click(clickable.get(clickable.size() - 2));
        String save = app.getString(R.string.makeup_save_photo);
        waitFor(() -> shows(screen, save));
        assertTrue(shows(screen, "Lip and cheek duo"));
        assertNotNull(viewModel.getGoodsInfoState().getMakeupImg().getValue());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The gallery: a media store that keeps the row it is given and writes its picture where the test reads it.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 41);
        List<ContentValues> inserted = new ArrayList<>();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { inserted.add(values); return row; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(row, saved);
        for (SemanticsNode n : clickable(screen)) {
            if (shows(n, save)) click(n);
        }
        assertEquals(1, inserted.size());
        assertEquals("image/jpeg", inserted.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertNotNull("no picture written", BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()));

        // "Recapture" goes back to the camera.
        for (SemanticsNode n : clickable(screen)) {
            if (shows(n, app.getString(R.string.makeup_recapture))) click(n);
        }
        waitFor(() -> partShades(screen).size() == 3 && !shows(screen, save));

        // Back at the camera, the try-on's cart opens the buy sheet on those specs; its confirm (signed in)
        // sends them back to the page that opened the try-on.
        clickable = clickable(screen);
        click(clickable.get(clickable.size() - 1));
        PurchaseDialog[] tryOnSheet = new PurchaseDialog[1];
        waitFor(() -> (tryOnSheet[0] = sheetIn(activity.getSupportFragmentManager().getFragments())) != null);
        assertEquals(List.of(0, 1), tryOnSheet[0].getPurchaseData().setGoodsTypeSelectionList);
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        tryOnSheet[0].getDialog().getWindow().getDecorView().findViewById(R.id.btnConfirm).performClick();
        idle();
        PurchaseData bought = shadowOf(activity).getResultIntent().getParcelableExtra("purchase_data");
        assertEquals(List.of(0, 1), bought.setGoodsTypeSelectionList);
    }

    /** The set's part names: the horizontal list that shows the first part's name. */
    private static List<SemanticsNode> partNames(View screen) {
        return partRow(screen, true);
    }

    /** The shade row of the part picked: the other horizontal list. */
    private static List<SemanticsNode> partShades(View screen) {
        return partRow(screen, false);
    }

    private static List<SemanticsNode> partRow(View screen, boolean names) {
        for (SemanticsNode n : nodes(screen)) {
            if (n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange(), () -> null) != null
                    && n.getChildren().stream().anyMatch(c -> shows(c, "Satin lip colour")) == names) {
                return n.getChildren();
            }
        }
        return new ArrayList<>();
    }

    private static boolean shows(SemanticsNode n, String text) {
        List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
    }

    private static File photo(Context context, String name, boolean face) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        if (face) bitmap.setPixel(8, 8, Color.RED);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the gallery that the screen opened with the given picture. */
    private static void pick(Activity activity, Class<?> gallery, File picture) throws InterruptedException {
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) opened[0] = next.intent;
            return opened[0] != null;
        });
        assertEquals(gallery.getName(), opened[0].getComponent().getClassName());
        shadowOf(activity).receiveResult(opened[0], Activity.RESULT_OK, new Intent().putExtra("intent_key_image_file_path", picture.getPath()));
        idle();
    }

    private static View dialogShowing(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return d.getWindow().getDecorView();
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        for (SemanticsNode n : nodes(view)) {
            List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) return true;
        }
        return false;
    }

    private static PurchaseDialog sheetIn(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof PurchaseDialog) return (PurchaseDialog) f;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The items of the shade row (the shown screen's horizontal list, the last one composed). */
    private static List<SemanticsNode> shades(View screen) {
        List<SemanticsNode> row = new ArrayList<>();
        for (SemanticsNode n : nodes(screen)) {
            if (n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange(), () -> null) != null) {
                row = n.getChildren();
            }
        }
        return row;
    }

    private static View composeView(View view) {
        if (view instanceof RootForTest) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = composeView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static List<SemanticsNode> clickable(View screen) {
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : nodes(screen)) {
            if (n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null) != null) out.add(n);
        }
        return out;
    }

    private static void click(SemanticsNode node) {
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        idle();
    }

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
}
