/*
 * A one-argument function that maps an Activity to the view with a fixed id by passing both to
 * ActivityViewKt.requireView; GalleryActivityV2 gives it to ViewBindingFactory with
 * R.id.elastic_layout.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui2.ActivityViewKt;

/**
 * 從 Activity 取出指定 id 的根 View。
 */
public final class ElasticLayoutFinder extends Lambda<View> implements Function1<Activity, View> {
    /**
     * Fixed at construction and used on every invoke, so one instance always looks up the same
     * view id.
     */
    public final int elasticLayoutId;

    public ElasticLayoutFinder(int elasticLayoutId) {
        super(1);
        this.elasticLayoutId = elasticLayoutId;
    }

    public final View findElasticLayout(Activity activity) {
        return ActivityViewKt.requireView(activity, elasticLayoutId);
    }

    @Override
    public View invoke(Activity activity) {
        return findElasticLayout(activity);
    }

}
