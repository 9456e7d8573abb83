package app.fivehours.di;

import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity;

public interface GalveRiaActivityInjector {

	/**
	 * Called by GalveRiaHiltActivity.injectActivity at most once per activity, guarded by its
	 * injected flag.
	 */
	void injectActivity(GalveRiaActivity activity);

}
