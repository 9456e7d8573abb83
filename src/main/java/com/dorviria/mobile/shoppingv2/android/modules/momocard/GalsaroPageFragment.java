/*
 * Hosts a web page in a MomoWebView and connects it to the hosting MomoCardActivity. Page
 * callbacks for navigation, posted data and loading state go to the activity only while the
 * fragment is attached to one; otherwise they are dropped. When the page asks for a file, a dialog
 * offers two sources, and each source goes through the permission helper before OpenCameraAction
 * or OpenGalleryAction runs. The pending ValueCallback is the shared state. It is stored when the
 * page asks for files, and both onActivityResult and cancelFileCallback answer it and clear it, so
 * a stored callback gets at most one reply.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import app.text.ConfirmDialogBuilder;

import permission.PermissionNames;
import permission.PermissionRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import util.ViewUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class GalsaroPageFragment extends Fragment {

    /**
     * Built once per fragment from the gallery permission list and string resources for its
     * messages. Both dialog choices go through this helper, and it learns the outcome of a prompt
     * only through the forwarding in onRequestPermissionsResult.
     */
    public final PermissionRequest permissionHelper = new PermissionRequest(
            R.string.gallery_permissions,
            R.string.dialog_permission_gallery_title,
            R.string.gallery_permissions,
            CollectionsKt.listOf(PermissionNames.galleryPermission()));
    /**
     * The WebView's pending file-chooser reply, or null when no request is open. It stays set
     * through the dialog, the permission prompt and the launched activity, so the result can still
     * reach the page afterwards.
     */
    public ValueCallback<Uri[]> fileCallback;

    /**
     * Assigned from the inflated layout in onCreateView and read through getWebView, which throws
     * while it is still unset.
     */
    public MomoWebView webView;

    public GalsaroPageFragment() {
        super();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri[] uriArray = null;
        if (fileCallback != null) {
            // 299 returns the photo uri as an extra, 1006 returns it as the intent data
            switch (requestCode) {
                case 299:
                    if (data != null) {
                        String photoUri = data.getStringExtra("uri");
                        // A missing extra is treated like an empty one, so both cases reach the
                        // toast below.
                        if (photoUri == null) photoUri = "";
                        if (photoUri.length() > 0) {
                            Uri uri = Uri.parse(photoUri);
                            uriArray = new Uri[]{uri};
                        } else {
                            Toast.makeText(getContext(), ViewUtils.getString(getContext(), R.string.mo_card_choose_file_yet), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 1006:
                    if (data != null && data.getDataString() != null) {
                        uriArray = new Uri[]{Uri.parse(data.getDataString())};
                    } else {
                        Toast.makeText(getContext(), ViewUtils.getString(getContext(), R.string.mo_card_choose_file_yet), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // This runs even when the switch left uriArray null, so an unrelated request code also
        // ends the pending request.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uriArray);
        }
        fileCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.momocard_fubonpage_frag, container, false);
        View findViewById = view.findViewById(R.id.fubonpage_webView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.fubonpage_webView)");
        setWebView((MomoWebView) findViewById);
        Bundle bundle = this.getArguments();
        // The arguments are parsed once per field. A missing bundle or key yields null, which the
        // following check turns into an empty string.
        String url = bundle != null ? GalsaroPageFragmentArgs.Companion.parseBundle(bundle).getUrl() : null;
        if (url == null) {
            url = "";
        }
        Bundle bundle2 = this.getArguments();
        String data = bundle2 != null ? GalsaroPageFragmentArgs.Companion.parseBundle(bundle2).getData() : null;
        if (data == null) {
            data = "";
        }
        MomoWebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        // Navigation requests with a null or empty page id are ignored. Other ids reach goPage
        // only when the host activity is a MomoCardActivity.
        webView.setOnJsGoPage(new Function1<String, Unit>() {
            public final void handle(String pageId) {
                if (!(pageId == null || pageId.length() == 0)) {
                    Object activity = GalsaroPageFragment.this.getActivity();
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
        // Data posted by the page is passed unchanged to the activity's postData; null arguments
        // fail the not-null checks first.
        webView.setOnJsPostData(new Function2<String, String, Unit>() {
            public final void handle(String url, String data) {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(data, "data");

                Object activity = GalsaroPageFragment.this.getActivity();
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
        // With no data the url loads as given. Otherwise the data is URL-encoded as UTF-8 and
        // appended as one query parameter; for example, data "a b&c" becomes "?data=a+b%26c".
        if (data.length() == 0) {
            webView.loadUrl(url);
        } else {
            try {
                webView.loadUrl(url + "?data=" + URLEncoder.encode(data, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform supports, so this branch is not expected
                // to run; rethrow passes the checked exception on unchanged.
                throw rethrow(e);
            }
        }
        // These two hooks show and hide the activity's loading indicator while the page loads.
        webView.setOnStartLoading(new Function0<Unit>() {
            public final void handle() {
                Object activity = GalsaroPageFragment.this.getActivity();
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
                Object activity = GalsaroPageFragment.this.getActivity();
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
        // Each new chooser request first answers any request still open with null. It then stores
        // the new callback and opens the source dialog. Returning true reports the request as
        // handled, so the reply must later come through the stored callback.
        webView.setOnShowFileChooser(new Function3<WebView, ValueCallback<Uri[]>, WebChromeClient.FileChooserParams, Boolean>() {
            public final Boolean handle(WebView webView, ValueCallback<Uri[]> fileCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                cancelFileChooser();
                GalsaroPageFragment.this.setFileCallback(fileCallback);
                showChooserDialog();
                return Boolean.TRUE;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Boolean invoke(WebView webView, ValueCallback<Uri[]> fileCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return handle((WebView) webView, (ValueCallback<Uri[]>) fileCallback, (WebChromeClient.FileChooserParams) fileChooserParams);
            }
        });
        return view;
    }

    private final void cancelFileChooser() {
        cancelFileCallback();
    }

    private final void showChooserDialog() {
        showFileSourceDialog();
    }

    private final void setFileCallback(ValueCallback<Uri[]> callback) {
        fileCallback = callback;
    }

    /**
     * Replies null to an open request and clears it; when nothing is pending it only sets the
     * field to null again.
     */
    public final void cancelFileCallback() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has assigned the
     * view.
     */
    public final MomoWebView getWebView() {
        MomoWebView view = webView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
        }
        return view;
    }

    /**
     * Shows a dialog, marked not cancelable, listing the R.array.xiaoi_upload entries with nothing
     * preselected (-1). It closes through Cancel or a choice, and it does nothing while the
     * fragment has no activity.
     */
    public final void showFileSourceDialog() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            CharSequence[] items = this.getResources().getStringArray(R.array.xiaoi_upload);
            new ConfirmDialogBuilder(fragmentActivity)
                    .setTitle(this.getResources().getString(R.string.mo_card_choose_file_source))
                    .setCancelable(false)
                    .setNegativeButton(this.getResources().getString(R.string.member_dialog_cancel), (dialog, _id) -> onChooserCancel(this, dialog, _id))
                    .setSingleChoiceItems(items, -1, (dialog, which) -> onChooserSourceSelected(this, dialog, which))
                    .show();
        }
    }

    /**
     * Cancel answers the page with null before closing, which releases the page's pending file
     * request.
     */
    public static final void onChooserCancel(GalsaroPageFragment this$0, DialogInterface dialog, int _id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancelFileCallback();
        dialog.dismiss();
    }

    /**
     * Index 0 goes through the permission helper to open the camera and index 1 to open the
     * gallery; both use the same gallery permission helper. Any other index only closes the
     * dialog. The callback stays pending until onActivityResult answers it.
     */
    public static final void onChooserSourceSelected(GalsaroPageFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (which) {
            case 0:
                this$0.permissionHelper.request(this$0, new OpenCameraAction(this$0));
                break;
            case 1:
                this$0.permissionHelper.request(this$0, new OpenGalleryAction(this$0));
                break;
        }
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int _request, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        super.onRequestPermissionsResult(_request, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(_request, permissions, grantResults);

    }

    public final void setWebView(MomoWebView momoWebView) {
        // Rejects null, so getWebView can only return a view that was actually set.
        Intrinsics.checkNotNullParameter(momoWebView, "<set-?>");
        this.webView = momoWebView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Object activity = getActivity();
        if (!(activity instanceof MomoCardActivity)) {
            activity = null;
        }
        MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
        if (momoCardActivity != null) {
            momoCardActivity.hideLoading();
        }
    }

    @Override
    public void onResume() {
        // Tells the activity this page is now visible each time the fragment resumes.
        super.onResume();
        Object activity = getActivity();
        if (!(activity instanceof MomoCardActivity)) {
            activity = null;
        }
        MomoCardActivity momoCardActivity = (MomoCardActivity) activity;
        if (momoCardActivity != null) {
            momoCardActivity.onGalsaroPageShown();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
