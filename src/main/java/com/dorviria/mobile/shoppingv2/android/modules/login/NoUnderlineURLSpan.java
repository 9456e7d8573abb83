package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.text.TextPaint;
import android.text.style.URLSpan;

import cb0.q_2;

public final class NoUnderlineURLSpan extends URLSpan {

    public NoUnderlineURLSpan(String url) {
        super(url);
        q_2.h(url, "url");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        q_2.h(ds, "ds");
        // Must run after super, which turns the underline on; the link colour stays.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
