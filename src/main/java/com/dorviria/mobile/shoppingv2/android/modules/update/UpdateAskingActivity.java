/*
 * Screen asking the user to update the app, shown over a web page with a progress bar and two
 * buttons. Companion.start builds the intent whose extras (login-back action, forced flag,
 * deeplink flag) the activity later reads through lazy properties. The update-now button drives
 * the update manager through StoreClickListener and UpdateCheckListener, whose in-app flow reports
 * back to onActivityResult and, via install-state updates, to handleInstallState. The next-time
 * button and the back callback end the screen, returning result 1019 to a deeplink caller.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui2.ViewBindingFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.galsaro.molog.MoLogEventHelper;
import com.galsaro.molog.type.UpdateType;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate;

import app.update.ui.UpdateComposables;

import app.core.AppConfig;

import app.binding.UpdateDialogBinding;

import kotlin.properties.ReadOnlyProperty;

import app.intent.AppLinkLauncher;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import util.ViewUtils;

public final class UpdateAskingActivity extends AppCompatActivity implements InstallStateUpdatedListener {
    public static final Companion Companion = new Companion(null);
    public static final int stableVersion;
    /**
     * Created on first use from this activity, so the listeners and handleInstallState share one
     * update manager instead of building one per click.
     */
    public final Lazy appUpdateManager$delegate;
    public final ReadOnlyProperty binding$delegate;
    /**
     * These two lazies read the launching intent once, on first access, and keep that value for
     * the life of the instance.
     */
    public final Lazy isFromDeeplink$delegate;
    public final Lazy loginBackAction$delegate;
    /**
     * Property descriptor handed to the binding delegate on every getBinding call.
     */
    public static final KProperty[] bindingDelegates = {Reflection.property1(new PropertyReference1Impl(UpdateAskingActivity.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/ActivityUpdateBinding;", 0))};

    static {
        stableVersion = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A context that is a PassSingleTaskActivityV2 counts as a deeplink launch and must also
         * be an Activity, so the screen starts for result with request code 1018; if it is not an
         * Activity, the method returns without launching. Every other context uses a plain
         * startActivity.
         */
        public final void start(Context context, ActionResult actionResult, boolean isForcedUpdate) {
            Intrinsics.checkNotNullParameter(context, "context");
            boolean isFromDeeplink = context instanceof PassSingleTaskActivityV2;
            Intent intent = new Intent(context, UpdateAskingActivity.class);
            intent.putExtra("bundle_login_back_action", actionResult);
            intent.putExtra("bundle_is_forced_update", isForcedUpdate);
            intent.putExtra("bundle_is_from_deeplink", isFromDeeplink);
            if (isFromDeeplink) {
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity == null) {
                    return;
                }
                activity.startActivityForResult(intent, 1018);
                return;
            }
            context.startActivity(intent);
        }

        public Companion() {
        }
    }

    public UpdateAskingActivity() {
        super(R.layout.activity_update);
        // The binding is resolved through ActivityViewFinder, which looks up R.id.root, so it can
        // only be read once the layout given to the constructor is in place.
        this.binding$delegate = new ActivityViewBindingDelegate(new BindingFunction(new ViewBindingFactory(UpdateDialogBinding.class, new ActivityViewFinder(R.id.root))));
        final class AppUpdateManagerProvider extends Lambda implements Function0 {
            @Override
            public final AppUpdateManager invoke() {
                return AppUpdateManagerFactory.create(UpdateAskingActivity.this);
            }

            public AppUpdateManagerProvider() {
                super(0);
            }
        }
        this.appUpdateManager$delegate = LazyKt.lazy(new AppUpdateManagerProvider());
        final class LoginBackActionProvider extends Lambda implements Function0 {
            @Override
            public final ActionResult invoke() {
                // Yields null when the extra is missing or holds a Parcelable of another type,
                // which is why every caller null-checks the action.
                Parcelable parcelable = UpdateAskingActivity.this.getIntent().getParcelableExtra("bundle_login_back_action");
                if (parcelable instanceof ActionResult) {
                    return (ActionResult) parcelable;
                }
                return null;
            }

            public LoginBackActionProvider() {
                super(0);
            }
        }
        this.loginBackAction$delegate = LazyKt.lazy(new LoginBackActionProvider());
        final class IsFromDeeplinkProvider extends Lambda implements Function0 {
            @Override
            public final Boolean invoke() {
                // Defaults to false when the extra is absent, as for an intent not built by
                // Companion.start.
                return Boolean.valueOf(UpdateAskingActivity.this.getIntent().getBooleanExtra("bundle_is_from_deeplink", false));
            }

            public IsFromDeeplinkProvider() {
                super(0);
            }
        }
        this.isFromDeeplink$delegate = LazyKt.lazy(new IsFromDeeplinkProvider());
    }

    /**
     * Static accessors through which the separate listener classes reach the lazy properties.
     */
    public static final ActionResult access$getLoginBackAction(UpdateAskingActivity activity) {
        return activity.getLoginBackAction();
    }

    public static final AppUpdateManager access$getAppUpdateManager(UpdateAskingActivity activity) {
        return activity.getAppUpdateManager();
    }

    public static final boolean access$isFromDeeplink(UpdateAskingActivity activity) {
        return activity.isFromDeeplink();
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManager$delegate.getValue();
    }

    public final UpdateDialogBinding getBinding() {
        return (UpdateDialogBinding) this.binding$delegate.getValue(this, bindingDelegates[0]);
    }

    public final ActionResult getLoginBackAction() {
        return (ActionResult) this.loginBackAction$delegate.getValue();
    }

    public final boolean isFromDeeplink() {
        return ((Boolean) this.isFromDeeplink$delegate.getValue()).booleanValue();
    }

    @Override
    public void onStateUpdate(InstallState o) {
        handleInstallState((InstallState) o);
    }

    public void handleInstallState(InstallState installState) {
        Intrinsics.checkNotNullParameter(installState, "state");
        // Status 11 completes the update and stops listening; any other status is ignored and the
        // listener stays registered.
        if (installState.installStatus() == 11) {
            getAppUpdateManager().completeUpdate();
            getAppUpdateManager().unregisterListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1024 matches the one UpdateCheckListener passes when it starts the update
        // flow; results for other codes are ignored.
        if (requestCode == 1024) {
            // Result -1 shows a toast, result 1 opens the store page, and any other result does
            // nothing.
            if (resultCode == -1) {
                Toast.makeText(this, "更新完成，請重啟APP", 1).show();
            } else if (resultCode != 1) {
            } else {
                AppLinkLauncher.openPlayStore(this, "com.dorviria.mobile.shoppingv2.android");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate has already inflated the layout passed to the constructor, so the
        // binding's lookup of R.id.root can succeed here; this call must stay after
        // super.onCreate.
        setContentView(getBinding().getRoot());
        getBinding().cymeTor.setContent(UpdateComposables.lambda2);
        MomoWebView momoWebView = getBinding().webView;
        final class ProgressHider extends Lambda implements Function0 {
            public final void hideProgress() {
                ProgressBar progressBar = UpdateAskingActivity.this.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ViewUtils.hide(progressBar);
            }

            @Override
            public Object invoke() {
                hideProgress();
                return Unit.INSTANCE;
            }

            public ProgressHider() {
                super(0);
            }
        }
        // The progress bar is hidden when the web view reports it stopped loading; nothing here
        // shows it again.
        momoWebView.setOnStopLoading(new ProgressHider());
        String lastUrl = AppConfig.lastUrl;
        // Loads the last URL kept in AppConfig when it is non-empty, otherwise a fixed fallback
        // page.
        momoWebView.loadUrl(lastUrl.length() > 0 ? AppConfig.lastUrl : "https://www.shop.example/edm/cmmedm.jsp?npn=1vEJlsRPiy6B&n=1");
        View button = getBinding().btnNextTime;
        boolean booleanExtra = getIntent().getBooleanExtra("bundle_is_forced_update", false);
        Intrinsics.checkNotNullExpressionValue(button, "onCreate$lambda$2");
        // A forced update sets the next-time button to gone, so it takes no space and cannot be
        // tapped; otherwise it is shown.
        if (booleanExtra) {
            ViewUtils.gone(button);
        } else {
            ViewUtils.show(button);
        }
        // Each button gets its own timestamp, so a click on one never throttles the other; both
        // use a 700 ms interval.
        LongRef nextLastClickTime = new LongRef();
        button.setOnClickListener(new NextClickListener(nextLastClickTime, 700L, this));
        View view = getBinding().btnUpdateNow;
        LongRef storeLastClickTime = new LongRef();
        view.setOnClickListener(new StoreClickListener(storeLastClickTime, 700L, this));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "onBackPressedDispatcher");
        final class BackPressedCallback extends Lambda implements Function1 {
            public final void handleBackPressed(OnBackPressedCallback callback) {
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                UpdateType updateType = UpdateType.CANCEL;
                ActionResult loginBackAction = UpdateAskingActivity.access$getLoginBackAction(UpdateAskingActivity.this);
                MoLogEventHelper.update(updateType, loginBackAction != null ? loginBackAction.getType() : null);
                // A deeplink launch returns result code 1019 to the caller that used request code
                // 1018 and finishes directly.
                if (UpdateAskingActivity.access$isFromDeeplink(UpdateAskingActivity.this)) {
                    UpdateAskingActivity.this.setResult(1019);
                    UpdateAskingActivity.this.finish();
                    return;
                }
                // Otherwise the callback disables itself before re-dispatching, so the back press
                // falls to default handling instead of looping back into this callback.
                callback.setEnabled(false);
                UpdateAskingActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke(Object o) {
                handleBackPressed((OnBackPressedCallback) o);
                return Unit.INSTANCE;
            }

            public BackPressedCallback() {
                super(1);
            }
        }
        // Registered with no lifecycle owner and enabled from the start, so it stays in place
        // until it disables itself; a back press triggered by NextClickListener also passes
        // through it and logs a cancel event.
        OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, new BackPressedCallback());
    }
}
