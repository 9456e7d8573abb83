/*
 * Shows a full-width dialog that hosts a stack of child fragments for a gift activity. The stack
 * starts with a GiftActivityFragment built from the goods data and the parcelled arguments.
 * Companion.create puts activity index, item type and both titles in the arguments bundle, and
 * sets goods data and bar flags directly on the instance. onViewCreated wires the buttons and adds
 * the root child; pushFragment stacks further children. Each back-stack change and each resume
 * re-runs updateUi, which shows the back arrow only above the root and copies the visible child's
 * toolbar title and close-button flag into the header.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.collections.CollectionsKt;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.DialogGiftActivityBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class GiftActivityDialog extends DialogFragment {
    /**
     * Single entry point for building the dialog with its arguments.
     */
    public static final Companion COMPANION = new Companion(null);
    public DialogGiftActivityBinding binding;
    public GoodsInfoRtnGoodsData goodsInfo;
    public boolean showBottomBar;
    public boolean showTopBar;
    /**
     * Read from the arguments on first use and then cached, so arguments set after the first
     * getArgument() call are not seen.
     */
    public final Lazy<FragmentArgument> argument = LazyKt.lazy(new ArgumentLoader());

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Bit 0x40 of mask replaces fromTitle with ""; all other mask bits and the marker are
         * ignored. For example, mask 0x40 with fromTitle "X" passes "".
         */
        public static GiftActivityDialog create$default(
                Companion companion,
                GoodsInfoRtnGoodsData goodsInfo,
                int activityIndex,
                GoodsModuleType itemType,
                boolean showTopBar,
                boolean showBottomBar,
                String dialogTitle,
                String fromTitle,
                int mask,
                Object marker) {
            return companion.create(goodsInfo, activityIndex, itemType, showTopBar, showBottomBar, dialogTitle,
                    (mask & 0x40) != 0 ? "" : fromTitle);
        }

        public final GiftActivityDialog create(
                GoodsInfoRtnGoodsData goodsInfo,
                int activityIndex,
                GoodsModuleType itemType,
                boolean showTopBar,
                boolean showBottomBar,
                String dialogTitle,
                String fromTitle) {

            Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
            Intrinsics.checkNotNullParameter(itemType, "itemType");
            Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
            Intrinsics.checkNotNullParameter(fromTitle, "fromTitle");
            // Unlike the four values placed in the bundle, goodsInfo and the two bar flags live
            // only in fields of this instance.
            GiftActivityDialog fragment = new GiftActivityDialog();
            Bundle bundle = new Bundle();
            // The same key is read back in ArgumentLoader.
            bundle.putParcelable("fragment-argument", new FragmentArgument(activityIndex, itemType, dialogTitle, fromTitle));
            fragment.setArguments(bundle);
            GiftActivityDialog.setGoodsInfo(fragment, goodsInfo);
            GiftActivityDialog.setShowTopBar(fragment, showTopBar);
            GiftActivityDialog.setShowBottomBar(fragment, showBottomBar);
            return fragment;
        }
    }

    /**
     * Falls back to a default argument when there is no bundle or no entry, so getArgument() never
     * returns null.
     */
    private final class ArgumentLoader extends Lambda implements Function0 {
        public ArgumentLoader() {
            super(0);
        }

        @Override
        public final FragmentArgument invoke() {
            FragmentArgument fragmentArgument;
            Bundle bundle = GiftActivityDialog.this.getArguments();
            if (bundle != null) {
                fragmentArgument = (FragmentArgument) bundle.getParcelable("fragment-argument");
            } else {
                fragmentArgument = null;
            }
            // Mask 15 sets all four low bits, giving activityIndex 0, itemType UNKNOWN and empty
            // titles.
            return fragmentArgument == null ? new FragmentArgument(0, null, null, null, 15, null) : fragmentArgument;
        }
    }

    /**
     * Value object passed through the arguments bundle; itemType and both titles are never null.
     */
    public static final class FragmentArgument implements Parcelable {
        public static final Parcelable.Creator<FragmentArgument> CREATOR = new ParcelCreator();
        public final int activityIndex;
        public final String dialogTitle;
        public final String fromTitle;
        public final GoodsModuleType itemType;

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public final FragmentArgument createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads fields in exactly the order writeToParcel writes them, and rebuilds
                // itemType from its enum name via valueOf.
                return new FragmentArgument(parcel.readInt(), GoodsModuleType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
            }

            @Override
            public final FragmentArgument[] newArray(int size) {
                return new FragmentArgument[size];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must stay in step with createFromParcel, or fields are read into the
            // wrong slots.
            dest.writeInt(activityIndex);
            dest.writeString(itemType.name());
            dest.writeString(dialogTitle);
            dest.writeString(fromTitle);
        }

        public FragmentArgument(int activityIndex, GoodsModuleType itemType, String dialogTitle, String fromTitle) {
            Intrinsics.checkNotNullParameter(itemType, "itemType");
            Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
            Intrinsics.checkNotNullParameter(fromTitle, "fromTitle");
            this.activityIndex = activityIndex;
            this.itemType = itemType;
            this.dialogTitle = dialogTitle;
            this.fromTitle = fromTitle;
        }

        public /* synthetic */ FragmentArgument(int activityIndex, GoodsModuleType itemType, String dialogTitle, String fromTitle, int mask, DefaultConstructorMarker marker) {
            // Each set mask bit substitutes a default: bit 1 gives index 0, bit 2 gives UNKNOWN,
            // bit 4 gives an empty dialogTitle and bit 8 an empty fromTitle. For example, mask 6
            // keeps the index and fromTitle but defaults the type and dialogTitle.
            this((mask & 1) != 0 ? 0 : activityIndex, (mask & 2) != 0 ? GoodsModuleType.UNKNOWN : itemType, (mask & 4) != 0 ? "" : dialogTitle, (mask & 8) != 0 ? "" : fromTitle);
        }

        public final int getActivityIndex() {
            return this.activityIndex;
        }

        public final GoodsModuleType getItemType() {
            return this.itemType;
        }

        public final String getDialogTitle() {
            return this.dialogTitle;
        }

        public final String getFromTitle() {
            return this.fromTitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FragmentArgument)) {
                return false;
            }
            FragmentArgument fragmentArgument = (FragmentArgument) obj;
            // Equal only when all four fields match; itemType is compared by identity, which works
            // because it is an enum.
            return this.activityIndex == fragmentArgument.activityIndex && this.itemType == fragmentArgument.itemType && Intrinsics.areEqual(this.dialogTitle, fragmentArgument.dialogTitle) && Intrinsics.areEqual(this.fromTitle, fragmentArgument.fromTitle);
        }

        @Override
        public int hashCode() {
            // Combines the four field hashes with multiplier 31, consistent with equals.
            return (((((Integer.hashCode(this.activityIndex) * 31) + this.itemType.hashCode()) * 31) + this.dialogTitle.hashCode()) * 31) + this.fromTitle.hashCode();
        }

        @Override
        public String toString() {
            return "FragmentArgument(activityIndex=" + this.activityIndex + ", itemType=" + this.itemType + ", dialogTitle=" + this.dialogTitle + ", fromTitle=" + this.fromTitle + ")";
        }
    }

    public final DialogGiftActivityBinding getBinding() {
        return this.binding;
    }

    public final FragmentArgument getArgument() {
        return this.argument.getValue();
    }

    public GiftActivityDialog() {
        // Applies the transparent theme at construction, before the dialog is created.
        setStyle(0, R.style.Theme_Transparent);
    }

    public final void bindListeners() {
        // The empty area and the close icon both dismiss the whole dialog; the back arrow pops
        // only the child stack.
        getBinding().viewEmpty.setOnClickListener(view -> GiftActivityDialog.onCloseClick(GiftActivityDialog.this, view));
        getBinding().ivClose.setOnClickListener(view -> GiftActivityDialog.onBackClick(GiftActivityDialog.this, view));
        getBinding().ivBack.setOnClickListener(view -> GiftActivityDialog.onBackPressedClick(GiftActivityDialog.this, view));

        FragmentManager fragmentManager = getChildFragmentManager();
        // Keeps the header in step after each push or pop.
        fragmentManager.addOnBackStackChangedListener(() -> onBackStackChanged(GiftActivityDialog.this));
    }

    public static final void onBackStackChanged(GiftActivityDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.updateUi();
    }

    public static final void setShowBottomBar(GiftActivityDialog dialog, boolean showBottomBar) {
        dialog.showBottomBar = showBottomBar;
    }

    public static final void setShowTopBar(GiftActivityDialog dialog, boolean showTopBar) {
        dialog.showTopBar = showTopBar;
    }

    public static final void setGoodsInfo(GiftActivityDialog dialog, GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        dialog.goodsInfo = goodsInfoRtnGoodsData;
    }

    public static final void onCloseClick(GiftActivityDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public static final void onBackClick(GiftActivityDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public static final void onBackPressedClick(GiftActivityDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.popBackStack();
    }

    public final boolean popBackStack() {
        // Returns false when only the root child is showing, since it was added without a
        // back-stack entry; the pop itself runs asynchronously.
        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            return false;
        }
        getChildFragmentManager().popBackStack();
        return true;
    }

    public final void updateUi() {
        updateCloseButton();
        updateTitle();
    }

    public final void pushFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The four animations are enter, exit, pop-enter and pop-exit, so pushes slide left and
        // pops slide right. Replacing the container and adding to the back stack lets popBackStack
        // restore the previous child.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.frameContainer, fragment)
                .addToBackStack(null);
                transaction.commit();
    }

    public final void updateCloseButton() {
        // Example: the root alone gives count 0, so the arrow is hidden; after one pushFragment
        // the count is 1 and it shows.
        getBinding().ivBack.setVisibility(getChildFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateTitle() {
        Object object;
        // Picks the first visible child fragment.
        Iterator it = getChildFragmentManager().getFragments().iterator();
        while (true) {
            object = null;
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            Fragment candidate = (Fragment) element;
            if (candidate != null && candidate.isVisible()) {
                object = element;
                break;
            }
        }
        // Fall back to the last-known fragment when none matches
        Fragment fragment = (Fragment) object;
        // When no child is visible yet, for example before the transaction has run, the last
        // fragment in the manager's list is used; with no children the header is left unchanged.
        if (fragment == null) {
            List fragments = getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
            fragment = (Fragment) CollectionsKt.lastOrNull(fragments);
            if (fragment == null) {
                return;
            }
        }
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            // A child without "bundle_toolbar_title" leaves both the title and the close button as
            // they were.
            String title = bundle.getString("bundle_toolbar_title");
            if (title != null) {
                getBinding().tvTitle.setText(title);
                Bundle bundle2 = fragment.getArguments();
                // The close button defaults to visible when "show_close" is absent.
                boolean flag = bundle2 != null ? bundle2.getBoolean("show_close", true) : true;

                getBinding().ivClose.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, getBinding() returns null, so listeners and
        // updateUi must not touch the views.
        this.binding = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window;
        super.onActivityCreated(savedInstanceState);

            // Get the Dialog for this fragment
            Dialog dialog = getDialog();
            // Each step is skipped when the fragment has no dialog or window. It sets the slide
            // animation style, a 0.7 dim amount and flag bit 2 on the window attributes.
            if (dialog != null) {
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    WindowManager.LayoutParams params = window1.getAttributes();
                    if (params != null) {
                        params.windowAnimations = R.style.BottomSheetDialogFragmentAnimation;
                        params.dimAmount = 0.7f;
                        params.flags |= 2;
                    }
                }
            }
        // The status-bar colour is set separately, again only when a window exists.
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            window = dialog2.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            window.setStatusBarColor(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the dialog's own root receives the view.
        this.binding = DialogGiftActivityBinding.inflate(inflater, container, false);
        View view = getBinding().getRoot();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs updateUi on each resume so the header is right for the root child, whose add
        // creates no back-stack change.
        updateUi();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Window window2;
        Window window3;

        Intrinsics.checkNotNullParameter(view, "view");
        // The navigation-bar colour value differs by SDK level, -1 on Q and above and 0 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                window2 = dialog.getWindow();
            } else {
                window2 = null;
            }
            if (window2 != null) {
                window2.setNavigationBarColor(-1);
            }
        }
        else {
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                window3 = dialog3.getWindow();
            } else {
                window3 = null;
            }
            if (window3 != null) {
                window3.setNavigationBarColor(0);
            }
        }
        // Requires the binding from onCreateView, so it must stay after inflation.
        bindListeners();
        // On recreation the child manager restores its own fragments, so the root child is added
        // only on the first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            int frameContainer = R.id.frameContainer;
            // Passes the field values and the parcelled arguments on to the root child; it is
            // added without addToBackStack, so the back stack count stays 0 at the root.
            GiftActivityFragment giftActivityFragment = GiftActivityFragment.Companion.newInstance(this.goodsInfo, getArgument().getActivityIndex(), getArgument().getItemType(), showTopBar, showBottomBar, getArgument().getDialogTitle(), getArgument().getFromTitle());
            transaction.add(frameContainer, giftActivityFragment).commit();
        }
    }
}
