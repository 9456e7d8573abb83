/*
 * Headless fragment that drives the image-search options sheet. showIn adds it with no view, and
 * onAttach then builds and shows the sheet, whose snap and scan items call openCamera or
 * openScanner. Each path logs a category view, asks for camera permission through the shared
 * PermissionRequest, and on grant logs a selection and then starts CameraActivity or opens the
 * scanner. The fragment removes itself when the sheet listener fires and after the scanner opens.
 * Permission results reach the request object through onRequestPermissionsResult.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import navigation.Navigator;

import kotlin.collections.CollectionsKt;

import permission.PermissionRequest;

public final class ImageSearchOptionsFragment extends Fragment {
    /**
     * One request object serves both entry points, since both need only the camera permission. It
     * must be the same instance that handleResult receives, so that a result can reach the
     * callback passed to request.
     */
    public final PermissionRequest permissionRequest = new PermissionRequest(R.string.camera_permissions, R.string.dialog_permission_camera_title, R.string.camera_permissions, CollectionsKt.listOf("android.permission.CAMERA"));

    public final AStyleBottomSheet buildSheet() {
        return AStyleBottomSheet.Companion.newInstance(new OptionsSheetBuilder(this));
    }

    public final void openCamera() {
        String location = getString(R.string.ev_loc_img_search);
        Intrinsics.checkNotNullExpressionValue(location, "getString(R.string.ev_loc_img_search)");
        String subCategory = getString(R.string.ev_sub_cat_img_search_upload);
        // The pair keyed "1" tags the upload path. The 2 and null leave the second parameter of
        // the tracking call at its default.
        AnalyticsTracker.trackCategoryView$default(location, null, CollectionsKt.listOf(new kotlin.Pair("1", subCategory)), 2, null);
        PermissionRequest permissionRequest = this.permissionRequest;
        permissionRequest.request(this, new PermissionRequest.Callback() {
            @Override
            public void onGranted() {
                AnalyticsTracker.trackSelectContent(ImageSearchOptionsFragment.this.getString(R.string.ga_category_img_search_android_camera), ImageSearchOptionsFragment.this.getString(R.string.ga_action_click), ImageSearchOptionsFragment.this.getString(R.string.ga_label_img_search_snap));
                // Unlike the scanner path, this path makes no dismissSelf call after starting the
                // activity.
                ImageSearchOptionsFragment.this.startActivity(new Intent(ImageSearchOptionsFragment.this.getContext(), CameraActivity.class));
            }
        });
    }

    public final void openScanner() {
        String location = getString(R.string.ev_loc_img_search);
        Intrinsics.checkNotNullExpressionValue(location, "getString(R.string.ev_loc_img_search)");
        String subCategory = getString(R.string.ev_sub_cat_img_search_scan);
        // The pair keyed "2" tags the scan path, with the same default handling as in openCamera.
        AnalyticsTracker.trackCategoryView$default(location, null, CollectionsKt.listOf(new kotlin.Pair("2", subCategory)), 2, null);
        PermissionRequest permissionRequest = this.permissionRequest;
        permissionRequest.request(this, new PermissionRequest.Callback() {
            @Override
            public void onGranted() {
                AnalyticsTracker.trackSelectContent(ImageSearchOptionsFragment.this.getString(R.string.ga_category_img_search_android_camera), ImageSearchOptionsFragment.this.getString(R.string.ga_action_click), ImageSearchOptionsFragment.this.getString(R.string.ga_label_img_search_scan));
                Context context = ImageSearchOptionsFragment.this.getContext();
                // If the fragment lost its context before the grant arrived, nothing opens and the
                // fragment is not removed here.
                if (context != null) {
                    ImageSearchOptionsFragment imageSearchOptionsFragment = ImageSearchOptionsFragment.this;
                    Navigator.SearchNavigator.instance.openScanner(context);
                    imageSearchOptionsFragment.dismissSelf();
                }
            }
        });
    }

    public final void dismissSelf() {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state. The removal is then not kept if that state is restored.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public final void showIn(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Added with no container and no tag, so the fragment has no view and only hosts the sheet
        // and the permission flow.
        fragmentManager.beginTransaction().add(this, null).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Every attach shows a new sheet, in the parent manager rather than this fragment's child
        // manager.
        buildSheet().show(getParentFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Hands each permission result to the shared request object, and that is the path by which
        // the onGranted callbacks can run.
        this.permissionRequest.handleResult(requestCode, permissions, grantResults);
    }
}
