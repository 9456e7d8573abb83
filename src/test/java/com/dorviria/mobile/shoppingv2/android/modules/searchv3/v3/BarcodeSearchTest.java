package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search2.GoodsBannerItem;
import backend.Backend;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchOptionsFragment;
import com.dorviria.mobile.shoppingv2.android.modules.scanner.ScannerActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Barcode search: the top bar's camera sheet on the home screen, its scan option, and a scanned code searched as a barcode. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeSearchTest {

    @Test
    public void aScannedBarcodeOpensABarcodeSearch() {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));

        // The bar's camera icon shows the options sheet; its scan option opens the scanner.
        ImageSearchOptionsFragment options = new ImageSearchOptionsFragment();
        options.showIn(home.getSupportFragmentManager());
        idle();
        AStyleBottomSheet sheet = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AStyleBottomSheet) sheet = (AStyleBottomSheet) f;
        }
        assertEquals("Search by image", sheet.getBinding().tvTitle.getText().toString());
        options.openScanner();
        idle();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertNotNull("the scan option opened nothing", scan);
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());

        QRCodeView.showCode("4710088123456");
        ScannerActivity scanner = started(Robolectric.buildActivity(ScannerActivity.class, scan));
        idle();
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertNotNull("the scanned code opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchPageParameters parameters = next.getParcelableExtra("search_page_params");
        assertEquals(SearchOnboardingType.Result.INSTANCE, parameters.getOnboardingType());
        assertEquals(SpecialGoodsType.BARCODE, parameters.getSpecialGoodsType());
        assertEquals("4710088123456", parameters.getSearchParam().getData().getSearchValue());
        assertEquals("4710088123456", parameters.getSearchHint().getSuggestionKeyword());

        // The result page lists the goods that carries the barcode.
        SearchActivity results = started(Robolectric.buildActivity(SearchActivity.class, next));
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            idle();
            SearchResultFragment list = (SearchResultFragment) results.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().findFragmentByTag(SearchResultFragment.Companion.getTag());
            if (list == null) continue;
            for (Object item : list.getSearchPresenter().getCurrentList()) {
                if (item instanceof GoodsBannerItem) codes.add(((GoodsBannerItem) item).getRawData().getGoodsCode());
            }
        }
        assertEquals(List.of("5000302"), codes);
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

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
