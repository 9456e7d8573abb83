/*
 * Fragment that owns the top toolbar. It inflates TopToolbarBinding once, shows only the items a
 * host asks for, and turns each tap into navigation, analytics events and ToolbarAction callbacks.
 * A host calls showToolbarItems, which hides every item, binds click listeners to onToolbarClick,
 * shows the requested items, then fixes the back-icon margin and the left spacer. The action
 * listener comes from the attached Context in onAttach and stays null if that Context doesn't
 * implement the interface, so every callback is null-checked. The function-group button opens a
 * popup whose holder and window are kept in fields, so the popup's click handler can dismiss it.
 */
package com.dorviria.mobile.shoppingv2.android.components.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galsaro.molog.MoLogEventHelper;
import com.galsaro.molog.type.BtnLocation;
import com.galsaro.molog.type.BtnName;
import com.galsaro.molog.type.Permission;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchOptionsFragment;

import app.base.BaseDrawerActivity;
import app.dialog2.VoiceSearchFragment;
import app.text.AppFunctionState;
import app.text.DimenUtils;
import app.text.ViewStyles;
import app.ui.BaseFragment;
import app.binding.PopupMenuBinding;
import app.binding.TopToolbarBinding;
import app.action.PageType;
import app.util.FooterCountPrefs;
import util.ViewUtils;
import ads.AnalyticsTracker;
import pub.devrel.easypermissions.EasyPermissions;
import navigation.Navigator;
import toolbar.ToolbarItem;
import ads.AnalyticsTracker2;

public class TopToolbarFragment extends BaseFragment {
    /**
     * These three fields feed the footer button of the extra-buy dialog. They are set only by
     * setExtraBuyInfo and stay null until then.
     */
    public String buttonTarget;
    public String buttonText;
    public String buttonUrl;
    /**
     * Starts as "" so the dialog gets text even when setExtraBuyInfo never ran. A later null or
     * empty description keeps the previous value.
     */
    public String extraBuyDescription = "";
    public String extraBuyTitle = "";
    /**
     * Set in onCreateView and null before it, so every method that touches the toolbar needs the
     * view to have been created.
     */
    public TopToolbarBinding toolbarBinding;
    /**
     * Replaced with a new window each time showFunctionGroupMenu runs; PopupViewHolder.onMenuClick
     * dismisses it.
     */
    public PopupWindow popupWindow;
    public PopupViewHolder popupViewHolder;
    /**
     * Set in onAttach only when the attached Context implements the interface; otherwise it stays
     * null.
     */
    public ToolbarActionListener toolbarActionListener;

    /**
     * In each branch that calls it, the listener is told before the fragment acts on the tap
     * itself, such as navigating or opening the drawer.
     */
    public interface ToolbarActionListener {
        void onToolbarAction(ToolbarAction toolbarAction);
    }

    public enum ToolbarAction {
        Back,
        Menu,
        Logo,
        Title,
        NewLogo,
        SearchBar,
        Magnifier,
        Share,
        Track,
        Editor;

        /**
         * Builds a new array on each call, listing all ten constants in declaration order.
         */
        public static ToolbarAction[] getAll() {
            return new ToolbarAction[]{Back, Menu, Logo, Title, NewLogo, SearchBar, Magnifier, Share, Track, Editor};
        }
    }

    /**
     * Inner class, so its handler can reach the fragment's activity, listener and popupWindow.
     * Both menu buttons go to onMenuClick.
     */
    public class PopupViewHolder {
        public PopupMenuBinding menuBinding;

        public PopupViewHolder(PopupMenuBinding popupMenuBinding) {
            this.menuBinding = popupMenuBinding;
            popupMenuBinding.btnBrowseRecord.setOnClickListener(this::onMenuClick);
            popupMenuBinding.btnMemberCenter.setOnClickListener(this::onMenuClick);
        }

