/*
 * Shares text taken from the launching Intent's EXTRA_TEXT. onCreate passes it to shareContent,
 * which splits it into a title and a link and calls the facebookShare handler's shareLink with two
 * callbacks. The first callback only finishes the activity; the second runs launchShare.
 * launchShare sends the link as a plain-text SEND intent to an installed app whose package matches
 * a fixed prefix. If no app matches, it calls shareContent again.
 */
package com.dorviria.mobile.shoppingv2.android.components.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import app.social.ShareHandler;

import kotlin.Unit;

import app.service.ServiceLocator;

public class FacebookShareActivity extends Activity {
    /**
     * Set by shareContent to the link part of the text; launchShare sends this value.
     */
    public String shareText = "";
    /**
     * Becomes true only when launchShare actually starts the SEND intent.
     */
    public boolean shareLaunched = false;
    public final ShareHandler facebookShare = ServiceLocator.getInstance().getShareHandler();

    private Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    private Unit onShareComplete() {
        launchShare();
        // When no matching app was found, launchShare has begun another shareLink round, so the
        // activity stays open.
        if (shareLaunched) {
            finish();
        }
        return Unit.INSTANCE;
    }

    public final void launchShare() {
        Intent addFlags = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", this.shareText);
        boolean isFacebookInstalled = false;
        // Lists only activities that accept a text/plain SEND; the first whose package name starts
        // with the prefix is pinned with setPackage.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(addFlags, 0);
        for (ResolveInfo resInfo : list) {
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                addFlags.setPackage(resInfo.activityInfo.packageName);
                isFacebookInstalled = true;
                break;
            }
        }
        if (!isFacebookInstalled) {
            shareContent(getIntent().getStringExtra("android.intent.extra.TEXT"));
            return;
        }
        this.shareLaunched = true;
        startActivity(addFlags);
    }

    public final void shareContent(String content) {
        String title;
        Uri uri;
        // Turns "\n " into "\n" and collapses doubled newlines before splitting. For example,
        // "A\nB\nLINK" gives the title "A\nB" and the link "LINK". Any line count other than 2 or
        // 3 uses the whole text as the link, with an empty title.
        String[] split = content != null ? content.replace("\n ", "\n").replace("\n\n", "\n").split("\n") : new String[0];
        if (split.length == 2) {
            title = split[0];
            uri = Uri.parse(split[1]);
            this.shareText = split[1];
        } else if (split.length == 3) {
            title = split[0] + "\n" + split[1];
            uri = Uri.parse(split[2]);
            this.shareText = split[2];
        } else {
            uri = Uri.parse(content);
            this.shareText = content;
            title = "";
        }
        ShareHandler shareHandler = this.facebookShare;
        shareHandler.shareLink(this, title, uri,
                () -> finishActivity(),
                () -> onShareComplete());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the handler can finish its flow and fire the callbacks given to
        // shareLink.
        this.facebookShare.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareContent(getIntent().getStringExtra("android.intent.extra.TEXT"));
    }
}
