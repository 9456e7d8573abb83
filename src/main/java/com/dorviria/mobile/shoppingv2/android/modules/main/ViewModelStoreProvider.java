package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bb0.a_2;

import cb0.q_2;
import cb0.r_2;

/**
 * Returns the activity's store, so MainViewModel lives at activity scope and outlasts
 * recompositions of BodyContent.
 */
public final class ViewModelStoreProvider extends r_2 implements a_2 {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.$activity.getViewModelStore();
        q_2.g(store, "viewModelStore");
        return store;
    }
}
