/*
 * Binds R.layout.new_frag_top_toolbar to public final fields. inflate loads the layout without
 * attaching it, adds it to viewGroup only when z is true, and passes the layout root to bind. bind
 * searches for 33 child views by ID in a fixed order, each lookup nested inside the previous null
 * check, and casts the root to FrameLayout partway through. Only when all lookups succeed does it
 * call the 35-parameter constructor, which copies each argument into its field. The first lookup
 * that returns null ends bind with a NullPointerException naming that ID, so no binding exists
 * with a field left unset.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Holds 35 fields for 34 distinct views of R.layout.new_frag_top_toolbar, and every one is
 * required. The root FrameLayout is stored twice, in rootView and in toolbarRoot, so those two fields always refer
 * to the same instance.
 */
public final class TopToolbarBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to FrameLayout, and the value getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * blockBadgeCart and blockMenuNum are filled from IDs of the same names and are the first two
     * views bind looks up.
     */
    @NonNull
    public final FrameLayout blockBadgeCart;

    @NonNull
    public final FrameLayout blockMenuNum;

    /**
     * Filled from R.id.bottom_cart_img. Several fields differ in spelling from their IDs, so match
     * a field to its ID through the arguments bind passes, not through its name.
     */
    @NonNull
    public final ImageView bottomCartImg;

    /**
     * One of eight RelativeLayout fields, with btnClose, btnMagnifier, btnMenu, btnShare,
     * btnTopSearch, emptyLeft and toolbarSearchLayout. Each is found by an ID matching its name,
     * except toolbarSearchLayout, which comes from R.id.toolbar_search_layout.
     */
    @NonNull
    public final RelativeLayout btnBack;

    /**
     * Filled from R.id.btnBack_icon. btnMagnifierIcon and btnShareIcon likewise come from IDs
     * ending in _icon.
     */
    @NonNull
    public final ImageView btnBackIcon;

    @NonNull
    public final RelativeLayout btnClose;

    /**
     * btnCloseIcon and btnCloseRight are separate ImageViews, looked up under their own IDs one
     * right after the other.
     */
    @NonNull
    public final ImageView btnCloseIcon;

    @NonNull
    public final ImageView btnCloseRight;

    /**
     * Typed as TextView and found under R.id.btnExtraBuyDescription.
     */
    @NonNull
    public final TextView btnExtraBuyDescription;

    /**
     * Filled from R.id.btn_function_group_menu, the tenth lookup in bind.
     */
    @NonNull
    public final FrameLayout functionGroupMenu;

    /**
     * btnLogo and btnLogoNew are the only LinearLayout fields; btnLogoNew comes from
     * R.id.btnLogo_new.
     */
    @NonNull
    public final LinearLayout btnLogo;

    @NonNull
    public final LinearLayout btnLogoNew;

    @NonNull
    public final RelativeLayout btnMagnifier;

    @NonNull
    public final ImageView btnMagnifierIcon;

    @NonNull
    public final RelativeLayout btnMenu;

    /**
     * Typed as TextView and found under R.id.btnSelectTracks.
     */
    @NonNull
    public final TextView btnSelectTracks;

    @NonNull
    public final RelativeLayout btnShare;

    @NonNull
    public final ImageView btnShareIcon;

    /**
     * btnSpeak is an ImageView found under its own ID, looked up right before the cart frame.
     */
    @NonNull
    public final ImageView btnSpeak;

    /**
     * Filled from R.id.btn_top_cart. bind holds it in a local named frameLayout4 but passes it as
     * the constructor's frameLayout5.
     */
    @NonNull
    public final FrameLayout topCartBtn;

    /**
     * btnTopHome and btnTopTrackingGoods are ImageViews, and btnTopSearch, looked up between them,
     * is a RelativeLayout.
     */
    @NonNull
    public final ImageView btnTopHome;

    @NonNull
    public final RelativeLayout btnTopSearch;

    @NonNull
    public final ImageView btnTopTrackingGoods;

    @NonNull
    public final RelativeLayout emptyLeft;

    /**
     * Typed only as View. bind stores the lookup result without a cast, so any view class under
     * R.id.imgLineBottom is accepted.
     */
    @NonNull
    public final View imgLineBottom;

    /**
     * Filled from R.id.ivLogoWide.
     */
    @NonNull
    public final ImageView logoWide;

    /**
     * ivMenu is an ImageView found under its own ID, separate from the btnMenu RelativeLayout.
     */
    @NonNull
    public final ImageView ivMenu;

    /**
     * Filled from R.id.scannerBtn_homepage.
     */
    @NonNull
    public final ImageView scannerButton;

    @NonNull
    public final RelativeLayout toolbarSearchLayout;

    @NonNull
    public final FrameLayout toolbarRoot;

    /**
     * txtBadgeCart and txtMenuNum come from IDs of the same names and are among the four lookups
     * that run after the root cast.
     */
    @NonNull
    public final TextView txtBadgeCart;

    @NonNull
    public final TextView txtMenuNum;

    /**
     * toolbarSearchText and toolbarTitle come from R.id.txtToolbarSearchText and
     * R.id.txtToolbarTitle, the last two lookups in bind.
     */
    @NonNull
    public final TextView toolbarSearchText;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Every argument is assigned by position. The 35 parameters are six FrameLayouts, twelve
     * ImageViews, eight RelativeLayouts, six TextViews, two LinearLayouts and one View, so two
     * arguments of one type can trade places, still compile and fill the wrong fields. Parameter
     * names do not follow bind's local names: frameLayout is rootView, frameLayout2 is
     * blockBadgeCart and frameLayout6 is toolbarRoot.
     */
    public TopToolbarBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull FrameLayout frameLayout4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull FrameLayout frameLayout5, @NonNull ImageView imageView8, @NonNull RelativeLayout relativeLayout6, @NonNull ImageView imageView9, @NonNull RelativeLayout relativeLayout7, @NonNull View view, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull RelativeLayout relativeLayout8, @NonNull FrameLayout frameLayout6, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        // Assignments follow parameter order. Each field is final, so the view set here stays for
        // the life of the binding.
        this.rootView = frameLayout;
        this.blockBadgeCart = frameLayout2;
        this.blockMenuNum = frameLayout3;
        this.bottomCartImg = imageView;
        this.btnBack = relativeLayout;
        this.btnBackIcon = imageView2;
        this.btnClose = relativeLayout2;
        this.btnCloseIcon = imageView3;
        this.btnCloseRight = imageView4;
        this.btnExtraBuyDescription = textView;
        this.functionGroupMenu = frameLayout4;
        this.btnLogo = linearLayout;
        this.btnLogoNew = linearLayout2;
        this.btnMagnifier = relativeLayout3;
        this.btnMagnifierIcon = imageView5;
        this.btnMenu = relativeLayout4;
        this.btnSelectTracks = textView2;
        this.btnShare = relativeLayout5;
        this.btnShareIcon = imageView6;
        this.btnSpeak = imageView7;
        this.topCartBtn = frameLayout5;
        this.btnTopHome = imageView8;
        this.btnTopSearch = relativeLayout6;
        this.btnTopTrackingGoods = imageView9;
        this.emptyLeft = relativeLayout7;
        this.imgLineBottom = view;
        this.logoWide = imageView10;
        this.ivMenu = imageView11;
        this.scannerButton = imageView12;
        this.toolbarSearchLayout = relativeLayout8;
        this.toolbarRoot = frameLayout6;
        this.txtBadgeCart = textView3;
        this.txtMenuNum = textView4;
        this.toolbarSearchText = textView5;
        this.toolbarTitle = textView6;
    }

    @NonNull
    public static TopToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the layout root stays detached and gets no parent
        // LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TopToolbarBinding bind(@NonNull View view) {
        // i is reassigned just before each lookup, so when a null check fails it still holds the
        // ID that was searched. For example, if blockBadgeCart is found but blockMenuNum is not,
        // the throw names blockMenuNum and none of the remaining 31 lookups run.
        int i = R.id.blockBadgeCart;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.blockMenuNum;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                // Local variables here are numbered by lookup order within each type, not by
                // constructor parameter, so the two numberings drift apart further down.
                i = R.id.bottom_cart_img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.btnBack;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        i = R.id.btnBack_icon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.btnClose;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (relativeLayout2 != null) {
                                i = R.id.btnCloseIcon;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = R.id.btnCloseRight;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView4 != null) {
                                        i = R.id.btnExtraBuyDescription;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            // The local frameLayout3 found here is passed
                                            // eleventh, as the constructor's frameLayout4, so it
                                            // lands in functionGroupMenu rather than blockMenuNum.
                                            i = R.id.btn_function_group_menu;
                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                            if (frameLayout3 != null) {
                                                i = R.id.btnLogo;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                    i = R.id.btnLogo_new;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.btnMagnifier;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                        if (relativeLayout3 != null) {
                                                            // Searched only after the btnMagnifier container is
                                                            // found. If both are absent, the message names
                                                            // btnMagnifier, not the icon.
                                                            i = R.id.btnMagnifier_icon;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView5 != null) {
                                                                i = R.id.btnMenu;
                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                if (relativeLayout4 != null) {
                                                                    i = R.id.btnSelectTracks;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView2 != null) {
                                                                        i = R.id.btnShare;
                                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (relativeLayout5 != null) {
                                                                            i = R.id.btnShare_icon;
                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView6 != null) {
                                                                                i = R.id.btnSpeak;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (imageView7 != null) {
                                                                                    // The local frameLayout4 found here is passed 21st,
                                                                                    // as frameLayout5, and becomes topCartBtn.
                                                                                    i = R.id.btn_top_cart;
                                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (frameLayout4 != null) {
                                                                                        i = R.id.btnTopHome;
                                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (imageView8 != null) {
                                                                                            i = R.id.btnTopSearch;
                                                                                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (relativeLayout6 != null) {
                                                                                                i = R.id.btnTopTrackingGoods;
                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView9 != null) {
                                                                                                // emptyLeft, the 24th lookup, fills the
                                                                                                // RelativeLayout field of the same name.
                                                                                                i = R.id.emptyLeft;
                                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout7 != null) {
                                                                                                    i = R.id.imgLineBottom;
                                                                                                    // No cast here: the result is kept as a plain View
                                                                                                    // and passed 26th for imgLineBottom.
                                                                                                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                                                    if (findChildViewById != null) {
                                                                                                        // ivLogoWide fills logoWide, the 27th constructor
                                                                                                        // argument.
                                                                                                        i = R.id.ivLogoWide;
                                                                                                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (imageView10 != null) {
                                                                                                            i = R.id.ivMenu;
                                                                                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (imageView11 != null) {
                                                                                                                // scannerBtn_homepage fills scannerButton, the 29th
                                                                                                                // argument.
                                                                                                                i = R.id.scannerBtn_homepage;
                                                                                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (imageView12 != null) {
                                                                                                                    i = R.id.toolbar_search_layout;
                                                                                                                    RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (relativeLayout8 != null) {
                                                                                                                        // The root is cast here, after 29 lookups succeed. A
                                                                                                                        // root that is not a FrameLayout throws a
                                                                                                                        // ClassCastException at this point, and the four
                                                                                                                        // TextView lookups below never run.
                                                                                                                        FrameLayout frameLayout5 = (FrameLayout) view;
                                                                                                                        i = R.id.txtBadgeCart;
                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView3 != null) {
                                                                                                                            i = R.id.txtMenuNum;
                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView4 != null) {
                                                                                                                                // txtToolbarSearchText fills toolbarSearchText, and
                                                                                                                                // txtToolbarTitle, looked up next, fills
                                                                                                                                // toolbarTitle.
                                                                                                                                i = R.id.txtToolbarSearchText;
                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView5 != null) {
                                                                                                                                    i = R.id.txtToolbarTitle;
                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView6 != null) {
                                                                                                                                        // frameLayout5, the root, is passed first and 31st,
                                                                                                                                        // filling rootView and toolbarRoot. Every other
                                                                                                                                        // argument is a distinct lookup result, given in the
                                                                                                                                        // constructor's parameter order.
                                                                                                                                        return new TopToolbarBinding(frameLayout5, frameLayout, frameLayout2, imageView, relativeLayout, imageView2, relativeLayout2, imageView3, imageView4, textView, frameLayout3, linearLayout, linearLayout2, relativeLayout3, imageView5, relativeLayout4, textView2, relativeLayout5, imageView6, imageView7, frameLayout4, imageView8, relativeLayout6, imageView9, relativeLayout7, findChildViewById, imageView10, imageView11, imageView12, relativeLayout8, frameLayout5, textView3, textView4, textView5, textView6);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName gives the full resource name of i,
        // so the message ends in id/txtToolbarTitle when only the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TopToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root, not viewGroup. With a non-null
        // viewGroup, the root still gets that parent's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.new_frag_top_toolbar, viewGroup, false);
        // viewGroup must be non-null when z is true, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the same layout root whether or not it was attached.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns rootView, which is the same instance as toolbarRoot. Changing one of them through this binding
        // affects the other.
        return this.rootView;
    }
}
