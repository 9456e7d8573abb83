package com.dorviria.mobile.shoppingv2.android.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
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

import api.InitResponse;
import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;
import app.sdk.SdkApplication;
import app.sdk.SdkConfig;
import app.session.SessionManager;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.EffectId;
import com.renvivel.perfectlib.FaceData;
import com.renvivel.perfectlib.FenneRoInternal;
import com.renvivel.perfectlib.Functionality;
import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.PerfectLib;
import com.renvivel.perfectlib.PhotoMakeup;
import com.renvivel.perfectlib.SkuHandler;
import com.renvivel.perfectlib.VtoApplier;
import com.renvivel.perfectlib.fennero.camera.FaceContourSettings;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import init.SdkInitHandler;
import init.Singletons;
import json.JsonMapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import makeup.SubType;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The makeup try-on from the buy sheet's camera stops at the makeup SDK's start: the camera screen starts the SDK before
 * it creates its FenneRo, and the SDK's init fails without the SDK's configuration (its key), so the screen shows its
 * error and goes no further.
 * Behind the licence (the test puts the SDK where an accepted init leaves it), the goods' shades come, one is
 * picked and captured, and the cart opens on its spec.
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

    /** The live filter's memory tier: a memory class (in MB) over 3 GB, 3072 MB, gets the larger tier. */
    @Test
    public void aMemoryClassOverThreeGigabytesGetsTheLargerMemoryTier() {
        Application context = ApplicationProvider.getApplicationContext();
        app.AppContext.init(context, new ArrayList<>());
        shadowOf((android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryClass(4096);
        assertEquals(4, app.gpu.GpuMakeupUtils.getMemoryTier());
    }

    @Test
    public void theTryOnStopsAtTheSdkInit() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Backend.forApp();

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
        MakeupViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(MakeupViewModel.class);
        // With the camera allowed, the screen starts the SDK (SdkUtility.initSdk, from the try-on's intent). Its init first
        // loads the SDK's configuration, which carries the SDK's key: none is bundled, so the init fails before it asks the
        // SDK's server anything, and the screen shows its error.
        View[] error = new View[1];
        waitFor(() -> (error[0] = dialogShowing(app.getString(R.string.makeup_func_error))) != null);
        assertNotNull("no error dialog", error[0]);
        assertFalse(com.renvivel.perfectlib.PerfectLib.isInitialized());
        assertNull(SdkConfig.config.apiKey);
        // The try-on goes no further: no FenneRo is made, the SKU handler asks nothing, nothing reaches the SDK's server.
        assertTrue(ShadowLog.getLogsForTag("SkuHandler").isEmpty());
        assertFalse(Backend.running().calls.stream().anyMatch(c -> c.path.contains("makeup.sdk.example")));
        assertTrue(viewModel.getMakeupState().getSdkInitial() && viewModel.getMakeupState().getMakeupGoods().isEmpty());
        // The error dialog's confirm closes it; the setup dialog's cancel closes the try-on.
        for (SemanticsNode n : clickable(error[0])) {
            if (shows(n, app.getString(R.string.confirm))) click(n);
        }
        assertFalse(viewModel.getMakeupState().getShowErrorDialog());
        View dialog = dialogShowing(app.getString(R.string.makeup_initialing));
        assertNotNull("no setup dialog", dialog);
        for (SemanticsNode n : clickable(dialog)) {
            if (shows(n, app.getString(R.string.cancel))) click(n);
        }
        assertTrue("the setup dialog's cancel left the try-on open", activity.isFinishing());
    }

    @Test
    public void behindTheLicenceAShadeGoesOnIsCapturedAndReachesTheCart() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Backend.forApp();
        // The state an accepted init leaves (the SDK's server refuses every init): the SDK's process setup that its init
        // begins with, the SDK init handler's finished init, whose answer names the SDK's server, and PerfectLib's
        // finished init with the makeup a licence grants.
        new SdkApplication(app).init();
        SdkInitHandler handler = Singletons.getSdkInitHandler();
        InitResponse accepted = JsonMapper.mapper.fromJson("{\"status\":\"OK\",\"productionDomain\":\""
                + NetworkManager.getCurrentDomain() + "\"}", InitResponse.class);
        SdkInitHandler.updateDomainByResponse(accepted);
        handler.initFuture = Futures.immediateFuture(accepted);
        PerfectLib.finishInit(Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("model")).build(),
                SettableFuture.create(), EnumSet.of(Functionality.MAKEUP));
        try {
            GoodsDetailActivity.Companion.start(app, "5000601", "", "", null, null, 0);
            GoodsDetailActivity page = start(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity());
            GoodsDetailFragment[] fragment = new GoodsDetailFragment[1];
            waitFor(() -> (fragment[0] = page.findGoodsDetailFragment()) != null && fragment[0].purchaseData() != null);
            fragment[0].showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
            PurchaseDialog[] sheet = new PurchaseDialog[1];
            waitFor(() -> (sheet[0] = sheetIn(fragment[0].getChildFragmentManager().getFragments())) != null);
            View root = sheet[0].getDialog().getWindow().getDecorView();
            waitFor(() -> root.findViewById(R.id.icCamera) != null);
            root.findViewById(R.id.icCamera).performClick();
            idle();
            FenneRoActivity activity = start(FenneRoActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
            View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            MakeupViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(MakeupViewModel.class);

            // The SKU handler asks the SDK's server for the lipstick and its mask, and stores the shades the mask publishes.
            waitFor(() -> !viewModel.getMakeupState().getSdkInitial() && partShades(screen).size() == 4);
            assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("makeup.sdk.example/products") && "5000601".equals(c.param("guids"))));
            assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("makeup.sdk.example/products/byguids")));
            assertEquals(List.of("LIP-ROSE", "LIP-CORAL", "LIP-NUDE"),
                    CompletableFuture.supplyAsync(() -> SkuHandler.getSkuItemGuids("5000601")).get());
            // The camera shows the goods' shades after the no-effect swatch: Rose, Coral and the sold-out Nude (Berry unpublished).
            List<SemanticsNode> shades = partShades(screen);
            assertEquals(4, shades.size());
            assertFalse(viewModel.getMakeupState().getShowErrorDialog());

            // Coral, tapped, goes on (through the tree's VtoApplier and FenneRo, to the engine's stand-in) and picks its spec.
            click(shades.get(2));
            waitFor(() -> "Coral".equals(viewModel.getMakeupState().getMakeupGoods().get(0).getSkuName())
                    && FenneRoInternal.effectsOnLatest().stream().anyMatch(e -> "LIP-CORAL".equals(e.skuGuid)));
            assertTrue(FenneRoInternal.effectsOnLatest().stream()
                    .anyMatch(e -> e.effect == PerfectEffect.LIPSTICK && "LIP-CORAL".equals(e.skuGuid)));
            assertEquals("Coral", viewModel.getMakeupState().getMakeupGoods().get(0).getSkuName());
            waitFor(() -> shows(screen, "Coral"));
            assertTrue("the shade name label does not show the tapped shade", shows(screen, "Coral"));
            assertTrue(viewModel.getMakeupState().getMakeupGoods().get(0).getSkuInfoList().get(2).getThird().getValue());
            assertEquals(1, viewModel.getPurchaseData().typeSingleIndex);

            // The capture button (the banner's middle one) opens the capture screen on the picture.
            List<SemanticsNode> banner = bannerButtons(screen);
            click(banner.get(1));
            waitFor(() -> shows(screen, app.getString(R.string.makeup_save_photo)));
            assertTrue(shows(screen, app.getString(R.string.makeup_save_photo)));
            assertNotNull(viewModel.getGoodsInfoState().getMakeupImg().getValue());
            for (SemanticsNode n : clickable(screen)) {
                if (shows(n, app.getString(R.string.makeup_recapture))) click(n);
            }

            // Back on the camera, the cart button opens the buy sheet with Coral's spec picked.
            waitFor(() -> bannerButtons(screen).size() == 3);
            click(bannerButtons(screen).get(2));
            PurchaseDialog[] cart = new PurchaseDialog[1];
            waitFor(() -> (cart[0] = sheetIn(activity.getSupportFragmentManager().getFragments())) != null);
            assertNotNull("no buy sheet from the try-on", cart[0]);
            assertEquals(1, cart[0].getPurchaseData().typeSingleIndex);
        } finally {
            PerfectLib.finishRelease(SettableFuture.create());
            handler.resetInitState();
        }
    }

    /** On a photo, effect ids go on with no reshape list, as the camera takes them. */
    @Test
    public void effectIdsGoOnAPhotoWithoutAReshapeList() throws InterruptedException {
        VtoApplier applier = photoApplier(new PhotoMakeup[1]);
        Object[] result = new Object[1];
        applier.applyEffectIds(Collections.emptyList(), null, false, new VtoApplier.ApplyCallback() {
            @Override public void onSuccess(Bitmap bitmap) { result[0] = "applied"; }
            @Override public void onFailure(Throwable throwable) { result[0] = throwable; }
        });
        waitFor(() -> result[0] != null);
        assertEquals("applied", result[0]);
    }

    /** A face contour on a photo is reported by its part: the highlight the photo's state holds is on. */
    @Test
    public void aFaceContourOnAPhotoIsReportedByItsPart() throws InterruptedException {
        PhotoMakeup[] photo = new PhotoMakeup[1];
        VtoApplier applier = photoApplier(photo);
        // The photo's state with a highlight on, its layer as ApplyEffectUtility.fillFaceContourParameters makes it.
        MakeupStateStore state = photo[0].config.getState();
        state.addFeature(ProductCategory.FACE_CONTOUR);
        state.setExtra(ProductCategory.FACE_CONTOUR, new FaceContourSettings.Builder().setHighlight(new FaceContourSettings.Layer(
                "product", "sku", "pattern", "palette", "sub-palette", List.of(new MakeupStyleCatalog.HairDyeColor(Color.RED)),
                SubType.HIGHLIGHT, 0, 0)).build());
        List<List<EffectId>> ids = new ArrayList<>();
        applier.getEffectIds(new VtoApplier.EffectIdCallback() {
            @Override public void onSuccess(List<EffectId> effectIds) { ids.add(effectIds); }
            @Override public void onFailure(Throwable throwable) { ids.add(Collections.emptyList()); }
        });
        waitFor(() -> !ids.isEmpty());
        assertTrue(ids.get(0).stream().anyMatch(id -> id.effect == PerfectEffect.HIGHLIGHT));
    }

    /** The photo route's applier, made as the photo screen makes it (PhotoMakeup, then VtoApplier.create), on a photo with a face. */
    private static VtoApplier photoApplier(PhotoMakeup[] photo) throws InterruptedException {
        app.AppContext.init(ApplicationProvider.getApplicationContext(), new ArrayList<>());
        PhotoMakeup.create(new PhotoMakeup.CreateCallback() {
            @Override public void onSuccess(PhotoMakeup photoMakeup) { photo[0] = photoMakeup; }
            @Override public void onFailure(Throwable throwable) { }
        });
        waitFor(() -> photo[0] != null);
        VtoApplier[] applier = new VtoApplier[1];
        VtoApplier.create(photo[0], new VtoApplier.CreateCallback() {
            @Override public void onSuccess(VtoApplier vtoApplier) { applier[0] = vtoApplier; }
            @Override public void onFailure(Throwable throwable) { }
        });
        waitFor(() -> applier[0] != null);
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.setPixel(0, 0, Color.RED);
        List<FaceData> found = new ArrayList<>();
        photo[0].detectFace(picture, new PhotoMakeup.DetectFaceCallback() {
            @Override public void onSuccess(List<FaceData> faces) { found.addAll(faces); }
            @Override public void onFailure(Throwable throwable) { }
        });
        waitFor(() -> !found.isEmpty());
        photo[0].setFace(found.get(0));
        // The photo engine (not rebuilt) hands the applier the picture its split screen starts from.
        photo[0].loadFunction.onInit(picture);
        return applier[0];
    }

    /** The camera banner's buttons, left to right: the photo, the capture and the cart. */
    private static List<SemanticsNode> bannerButtons(View screen) {
        List<SemanticsNode> out = new ArrayList<>();
        float bottom = 0;
        for (SemanticsNode n : clickable(screen)) bottom = Math.max(bottom, n.getBoundsInRoot().getBottom());
        float height = 88 * screen.getResources().getDisplayMetrics().density;
        for (SemanticsNode n : clickable(screen)) {
            if (n.getBoundsInRoot().getTop() > bottom - height) out.add(n);
        }
        out.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
        return out;
    }

    /** The camera's shade row: its horizontal list. */
    private static List<SemanticsNode> partShades(View screen) {
        for (SemanticsNode n : nodes(screen)) {
            if (n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange(), () -> null) != null) {
                return n.getChildren();
            }
        }
        return new ArrayList<>();
    }

    private static boolean shows(SemanticsNode n, String text) {
        List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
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
