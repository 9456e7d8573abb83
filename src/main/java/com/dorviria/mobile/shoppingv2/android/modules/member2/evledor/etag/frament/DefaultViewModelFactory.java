/*
 * Supplies the view model factory for ETagPage1Fragment: each invoke returns a new app
 * ViewModelFactory, and the shared INSTANCE is passed to the fragment as its factory producer.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import androidx.lifecycle.ViewModelProvider;

import app.etag.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();

    @Override
    public final ViewModelProvider.Factory invoke() {
        return new ViewModelFactory();
    }

    public DefaultViewModelFactory() {
        super(0);
    }
}
