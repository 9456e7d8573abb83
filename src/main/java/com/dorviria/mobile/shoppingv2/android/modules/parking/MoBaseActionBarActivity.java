/*
 * Base activity that gives its subclasses shared behaviour. It sets result code 1019 on finish
 * when the launching intent's bundle_from extra names PassSingleTaskActivityV2. It also limits the
 * font scale used for its resources, tints the toolbar navigation icon white, and reports
 * onCreate, onResume and onPause to Tracker. setupToolbar and setDisplayHomeEnabled read
 * getSupportActionBar() without a null check, so setSupportActionBar must run first.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;

import tracking.Tracker;

import ui.ToolbarUtils;

public class MoBaseActionBarActivity extends AppCompatActivity {

    public MoBaseActionBarActivity() {
    }

    public MoBaseActionBarActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    @Override
    public void finish() {
        // Callers started from PassSingleTaskActivityV2 expect this result code
        String bundleFrom = getIntent().getStringExtra("bundle_from");
        // The extra must hold the simple class name, for example "PassSingleTaskActivityV2"; a
        // missing extra or any other value leaves the result as it was.
        if (bundleFrom != null && PassSingleTaskActivityV2.class.getSimpleName().equals(bundleFrom)) {
            setResult(1019);
        }
        super.finish();
    }

    @Override
    public Resources getResources() {
        // Caps enlarged system font scales at 1.1
        Resources resources = super.getResources();
        // Any scale above 1.0 becomes 1.1, so 1.3 drops to 1.1 and 1.05 rises to 1.1, while 1.0 or
        // less is left alone. The configuration is changed in place and pushed back on every call.
        if (resources != null && resources.getConfiguration().fontScale > 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // The tint color is read through getResources() above, after super has made this toolbar
        // the action bar.
        ToolbarUtils.setNavigationIconColor(toolbar, getResources().getColor(R.color.white));
    }

    public void setActionBarTitleRes(int titleRes) {
        // Does nothing when getSupportActionBar() returns null.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setTitle(titleRes);
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tracker.getInstance(this).onCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
        Tracker.getInstance(this).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker.getInstance(this).onResume();
    }

    public void setupToolbar(Toolbar toolbar) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The navigation button calls onBackPressed, which by default ends in finish() above, so
        // the result code rule also applies to up navigation.
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    public void setDisplayHomeEnabled(boolean dispalyHomeAsUpEnabled) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(dispalyHomeAsUpEnabled);
        actionBar.setDisplayHomeAsUpEnabled(dispalyHomeAsUpEnabled);
    }
}
