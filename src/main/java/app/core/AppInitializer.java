/*
 * InjectableApplication casts its generated component to this type and calls initialize.
 */
package app.core;

import com.dorviria.mobile.shoppingv2.android.app.App;

/**
 * 進入點 `App.onCreate` 呼叫一次。
 */
public interface AppInitializer {
    void initialize(App app);
}
