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

import backend.Backend;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchOptionsFragment;
import com.dorviria.mobile.shoppingv2.android.modules.scanner.ScannerActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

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
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();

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
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        idle();
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertNotNull("the scanned code opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchPageParameters parameters = next.getParcelableExtra("search_page_params");
        assertEquals(SearchOnboardingType.Result.INSTANCE, parameters.getOnboardingType());
        assertEquals(SpecialGoodsType.BARCODE, parameters.getSpecialGoodsType());
        assertEquals("4710088123456", parameters.getSearchParam().getData().getSearchValue());
        assertEquals("4710088123456", parameters.getSearchHint().getSuggestionKeyword());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
