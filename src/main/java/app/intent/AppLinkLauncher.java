/*
 * Routes URLs and share requests to external Android apps through intents, and offers a store page
 * when a needed app is missing. The is… predicates classify a URL by substring or prefix, and the
 * installed checks ask PackageManager about one fixed package each. The open… methods combine the
 * two: when the check passes they launch the URL with ACTION_VIEW, and otherwise they show a
 * non-cancelable confirm dialog whose positive button opens the matching store listing.
 * openLinkWithShareData sends a URL to one of three paths by its kind, and shareText builds a
 * filtered chooser through createShareChooser. Many launch paths catch and print exceptions, so
 * their callers get no failure signal.
 */
package app.intent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import ads.AnalyticsTracker;
import app.text.ConfirmDialogBuilder;
import logging.Logger;
import util.ViewUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Declared abstract, and every member is static, so callers use it without creating instances.
 */
public abstract class AppLinkLauncher {

    // Start the chooser for sharing
    public static void shareText(Context context, String message, String imgUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);

        // The image URL goes in as a custom extra only when it is non-null, so share targets
        // always get at least the plain text.
        if (imgUrl != null) {
            intent.putExtra("extra_fb_image_url", imgUrl);
        }

        // createShareChooser leaves these packages out of the list of share targets it builds.
        List<String> excludePackages = new ArrayList<>();
        excludePackages.add("com.facebook.orca");
        excludePackages.add("com.facebook.katana");

        // The message is passed both inside the intent and as the title argument, which
        // createShareChooser puts on its chooser as EXTRA_TEXT. The chooser it returns is then
        // wrapped in a second chooser before it is started.
        Intent shareChooser = createShareChooser(context, intent, excludePackages, message);
        context.startActivity(Intent.createChooser(shareChooser, context.getString(R.string.text_share)));

