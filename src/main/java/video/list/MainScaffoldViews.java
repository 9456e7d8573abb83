/*
 * Adapts a GoodsVideoListBinding to the MainScaffoldHost interface by returning the binding's app
 * bar, bottom bar and floating button views. Each getter reads the binding field on every call,
 * and the class holds no other state.
 */
package video.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import app.binding.EnvelopeLayoutBinding;
import app.binding.GoodsVideoListBinding;
import scaffold.MainScaffoldHost;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 視圖主要鷹架實現類別。
 */
public final class MainScaffoldViews implements MainScaffoldHost {

    /**
     * 目標綁定類別。
     */
    public final GoodsVideoListBinding binding;

    /**
     * 建構子。
     *
     * @param binding 目標綁定類別。
     */
    public MainScaffoldViews(GoodsVideoListBinding binding) {
        // A null binding makes every getter throw, despite their NonNull return annotations.
        this.binding = binding;
    }

    @NonNull
    @Override
    public View getAppbarMain() {
        return binding.appbarMain;
    }

    @NonNull
    @Override
    public AppBarLayout getAppBarLayout() {
        return binding.appBar;
    }

    @NonNull
    @Override
    public ComposeView getBottomBar() {
        return binding.bottomBar;
    }

    @NonNull
    @Override
    public EnvelopeLayoutBinding getFloatingButton() {
        return binding.floatingButton;
    }
}
