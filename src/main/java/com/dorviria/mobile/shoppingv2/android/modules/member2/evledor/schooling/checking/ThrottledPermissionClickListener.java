/*
 * On a click, asks for the camera permission through the fragment's shared PermissionRequest. It
 * hands over a fresh PermissionResultCallback whose onGranted starts the QR scanner. Clicks within
 * the interval of the last handled one are ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.view.View;

import permission.PermissionRequest;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous handled click within the interval.
public final class ThrottledPermissionClickListener implements View.OnClickListener {
  public final Ref.LongRef lastClick;
  public final long intervalMillis;
  public final SchoolingCheckFragment fragment;

  public ThrottledPermissionClickListener(Ref.LongRef lastClick, long intervalMillis, SchoolingCheckFragment fragment) {
    this.lastClick = lastClick;
    this.intervalMillis = intervalMillis;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    long now = System.currentTimeMillis();
    if (now - this.lastClick.element > this.intervalMillis) {
      // The static accessor reads the fragment's permissionRequest field, so every press reuses
      // the request built in the fragment's constructor.
      PermissionRequest request = SchoolingCheckFragment.access$getPermissionRequest$p(this.fragment);
      SchoolingCheckFragment target = this.fragment;
      request.request(target, new PermissionResultCallback(target));
      this.lastClick.element = now;
    }
  }
}
