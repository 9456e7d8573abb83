/*
 * Permission callback created when the first dialog choice is picked; once permission is granted,
 * it launches DefaultCameraActivityV2 from the fragment's activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.DefaultCameraActivityV2;

import permission.PermissionRequest;

public final class OpenCameraAction implements PermissionRequest.Callback2 {
    public final GalsaroPageFragment fragment;

    @Override
    public final void onGranted() {
        DefaultCameraActivityV2.launch(fragment.getActivity());
    }

    public OpenCameraAction(GalsaroPageFragment fragment) {
        this.fragment = fragment;
    }
}