        /**
         * Badge container that showFunctionGroupMenu hides when the stored count is 0 or less.
         */
        public FrameLayout getPopupRoot() {
            return this.menuBinding.blockBadgeMember;
        }

        public TextView getCountView() {
            return this.menuBinding.badgeMemberText;
        }

        public void onMenuClick(View view) {
            int id = view.getId();
            ActionResult actionResult = new ActionResult();
            // Browse-record acts only when getActivity() is a BaseDrawerActivity. The listener receives
            // Track before the drawer opens.
            if (id == R.id.btn_browse_record) {
                if (TopToolbarFragment.this.getActivity() instanceof BaseDrawerActivity) {
                    if (TopToolbarFragment.this.toolbarActionListener != null) {
                        TopToolbarFragment.this.toolbarActionListener.onToolbarAction(ToolbarAction.Track);
                    }
                    ((BaseDrawerActivity) TopToolbarFragment.this.getActivity()).openDrawer();
                }
            } else if (id == R.id.btn_member_center) {
                // Builds an ActionResult with only the Member page code and leaves the navigation
                // to PageType.
                actionResult.setType(PageType.Member.getCode());
                PageType.navigate(TopToolbarFragment.this.getActivity(), actionResult, false, "ecApp:TopToolbarFragment");
            }
            // This runs after every branch, including unmatched ids and the non-drawer case, so
            // the popup closes whether or not an action ran.
            TopToolbarFragment.this.popupWindow.dismiss();
        }
    }

