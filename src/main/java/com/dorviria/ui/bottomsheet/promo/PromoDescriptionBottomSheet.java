/*
 * Shows a promotion's title, time, content, description and notice in a bottom sheet with one
 * button that dismisses it. newInstance gives the Param that button and stores it in the fragment
 * arguments, and getParam later takes it back from the base sheet and caches it in paramLazy.
 * bindContent hands the content view to a PromoViewHolder, which fills in the texts and hides the
 * time, content and description rows whose text is blank.
 */
package com.dorviria.ui.bottomsheet.promo;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import app.bottomsheet2.ContentScrollBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PromoDescriptionBottomSheet extends BasicBottomSheet {
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance, reachable as a static member. */
    public static PromoDescriptionBottomSheet newInstance(Param param) {
        return Companion.newInstance(param);
    }
    /**
     * Reads the param through baseParamOf on the first getParam call and keeps it; the cast needs
     * the base param to be a PromoDescriptionBottomSheet.Param, which is what newInstance stores.
     */
    public final Lazy paramLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Param invoke() {
            return (PromoDescriptionBottomSheet.Param) PromoDescriptionBottomSheet.baseParamOf(PromoDescriptionBottomSheet.this);
        }
    });
    public Map viewCache = new LinkedHashMap();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Changes the passed Param in place by setting its bottom button before bundling it, so
         * any caller that keeps the same Param sees that button too.
         */
        public final PromoDescriptionBottomSheet newInstance(Param param) {
            PromoDescriptionBottomSheet sheet = new PromoDescriptionBottomSheet();
            // Mask 28 sets bits 4, 8 and 16, so the third to fifth arguments take their defaults;
            // only the button type and label are chosen here.
            BasicBottomSheet.BottomButton bottomButton = new BasicBottomSheet.BottomButton(BasicBottomSheet.ButtonType.OK, "關閉", 0, false, null, 28, null);
            bottomButton.setListener(new Function1() {
                public final void invoke(DialogInterface dialog) {
                    // Dismissing through the DialogInterface closes the sheet.
                    dialog.dismiss();
                }

                @Override
                public Object invoke(Object dialog) {
                    invoke((DialogInterface) dialog);
                    return Unit.INSTANCE;
                }
            });
            param.setBottomButton(bottomButton);
            // Stored under the "argument_param" key as a Parcelable.
            sheet.setArguments(BundleKt.bundleOf(TuplesKt.to("argument_param", param)));
            return sheet;
        }
    }

    /**
     * Five display strings; writeToParcel and the creator must keep the same field order, because
     * a Parcel is read back in the order it was written.
     */
    public static final class Param extends BasicBottomSheet.Param {
        public static final Parcelable.Creator<PromoDescriptionBottomSheet.Param> CREATOR = new PromoParamCreator();
        public final String promoTitle;
        public final String time;
        public final String content;
        public final String description;
        public final String notice;

        public static final class PromoParamCreator implements Parcelable.Creator {
            @Override // android.os.Parcelable.Creator
            public final Param createFromParcel(Parcel parcel) {
                // Reads title, time, content, description and notice in that order, mirroring
                // writeToParcel.
                return new Param(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final Param[] newArray(int size) {
                return new Param[size];
            }
        }

        public Param(String promoTitle, String time, String content, String description, String notice) {
            super(null, false, null, null, 0, 31, null);
            this.promoTitle = promoTitle;
            this.time = time;
            this.content = content;
            this.description = description;
            this.notice = notice;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Param)) {
                return false;
            }
            Param param = (Param) obj;
            // Intrinsics.areEqual compares with equals but treats two nulls as equal.
            return Intrinsics.areEqual(this.promoTitle, param.promoTitle) && Intrinsics.areEqual(this.time, param.time) && Intrinsics.areEqual(this.content, param.content) && Intrinsics.areEqual(this.description, param.description) && Intrinsics.areEqual(this.notice, param.notice);
        }

        public final String getContent() {
            return this.content;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getNotice() {
            return this.notice;
        }

        public final String getPromoTitle() {
            return this.promoTitle;
        }

        public final String getTime() {
            return this.time;
        }

        @Override
        public int hashCode() {
            return (((((((this.promoTitle.hashCode() * 31) + this.time.hashCode()) * 31) + this.content.hashCode()) * 31) + this.description.hashCode()) * 31) + this.notice.hashCode();
        }

        @Override
        public String toString() {
            return "Param(promoTitle=" + this.promoTitle + ", time=" + this.time + ", content=" + this.content + ", description=" + this.description + ", notice=" + this.notice + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.promoTitle);
            parcel.writeString(this.time);
            parcel.writeString(this.content);
            parcel.writeString(this.description);
            parcel.writeString(this.notice);
        }
    }

    /**
     * A ViewHolder used outside any RecyclerView here, only to hold the sheet's content view.
     */
    public static final class PromoViewHolder extends RecyclerView.ViewHolder {
        public PromoViewHolder(View view) {
            super(view);
        }

        public final void bind(Param param) {
            // Looks up the binding's views inside itemView, so the layout must contain every view
            // that ContentScrollBinding expects.
            ContentScrollBinding binding = ContentScrollBinding.bind(this.itemView);
            // Title and notice are always set, while time, content and description depend on their
            // text.
            binding.title.setText(param.getPromoTitle());
            // Blank sections are hidden together with their label.
            if (StringsKt.isBlank(param.getTime())) {
                // View.GONE: the hidden value and its label take no space in the layout.
                binding.time.setVisibility(View.GONE);
                binding.tvTime.setVisibility(View.GONE);
            } else {
                // Non-blank text is set without changing visibility, so the row keeps the
                // visibility the layout gives it.
                binding.time.setText(param.getTime());
            }
            // isBlank is true for empty or whitespace-only text, so "  " hides the content row
            // just as "" does.
            if (StringsKt.isBlank(param.getContent())) {
                binding.content.setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.GONE);
            } else {
                binding.content.setText(param.getContent());
            }
            if (StringsKt.isBlank(param.getDescription())) {
                binding.description.setVisibility(View.GONE);
                binding.tvDescription.setVisibility(View.GONE);
            } else {
                binding.description.setText(param.getDescription());
            }
            binding.notice.setText(param.getNotice());
        }
    }

    /**
     * Static accessor that paramLazy uses to reach the base sheet's param.
     */
    public static final BasicBottomSheet.Param baseParamOf(PromoDescriptionBottomSheet sheet) {
        return sheet.getBasicParam();
    }

    public final Param getParam() {
        return (Param) this.paramLazy.getValue();
    }

    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public int getLayoutRes() {
        return R.layout.bottom_sheet_promo_description;
    }

    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public void bindContent(View view, ViewGroup parent) {
        // A new holder wraps the content view on each call and is not stored; all of its data
        // comes from getParam.
        new PromoViewHolder(view).bind(getParam());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Only the view cache is cleared here, since this sheet keeps no holder map.
        super.onDestroyView();
        clearCache();
    }
}
