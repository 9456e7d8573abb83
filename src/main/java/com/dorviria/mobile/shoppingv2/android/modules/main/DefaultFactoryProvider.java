package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bb0.a_2;

import cb0.q_2;
import cb0.r_2;

/**
 * Supplies the activity's default ViewModel factory lazily, so the activity is read only when
 * BodyContent's ViewModelLazy needs a factory.
 */
public final class DefaultFactoryProvider extends r_2 implements a_2 {
    public final ComponentActivity $activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
        q_2.g(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
