/*
 * Runs the login flow. It reads a back action and options from the intent, shows a BrowserFragment
 * with one of three login-page variants, and sets up the activity's web view. When
 * onFirstLoginDone sees a stored id and token, it posts a second login into that web view. When
 * the web view's parser reports completion, completeLogin notifies listeners, resolves the back
 * action, returns RESULT_OK and finishes. onCreate must run parseIntentExtras before
 * openBrowserPage, and openBrowserPage creates loadingDialog2, which the second login shows.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import account.LoginStateNotifier;
import account.LoginUrls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import auth.AccountResultHandler;
import auth.OAuthResultHandler;
import auth.SignInResultHandler;
import auth.UrlChecker;

import com.analysys.AnalysysAgent;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.common.ec.EcActions;
import toolbar.ToolbarItem;
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.UserType;
import com.dorviria.mobile.shoppingv2.android.templates.activity.ActivityMain;

import config.RowLayoutState;

import customer.CustomerManager;

import databinding.ActivityLoginBinding;

import dialog.LoadingDialog;

import kw.Timber;

import resource.DimensionConverter;

import thirdparty.SdkRunner;
import thirdparty.SdkSwitch;

import ys.Unit;

public class LoginActivity extends ActivityMain {
    /**
     * Action resolved after a successful login. When none is passed in, a HotTopic action is used.
     */
    public ActionResult backAction;
    /**
     * Holds a UserType value string. Only the GUEST value selects the shopping-cart login page.
     */
    public String visitorBuyType = "";
    public String shoppingCartUrl = "";
    public Boolean isOpenIdLogin = false;
    /**
     * Becomes null when the extra is absent, which openBrowserPage checks.
     */
    public String openIdClientId = "";
    public ActivityLoginBinding binding;
    /**
     * Ensures the second login starts at most once. It also makes onParsingFinished ignore parser
     * events until that start.
     */
    public boolean secondLoginStarted = false;
    public LoadingDialog loadingDialog2;

    private Unit onSecondLoginParsed() {
        onParsingFinished();
        return Unit.INSTANCE;
    }

    private Unit trackPageView() {
        AnalysysAgent.pageView(this, DimensionConverter.getString(this, R.string.eguan_login_page));
        return Unit.INSTANCE;
    }

    @Override
    public void onFirstLoginDone() {
        Timber.tag("ecApp:LoginActivity").a("First login done, login status:%s", Boolean.toString(CustomerManager.isLoggedIn()));
        // All four conditions are needed: a non-empty id, a non-empty token, an activity that is
        // not finishing, and no second login started yet.
        if (!CustomerManager.getLoginId().isEmpty()
                && !CustomerManager.getLoginToken().isEmpty()
                    && !isFinishing()
                        && !secondLoginStarted) {
            secondLoginStarted = true;
            loadingDialog2.show();
            Timber.tag("ecApp:LoginActivity").a("Second login stat.");
            // The parser callback set in openBrowserPage reports when this posted page is done,
            // leading to onParsingFinished.
            binding.webView.postUrl(RowLayoutState.baseUrl + "edm.momo?npn=1vEIBVsGJW9Y&n=1", LoginUrls.getSecondLoginPostData());
        }
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // Only in OpenID mode does the toolbar follow the URL. The login home page drops the Back
        // button, and other pages show it.
        if (isOpenIdLogin) {
            if (UrlChecker.isLoginHomeUrl(url)) {
                setToolbarButtons(ToolbarItem.Title,
                                  ToolbarItem.Close_Right);
            } else {
                setToolbarButtons(ToolbarItem.Back,
                                  ToolbarItem.Title,
                                  ToolbarItem.Close_Right);
            }
        }
    }

    public final void openBrowserPage() {
        if (UserType.GUEST.getValue().equals(visitorBuyType)) {
            // The cart URL is Base64-encoded without line breaks, then URI-encoded so characters
            // such as + / = survive as one query value.
            String shoppingCartUrlEncode = Uri.encode(Base64.encodeToString(shoppingCartUrl.getBytes(), Base64.NO_WRAP));
            showFragment(BrowserFragment.newInstance(LoginUrls.getLoginUrl() + "&preUrl=shoppingCart.momo&appShoppingCartUrl=" + shoppingCartUrlEncode), BrowserFragment.class.getSimpleName(), true, false);
        } else {
            // OpenID needs a client id. When the id is null, the plain login page is shown
            // instead.
            if (isOpenIdLogin && openIdClientId != null) {
                showFragment(BrowserFragment.newOpenIdInstance(LoginUrls.getLoginUrl(), openIdClientId), BrowserFragment.class.getSimpleName(), true, false);
            } else {
                showFragment(BrowserFragment.newInstance(LoginUrls.getLoginUrl()), BrowserFragment.class.getSimpleName(), true, false);
            }
        }

        // The dialog, form-data setting and parser callback are set up here, before any
        // first-login event can use them.
        loadingDialog2 = new LoadingDialog(this);
        binding.webView.getSettings().setSaveFormData(false);
        binding.webView.setOnLoginParserDone(() -> onSecondLoginParsed());
    }

    public final void completeLogin() {
        Timber.tag("ecApp:LoginActivity").a("Login completed.");
        // Order matters: listeners are told first, then the back action is resolved, then the
        // result is set before finish.
        LoginStateNotifier.notifyChanged("general");
        LoginStateNotifier.notifyLogin();
        EcActions.ActionType.resolveAction(LoginActivity.this, backAction, "ecApp:LoginActivity");
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final void parseIntentExtras() {
        try {
            // A missing extras bundle throws and is caught, leaving backAction null so the default
            // below applies.
            backAction = getIntent().getExtras().getParcelable("bundle_login_back_action");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (backAction == null) {
            backAction = new ActionResult();
            backAction.setType(EcActions.ActionType.HotTopic.getType());
        }

        // Any failure or missing extra value falls back to MEMBER with an empty cart URL.
        try {
            ExtraValueResult extraValueResult = backAction.getExtraValue();
            if (extraValueResult != null) {
                visitorBuyType = extraValueResult.isVisitorBuy();
                shoppingCartUrl = extraValueResult.getShoppingCartUrl();
            } else {
                visitorBuyType = UserType.MEMBER.getValue();
                shoppingCartUrl = "";
            }
        } catch (Exception e) {
            visitorBuyType = UserType.MEMBER.getValue();
            shoppingCartUrl = "";
        }

        try {
            isOpenIdLogin = getIntent().getBooleanExtra("bundle_is_open_id_login", false);
            openIdClientId = getIntent().getStringExtra("bundle_open_id_client_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Every finish, including the one in completeLogin, first loads the finish URL in the web
        // view.
        binding.webView.loadUrl(LoginUrls.getFinishUrl());
        super.finish();
    }

    public void onParsingFinished() {
        Timber.tag("ecApp:LoginActivity").a("parsingFinished(), Second login done.");
        // A parser event before the second login started is ignored, so the login is not completed
        // early.
        if (secondLoginStarted) {
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }

            completeLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to all three handlers in turn, and each decides from the request
        // code.
        OAuthResultHandler.onActivityResult(this, requestCode, resultCode, data);
        SignInResultHandler.onActivityResult(this, requestCode, resultCode, data);
        AccountResultHandler.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();

        // Must run before the toolbar setup and openBrowserPage, which both read isOpenIdLogin and
        // the other extras.
        parseIntentExtras();
        if (isOpenIdLogin) {
            setToolbarButtons(ToolbarItem.Title,
                              ToolbarItem.Close_Right);
            setToolbarSubtitle(DimensionConverter.getString(this, R.string.open_id_login_title));
            setFooterVisible(false);
        } else {
            setToolbarButtons(ToolbarItem.Menu,
                              ToolbarItem.Logo,
                              ToolbarItem.Search,
                              ToolbarItem.Tracking);
        }
        openBrowserPage();

        if (SdkSwitch.isEnabled("analysysAgent")) {
            // The page view is sent only when the analytics switch is on, and runs inside
            // runSafely.
            SdkRunner.runSafely(() -> trackPageView());
        }

        // Clears the app-wide login callback on every creation.
        App.getInstance().setLoginCallback(null);
    }
}