        // to track
        AnalyticsTracker.trackCategoryView(ViewUtils.getString(context, R.string.ev_loc_share),
            new ArrayList<>(), new ArrayList<>(Collections.singletonList(new kotlin.Pair<>(null, ""))));
    }

    // Open jkos pay
    public static void openJkosPay(Context context, String url) {
        // When the app is installed, the URL is viewed outside any try block, so an
        // ActivityNotFoundException from startActivity reaches the caller.
        if (isJkosInstalled(context)) {
            Uri parseUri = Uri.parse(url);

            Intent i = new Intent(Intent.ACTION_VIEW, parseUri);
            context.startActivity(i);
        } else {
            Logger.tag("ecApp:UrlIntentUnits").log("Jkos app is not yet installed. Can't launch jkos.");
            try {
                // setCancelable(false) leaves the two buttons as the only way out of the dialog.
                // The positive button opens the store page through openJkosMarket, and any
                // exception from building or showing the dialog is printed and dropped.
                new ConfirmDialogBuilder(context).setMessageRes(R.string.checkout_jkos_title).setContentRes(R.string.checkout_jkos_not_installed).setCancelable(false).setPositiveButton("下載", (dialog, which) -> openJkosMarket(context, dialog, which)).addCancelButton("暫時不用").show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Open line pay
    public static void openLinePay(Context context, String url) {
        if (isLineInstalled(context)) {
            Uri parseUri = Uri.parse(url);

            Intent i = new Intent(Intent.ACTION_VIEW, parseUri);
            context.startActivity(i);
        } else {
            Logger.tag("ecApp:UrlIntentUnits").log("Line app is not yet installed. Can't launch line pay.");
            try {
                // Same dialog flow as openJkosPay, but the positive button goes to openLineMarket.
                new ConfirmDialogBuilder(context).setMessageRes(R.string.checkout_linepay_title).setContentRes(R.string.checkout_linepay_not_installed).setCancelable(false).setPositiveButton("下載", (dialog, which) -> openLineMarket(context, dialog, which)).addCancelButton("暫時不用").show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void shareToFacebookApp(Context context, String url, String shareBody, String imgUrl) {
        try {
            // 安裝 Facebook App
            if (isFacebookAppInstalled(context) && url.contains("?u=")) {
                String[] urlSegment = url.split("u=");

                if (urlSegment.length == 2 && !urlSegment[1].trim().equals("")) {
                    String shareMsg = (shareBody == null)? URLDecoder.decode(urlSegment[1], "utf-8") : shareBody;
                    String packageName = context.getPackageName();

                    Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                    // The package is set to this application's own package name, so only an
                    // activity inside this app can receive the send intent.
                    targetShareIntent.setPackage(packageName);
                    targetShareIntent.setType("text/plain");
                    // 分享連結
                    targetShareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                    if (imgUrl != null) {
                        targetShareIntent.putExtra("extra_fb_image_url", imgUrl);
                    }

                    context.startActivity(targetShareIntent);
                    return;
                }
            }

            // Reached when the Facebook app is absent, when the URL has no "?u=", or when the u=
            // value is empty or splits into more than two segments. The raw URL is then opened by
            // whatever app handles it.
            Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLink(Context context, String url) {
        // Passes no body and no image, so a share URL takes its message from its decoded u=
        // parameter.
        openLinkWithShareData(context, url, null, null);
    }

    // Open Share Url and app store or line app or other web url
    public static void openLinkWithShareData(Context context, String url, String shareBody, String imgUrl) {
        try {
            // 分享 Facebook 連結
            if (isFacebookShareUrl(url)) {
                shareToFacebookApp(context, url, shareBody, imgUrl);
            }
            // 執行 Facebook 連結
            else if (isFacebookUrl(url)) {
                openFacebookApp(context, url);
            }
            // 啟動其他應用程式
            else {
                String normalizedUrl = url;

                if (normalizedUrl.toLowerCase().startsWith("line://")) {
                    normalizedUrl = "http://line.naver.jp/R/" + normalizedUrl.replace("line://", "").trim();
                }

                Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse(normalizedUrl));
                context.startActivity(share);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Open web url by SDK or Chrome
    public static void openWebUrl(Context context, String url) {
        Uri uri = Uri.parse(url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url);

        // 站內連結使用 Chrome 開啟
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String host = uri.getHost();

        // Only these two exact hosts pin the intent to Chrome. Any other host, including other
        // subdomains, goes to the default handler.
        if ("m.store.example".equals(host) || "www.store.example".equals(host)) {
            intent.setPackage("com.android.chrome");
        }

        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If the pinned browser is absent, the first start throws. The intent is then retried with
        // no package, so any handler can take it, and a second failure propagates to the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // reset intent package
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }


    public static boolean isTelUrl(String targetUrl) {
        return targetUrl.startsWith("tel:");
    }

    public static boolean isEasyCardPayUrl(String url) {
        // All three substrings must appear, but in any position and order.
        return url.contains("easycard") && url.contains("uupay") && url.contains("order");
    }

    public static boolean isEasyWalletInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = true;

        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which clears the
            // flag that starts out true.
            packageManager.getPackageInfo("com.easycard.wallet", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isInstalled = false;
        }

        return isInstalled;
    }

    public static boolean isFacebookUrl(String targetUrl) {
        return targetUrl.contains("://www.facebook.com/")
            || targetUrl.contains("://zh-tw.facebook.com")
            || targetUrl.contains("://m.facebook.com");
    }

    public static boolean isFacebookAppInstalled(Context context) {
        List<ApplicationInfo> packageList = context.getPackageManager().getInstalledApplications(0);
        boolean isInstalled = false;

        for (ApplicationInfo packageItem : packageList) {
            // Every installed application is scanned for one exact package name. There is no early
            // exit, so the cost grows with the number of apps installed.
            if (packageItem.packageName.equals("com.facebook.katana")) {
                isInstalled = true;
            }
        }

        return isInstalled;
    }

    public static boolean isFacebookLoginUrl(String targetUrl) {
        boolean result = false;

        try {
            Uri facebookUri = Uri.parse(targetUrl);

            // getQueryParameter throws on opaque URIs such as "mailto:x", and the catch turns that
            // into false. A true result also sends a login-click analytics event on every call.
            if (facebookUri.toString().contains("facebook") && (facebookUri.getQueryParameter("client_id") != null || facebookUri.getQueryParameter("skip_api_login") != null)) {
                result = true;
                AnalyticsTracker.trackSelectContent(App.getApp().getString(R.string.ga_category_login), App.getApp().getString(R.string.ga_action_click), App.getApp().getString(R.string.ga_label_fb));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static boolean isFacebookShareUrl(String shareUrl) {
        return shareUrl.startsWith("http://www.facebook.com/parserUrlToShare.php?u=")
            || shareUrl.startsWith("https://www.facebook.com/parserUrlToShare.php?u=")
            || shareUrl.startsWith("http://www.facebook.com/sharer/sharer.php?u=")
            || shareUrl.startsWith("https://www.facebook.com/sharer/sharer.php?u=");
    }

    public static boolean isJkosInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = true;

        try {
            packageManager.getPackageInfo("com.jkos.app", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isInstalled = false;
        }

        return isInstalled;
    }

    public static boolean isJkosPayUrl(String url) {
        boolean jkos = url.contains("jko") & url.contains("pay");
        return url.contains("payment") & jkos;
    }

    public static boolean isLineInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = true;

        try {
            packageManager.getPackageInfo("jp.naver.line.android", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isInstalled = false;
        }

        return isInstalled;
    }

    public static boolean isLinePayUrl(String url) {
        boolean line = url.contains("line") & url.contains("pay");
        return url.contains("payment") & line;
    }

    public static boolean isLineUrl(String targetUrl) {
        return targetUrl.contains("://line.me/") || targetUrl.contains("://line.naver.jp/R/msg");
    }

    public static boolean isFacebookNativeShareSupported(Context context) {
        // The version lookup runs only after the install scan succeeds.
        boolean isInstalled = isFacebookAppInstalled(context);

        if (isInstalled) {
            try {
                // Facebook app must be at least this version code
                final String facebookPackage = "com.facebook.katana";
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(facebookPackage, 0);
                // Compares the installed versionCode against a fixed minimum. Any exception during
                // the lookup leads to false.
                return pInfo.versionCode >= 3002850;
            } catch (Exception ignore) {
            }
        }

        return false;
    }

    public static boolean needsExternalHandling(String signalToCheck) {
        // && short-circuits, so isFacebookLoginUrl and its analytics event run only for URLs that
        // are already share or Line URLs.
        return (isFacebookShareUrl(signalToCheck) || isLineUrl(signalToCheck)) && !isFacebookLoginUrl(signalToCheck);
    }

    // Open easy wallet market(google play store)
    public static void openEasyWalletMarket(Context context, DialogInterface dialog, int which) {
        try {
            // The dialog and which parameters let the method serve as the dialog button lambda.
            // The market scheme needs a store app, and when none exists the
            // ActivityNotFoundException is printed.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.easycard.wallet"));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    // Open jkos market(google play store)
    public static void openJkosMarket(Context context, DialogInterface dialog, int which) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jkos.app"));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    // Open line market link
    public static void openLineMarket(Context context, DialogInterface dialog, int which) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.naver.line.android"));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public static Intent createShareChooser(Context context, Intent shareTmp, List<String> excludePackage, String title) {
        // A bare intent with only the action and type queries every activity that handles the
        // send, without depending on the extras of shareTmp.
        Intent dummyIntent = new Intent(shareTmp.getAction());
        dummyIntent.setType(shareTmp.getType());

        List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(dummyIntent, 0);
        // When no activity matches, or all of them are excluded (see below), the result is a
        // standard chooser for shareTmp.
        if (resInfos.isEmpty()) {
            return Intent.createChooser(shareTmp, context.getString(R.string.text_share));
        }

        List<HashMap<String, String>> includeApps = new ArrayList<>();
        for (ResolveInfo resInfo : resInfos) {

            // Entries with no activityInfo are skipped, and exclusion compares package names only.
            if (resInfo.activityInfo != null && !excludePackage.contains(resInfo.activityInfo.packageName)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("packageName", resInfo.activityInfo.packageName);
                map.put("className", resInfo.activityInfo.name);
                map.put("simpleName", String.valueOf(resInfo.activityInfo.loadLabel(context.getPackageManager())));
                includeApps.add(map);
            }
        }

        if (includeApps.isEmpty()) {
            return Intent.createChooser(shareTmp, context.getString(R.string.text_share));
        }

        // sorting for nice readability
        Collections.sort(includeApps, new Comparator<HashMap<String, String>>() {
            @Override
            public int compare(HashMap<String, String> map, HashMap<String, String> map2) {
                // compareTo is case-sensitive, so labels starting with an uppercase letter sort
                // before lowercase ones.
                return map.get("simpleName").compareTo(map2.get("simpleName"));
            }
        });

        // create the custom intent list
        List<Intent> targetedShareIntents = new ArrayList<>();
        for (HashMap<String, String> app : includeApps) {
            // The clone keeps the extras of shareTmp, and setClassName pins each copy to one exact
            // activity.
            Intent targetedShareIntent = (Intent) shareTmp.clone();
            targetedShareIntent.setPackage(app.get("packageName"));
            targetedShareIntent.setClassName(app.get("packageName"), app.get("className"));

            targetedShareIntents.add(targetedShareIntent);
        }

        Intent chooserIntent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // The last sorted entry becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS. Example: with apps A, B and C, C is the target and A and B
            // are the initial intents. Above Android P the title is empty.
            chooserIntent = Intent.createChooser(targetedShareIntents.remove(targetedShareIntents.size() - 1), "");

        } else {
            chooserIntent = Intent.createChooser(targetedShareIntents.remove(targetedShareIntents.size() - 1), context.getString(R.string.text_share));
        }

        // This overwrites the chooser's own action and type, and puts the title argument on the
        // chooser as EXTRA_TEXT.
        chooserIntent.setAction(Intent.ACTION_SEND);
        chooserIntent.setType("text/plain");
        chooserIntent.putExtra(Intent.EXTRA_TEXT, title);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
        return chooserIntent;
    }

    public static void dialPhone(Context context, String uri) {
        // On devices without telephony the method does nothing. ACTION_DIAL opens the dialer with
        // the number filled in and does not place a call.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openEasyWallet(Context context, String url) {
        // Same pattern as openJkosPay: the URL is viewed directly when the app is installed, and
        // the store dialog is shown otherwise.
        if (isEasyWalletInstalled(context)) {
            Uri parseUri = Uri.parse(url);

            Intent i = new Intent(Intent.ACTION_VIEW, parseUri);
            context.startActivity(i);
        } else {
            Logger.tag("ecApp:UrlIntentUnits").log("EasyWallet app is not yet installed. Can't launch EasyWallet.");
            try {
                new ConfirmDialogBuilder(context).setMessageRes(R.string.checkout_easywallet_title).setContentRes(R.string.checkout_easywallet_not_installed).setCancelable(false).setPositiveButton("下載", (dialog, which) -> openEasyWalletMarket(context, dialog, which)).addCancelButton("暫時不用").show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void openFacebookApp(Context context, String url) {
        try {
            // OK - Use URL Scheme
            if (isFacebookNativeShareSupported(context)) {
                try {
                    // The URL Scheme for Facebook Page
                    String facebookAPPUrl = "fb://facewebmodal/f?href=" + url;

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookAPPUrl));
                    context.startActivity(intent);
                    // The return skips the plain-link fallback once the scheme launch succeeds.
                    return;

                } catch (Exception ex) {
                    // Facebook APP 無法使用
                    ex.printStackTrace();
                }
            }

            // Fall back to the plain link
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Reached when the app is missing, its version is below the minimum, or the scheme
            // launch threw.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPlayStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // When no app handles the market scheme, the same listing opens through the web store
            // URL, and a failure there propagates to the caller.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }
}