    /**
     * Dispatches on the tapped view's id; an id that matches no branch does nothing.
     */
    public void onToolbarClick(View view) {
        // Close and back share one path: the listener hears Back first, then the activity's back
        // dispatcher runs, which gives any registered back callbacks the chance to handle it.
        if (view.getId() == R.id.btnClose || view.getId() == R.id.btnBack) {
            if (this.toolbarActionListener != null) {
                this.toolbarActionListener.onToolbarAction(ToolbarAction.Back);
            }
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (view.getId() == R.id.btnLogo_new || view.getId() == R.id.btnLogo) {
            AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_toolbar), getString(R.string.ga_action_click), getString(R.string.ga_label_logo));
            AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_logo));
            if (this.toolbarActionListener != null) {
                this.toolbarActionListener.onToolbarAction(ToolbarAction.Logo);
            }
            ActionResult actionResult = new ActionResult();
            actionResult.setType(PageType.HotTopic.getCode());
            PageType.navigate(getActivity(), actionResult, false, "ecApp:TopToolbarFragment");
        } else if (view.getId() == R.id.btnShare) {
            AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_toolbar), getString(R.string.ga_action_click), getString(R.string.ga_label_toolbarshare));
            AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_share));
            if (this.toolbarActionListener != null) {
                this.toolbarActionListener.onToolbarAction(ToolbarAction.Share);
            }
        } else if (view.getId() == R.id.toolbar_search_layout) {
            // While the field still shows the placeholder R.string.search, the search screen opens
            // with no query; otherwise the shown text is passed in as the query.
            if (this.toolbarBinding.toolbarSearchText.getText().toString().equals(getContext().getString(R.string.search))) {
                Navigator.SearchNavigator.openSearch(requireActivity());
            } else {
                Navigator.SearchNavigator.openSearch(requireActivity(), this.toolbarBinding.toolbarSearchText.getText().toString());
            }
        } else if (view.getId() == R.id.btnMagnifier) {
            AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_toolbar), getString(R.string.ga_action_click), getString(R.string.ga_label_search));
            AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_share));
            if (this.toolbarActionListener != null) {
                this.toolbarActionListener.onToolbarAction(ToolbarAction.SearchBar);
            }
            // On a GoodsDetailActivity the search screen is not opened here; only the events and
            // the SearchBar callback fire.
            if (!(getActivity() instanceof GoodsDetailActivity)) {
                Navigator.SearchNavigator.openSearch(requireActivity());
            }
        } else if (view.getId() == R.id.btnSelectTracks) {
            // The track-selection button only notifies the listener with Editor; it does no
            // navigation of its own.
            if (this.toolbarActionListener != null) {
                this.toolbarActionListener.onToolbarAction(ToolbarAction.Editor);
            }
        } else if (view.getId() == R.id.scannerBtn_homepage) {
            AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_search), getString(R.string.ga_action_click), getString(R.string.ga_category_img_search_android_camera));
            AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_camera));
            // The image-search options are shown through the parent fragment manager after both
            // click events are logged.
            new ImageSearchOptionsFragment().showIn(getParentFragmentManager());
        } else if (view.getId() == R.id.btnSpeak) {
            // The microphone tap is logged with whether RECORD_AUDIO is granted right now; no
            // permission is requested before voice search opens.
            MoLogEventHelper.click(BtnName.MICROPHONE, BtnLocation.APP_BAR, EasyPermissions.hasPermissions(requireActivity(), "android.permission.RECORD_AUDIO") ? Permission.GRANTED : Permission.DENIED);
            openVoiceSearch();
        } else if (view.getId() == R.id.btnMenu) {
            // Menu, footprint and top-search taps do nothing unless getActivity() is a BaseDrawerActivity.
            if (getActivity() instanceof BaseDrawerActivity) {
                AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_toolbar), getString(R.string.ga_action_click), getString(R.string.ga_label_sidemenu));
                AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_menu));
                if (this.toolbarActionListener != null) {
                    this.toolbarActionListener.onToolbarAction(ToolbarAction.Menu);
                }
                ((BaseDrawerActivity) getActivity()).showProgressDialog();
            }
        } else if (view.getId() == R.id.btnTopSearch) {
            if (getActivity() instanceof BaseDrawerActivity) {
                AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_viewrecord));
                ((BaseDrawerActivity) getActivity()).closeDrawer();
            }
        } else if (view.getId() == R.id.btnTopTrackingGoods) {
            if (getActivity() instanceof BaseDrawerActivity) {
                AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_toolbar), getString(R.string.ga_action_click), getResources().getString(R.string.ga_label_footprint));
                AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_myfootprint));
                if (this.toolbarActionListener != null) {
                    this.toolbarActionListener.onToolbarAction(ToolbarAction.Track);
                }
                ((BaseDrawerActivity) getActivity()).openDrawer();
            }
        } else if (view.getId() == R.id.btnExtraBuyDescription) {
            // The dialog is built from the stored extra-buy fields and added to the child fragment
            // manager under the class's simple name. If setExtraBuyInfo never ran, title and
            // description are "" and the button fields are null.
            CustomInfoDialogFragment.Companion.newInstance(CustomInfoData.Companion.createDescriptionData(this.extraBuyTitle, CustomInfoData.CreateDataType.SIMPLE_DESCRIPTION, new CustomInfoData.ButtonData(CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.WHITE_COLOR, this.buttonText, this.buttonUrl, this.buttonTarget), this.extraBuyDescription)).show(getChildFragmentManager(), CustomInfoDialogFragment.class.getSimpleName());
        } else if (view.getId() == R.id.btn_top_cart) {
            // Navigates to the cart first, then logs the tap to both trackers.
            ActionResult actionResult = new ActionResult();
            actionResult.setType(PageType.ShoppingCart.getCode());
            PageType.navigate(getActivity(), actionResult, false, "ecApp:TopToolbarFragment");
            AnalyticsTracker.trackSelectContent(getString(R.string.ga_category_toolbar), getString(R.string.ga_action_click), getResources().getString(R.string.ga_label_shoppingcar));
            AnalyticsTracker2.INSTANCE.sendCustomEvent(ViewUtils.getString(view.getContext(), R.string.eguan_toolbar), ViewUtils.getString(view.getContext(), R.string.eguan_shoppingcar));
        } else if (view.getId() == R.id.btn_function_group_menu) {
            // The button's on-screen pixel position anchors the popup. A button at (900, 60)
            // places the popup at (880, 225) through the offsets in showFunctionGroupMenu.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Point point = new Point();
            point.x = location[0];
            point.y = location[1];
            showFunctionGroupMenu(getActivity(), point);
        } else if (view.getId() == R.id.btnTopHome) {
            // Same navigation as the logo buttons, but no analytics events are sent.
            if (this.toolbarActionListener != null) {
                this.toolbarActionListener.onToolbarAction(ToolbarAction.Logo);
            }
            ActionResult actionResult = new ActionResult();
            actionResult.setType(PageType.HotTopic.getCode());
            PageType.navigate(getActivity(), actionResult, false, "ecApp:TopToolbarFragment");
        } else if (view.getId() == R.id.btnCloseRight) {
            // Finishes getActivity() directly; the listener is not notified.
            getActivity().finish();
        }
    }

    /**
     * Routes seventeen views to onToolbarClick. setOnClickListener replaces any earlier listener,
     * so repeated showToolbarItems calls don't stack handlers.
     */
    public final void setupClickListeners() {
        this.toolbarBinding.btnBack.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnClose.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnMenu.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnLogo.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnTopTrackingGoods.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnSelectTracks.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnMagnifier.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnShare.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnLogoNew.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.toolbarSearchLayout.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.scannerButton.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnExtraBuyDescription.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.functionGroupMenu.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.topCartBtn.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnTopHome.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnCloseRight.setOnClickListener(this::onToolbarClick);
        this.toolbarBinding.btnSpeak.setOnClickListener(this::onToolbarClick);
    }

    /**
     * The spacer appears only when back, close and menu are all GONE, as on a toolbar with only a
     * title. INVISIBLE counts as present.
     */
    public final void updateEmptyLeft() {
        if (this.toolbarBinding.btnBack.getVisibility() == View.GONE && this.toolbarBinding.btnClose.getVisibility() == View.GONE && this.toolbarBinding.btnMenu.getVisibility() == View.GONE) {
            this.toolbarBinding.emptyLeft.setVisibility(View.VISIBLE);
        } else {
            this.toolbarBinding.emptyLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the scanner button to the parent's end so it takes the speak button's slot. The cast
     * requires scannerButton to sit in a RelativeLayout.
     */
    public final void hideSpeakButton() {
        this.toolbarBinding.btnSpeak.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.toolbarBinding.scannerButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        this.toolbarBinding.scannerButton.setLayoutParams(layoutParams);
    }

    /**
     * Each call starts from a blank toolbar, so only the items passed in this call are visible.
     * Duplicate items simply set the same view visible twice.
     */
    public void showToolbarItems(ToolbarItem... toolbarItemArr) {
        // Hiding comes first so that items from an earlier call don't linger; this also resets the
        // spacer before it is computed again below.
        hideAllItems();
        setupClickListeners();
        for (ToolbarItem toolbarItem : toolbarItemArr) {
            switch (toolbarItem) {
                case Back:
                    this.toolbarBinding.btnBack.setVisibility(View.VISIBLE);
                    break;
                case Close:
                    this.toolbarBinding.btnClose.setVisibility(View.VISIBLE);
                    break;
                case Close_Right:
                    this.toolbarBinding.btnCloseRight.setVisibility(View.VISIBLE);
                    break;
                case Menu:
                    this.toolbarBinding.btnMenu.setVisibility(View.VISIBLE);
                    break;
                // The button is shown either way; the wide logo is tinted only when getContext() is
                // non-null.
                case Logo:
                    this.toolbarBinding.btnLogo.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        this.toolbarBinding.logoWide.setImageDrawable(ViewStyles.createTintedDrawable(R.drawable.ic_momo_horizontal, ContextCompat.getColor(getContext(), R.color.momo_color)));
                        break;
                    }
                    break;
                case Share:
                    this.toolbarBinding.btnShare.setVisibility(View.VISIBLE);
                    break;
                case Title:
                    this.toolbarBinding.toolbarTitle.setVisibility(View.VISIBLE);
                    break;
                case Search:
                    this.toolbarBinding.btnMagnifier.setVisibility(View.VISIBLE);
                    break;
                case Tracking:
                    this.toolbarBinding.btnTopTrackingGoods.setVisibility(View.VISIBLE);
                    break;
                case TrackSelect:
                    this.toolbarBinding.btnSelectTracks.setVisibility(View.VISIBLE);
                    break;
                case SearchBar:
                    this.toolbarBinding.toolbarSearchLayout.setVisibility(View.VISIBLE);
                    break;
                case FunctionGroupMenu:
                    this.toolbarBinding.functionGroupMenu.setVisibility(View.VISIBLE);
                    break;
                case LogoNew:
                    this.toolbarBinding.btnLogoNew.setVisibility(View.VISIBLE);
                    break;
                case ExtraBuyDescription:
                    this.toolbarBinding.btnExtraBuyDescription.setVisibility(View.VISIBLE);
                    break;
                // Items without a case here, for example any that map to the home or cart buttons,
                // leave those buttons hidden.
                default:
                    break;
            }
        }
        // Both adjustments run last because they read the final visibility of back, menu and the
        // back icon.
        adjustBackIcon();
        updateEmptyLeft();
    }

    public final void hideAllItems() {
        this.toolbarBinding.emptyLeft.setVisibility(View.GONE);
        this.toolbarBinding.btnClose.setVisibility(View.GONE);
        this.toolbarBinding.btnBack.setVisibility(View.GONE);
        this.toolbarBinding.btnMenu.setVisibility(View.GONE);
        this.toolbarBinding.btnLogo.setVisibility(View.GONE);
        this.toolbarBinding.btnShare.setVisibility(View.GONE);
        // Home, cart and the bottom line are hidden here, and no case in showToolbarItems shows
        // them again.
        this.toolbarBinding.btnTopHome.setVisibility(View.GONE);
        this.toolbarBinding.btnTopTrackingGoods.setVisibility(View.GONE);
        this.toolbarBinding.functionGroupMenu.setVisibility(View.GONE);
        this.toolbarBinding.topCartBtn.setVisibility(View.GONE);
        this.toolbarBinding.btnSelectTracks.setVisibility(View.GONE);
        this.toolbarBinding.toolbarTitle.setVisibility(View.GONE);
        this.toolbarBinding.imgLineBottom.setVisibility(View.GONE);
        this.toolbarBinding.btnExtraBuyDescription.setVisibility(View.GONE);
        this.toolbarBinding.btnMagnifier.setVisibility(View.GONE);
        this.toolbarBinding.btnLogoNew.setVisibility(View.GONE);
        this.toolbarBinding.toolbarSearchLayout.setVisibility(View.GONE);
        this.toolbarBinding.btnCloseRight.setVisibility(View.GONE);
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // showToolbarItems must run between onCreateView and onDestroyView.
        AppFunctionState.getResult().observe(getViewLifecycleOwner(), value -> onAppFunctionResult((CheckAppFunctionResult) value));
    }

    public final void adjustBackIcon() {
        // Only when the back icon and the menu are both visible does the back icon get
        // wrap-content width and a 20 dp left margin.
        if (this.toolbarBinding.btnBackIcon.getVisibility() == View.VISIBLE && this.toolbarBinding.btnMenu.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = this.toolbarBinding.btnBackIcon.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.toolbarBinding.btnBackIcon.setLayoutParams(layoutParams);
            // Re-reads the same params object as a MarginLayoutParams to set the margin. The
            // parent layout must supply margin-capable params, or the cast fails.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.toolbarBinding.btnBackIcon.getLayoutParams();
            marginLayoutParams.setMargins(DimenUtils.dpToPxByXdpi(getContext(), 20), 0, 0, 0);
            this.toolbarBinding.btnBackIcon.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Shows the title and hides the logo, menu and search bar, but leaves other items as they are.
     * It does not call updateEmptyLeft, so the spacer is not recomputed here.
     */
    public void setToolbarTitle(String title) {
        this.toolbarBinding.toolbarTitle.setText(title);
        this.toolbarBinding.toolbarTitle.setVisibility(View.VISIBLE);
        this.toolbarBinding.btnLogo.setVisibility(View.GONE);
        this.toolbarBinding.btnMenu.setVisibility(View.GONE);
        this.toolbarBinding.toolbarSearchLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the data for the extra-buy dialog. A null or empty description hides the button, but
     * a non-empty one doesn't make it visible; only showToolbarItems with ExtraBuyDescription does
     * that.
     */
    public void setExtraBuyInfo(String title, String description, String buttonText, String buttonUrl, String buttonTarget) {
        this.extraBuyTitle = title;
        if (description == null || "".equals(description)) {
            this.toolbarBinding.btnExtraBuyDescription.setVisibility(View.GONE);
        } else {
            this.extraBuyDescription = description;
        }
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.buttonTarget = buttonTarget;
    }

    /**
     * Builds a new binding, holder and window on each call and stores them in the fields, so
     * onMenuClick always dismisses the most recent window.
     */
    public final void showFunctionGroupMenu(Activity activity, Point point) {
        PopupMenuBinding popupMenuBinding = PopupMenuBinding.inflate(activity.getLayoutInflater());
        this.popupViewHolder = new PopupViewHolder(popupMenuBinding);
        this.popupWindow = new PopupWindow(activity);
        this.popupWindow.setContentView(popupMenuBinding.getRoot());
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setFocusable(true);
        // The badge shows the count, capped at "99+", and is hidden when there is nothing to show.
        int pushHistoryTotalCount = FooterCountPrefs.getPushHistoryTotalCount(getContext());
        if (pushHistoryTotalCount <= 0) {
            this.popupViewHolder.getPopupRoot().setVisibility(View.GONE);
        } else {
            this.popupViewHolder.getPopupRoot().setVisibility(View.VISIBLE);
            // Counts render as is up to 99: a count of 5 shows "5", and 150 shows "99+".
            this.popupViewHolder.getCountView().setText(pushHistoryTotalCount > 99 ? "99+" : String.valueOf(pushHistoryTotalCount));
        }
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The offsets are raw pixels, not dp, applied to the tapped button's screen position: 20
        // to the left and 165 down.
        this.popupWindow.showAtLocation(popupMenuBinding.getRoot(), Gravity.NO_GRAVITY, point.x - 20, point.y + 165);
    }

    public final void openVoiceSearch() {
        // Commits even after the host's state is saved, which avoids IllegalStateException but
        // lets the added fragment be lost if the activity is recreated.
        getParentFragmentManager().beginTransaction().add(new VoiceSearchFragment(), null).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host Context that implements ToolbarActionListener receives callbacks; any other
        // host leaves the listener null.
        if (context instanceof ToolbarActionListener) {
            this.toolbarActionListener = (ToolbarActionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding and root view are built once and kept when the view is created again, so
        // toolbar state carries over between view instances.
        if (this.rootView == null) {
            this.toolbarBinding = TopToolbarBinding.inflate(layoutInflater, viewGroup, false);
            this.rootView = this.toolbarBinding.getRoot();
        }
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        // A view can have only one parent, so a root still attached to an old container is removed
        // first; returning it while it is still attached would make adding it fail.
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    private void onAppFunctionResult(CheckAppFunctionResult checkAppFunctionResult) {
        // Ignores the delivered value and reads the speechSearch flag from AppFunctionState. When
        // that flag reports enabled, the speak button is hidden and the scanner moves to the end.
        if (AppFunctionState.isFunctionEnabled("speechSearch")) {
            hideSpeakButton();
        }
    }
}
