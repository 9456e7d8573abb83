package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import i00.PermissionRequest;

import alarm.ActivityUtils;

public final class OpenGalleryAction implements PermissionRequest.Callback2 {
    public final GalsaroPageFragment fragment;

    @Override
    public final void onGranted() {
        ActivityUtils.pickImage(fragment.N0());
    }

    public OpenGalleryAction(GalsaroPageFragment fragment) {
        this.fragment = fragment;
    }
}
