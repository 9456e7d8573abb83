/*
 * Hosts a web-based e-ticket screen: a BrowserFragment loads the URL from the launching intent,
 * and a Compose top bar above it shows a title, navigation icon preset and colour source held in
 * snapshot states. The embedded page drives the native side through onNotifyApp, whose commands
 * store branch-exchange data, open the camera scanner or a scan-options sheet, and restyle the top
 * bar. onAction and the loading callbacks update the title and a loading dialog. Scanner results
 * come back through onActivityResult and either reload the branch URL or load a returned URL. Back
 * presses walk the WebView history before finishing, except on the e-ticket list page.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.eticket.ETicketBranchExchangeValue;
import com.dorviria.mobile.domain.data.model.notifyApp.NativeTopBarResult;
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import alarm.UrlHelper;

import app.member.eticket.MemberETicketBaseActivity;
import app.member.eticket.MemberPresetM;
import app.member.eticket.MemberPresetN;
import app.member.eticket.MemberPresetO;

import app.binding.ActivityMemberTicketBinding;

import app.dialog.LoadingDialog;

import navigation.Navigator;
import app.intent.NotifyAppBridge;
import app.intent.UrlCheckUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pub.devrel.easypermissions.EasyPermissions;

import resources.FragmentResourceUtils;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import util.ViewUtils;

import goods.widgets.ActionCallback;
import goods.widgets.UrlCallback;

/**
 * Receives the embedded page's commands, title changes and loading events through the listener and
 * callback interfaces it implements, and camera-permission results through EasyPermissions.
 */
public final class MemberETicketActivity extends MemberETicketBaseActivity implements BrowserFragment.NotifyAppListener, EasyPermissions.PermissionCallbacks, UrlCallback, ActionCallback {
    /**
     * Intent extra keys for the start URL and the launching class name, read in both onCreate and
     * onNewIntent.
     */
    private static final String BUNDLE_FROM = "bundle_from";
    private static final String BUNDLE_URL = "bundle_url";
    /**
     * Marker value for the scanner result: when the result string equals this exactly,
     * onActivityResult reloads the branch URL instead of loading the string as a URL.
     */
    private static final String KEY_LIST_FLAG = "code_editing_url";
    /**
     * Extra key that onActivityResult reads from the scanner result and that
     * Companion.createScanIntent writes.
     */
    private static final String KEY_SHARE_CODE_URL = "bundle_key_url";
    /**
     * Request code for the scanner activity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int KEY_TICKET_SCAN = 1972;
    /**
     * onAction replaces a title that contains this text (case-sensitive match) with a localized
     * map title.
     */
    private static final String MAP_TITLE_KEYWORD = "Google \u5730\u5716";
    /**
     * Request code handed to EasyPermissions when asking for the camera permission.
     */
    private static final int REQUEST_PERMISSION_SCANNER = 9966;

    public static final Companion Companion = new Companion();

    /**
     * Set from the intent in onCreate and onNewIntent. getUrlPath throws until it is set, so the
     * lazily built browser fragment must not be requested before onCreate assigns it.
     */
    public String urlPath;
    /**
     * Launching class name, compared by the top bar's second action to decide between opening
     * home, finishing, or doing nothing.
     */
    public String fromClass;
    /**
     * The fragment is built on first access with the URL current at that moment. Later URL changes
     * reach the WebView only through loadUrlInWebView.
     */
    public final Lazy browserFragment$delegate;
    public final Lazy bottomSheet$delegate;
    /**
     * Starts empty and is replaced by the ScanBranchCode and ETicketBranchExchange commands. It is
     * then handed to the scanner intent or used by loadBranchUrl.
     */
    public ETicketBranchExchangeValue branchExchange;
    public final Lazy binding$delegate;
    /**
     * The top bar composition reads these three states, so setting any of them from a callback
     * recomposes the bar with the new icon preset, title or colour source.
     */
    public MutableState navIcon;
    public MutableState title;
    public MutableState topBarStyle;
    /**
     * Last top-bar configuration received from the page. It is reset to a default instance when a
     * payload cannot be parsed.
     */
    public NativeTopBarResult nativeTopBar;

