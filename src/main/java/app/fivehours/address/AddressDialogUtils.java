/*
 * Static helpers for the address screens. They make the part of a string from its first "(" onward
 * into a colored, clickable span. They rebuild an AddressSearchData from the comma-separated last
 * address saved in AppPrefs. They also build two single-choice picker dialogs and show four
 * confirm dialogs. The pickers and dialogs report what the user chose only through the callbacks
 * passed in, so the caller keeps all state and decides what happens next; the helpers hold no
 * state between calls.
 */
package app.fivehours.address;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RadioDialogFragment;

import app.text.ConfirmDialogBuilder;

import java.util.List;


import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.prefs2.AppPrefs;

import android.graphics.Color;
import kotlin.text.StringsKt;

public abstract class AddressDialogUtils {

    /**
     * Returns a SpannableString whose clickable span runs from the first "(" to the end of
     * content, so for "Address (edit)" only "(edit)" is clickable and runs function. If content
     * has no "(", indexOf gives -1 and setSpan throws. The catch then returns the plain content
     * with no link.
     */
    public static final CharSequence createClickableText(String content, Function0 function) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(function, "function");
        SpannableString spannableString = new SpannableString(content);
        try {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    function.invoke();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    // The link color is applied on every draw. The underline is turned off, so the
                    // color alone marks the clickable part.
                    ds.setColor(Color.parseColor("#027bff"));
                    ds.setUnderlineText(false);
                }
            }, content.indexOf("("), content.length(), 33);
            return TextUtils.concat(spannableString);
        } catch (Exception unused) {
            return content;
        }
    }
    /**
     * Returns null when the saved address is blank. Otherwise it fills fields by their position in
     * the comma-split list: 0 country, 1 area, 2 input address, 3 postal code, 4 receiver seq. For
     * "A,B,C,D,E" every field is set. For "A,B,C" the postal code and receiver seq stay unset, and
     * any sixth or later part is ignored.
     */
    public static final AddressSearchData parseSearchAddress() {
        String lastAddress = AppPrefs.getLastAddress();
        if (StringsKt.isBlank(lastAddress)) {
            return null;
        }
        // Limit 0 puts no cap on the number of parts. Empty parts are kept, so ",x" gives an empty
        // country name and area "x". Because fields are matched by position, a value that contains
        // a comma moves every later field along by one.
        List parts = StringsKt.split(lastAddress, new String[]{","}, false, 0);
        AddressSearchData addressSearchData = new AddressSearchData();
        int i = 0;
        for (Object part : parts) {
            int next = i + 1;
            // i only goes negative after an int overflow, and this call turns that case into an
            // exception.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String value = (String) part;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 4) {
                                addressSearchData.setReceiverSeq(value);
                            }
                        } else {
                            addressSearchData.setPostalCode(value);
                        }
                    } else {
                        addressSearchData.setInputAddress(value);
                    }
                } else {
                    addressSearchData.setAreaName(value);
                }
            } else {
                addressSearchData.setCountryName(value);
            }
            i = next;
        }
        return addressSearchData;
    }
    /**
     * Builds a radio dialog over areaList with selectedIndex preselected. When a row is picked,
     * listener receives the row's text and index, and only then is the dialog dismissed, so
     * listener runs while the dialog is still showing.
     */
    public static final RadioDialogFragment createAreaPickerDialog(int selectedIndex, List areaList, Function2 listener) {
        Intrinsics.checkNotNullParameter(areaList, "areaList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Passes the picked area to the listener and closes the dialog
        final class AreaSelectListener extends Lambda implements Function3 {
            public AreaSelectListener() {
                super(3);
            }

            public final void onSelected(String content, int position, RadioDialogFragment dialog) {
                listener.invoke(content, position);
                dialog.dismiss();
            }

            @Override
            public Object invoke(Object content, Object position, Object dialog) {
                onSelected((String) content, ((Number) position).intValue(), (RadioDialogFragment) dialog);
                return Unit.INSTANCE;
            }
        }
        return new RadioDialogFragment.Builder().setSelectedIndex(selectedIndex).setDataList(areaList).setListener(new AreaSelectListener()).build();
    }
    /**
     * Same flow as the area picker, applied to countryList.
     */
    public static final RadioDialogFragment createCountryPickerDialog(int selectedIndex, List countryList, Function2 listener) {
        Intrinsics.checkNotNullParameter(countryList, "countryList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Passes the picked country to the listener and closes the dialog
        final class CountrySelectListener extends Lambda implements Function3 {
            public CountrySelectListener() {
                super(3);
            }

            public final void onSelected(String content, int position, RadioDialogFragment dialog) {
                listener.invoke(content, position);
                dialog.dismiss();
            }

            @Override
            public Object invoke(Object content, Object position, Object dialog) {
                onSelected((String) content, ((Number) position).intValue(), (RadioDialogFragment) dialog);
                return Unit.INSTANCE;
            }
        }
        return new RadioDialogFragment.Builder().setSelectedIndex(selectedIndex).setDataList(countryList).setListener(new CountrySelectListener()).build();
    }

    /**
     * Shows the change-address warning. listener runs only from the confirm button; the cancel
     * button closes the dialog without calling it.
     */
    public static final void showChangeAddressWarning(Context context, Function0 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        new ConfirmDialogBuilder(context).setMessage(R.string.five_hr_change_address_warning).setPositiveButton(R.string.five_hr_change_address_sure, (dialog, which) -> {
            listener.invoke();
        }).addDismissButton(R.string.cancel).show();
    }

    /**
     * Shows msg with a single OK button and marks the dialog not cancelable, so OK is the intended
     * way out, and OK also runs positive.
     */
    public static final void showMessageDialog(Context context, String msg, Function0 positive) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(positive, "positive");
        new ConfirmDialogBuilder(context).setMessage(msg).setPositiveButton(R.string.text_ok, (dialog, which) -> {
            positive.invoke();
        }).setCancelable(false).show();
    }

    /**
     * No dismiss button is added, so OK is the only button, and pressing it runs listener.
     */
    public static final void showFillAddressDialog(Context context, Function0 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        new ConfirmDialogBuilder(context).setMessage(R.string.five_hr_fill_address).setPositiveButton(R.string.text_ok, (dialog, which) -> {
            listener.invoke();
        }).show();
    }

    /**
     * The retry button runs listener. The back button only closes the dialog, so the caller gets
     * no callback when the user declines.
     */
    public static final void showRetryDialog(Context context, String content, Function0 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(listener, "listener");
        new ConfirmDialogBuilder(context).setMessage(content).setPositiveButton(R.string.txt_retry, (dialog, which) -> {
            listener.invoke();
        }).addDismissButton(R.string.txt_back).show();
    }

}
