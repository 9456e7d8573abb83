/*
 * Injection entry point: the activity component is cast to this type to inject MainActivity's
 * members.
 */
package app.main;

import com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
