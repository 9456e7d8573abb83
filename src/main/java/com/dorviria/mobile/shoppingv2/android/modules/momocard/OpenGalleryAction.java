/*
 * Permission callback created for the second dialog choice; once permission is granted, it asks
 * ActivityUtils to pick an image from the fragment's activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import permission.PermissionRequest;

import alarm.ActivityUtils;

public final class OpenGalleryAction implements PermissionRequest.Callback2 {
    public final GalsaroPageFragment fragment;

    @Override
    public final void onGranted() {
        ActivityUtils.pickImage(fragment.getActivity());
    }

    public OpenGalleryAction(GalsaroPageFragment fragment) {
        this.fragment = fragment;
    }
}
