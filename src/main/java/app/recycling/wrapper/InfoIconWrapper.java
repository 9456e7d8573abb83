/*
 * Models an editable text row of the recycling form, such as applicant or receiver name, phone,
 * e-mail, IMEI or address. The type field drives the title, hint, input type, line limit and input
 * filters. For applicant-info rows, the applicant record supplies the starting content through
 * resetContent and decides validity through isValid. equals, hashCode, copy and toString cover
 * every field except focused.
 */
package app.recycling.wrapper;

import android.text.InputFilter;
import android.text.Spanned;

import app.recycling.CountProvider;
import app.recycling.RecyclingFormField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;

public final class InfoIconWrapper implements CountProvider {
    /**
     * May be null; isValid and resetContent then treat the phone and e-mail as absent.
     */
    public final ApplicantInfoResult.Applicant applicant;
    public String content;
    /**
     * Never set by a constructor, so it starts false, and copies also start false.
     */
    public boolean focused;
    public final boolean isApplicantInfo;
    public boolean shouldClearFocus;
    /**
     * Not final, unlike applicant and isApplicantInfo, but it is part of equals and hashCode.
     */
    public RecyclingFormField type;

    public InfoIconWrapper(RecyclingFormField type, boolean isApplicantInfo, ApplicantInfoResult.Applicant applicant, String content, boolean shouldClearFocus) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        this.type = type;
        this.isApplicantInfo = isApplicantInfo;
        this.applicant = applicant;
        this.content = content;
        this.shouldClearFocus = shouldClearFocus;
    }

    public InfoIconWrapper(RecyclingFormField type, boolean isApplicantInfo, ApplicantInfoResult.Applicant applicant, String content, boolean shouldClearFocus, int mask, DefaultConstructorMarker marker) {
        // Bit 8 replaces content with "" and bit 16 sets shouldClearFocus to false; for example,
        // mask 24 applies both.
        this(type, isApplicantInfo, applicant, (mask & 8) != 0 ? "" : content, (mask & 16) != 0 ? false : shouldClearFocus);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 keep the current type, isApplicantInfo, applicant, content and
     * shouldClearFocus; focused is never carried over.
     */
    public static InfoIconWrapper copy$default(InfoIconWrapper infoIconWrapper, RecyclingFormField type, boolean isApplicantInfo, ApplicantInfoResult.Applicant applicant, String content, boolean shouldClearFocus, int mask, Object marker) {
        if ((mask & 1) != 0) {
            type = infoIconWrapper.type;
        }
        if ((mask & 2) != 0) {
            isApplicantInfo = infoIconWrapper.isApplicantInfo;
        }
        boolean applicantInfo = isApplicantInfo;
        if ((mask & 4) != 0) {
            applicant = infoIconWrapper.applicant;
        }
        ApplicantInfoResult.Applicant applicantValue = applicant;
        if ((mask & 8) != 0) {
            content = infoIconWrapper.content;
        }
        String contentValue = content;
        if ((mask & 16) != 0) {
            shouldClearFocus = infoIconWrapper.shouldClearFocus;
        }
        return infoIconWrapper.copy(type, applicantInfo, applicantValue, contentValue, shouldClearFocus);
    }

    // Rejects input containing anything but ASCII letters and digits.
    public static final CharSequence imeiCharFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullExpressionValue(source, "source");
        for (int index = 0; index < source.length(); index++) {
            if (!StringsKt.contains("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", source.charAt(index), false)) {
                return "";
            }
        }
        return null;
    }

    // Rejects input containing anything but ASCII letters, digits and "*_@.".
    public static final CharSequence emailCharFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullExpressionValue(source, "source");
        for (int index = 0; index < source.length(); index++) {
            if (!StringsKt.contains("*_@.abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", source.charAt(index), false)) {
                return "";
            }
        }
        return null;
    }

    @Override
    public int count() {
        // Fixed constant, different from the other wrappers' values.
        return 2147483644;
    }

    public final InfoIconWrapper copy(RecyclingFormField type, boolean isApplicantInfo, ApplicantInfoResult.Applicant applicant, String content, boolean shouldClearFocus) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        return new InfoIconWrapper(type, isApplicantInfo, applicant, content, shouldClearFocus);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoIconWrapper)) {
            return false;
        }
        InfoIconWrapper infoIconWrapper = (InfoIconWrapper) other;
        return this.type == infoIconWrapper.type && this.isApplicantInfo == infoIconWrapper.isApplicantInfo && Intrinsics.areEqual(this.applicant, infoIconWrapper.applicant) && Intrinsics.areEqual(this.content, infoIconWrapper.content) && this.shouldClearFocus == infoIconWrapper.shouldClearFocus;
    }

    public final String getContent() {
        return this.content;
    }

    public final InputFilter[] getFilters() {
        // Builds a new array on each call. Phone rows are capped at 12 characters and e-mail at 30
        // with the character filter. IMEI gets only the character filter and no length cap. Every
        // other type is capped at 60.
        switch (this.type) {
            case ApplicantPhone:
            case ReceiverPhone:
                return new InputFilter[]{new InputFilter.LengthFilter(12)};
            case ApplicantEmail:
                return new InputFilter[]{new InputFilter.LengthFilter(30), (source, start, end, dest, dstart, dend) -> emailCharFilter(source, start, end, dest, dstart, dend)};
            case IMEI:
                return new InputFilter[]{(source, start, end, dest, dstart, dend) -> imeiCharFilter(source, start, end, dest, dstart, dend)};
            default:
                return new InputFilter[]{new InputFilter.LengthFilter(60)};
        }
    }

    public final int getInputType() {
        // 2 and 1 are the values of InputType.TYPE_CLASS_NUMBER and TYPE_CLASS_TEXT; 33 is
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS and is returned for IMEI as well.
        switch (this.type) {
            case ApplicantPhone:
            case ReceiverPhone:
                return 2;
            case ApplicantEmail:
            case IMEI:
                return 33;
            default:
                return 1;
        }
    }

    public final int getMaxLines() {
        // Address allows 6 lines; every other type allows 5.
        switch (this.type) {
            case Address:
                return 6;
            default:
                return 5;
        }
    }

    public final boolean getShouldClearFocus() {
        return this.shouldClearFocus;
    }

    public final String getTitle() {
        String title;
        // Seven types have titles; any other type yields "".
        switch (this.type) {
            case ApplicantName:
                title = RecyclingFormField.ApplicantName.getTitle();
                break;
            case ApplicantPhone:
                title = RecyclingFormField.ApplicantPhone.getTitle();
                break;
            case ApplicantEmail:
                title = RecyclingFormField.ApplicantEmail.getTitle();
                break;
            case IMEI:
                title = RecyclingFormField.IMEI.getTitle();
                break;
            case ReceiverName:
                title = RecyclingFormField.ReceiverName.getTitle();
                break;
            case ReceiverPhone:
                title = RecyclingFormField.ReceiverPhone.getTitle();
                break;
            case Address:
                title = RecyclingFormField.Address.getTitle();
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    public int hashCode() {
        // Combines the fields in the order equals compares them, each step multiplying by 31; a
        // null applicant adds 0.
        int hashCode = this.type.hashCode() * 31;
        int applicantInfoFlag = this.isApplicantInfo ? 1 : 0;
        int i12 = (hashCode + applicantInfoFlag) * 31;
        ApplicantInfoResult.Applicant applicant = this.applicant;
        int hashCode2 = (((i12 + (applicant == null ? 0 : applicant.hashCode())) * 31) + this.content.hashCode()) * 31;
        int clearFocusFlag = this.shouldClearFocus ? 1 : 0;
        return hashCode2 + clearFocusFlag;
    }

    public final String hint() {
        String hint;
        // Uses the same seven-type mapping as getTitle; any other type yields "".
        switch (this.type) {
            case ApplicantName:
                hint = RecyclingFormField.ApplicantName.getHint();
                break;
            case ApplicantPhone:
                hint = RecyclingFormField.ApplicantPhone.getHint();
                break;
            case ApplicantEmail:
                hint = RecyclingFormField.ApplicantEmail.getHint();
                break;
            case IMEI:
                hint = RecyclingFormField.IMEI.getHint();
                break;
            case ReceiverName:
                hint = RecyclingFormField.ReceiverName.getHint();
                break;
            case ReceiverPhone:
                hint = RecyclingFormField.ReceiverPhone.getHint();
                break;
            case Address:
                hint = RecyclingFormField.Address.getHint();
                break;
            default:
                hint = "";
                break;
        }
        return hint;
    }

    public final boolean isApplicantInfo() {
        return this.isApplicantInfo;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    public final boolean isImei() {
        return this.type == RecyclingFormField.IMEI;
    }

    public final boolean isPhoneField() {
        // Matches the phone cases in getFilters and getInputType.
        switch (this.type) {
            case ApplicantPhone:
            case ReceiverPhone:
                return true;
            default:
                return false;
        }
    }

    // False only when the applicant's phone or e-mail for this field is already present.
    public final boolean isValid() {
        // Example: an applicant-info ApplicantPhone row with a null applicant, or a null or empty
        // phone, is valid, while a non-empty phone makes it invalid. Rows without applicant info
        // are always valid.
        if (this.isApplicantInfo) {
            switch (this.type) {
                case ApplicantPhone:
                    ApplicantInfoResult.Applicant applicant = this.applicant;
                    CharSequence phone = applicant != null ? applicant.getPhone() : null;
                    return phone == null || phone.length() == 0;
                case ApplicantEmail:
                    ApplicantInfoResult.Applicant applicant2 = this.applicant;
                    CharSequence email = applicant2 != null ? applicant2.getEmail() : null;
                    return email == null || email.length() == 0;
                default:
                    break;
            }
        }
        return true;
    }

    public final void resetContent() {
        // Content falls back to "" unless an applicant-info phone or e-mail row has data. The
        // phone row takes getTextPhone(), while isValid reads getPhone(); both e-mail paths use
        // getEmail().
        String value = "";
        if (this.isApplicantInfo) {
            switch (this.type) {
                case ApplicantPhone: {
                    ApplicantInfoResult.Applicant applicant = this.applicant;
                    String phone = applicant != null ? applicant.getTextPhone() : null;
                    if (phone != null) {
                        value = phone;
                    }
                    break;
                }
                case ApplicantEmail: {
                    ApplicantInfoResult.Applicant applicant2 = this.applicant;
                    String email = applicant2 != null ? applicant2.getEmail() : null;
                    if (email != null) {
                        value = email;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        this.content = value;
    }

    public final void setContent(String content) {
        // Same effect as setValue; only the null-check label differs.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setFocused(boolean focused) {
        // Only this setter changes focused, and the value is not part of equality.
        this.focused = focused;
    }

    public final void setShouldClearFocus(boolean shouldClearFocus) {
        this.shouldClearFocus = shouldClearFocus;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.content = value;
    }

    public String toString() {
        return "InfoIconWrapper(type=" + this.type + ", isApplicantInfo=" + this.isApplicantInfo + ", applicant=" + this.applicant + ", content=" + this.content + ", shouldClearFocus=" + this.shouldClearFocus + ")";
    }
}
