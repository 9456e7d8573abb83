/*
 * Hosts a web page in a MomoWebView for MomoCardActivity. It forwards page navigation, posted
 * data, loading state and page titles to the activity, and passes login details to
 * LoginInfoHandler. The view is inflated once and cached in rootView, so a later onCreateView call
 * returns the same page without reloading it. Activity results go to the three login helpers, and
 * onDestroy clears and destroys the WebView.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.Unit;

import app.intent.FacebookLoginHelper;
import app.intent.GoogleLoginHelper;
import app.intent.LineLoginHelper;

public final class MomoPageFragment extends Fragment {

    /**
     * Cached across onCreateView calls; while it is non-null, the WebView is neither rebuilt nor
     * reloaded.
     */
    public View rootView;
    /**
     * Taken from the cached layout and set to null after onDestroy destroys it.
     */
    public MomoWebView webView;

    public MomoPageFragment() {
        super();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = getContext();
        if (context != null) {
            FacebookLoginHelper.onActivityResult(context, requestCode, resultCode, data);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            LineLoginHelper.handleLineLoginResult(activity, requestCode, resultCode, data);
            GoogleLoginHelper.handleGoogleLoginResult(activity, requestCode, resultCode, data);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.momocard_momopage_frag, container, false);
            if (rootView != null) {
                webView = (MomoWebView) rootView.findViewById(R.id.momopage_webView);
                String url = "";
                Bundle bundle = getArguments();
                String parsedUrl;
                if (bundle != null) {
                    // Any exception while parsing the arguments is caught and treated as no url,
                    // so loading falls back to the empty string.
                    try {
                        MomoPageFragmentArgs.Companion companion = MomoPageFragmentArgs.Companion;
                        Intrinsics.checkNotNullExpressionValue(bundle, "it");
                        parsedUrl = companion.parseBundle(bundle).getUrl();
                    } catch (Exception e) {
                        parsedUrl = null;
                    }
                } else {
                    parsedUrl = null;
                }

                if (parsedUrl != null) {
                    url = parsedUrl;
                }

                // If the layout has no momopage_webView, the cached root is returned with no page
                // configured.
                if (webView != null) {
                    MomoWebView webView = this.webView;
                    WebSettings settings = webView.getSettings();
                    // Settings are applied only when available. Overview mode together with a wide
                    // viewport fits the page to the screen width.
                    if (settings != null) {
                        settings.setLoadWithOverviewMode(true);
                        settings.setUseWideViewPort(true);
                    }

                    // Null or empty page ids are ignored; other ids go to the activity's goPage.
                    webView.setOnJsGoPage(new Function1<String, Unit>() {
                        public final void handle(String pageId) {
                            if (!(pageId == null || pageId.length() == 0)) {
                                Object activity = MomoPageFragment.this.getActivity();
                                if (!(activity instanceof MomoCardActivity)) {
                                    activity = null;
                                }
                                MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
                                if (momoCardActivity != null) {
                                    momoCardActivity.goPage(pageId);
                                }
                            }
                        }

                        @Override
                        public Unit invoke(String s) {
                            handle(s);
                            return Unit.INSTANCE;
                        }
                    });
                    // Posted url and data go unchanged to the activity's postData after the
                    // not-null checks.
                    webView.setOnJsPostData(new Function2<String, String, Unit>() {
                        public final void handle(String url, String data) {
                            Intrinsics.checkNotNullParameter(url, "url");
                            Intrinsics.checkNotNullParameter(data, "data");

                            Object activity = MomoPageFragment.this.getActivity();
                            if (!(activity instanceof MomoCardActivity)) {
                                activity = null;
                            }
                            MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
                            if (momoCardActivity != null) {
                                momoCardActivity.postData(url, data);
                            }
                        }

                        @Override
                        public Unit invoke(String url, String data) {
                            handle(url, data);
                            return Unit.INSTANCE;
                        }
                    });
                    webView.loadUrl(url);
                    // Loading start and stop toggle the activity's loading indicator.
                    webView.setOnStartLoading(new Function0<Unit>() {
                        public final void handle() {
                            Object activity = MomoPageFragment.this.getActivity();
                            if (!(activity instanceof MomoCardActivity)) {
                                activity = null;
                            }
                            MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
                            if (momoCardActivity != null) {
                                momoCardActivity.showLoading();
                            }
                        }

                        @Override
                        public Unit invoke() {
                            handle();
                            return Unit.INSTANCE;
                        }
                    });
                    webView.setOnStopLoading(new Function0<Unit>() {
                        public final void handle() {
                            Object activity = MomoPageFragment.this.getActivity();
                            if (!(activity instanceof MomoCardActivity)) {
                                activity = null;
                            }
                            MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
                            if (momoCardActivity != null) {
                                momoCardActivity.hideLoading();
                            }
                        }

                        @Override
                        public Unit invoke() {
                            handle();
                            return Unit.INSTANCE;
                        }
                    });
                    // Page titles are shown through the activity's setPageTitle; a null title
                    // fails the not-null check instead.
                    webView.setOnReceivedTitle(new Function1<String, Unit>() {
                        public final void handle(String title) {
                            Intrinsics.checkNotNullParameter(title, "title");

                            Object activity = MomoPageFragment.this.getActivity();
                            if (!(activity instanceof MomoCardActivity)) {
                                activity = null;
                            }
                            MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
                            if (momoCardActivity != null) {
                                momoCardActivity.setPageTitle(title);
                            }
                        }

                        @Override
                        public Unit invoke(String s) {
                            handle(s);
                            return Unit.INSTANCE;
                        }
                    });
                    // When the page reports login details, LoginInfoHandler stores them; it uses
                    // this WebView only to look up resource strings.
                    webView.setOnJsVerifyPageInfo(new LoginInfoHandler(webView));
                }
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        Object activity = getActivity();
        if (!(activity instanceof MomoCardActivity)) {
            activity = null;
        }
        MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
        if (momoCardActivity != null) {
            momoCardActivity.hideLoading();
        }

        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.loadUrl("");
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Tells the activity this page is visible each time the fragment resumes.
        super.onResume();
        Object activity = getActivity();
        if (!(activity instanceof MomoCardActivity)) {
            activity = null;
        }
        MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
        if (momoCardActivity != null) {
            momoCardActivity.onMomoPageShown();
        }

    }
}
