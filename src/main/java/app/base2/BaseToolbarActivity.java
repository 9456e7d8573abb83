/*
 * Base activity with support action bar helpers for the home-as-up button and the title. It routes
 * toolbar navigation clicks to the back dispatcher, sets a result code on finish when launched
 * from PassSingleTaskActivityV2, and caps the font scale in getResources.
 */
package app.base2;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;

public abstract class BaseToolbarActivity extends AppCompatActivity {

	public BaseToolbarActivity() {
	}

	public BaseToolbarActivity(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setupToolbar(Toolbar toolbar) {
		// With no support action bar set, only the navigation click listener below is installed.
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// Navigation taps go through the back dispatcher, so they take the same path as a system
		// back press.
		toolbar.setNavigationOnClickListener(this::onNavigationClick);
	}

	public void setHomeButtonEnabled(boolean flag) {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(flag);
			actionBar.setDisplayHomeAsUpEnabled(flag);
		}
	}

	public void setActionBarTitleRes(final int titleRes) {
		if (getSupportActionBar() == null) return;
		getSupportActionBar().setTitle(titleRes);
	}

	public void setActionBarTitleText(final String title) {
		if (getSupportActionBar() == null) return;
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void finish() {
		String from = getIntent().getStringExtra("bundle_from");
		// The launcher marks itself with its simple class name in the bundle_from extra; only then
		// is result 1019 set before finishing.
		if (from != null && PassSingleTaskActivityV2.class.getSimpleName().equals(from)) {
			setResult(1019);
		}
		super.finish();
	}

	// 字體放大超過 1.0 時固定為 1.1
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// Example: a system scale of 1.3 becomes 1.1, and 1.05 is also raised to 1.1, while 1.0 or
		// less passes unchanged. The stored scale stays above 1.0, so every later call repeats the
		// update.
		if(res!=null && res.getConfiguration().fontScale>1.0f){
			Configuration conf = res.getConfiguration();
			conf.fontScale = 1.1f;
			res.updateConfiguration(conf, res.getDisplayMetrics());
		}
		return res;
	}

	private void onNavigationClick(View view) {
		getOnBackPressedDispatcher().onBackPressed();
	}
}