    public MemberETicketActivity() {
        super();

        this.browserFragment$delegate = LazyKt.lazy(new Function0<BrowserFragment>() {
            @Override
            public BrowserFragment invoke() {
                return BrowserFragment.newInstance(MemberETicketActivity.this.getUrlPath());
            }
        });

        this.bottomSheet$delegate = LazyKt.lazy(new Function0<LoadingDialog>() {
            @Override
            public LoadingDialog invoke() {
                return new LoadingDialog(MemberETicketActivity.this);
            }
        });

        this.branchExchange = new ETicketBranchExchangeValue();
        this.binding$delegate = LazyKt.lazy(new Function0<ActivityMemberTicketBinding>() {
            @Override
            public ActivityMemberTicketBinding invoke() {
                return ActivityMemberTicketBinding.inflate(MemberETicketActivity.this.getLayoutInflater());
            }
        });

        // MemberPresetM is only the initial value; onCreate replaces it depending on whether the
        // start URL passes isForeverUrl.
        this.navIcon = SnapshotStateKt.mutableStateOf(MemberPresetM.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        // Empty until onCreate sets the e-ticket manager string, after which the page and native
        // top-bar commands overwrite it.
        this.title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.topBarStyle = SnapshotStateKt.mutableStateOf(ColorSource.Surface2.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

        this.nativeTopBar = new NativeTopBarResult();
    }

    public final ActivityMemberTicketBinding getBinding() {
        return (ActivityMemberTicketBinding) this.binding$delegate.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException while urlPath is still null, so the return null
     * after it is never reached. onCreate fills it with at least an empty string.
     */
    public final String getUrlPath() {
        String path = this.urlPath;
        if (path != null) {
            return path;
        }
        Intrinsics.throwUninitializedPropertyAccessException("urlPath");
        return null;
    }

    public final void setUrlPath(String path) {
        this.urlPath = path;
    }

    /**
     * Same contract as getUrlPath: it throws until onCreate or onNewIntent has assigned fromClass.
     */
    public final String getFromClass() {
        String from = this.fromClass;
        if (from != null) {
            return from;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fromClass");
        return null;
    }

    public final void setFromClass(String from) {
        this.fromClass = from;
    }

    /**
     * The first call creates the fragment through newInstance(getUrlPath()), so it depends on
     * urlPath already being set.
     */
    public final BrowserFragment getBrowserFragment() {
        Object value = this.browserFragment$delegate.getValue();
        return (BrowserFragment) value;
    }

    public final LoadingDialog getBottomSheet() {
        return (LoadingDialog) this.bottomSheet$delegate.getValue();
    }

    /**
     * Steps back one page in the WebView history when there is one, otherwise closes the activity.
     * Both the hardware back key and the top bar's navigation action use it outside the list page.
     */
    public final void handleBack2() {
        if (getBrowserFragment().canGoBackInWebView()) {
            getBrowserFragment().goBackInWebView();
        } else {
            finish();
        }
    }

    /**
     * With the camera permission, launches the scanner with the current branchExchange. Otherwise
     * it asks for the permission, and the EasyPermissions callbacks call this method again only
     * when the permission is held, so a denial does not ask again.
     */
    public final void openScanner() {
        if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            // The scanner result returns to onActivityResult under KEY_TICKET_SCAN, and
            // branchExchange is passed in as it stands at this moment.
            startActivityForResult(TicketScanActivity.Companion.createIntent(this, this.branchExchange), KEY_TICKET_SCAN, null);
        } else {
            // The rationale shown is the scanner_permissions string. The user's answer arrives
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.scanner_permissions), REQUEST_PERMISSION_SCANNER, "android.permission.CAMERA");
        }
    }

    /**
     * Loads only when the branch URL is non-empty and differs from the page on screen. If the
     * branch URL equals getCurrentUrl(), for example, the WebView is left untouched instead of
     * reloading.
     */
    public final void loadBranchUrl() {
        if (ViewUtils.isNotEmpty(this.branchExchange.getBranchUrl()) && !Intrinsics.areEqual(this.branchExchange.getBranchUrl(), getBrowserFragment().getCurrentUrl())) {
            getBrowserFragment().loadUrlInWebView(this.branchExchange.getBranchUrl());
        }
    }

    /**
     * Builds a two-option sheet. Manual entry calls loadBranchUrl and scanning calls openScanner,
     * each dismissing the sheet after the call. The bordered cancel button only dismisses, and the
     * item position argument is not used.
     */
    public final void showScanOptionsSheet() {
        Function1<AStyleBottomSheet.Param, Unit> function1 = new Function1<AStyleBottomSheet.Param, Unit>() {
            @Override
            public Unit invoke(AStyleBottomSheet.Param param) {
                param.setTitle(MemberETicketActivity.this.getString(R.string.select_scan_title));
                param.addItem(new Function1<AStyleBottomSheet.Item, Unit>() {
                    @Override
                    public Unit invoke(AStyleBottomSheet.Item item) {
                        item.setTitle(MemberETicketActivity.this.getString(R.string.select_scan_enter_by_hand_name));
                        item.setSubTitle(MemberETicketActivity.this.getString(R.string.select_scan_enter_by_hand_description));
                        item.setIconRes(R.drawable.ic_edit);
                        item.setListener(new Function2<Integer, DialogInterface, Unit>() {
                            @Override
                            public Unit invoke(Integer position, DialogInterface dialogInterface) {
                                MemberETicketActivity.this.loadBranchUrl();
                                dialogInterface.dismiss();
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                param.addItem(new Function1<AStyleBottomSheet.Item, Unit>() {
                    @Override
                    public Unit invoke(AStyleBottomSheet.Item item) {
                        item.setTitle(MemberETicketActivity.this.getString(R.string.select_scan_enter_by_scan_name));
                        item.setSubTitle(MemberETicketActivity.this.getString(R.string.select_scan_enter_by_scan_description));
                        item.setIconRes(R.drawable.ic_scan);
                        item.setListener(new Function2<Integer, DialogInterface, Unit>() {
                            @Override
                            public Unit invoke(Integer position, DialogInterface dialogInterface) {
                                MemberETicketActivity.this.openScanner();
                                dialogInterface.dismiss();
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                param.configureCancel(new Function1<BasicBottomSheet.BottomButton, Unit>() {
                    @Override
                    public Unit invoke(BasicBottomSheet.BottomButton bottomButton) {
                        bottomButton.setType(BasicBottomSheet.ButtonType.CANCEL_BORDER);
                        bottomButton.setListener(new Function1<DialogInterface, Unit>() {
                            @Override
                            public Unit invoke(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        // Shown through the support fragment manager with no tag.
        AStyleBottomSheet.Companion.newInstance(function1).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated here on its first access, and its root becomes the content view
        // before the top bar and the fragment container inside it are used.
        setContentView(getBinding().getRoot());
        // Missing extras become empty strings, so getUrlPath and getFromClass cannot throw after
        // these setters run.
        String stringExtra = getIntent().getStringExtra(BUNDLE_URL);
        if (stringExtra == null) {
            stringExtra = "";
        }
        setUrlPath(stringExtra);
        String stringExtra2 = getIntent().getStringExtra(BUNDLE_FROM);
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        setFromClass(stringExtra2);

        this.title.setValue(FragmentResourceUtils.getString(this, R.string.e_ticket_toolbar_manager));

        // The composition below reads topBarStyle, navIcon and title, so it recomposes whenever
        // onNotifyApp, onAction or the navIcon assignment further down change them.
        getBinding().topBar.setContent(
            (Function2) ComposableLambdaKt.composableLambdaInstance(-13231920, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer changed) {
                    // Lets Compose skip this group when the composer reports it may skip and
                    // nothing the group depends on has changed. The same check guards the nested
                    // lambdas.
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace events are recorded only while a composition trace is running.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-13231920, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity.onCreate.<anonymous> (MemberETicketActivity.kt:81)");
                        }
                        // Provides Surface2 as the local colour source to the subtree, while
                        // MomoTheme itself receives the current topBarStyle value.
                        CompositionLocalKt.CompositionLocalProvider(
                            new ProvidedValue[]{MomoThemeKt.getLocalColorSource().provides(ColorSource.Surface2.INSTANCE)},
                            (Function2) ComposableLambdaKt.composableLambda(composer, -1449562736, true, new Function2<Composer, Integer, Unit>() {
                                @Override
                                public Unit invoke(Composer themeComposer, Integer themeChanged) {
                                    if ((themeChanged & 11) == 2 && themeComposer.getSkipping()) {
                                        themeComposer.skipToGroupEnd();
                                    } else {
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventStart(-1449562736, themeChanged, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity.onCreate.<anonymous>.<anonymous> (MemberETicketActivity.kt:82)");
                                        }
                                        // Reading topBarStyle here subscribes the theme to it, so
                                        // a NativeTopBar command that changes navStyle restyles
                                        // the bar.
                                        MomoThemeKt.MomoTheme((ColorSource) MemberETicketActivity.this.topBarStyle.getValue(), false,
                                            (Function2) ComposableLambdaKt.composableLambda(themeComposer, 1101247112, true, new Function2<Composer, Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Composer barComposer, Integer barChanged) {
                                                    if ((barChanged & 11) == 2 && barComposer.getSkipping()) {
                                                        barComposer.skipToGroupEnd();
                                                    } else {
                                                        if (ComposerKt.isTraceInProgress()) {
                                                            ComposerKt.traceEventStart(1101247112, barChanged, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MemberETicketActivity.kt:83)");
                                                        }
                                                        TopBarSettings navIconValue = (TopBarSettings) MemberETicketActivity.this.navIcon.getValue();
                                                        String titleValue = (String) MemberETicketActivity.this.title.getValue();
                                                        CymeTorCompactKt.CymeTorCompact(
                                                            navIconValue, null, null, new Function0<Unit>() {
                                                                @Override
                                                                public Unit invoke() {
                                                                    // Mirrors onKeyDown: on the e-ticket list page the
                                                                    // activity finishes at once; anywhere else the
                                                                    // WebView history is tried first.
                                                                    if (UrlCheckUtils.isEticketListPageUrl(MemberETicketActivity.this.getBrowserFragment().getCurrentUrl())) {
                                                                        MemberETicketActivity.this.finish();
                                                                    } else {
                                                                        MemberETicketActivity.this.handleBack2();
                                                                    }
                                                                    return Unit.INSTANCE;
                                                                }
                                                            }, null, null, null, null, null, null, null,
                                                            null, null, null, titleValue, false, false, null, null, new Function0<Unit>() {
                                                                @Override
                                                                public Unit invoke() {
                                                                    // Matching is case-sensitive. A launcher whose name
                                                                    // contains PassSingleTaskActivityV2's simple name
                                                                    // opens the home activity; one containing
                                                                    // PushActivity's simple name finishes. Otherwise the
                                                                    // activity finishes only when the start URL is an
                                                                    // e-ticket detail page, and in every other case the
                                                                    // tap does nothing. An empty fromClass matches
                                                                    // neither name.
                                                                    String fromClass = MemberETicketActivity.this.getFromClass();
                                                                    String simpleName = PassSingleTaskActivityV2.class.getSimpleName();
                                                                    if (StringsKt.contains(fromClass, simpleName, false)) {
                                                                        Navigator.HomeNavigator.instance.openHomeActivity(MemberETicketActivity.this, null, false);
                                                                    } else {
                                                                        String fromClass2 = MemberETicketActivity.this.getFromClass();
                                                                        String simpleName2 = PushActivity.class.getSimpleName();
                                                                        if (StringsKt.contains(fromClass2, simpleName2, false)) {
                                                                            MemberETicketActivity.this.finish();
                                                                        } else if (UrlCheckUtils.isEticketDetailPageUrl(MemberETicketActivity.this.getUrlPath())) {
                                                                            MemberETicketActivity.this.finish();
                                                                        }
                                                                    }
                                                                    return Unit.INSTANCE;
                                                                }
                                                            },
                                                            0, null, null, false, false, null, false,
                                                            null, null, barComposer, 8, 0, 0, 536330230
                                                        );
                                                        if (ComposerKt.isTraceInProgress()) {
                                                            ComposerKt.traceEventEnd();
                                                        }
                                                    }
                                                    return Unit.INSTANCE;
                                                }
                                            }), themeComposer, 384, 2);
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventEnd();
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                            }),
                            composer, 56);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            })
        );

        // Uses MemberPresetN when the start URL passes isForeverUrl, otherwise MemberPresetM. It
        // is set after setContent, so the state change recomposes the bar.
        this.navIcon.setValue(UrlHelper.INSTANCE.isForeverUrl(getUrlPath()) ? MemberPresetN.INSTANCE : MemberPresetM.INSTANCE);

        // Requesting the fragment here creates it with the urlPath just set and places it in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getBrowserFragment()).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Other keys return false and are reported as unhandled. The back key is always consumed
        // by returning true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // On the list page the activity finishes even if the WebView still has history.
        if (UrlCheckUtils.isEticketListPageUrl(getBrowserFragment().getCurrentUrl())) {
            finish();
        } else {
            handleBack2();
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or missing extras give empty strings, as in onCreate.
        String stringExtra = intent != null ? intent.getStringExtra(BUNDLE_URL) : null;
        String str = "";
        if (stringExtra == null) {
            stringExtra = "";
        }
        setUrlPath(stringExtra);
        String stringExtra2 = intent != null ? intent.getStringExtra(BUNDLE_FROM) : null;
        if (stringExtra2 != null) {
            str = stringExtra2;
        }
        setFromClass(str);
        // The existing fragment keeps the URL it was created with, so the new URL has to be loaded
        // into its WebView explicitly.
        getBrowserFragment().loadUrlInWebView(getUrlPath());
    }

    /**
     * The granted callback ends up in openScanner(); the denied one only if the permission is held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        openScanner();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            openScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the platform result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity. Those callbacks do not check requestCode.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRetry() {
        // The loading dialog is shown or dismissed only while the activity is at least RESUMED;
        // events that arrive in other states are dropped.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            getBottomSheet().show();
        }
    }

    @Override
    public void onDismiss() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            getBottomSheet().dismiss();
        }
    }

    @Override
    public void onAction(String title) {
        // A title containing MAP_TITLE_KEYWORD is replaced by the e_ticket_toolbar_look_up_map
        // string. Any other title, including an empty one, is shown as given.
        this.title.setValue(StringsKt.contains(title, MAP_TITLE_KEYWORD, false) ? getString(R.string.e_ticket_toolbar_look_up_map) : title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bundle extras;
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode -1 is Activity.RESULT_OK. A different request code, a cancelled scan, a null
        // intent or missing extras all return early.
        if (requestCode != KEY_TICKET_SCAN || resultCode != -1 || intent == null || (extras = intent.getExtras()) == null) {
            return;
        }
        // A missing key defaults to "" and is ignored like an empty result.
        String string = extras.getString(KEY_SHARE_CODE_URL, "");
        if (Intrinsics.areEqual(string, "")) {
            return;
        }
        // The KEY_LIST_FLAG marker reloads the branch URL through loadBranchUrl's non-empty and
        // not-already-shown checks. Any other string is loaded directly as a URL.
        if (Intrinsics.areEqual(string, KEY_LIST_FLAG)) {
            loadBranchUrl();
        } else {
            getBrowserFragment().loadUrlInWebView(string);
        }
    }

    @Override
    public void onNotifyApp(NotifyAppResult notifyAppResult) {
        // Keys that fromKey cannot map give null and are ignored.
        NotifyAppBridge.NotifyCommand command = NotifyAppBridge.NotifyCommand.fromKey(notifyAppResult.getKey());
        if (command == null) {
            return;
        }
        switch (command) {
            case ScanBranchCode: {
                String value = notifyAppResult.getValue();
                // A null payload, or one that Gson parses to null, returns without changing
                // branchExchange and without opening anything.
                ETicketBranchExchangeValue exchange = value != null ? (ETicketBranchExchangeValue) new Gson().fromJson(value, ETicketBranchExchangeValue.class) : null;
                if (exchange == null) {
                    return;
                }
                // branchExchange must be stored before openScanner, which puts it into the scanner
                // intent.
                this.branchExchange = exchange;
                openScanner();
                break;
            }

            case ETicketBranchExchange: {
                String value = notifyAppResult.getValue();
                ETicketBranchExchangeValue exchange = value != null ? (ETicketBranchExchangeValue) new Gson().fromJson(value, ETicketBranchExchangeValue.class) : null;
                if (exchange == null) {
                    return;
                }
                // Stored first because both options in the sheet read it: manual entry through
                // loadBranchUrl and scanning through openScanner.
                this.branchExchange = exchange;
                showScanOptionsSheet();
                break;
            }

            case SetBackButtonHidden:
                // Any value other than exactly "0", including null, switches the icon to
                // MemberPresetN; "0" leaves the current icon as it is.
                if (!Intrinsics.areEqual(notifyAppResult.getValue(), "0")) {
                    this.navIcon.setValue(MemberPresetN.INSTANCE);
                }
                break;

            case SetCloseButtonHidden:
                // Same rule as above, except that any value other than "0" selects MemberPresetM.
                if (!Intrinsics.areEqual(notifyAppResult.getValue(), "0")) {
                    this.navIcon.setValue(MemberPresetM.INSTANCE);
                }
                break;

            case NativeTopBar: {
                NativeTopBarResult parsed;
                try {
                    // Parse failures of any kind are caught here, so a malformed payload cannot
                    // escape this callback.
                    Gson gson = new Gson();
                    String value = notifyAppResult.getValue();
                    if (value == null) {
                        value = "";
                    }
                    parsed = (NativeTopBarResult) gson.fromJson(value, NativeTopBarResult.class);
                } catch (Throwable th2) {
                    parsed = null;
                }
                // Unparsable or empty payloads fall back to the default top bar
                this.nativeTopBar = parsed != null ? parsed : new NativeTopBarResult();
                MutableState titleState = this.title;
                // A missing titleName clears the title to an empty string instead of keeping the
                // previous one.
                String titleName = this.nativeTopBar.getTitleName();
                if (titleName == null) {
                    titleName = "";
                }
                titleState.setValue(titleName);
                Integer navStyle = this.nativeTopBar.getNavStyle();
                // navStyle 0 selects ColorSource.Custom and 1 selects Surface2. A null or any
                // other value keeps the current style.
                if (navStyle != null && navStyle.intValue() == 0) {
                    this.topBarStyle.setValue(ColorSource.Custom.INSTANCE);
                } else {
                    Integer navStyle2 = this.nativeTopBar.getNavStyle();
                    if (navStyle2 != null && navStyle2.intValue() == 1) {
                        this.topBarStyle.setValue(ColorSource.Surface2.INSTANCE);
                    }
                }
                // Back "0" with close "0" gives MemberPresetO, back "1" with close "0" gives
                // MemberPresetM, and back "0" with close "1" gives MemberPresetN. For example,
                // both "1", or either one null, leaves navIcon unchanged.
                if (Intrinsics.areEqual(this.nativeTopBar.getBackButton(), "0") && Intrinsics.areEqual(this.nativeTopBar.getCloseButton(), "0")) {
                    this.navIcon.setValue(MemberPresetO.INSTANCE);
                } else if (Intrinsics.areEqual(this.nativeTopBar.getBackButton(), "1") && Intrinsics.areEqual(this.nativeTopBar.getCloseButton(), "0")) {
                    this.navIcon.setValue(MemberPresetM.INSTANCE);
                } else if (Intrinsics.areEqual(this.nativeTopBar.getBackButton(), "0") && Intrinsics.areEqual(this.nativeTopBar.getCloseButton(), "1")) {
                    this.navIcon.setValue(MemberPresetN.INSTANCE);
                }
                break;
            }

            default:
                break;
        }
    }

    public static final class Companion {
        /**
         * Builds a result intent that carries the URL under KEY_SHARE_CODE_URL, the extra
         * onActivityResult reads. Passing KEY_LIST_FLAG as the URL makes the receiver reload the
         * branch URL instead.
         */
        public static Intent createScanIntent(String url) {
            Intent intent = new Intent();
            intent.putExtra(MemberETicketActivity.KEY_SHARE_CODE_URL, url);
            return intent;
        }
    }
}
